<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="com.belvefen.baseframe.i18n.util.RequestUtil" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%! String label(HttpServletRequest request, String key) {
	return RequestUtil.getString(request, "base", key);
} %>
<html>
<head><title><%=label(request, "syslog.info.title")%></title></head>
<body>
<h3><%=label(request, "syslog.info.title")%></h3>
<logic:iterate id="log" name="systemLogForm" property="systemLogList">
<table border="1" width="90%" align="center">
	<tr><th><%=label(request, "syslog.id")%></th><td><bean:write name="log" property="id"/></td></tr>
	<tr><th><%=label(request, "syslog.userID")%></th><td><bean:write name="log" property="userID" ignore="true"/></td></tr>
	<tr><th><%=label(request, "syslog.operateUserName")%></th><td><bean:write name="log" property="userName" ignore="true"/></td></tr>
	<tr><th><%=label(request, "syslog.date")%></th><td><bean:write name="log" property="date" format="yyyy-MM-dd"/></td></tr>
	<tr><th><%=label(request, "syslog.moduleName")%></th><td><bean:write name="log" property="model"/></td></tr>
	<tr><th><%=label(request, "syslog.dataIndex")%></th><td><bean:write name="log" property="dataIndex"/></td></tr>
	<tr><th><%=label(request, "syslog.dataAssIndex")%></th><td><bean:write name="log" property="dataAssIndex"/></td></tr>
	<tr><th><%=label(request, "syslog.description")%></th><td><bean:write name="log" property="description"/></td></tr>
	<tr><th><%=label(request, "syslog.path")%></th><td><bean:write name="log" property="path"/></td></tr>
	<tr><th><%=label(request, "syslog.ip")%></th><td><bean:write name="log" property="ip"/></td></tr>
	<tr><th><%=label(request, "syslog.beforData")%></th><td><pre><bean:write name="log" property="beforOperateData" ignore="true"/></pre></td></tr>
	<tr><th><%=label(request, "syslog.afterData")%></th><td><pre><bean:write name="log" property="afterOperateData" ignore="true"/></pre></td></tr>
</table>
</logic:iterate>
<html:link page="/syslog/listSysLog.do?method=listSysLog"><%=label(request, "syslog.back")%></html:link>
</body>
</html>
