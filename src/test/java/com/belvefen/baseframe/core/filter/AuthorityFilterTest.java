/*
 * Tests only the filter's URL rule. An anonymous subclass fixes validateAuthority to the given
 * answer, returns no resources and counts forwardPage calls. The barringUrl parameter lists
 * comma-separated paths that pass without a check.
 */
package com.belvefen.baseframe.core.filter;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class AuthorityFilterTest {

	/**
	 * Shared by the run calls of one test, so it holds the number of denials so far.
	 */
	private int forwarded;

	private void run(String uri, boolean allowed, boolean passes) throws Exception {
		AuthorityFilter filter = new AuthorityFilter() {
			protected boolean validateAuthority(HttpServletRequest request) {
				return allowed;
			}
			protected List getResource(HttpServletRequest request) {
				return null;
			}
			protected void forwardPage(HttpServletRequest request, HttpServletResponse response) {
				forwarded++;
			}
		};
		FilterConfig config = mock(FilterConfig.class);
		when(config.getInitParameter("barringUrl")).thenReturn("/login.do,/logout.do");
		filter.init(config);
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getContextPath()).thenReturn("/app");
		// The URI carries the /app context path, and /logout.do still matches its listed entry.
		when(request.getRequestURI()).thenReturn("/app" + uri);
		FilterChain chain = mock(FilterChain.class);
		filter.doFilter(request, null, chain);
		verify(chain, passes ? org.mockito.Mockito.times(1) : never()).doFilter(request, null);
	}

	@Test
	public void listedUrlPassesUncheckedOthersOnlyWhenAllowed() throws Exception {
		run("/logout.do", false, true);
		run("/syslog/list.do", true, true);
		assertEquals(0, forwarded);
		// A denied request is forwarded once and never reaches the chain.
		run("/syslog/list.do", false, false);
		assertEquals(1, forwarded);
	}
}
