/*
 * Checks that RequestUtil.getString takes the locale from the session attribute "local" and falls
 * back to the default bundle when none is set. An overload takes the locale string directly;
 * "base" names the bundle.
 */
package com.belvefen.baseframe.i18n;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.belvefen.baseframe.i18n.util.RequestUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class RequestUtilTest {

	private String label(String local) {
		HttpServletRequest request = mock(HttpServletRequest.class);
		HttpSession session = mock(HttpSession.class);
		when(request.getSession()).thenReturn(session);
		when(session.getAttribute("local")).thenReturn(local);
		return RequestUtil.getString(request, "base", "syslog.list.title");
	}

	@Test
	public void sessionLocaleChoosesTheBundleAndChineseIsTheDefault() {
		assertEquals("System Log", label("en_US"));
		// The expected text is the default bundle's entry for this key.
		assertEquals("\u7cfb\u7edf\u65e5\u5fd7", label(null));
		assertEquals("System Log", RequestUtil.getString("en_US", "base", "syslog.list.title"));
	}
}
