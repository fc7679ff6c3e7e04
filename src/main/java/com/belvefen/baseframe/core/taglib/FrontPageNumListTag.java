/*
 * Custom Struts tag that renders a pagination bar for a bean found by name and scope: it reads the
 * bean's current, pageCount, count, previous and next properties, builds absolute image URLs from
 * the request, fills them into a fixed HTML template with MessageFormat and writes the result,
 * never evaluating a body.
 */
package com.belvefen.baseframe.core.taglib;

import java.text.MessageFormat;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import org.apache.struts.taglib.bean.WriteTag;
import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

public class FrontPageNumListTag extends WriteTag {
	private static final long serialVersionUID = 1L;
	protected String tablewidth = null;
	
	protected String DEFAULT_TABLE_WIDTH="90%";
	private static final String DEFAULT_RETURN = "\r\n";
	/**
	 * Placeholders: {0} current page, {1} page count (also the last-page target), {3} record
	 * count, {4} previous and {5} next targets, {6} to {10} button images; {2} does not appear.
	 */
	private static final String OUT_HEAD = "<TABLE class=\"blue12_18_2 banji_tab03\" cellSpacing=\"0\" cellPadding=\"0\" align=\"right\"> \r\n"
			+ "<input type=\"hidden\" name=\"current\" value=\"{0}\"/> \r\n"
			+ " <TR> \r\n"
			+ " <TD class=\"xue_td21\">共{1}页</TD>\r\n"
			+ " <TD class=\"xue_td21\">第{0}页</TD>\r\n"
			+ " <TD class=\"banji_td02\">共{3}条记录</TD> \r\n"
			+ " <TD class=\"banji_td03\"><a onClick=\"pageHandle(0)\" style=\"cursor:pointer\"><img src=\"{6}\" width=\"52\" height=\"23\" /></a></TD> \r\n"
			+ " <TD class=\"banji_td03\"><a onClick=\"pageHandle({4})\" style=\"cursor:pointer\"><img src=\"{7}\" width=\"52\" height=\"24\" /></a></TD> \r\n"
			+ " <TD class=\"banji_td03\"><a onClick=\"pageHandle({5})\" style=\"cursor:pointer\"><img src=\"{8}\" width=\"52\" height=\"24\" /></a></TD> \r\n"
			+ " <TD class=\"banji_td02\"><a onClick=\"pageHandle({1})\" style=\"cursor:pointer\"><img src=\"{9}\" width=\"52\" height=\"24\" /></a></TD> \r\n"
			+ " <TD class=\"banji_td04\">跳转至第</TD>\r\n"
			+ " <TD class=\"banji_td04\">\r\n"
			+ " <input type=text name=goTo class=\"black12_18 banji_input02\"></TD>\r\n"
			+ " <TD class=\"banji_td03\">页</TD>\r\n"
			+ " <TD class=\"banji_td02\"><a onClick=\"pageHandleGoTo();\" style=\"cursor:pointer\"><img name=btnGoTo src=\"{10}\" width=\"52\" height=\"24\" /></a></TD>\r\n"
			+ " </TR> \r\n"
			+ " </TABLE> ";

			
	public int doStartTag() throws JspException {
		// With ignore set and no bean in scope, the tag writes nothing.
		if (ignore && RequestUtils.lookup(pageContext, name, scope) == null){
			return (SKIP_BODY);	
		}	
		
		HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
		
		StringBuffer imagePathBuffer = new StringBuffer(request.getScheme());
		imagePathBuffer.append("://");
		imagePathBuffer.append(request.getServerName());
		imagePathBuffer.append(":");
		imagePathBuffer.append(request.getServerPort());
		imagePathBuffer.append(request.getContextPath());
		imagePathBuffer.append("/skin/JazzBlue/images2011");
		
		String imagePath = imagePathBuffer.toString();

		// Arguments are positional, so the null keeps count at index 3; values arrive as
		// already-formatted strings, so MessageFormat inserts them without number grouping.
		String output = MessageFormat.format(OUT_HEAD,
				//当前页
				getObjectValue("current"),
				//总页数
				getObjectValue("pageCount"),
				null,
				getObjectValue("count"),
				//上一页
				getObjectValue("previous"),
				//下一页
				getObjectValue("next"),
				
				imagePath+"/an_shou.gif",
				imagePath+"/an_shang.gif",
				imagePath+"/an_xia.gif",
				imagePath+"/an-wei.gif",
				imagePath+"/an_tiao.gif");
		
		ResponseUtils.write(pageContext, output);
		return SKIP_BODY;
	}	

	/**
	 * Falls back to 90% when no width was set.
	 */
	public String getTablewidth() {
		if(tablewidth == null){
			return DEFAULT_TABLE_WIDTH;
		}
		return tablewidth;	
	}
	
	public void setTablewidth(String tablewidth) {
	
		this.tablewidth = tablewidth;
	}

	protected String getObjectValue(String customproperty) throws JspException {
		
		// Look up the requested bean property
		Object value =
			RequestUtils.lookup(pageContext, name, customproperty, scope);
		// A missing property yields an empty string, so the template shows a blank rather than
		// null.
		if (value == null) {
			return "";
		} else {
			return formatValue(value);
		}	
	}
}
