/*
 * Looks up localized resource bundles and strings among bundles named packageName + ".i18n." +
 * name + ".resources". The session attribute 'local' holds a 'language_country' string that gives
 * the user's locale; getLocalResourceBundle falls back to zh_CN when it is absent. The getString
 * overloads that take a locale string build the Locale themselves instead of reading the session.
 */
package com.belvefen.baseframe.i18n.util;

import com.belvefen.baseframe.util.StringTool;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 *<p>Title: RequestUtil</p>
 *<p>Description: 获取用户本地请求的区域的资源文件，包括个个里中资源文件获取</p>
 * 
 */
public class RequestUtil {
	
	/**
	 * Prefix of every bundle name built here except in getStringWithClasspath, which uses
	 * resourceName as the full bundle name.
	 */
	protected static String packageName = "com.belvefen.baseframe";
	
	public RequestUtil() {
		
	}
	
	/**
	 * 功能:获取资源文件
	 * @param request
	 * @param resourceName
	 * @return ResourceBundle 资源文件
	 */
	public static ResourceBundle getLocalResourceBundle(HttpServletRequest request,String resourceName){
		
		ResourceBundle rb = null;
		Locale userLocale = retrieveUserLocale(request);
		
		// A null or empty resourceName selects the 'base' bundle; the null test must come first so
		// length() is never called on null.
		if(resourceName==null){resourceName="base";}
		if(resourceName.length()==0){resourceName="base";}				
		if (userLocale!=null){
			
		    // The bundle name is packageName + ".i18n." + resourceName + ".resources", e.g.
		    // "com.belvefen.baseframe.i18n.base.resources".
		    rb = ResourceBundle.getBundle(packageName+".i18n."+
		    		resourceName+".resources", userLocale);
		}else{
			//默认中国大陆资源文件
			rb = ResourceBundle.getBundle(packageName+".i18n."+
		    		resourceName+".resources",new Locale("zh","CN"));
		}
		return rb;
	}
	
	/**
	 * 功能:获取用户的本地化对象，
	 * 		所需参数存储于SESSION中，variable名为local
	 * @param request
	 * @return Locale对象，SESSION中未设置时返回null
	 */
	public static Locale retrieveUserLocale(HttpServletRequest request) {
		Locale userLocale = null;
		HttpSession session = request.getSession();
		if (session != null) {
			// 获取session中local变量
			String LocaleStr = (String) session.getAttribute("local");
			// The value must contain '_': for 'en_US' the index is 2, giving language 'en' and
			// country 'US'.
			if (LocaleStr != null && LocaleStr.length() > 0) {
				 int i = LocaleStr.indexOf("_");
				 String headStr = LocaleStr.substring(0,i);
				 String endStr = LocaleStr.substring(i+1,LocaleStr.length());
				 userLocale = new Locale(headStr, endStr);
			}
		}	
		return userLocale;
	}
	
	/**
	 * 功能:通过资源文件中的key获取资源字符串
	 * @param request
	 * @param resourceName
	 * @param key
	 * 
	 * @return String 国际化资源
	 */
	public static String getString(HttpServletRequest request,String resourceName,String key){
		
		ResourceBundle rb = getLocalResourceBundle(request,resourceName);
		// ResourceBundle.getString throws MissingResourceException when the key is absent from the
		// bundle and its parents.
		return rb.getString(key);
	}
	
	public static String getString(String localStr,String resourceName,String key){
		ResourceBundle rb = null;
		String[] locals = StringTool.delimitedListToStringArray(localStr, "_");
		// Only the first two elements from StringTool are used, as language and country, so
		// localStr must yield at least two, as 'zh_CN' does.
		Locale userLocale = new Locale(locals[0],locals[1]);
		rb = ResourceBundle.getBundle(packageName+".i18n."+
	    		resourceName+".resources", userLocale);
		return rb.getString(key);
	}
	
	public static String getStringWithClasspath(String localStr,String resourceName,String key){
		ResourceBundle rb = null;
		String[] locals = StringTool.delimitedListToStringArray(localStr, "_");
		Locale userLocale = new Locale(locals[0],locals[1]);
		rb = ResourceBundle.getBundle(resourceName, userLocale);
		return rb.getString(key);
	
	}
 
}
