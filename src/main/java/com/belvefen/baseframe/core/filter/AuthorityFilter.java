/*
 * Abstract servlet filter that checks access for every request except the paths listed in the
 * barringUrl init parameter. doFilter first asks hasFiltrate whether the path is exempt, then
 * calls the subclass's validateAuthority. It either continues the chain or hands off to
 * forwardPage. init must run before any request, since hasFiltrate reads the array that init
 * fills.
 */
package com.belvefen.baseframe.core.filter;

import java.io.IOException;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * 判断是否授权的Filter
 */
public abstract class AuthorityFilter
    implements Filter {
    /**
     * Exempt context-relative paths such as /login.do, compared exactly and case-sensitively.
     */
    private String[] allBarringUrl;

    public void init(FilterConfig config) throws ServletException {
        //FilterConfig可以读取的实际内容为：在web.xml中的Filter定义中定义的Filter初始参数。
        String barringUrl = config.getInitParameter("barringUrl");
        // Split on commas without trimming, so a space after a comma becomes part of the next
        // entry and that entry never matches. The parameter must be present in the filter's
        // init-params.
        allBarringUrl = barringUrl.split(",");
    }

    public void destroy() {
    }

    /**
     * 根据操作人员的权限，也就是权限码的列表，以及请求的URL，
     * 进行校验，也就是对过滤的资源的权限进行校验，
     * 如果具备权限则执行过滤后面的动作。
     * @param request ServletRequest
     * @param response ServletResponse
     * @param fc FilterChain
     */
    public void doFilter(ServletRequest request, ServletResponse response,
                         FilterChain fc) throws ServletException, IOException {
        // 得到request$response,向下转型到HttpServletRequest
        HttpServletRequest  httpRequest  = (HttpServletRequest) request;
        HttpServletResponse httpResponse = (HttpServletResponse) response;
        // 是否过滤
        if (!hasFiltrate(httpRequest))
        {
            // Exempt paths skip the authority check entirely; return keeps the chain from running
            // a second time.
            fc.doFilter(request, response);
            return;
        }
        //判断是否具备权限，如果有权限就继续执行，否则页面转向。
        if (validateAuthority(httpRequest)) {
            fc.doFilter(request, response);
        } else {
            // The chain is not continued here, so the subclass must write or forward the response
            // itself.
            forwardPage(httpRequest, httpResponse);
        }
    }

    /**
     * 判断权限
     */
    protected abstract boolean validateAuthority(HttpServletRequest request);

    /**
     * 得到被访问的资源
     */
    protected abstract List getResource(HttpServletRequest request);

    /**
     * 页面转向
     */
    protected abstract void forwardPage(HttpServletRequest httpRequest,HttpServletResponse httpResponse)
        throws IOException, ServletException;
    
    /**
     * 判断URL是否需要过滤，存在于白名单中的URL不过滤
     * @param request
     * @return true 需要过滤，false 不过滤
     */
    public boolean hasFiltrate(HttpServletRequest request){
    	//request.getContextPath()返回的是此Servlet所在WebApp的名字， 
		//例如WebApp的名字为myWeb，其返回值就为：/myWeb；request.getServletPath()返回 
		//的是Servlet映射的路径名，例如Servlet映射的是：/test/*，其request.getServletPath()的返回值 
		//就是：/test/myServlet；request.getPathInfo()返回的是Servlet的路径名， 
		//例如调用Servlet时传递的URL为myweb/test/myServlet.do?var=55，其request.getPathInfo()的返回 
		//值就为：myServlet.do
    	String url = getResourceType(request);
    	for (int i = 0; i < allBarringUrl.length; i++) {
			// Exact match on the context-relative URI, which excludes the query string, so
			// /login.do?x=1 still matches an entry /login.do.
			if(url.equals(allBarringUrl[i])){
				return false;
			}
		}
    	return true;
    }
    
    protected String getResourceType(HttpServletRequest request) {
		String contextPath = request.getContextPath();
		String requestURI = request.getRequestURI();
		// Every occurrence of the context path is removed. For a root context the path is empty,
		// and StringUtils.replace then returns the URI as is.
		String pathInfo = StringUtils.replace(requestURI, contextPath, "");
		return pathInfo;
	}

}
