/*
 * Custom Struts tag that writes a centered text pagination bar for a bean found by name and scope,
 * filling the table width and the bean's current, pageCount, count, previous and next properties
 * into an HTML template via MessageFormat; it never evaluates a body.
 */
package com.belvefen.baseframe.core.taglib;

import java.text.MessageFormat;

import javax.servlet.jsp.JspException;

import org.apache.struts.taglib.bean.WriteTag;
import org.apache.struts.util.RequestUtils;
import org.apache.struts.util.ResponseUtils;

public class PageNumListTag extends WriteTag {
	private static final long serialVersionUID = 1L;
	protected String tablewidth = null;
	
	protected String DEFAULT_TABLE_WIDTH="90%";
	private static final String DEFAULT_RETURN = "\r\n";
	/**
	 * Placeholders: {0} width, {1} current page, {2} page count and last-page target, {4} record
	 * count, {5} previous, {6} next; the first-page link always targets page 1.
	 */
	private static final String OUT_HEAD = "<TABLE class=\"tablepagenum\" cellSpacing=\"0\" cellPadding=\"0\" width=\"{0}\" align=\"center\"> \r\n"
			+ "<input type=\"hidden\" name=\"current\" value=\"{1}\"/> \r\n"
			+ " <TR class=\"trpagenum\"> \r\n"
			+ " <TD  align=left vAlign=bottom>共{2}页&nbsp;&nbsp;第{1}页&nbsp;&nbsp;共{4}条记录</TD> \r\n"
			+ " <TD  align=center vAlign=bottom><a onClick=\"pageHandle(1)\" style=\"cursor:hand\">首页</a> \r\n"
			+ " <a onClick=\"pageHandle({5})\" style=\"cursor:hand\">上一页</a> \r\n"
			+ " <a onClick=\"pageHandle({6})\" style=\"cursor:hand\">下一页</a> \r\n"
			+ " <a onClick=\"pageHandle({2})\" style=\"cursor:hand\">尾页</a>&nbsp;&nbsp;</TD> \r\n"
			+ "<TD  align=right vAlign=bottom>跳转至第<input type=text name=goTo size=5 class=con1>页&nbsp;<input type=button name=btnGoTo value=Go class=but1 onclick=\"pageHandleGoTo();\"></TD>\r\n"
			+ " </TR> \r\n"
			+ " </TABLE> ";

			
	public int doStartTag() throws JspException {
		// With ignore set and no bean in scope, nothing is written.
		if (ignore && RequestUtils.lookup(pageContext, name, scope) == null){
			return (SKIP_BODY);	
			
		}	
		// The null fills index 3, which the template never uses, keeping count at index 4.
		String output = MessageFormat.format(OUT_HEAD,
				getTablewidth(),
				getObjectValue("current"),
				getObjectValue("pageCount"),
				null,
				getObjectValue("count"),
				getObjectValue("previous"),
				getObjectValue("next"));
		
		ResponseUtils.write(pageContext, output);
		return SKIP_BODY;
	}	

	public String getTablewidth() {
		if(tablewidth == null){
			return DEFAULT_TABLE_WIDTH;
		}
		return tablewidth;	
	}
	
	public void setTablewidth(String tablewidth) {
	
		this.tablewidth = tablewidth;
	}

	/**
	 * Returns an empty string for a missing property so no null text is printed.
	 */
	protected String getObjectValue(String customproperty) throws JspException {
		
		// Look up the requested bean property
		Object value =
			RequestUtils.lookup(pageContext, name, customproperty, scope);
		if (value == null) {
			return "";
		} else {
			return formatValue(value);
		}	
	}
}
