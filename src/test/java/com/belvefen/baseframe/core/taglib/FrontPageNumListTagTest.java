/*
 * Renders the pager tag for a PageBean found by name in the page context and checks the HTML. Each
 * print(String) on the mocked JspWriter is appended to a StringWriter. The exceptionresource
 * bundle is supplied under the Struts messages key for the tag's texts.
 */
package com.belvefen.baseframe.core.taglib;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.belvefen.baseframe.core.page.PageBean;

import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.struts.Globals;
import org.apache.struts.util.MessageResources;
import org.junit.Test;
import org.mockito.Mockito;

public class FrontPageNumListTagTest {

	@Test
	public void writesPagesCountAndLinksOfThePageBean() throws Exception {
		PageBean pageBean = new PageBean();
		pageBean.setCurrent(2);
		// 35 rows at 10 per page give 4 pages, with page 2 current.
		PageBean.calculate(pageBean, new Integer(35));
		StringWriter written = new StringWriter();
		JspWriter out = mock(JspWriter.class);
		Mockito.doAnswer(i -> written.append((String) i.getArgument(0))).when(out).print(Mockito.anyString());
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getScheme()).thenReturn("http");
		when(request.getServerName()).thenReturn("localhost");
		when(request.getServerPort()).thenReturn(8080);
		when(request.getContextPath()).thenReturn("/app");
		PageContext pageContext = mock(PageContext.class);
		when(pageContext.findAttribute("pageBean")).thenReturn(pageBean);
		when(pageContext.getRequest()).thenReturn(request);
		when(pageContext.getOut()).thenReturn(out);
		when(pageContext.getAttribute(Globals.MESSAGES_KEY, PageContext.REQUEST_SCOPE))
				.thenReturn(MessageResources.getMessageResources("exceptionresource"));

		FrontPageNumListTag tag = new FrontPageNumListTag();
		tag.setPageContext(pageContext);
		tag.setName("pageBean");
		tag.doStartTag();

		String html = written.toString();
		// The pager submits the page number as current, the name that BasePageForm.setCurrent
		// receives.
		assertTrue(html, html.contains("name=\"current\" value=\"2\""));
		// The page count 4 and the record count 35 appear inside their message text.
		assertTrue(html, html.contains("\u5171" + "4\u9875"));
		assertTrue(html, html.contains("\u5171" + "35\u6761\u8bb0\u5f55"));
		// Links for pages 1, 3 and 4 go through pageHandle.
		assertTrue(html, html.contains("pageHandle(1)") && html.contains("pageHandle(3)") && html.contains("pageHandle(4)"));
		// Image URLs are absolute, built from scheme, server name, port and context path.
		assertTrue(html, html.contains("http://localhost:8080/app/skin/JazzBlue/images2011/an_shou.gif"));
	}
}
