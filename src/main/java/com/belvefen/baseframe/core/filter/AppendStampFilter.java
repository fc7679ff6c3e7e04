/*
 * Servlet filter that prints each request URL with a fresh GUID appended, then passes the same
 * request and response down the chain.
 */
package com.belvefen.baseframe.core.filter;

import com.belvefen.baseframe.util.GUID;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

/**
 * 在请求URL后追加唯一标识的Filter
 */
public class AppendStampFilter implements Filter {
    public void destroy() {
    }
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain fc) throws IOException, ServletException {
        StringBuffer url = ((HttpServletRequest) request).getRequestURL();
        // getRequestURL excludes the query string, so the & branch runs only when the URL text
        // itself contains a question mark.
        if(url.indexOf("?") != -1){
            url.append("&" + GUID.getGUID());
        }else{
            url.append("?" + GUID.getGUID());
        }
        System.out.println(url);
        fc.doFilter(request, response);
    }
    public void init(FilterConfig filterConfig) throws ServletException {
    }

    protected String getResourceType(HttpServletRequest request) {
        String contextPath = request.getContextPath();
        String requestURI = request.getRequestURI();
        // Removes the context path from the URI: with context /myWeb and URI /myWeb/test/a.do the
        // result is /test/a.do.
        String pathInfo = StringUtils.replace(requestURI, contextPath, "");
        return pathInfo;
    }

}
