/*
 * Checks that the filter prints the request URL, a question mark and a UUID-shaped stamp to
 * standard output, then passes the request down the chain.
 */
package com.belvefen.baseframe.core.filter;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.servlet.FilterChain;
import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class AppendStampFilterTest {

	@Test
	public void printsTheRequestUrlWithAStamp() throws Exception {
		HttpServletRequest request = mock(HttpServletRequest.class);
		// 与容器一样，每次调用返回新的StringBuffer
		when(request.getRequestURL()).thenAnswer(i -> new StringBuffer("http://localhost/a.do"));
		FilterChain chain = mock(FilterChain.class);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// System.out is swapped to capture the print and restored in finally, so later tests print
		// normally even if doFilter throws.
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			new AppendStampFilter().doFilter(request, null, chain);
		} finally {
			System.setOut(old);
		}
		// 36 characters of lowercase hex and hyphens is the shape that GUID.getGUID returns.
		assertTrue(out.toString(), out.toString().trim().matches("http://localhost/a\\.do\\?[0-9a-f-]{36}"));
		verify(chain).doFilter(request, null);
	}
}
