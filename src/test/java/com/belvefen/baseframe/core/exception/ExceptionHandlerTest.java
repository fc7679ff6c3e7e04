/*
 * Checks that ExceptionHandler forwards to the configured path and stores the resolved message
 * text under the Struts exception request attribute. assertMessage sends one exception through a
 * config whose key is error.system.
 */
package com.belvefen.baseframe.core.exception;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.config.ExceptionConfig;
import org.junit.Test;

public class ExceptionHandlerTest {

	private void assertMessage(Exception ex, String message) throws Exception {
		ExceptionConfig config = new ExceptionConfig();
		config.setKey("error.system");
		config.setPath("/error.jsp");
		HttpServletRequest request = mock(HttpServletRequest.class);
		ActionForward forward = new ExceptionHandler().execute(ex, config, new ActionMapping(), null, request, null);
		assertEquals("/error.jsp", forward.getPath());
		verify(request).setAttribute("org.apache.struts.action.EXCEPTION", message);
	}

	@Test
	public void baseExceptionKeyAndArgumentsPickTheMessage() throws Exception {
		// The expected text is the error.operate message with the argument "save" filled in.
		assertMessage(new BaseException("error.operate", new Object[] {"save"}), "\u64cd\u4f5c\u5931\u8d25\uff1asave");
	}

	@Test
	public void blankKeyOrOtherExceptionFallsBackToTheConfiguredKey() throws Exception {
		String system = "\u7cfb\u7edf\u53d1\u751f\u9519\u8bef\uff0c\u8bf7\u4e0e\u7ba1\u7406\u5458\u8054\u7cfb\u3002";
		// An empty key and an exception that is not a BaseException both fall back to the
		// configured key's message.
		assertMessage(new BaseException("", null), system);
		assertMessage(new RuntimeException("boom"), system);
	}
}
