<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ page import="com.belvefen.baseframe.i18n.util.RequestUtil" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<%@ taglib uri="http://struts.apache.org/tags-logic" prefix="logic" %>
<%@ taglib uri="/WEB-INF/baseframe.tld" prefix="bf" %>
<%! String label(HttpServletRequest request, String key) {
	return RequestUtil.getString(request, "base", key);
} %>
<html>
<head>
<title><%=label(request, "syslog.list.title")%></title>
<script type="text/javascript">
function pageHandle(page) {
	var form = document.forms["systemLogListForm"];
	form.current.value = page;
	form.submit();
}
function pageHandleGoTo() {
	pageHandle(document.forms["systemLogListForm"].goTo.value);
}
</script>
</head>
<body>
<h3><%=label(request, "syslog.list.title")%></h3>
<html:form action="/syslog/listSysLog" method="post">
<input type="hidden" name="method" value="listSysLog"/>
<table>
	<tr>
		<td><%=label(request, "syslog.operateUserName")%></td><td><html:text property="queryOperateUserName"/></td>
		<td><%=label(request, "syslog.moduleName")%></td><td><html:text property="queryModuleName"/></td>
	</tr>
	<tr>
		<td><%=label(request, "syslog.dataIndex")%></td><td><html:text property="queryDataIndex"/></td>
		<td><%=label(request, "syslog.dataAssIndex")%></td><td><html:text property="queryDataAssIndex"/></td>
	</tr>
	<tr>
		<td><%=label(request, "syslog.beginDate")%></td><td><html:text property="queryBeginDate"/> (yyyy-MM-dd)</td>
		<td><%=label(request, "syslog.endDate")%></td><td><html:text property="queryEndDate"/> (yyyy-MM-dd)</td>
	</tr>
</table>
<input type="button" value="<%=label(request, "syslog.query")%>" onclick="pageHandle(1)"/>
<table border="1" width="90%" align="center">
	<tr>
		<th><%=label(request, "syslog.id")%></th>
		<th><%=label(request, "syslog.operateUserName")%></th>
		<th><%=label(request, "syslog.date")%></th>
		<th><%=label(request, "syslog.moduleName")%></th>
		<th><%=label(request, "syslog.dataIndex")%></th>
		<th><%=label(request, "syslog.dataAssIndex")%></th>
		<th><%=label(request, "syslog.description")%></th>
		<th></th>
	</tr>
	<logic:iterate id="log" name="systemLogListForm" property="systemLogList">
	<tr>
		<td><bean:write name="log" property="id"/></td>
		<td><bean:write name="log" property="userName" ignore="true"/></td>
		<td><bean:write name="log" property="date" format="yyyy-MM-dd"/></td>
		<td><bean:write name="log" property="model"/></td>
		<td><bean:write name="log" property="dataIndex"/></td>
		<td><bean:write name="log" property="dataAssIndex"/></td>
		<td><bean:write name="log" property="description"/></td>
		<td><html:link page="/syslog/getSysLog.do?method=getSystemLogInfo" paramId="id" paramName="log" paramProperty="id"><%=label(request, "syslog.view")%></html:link></td>
	</tr>
	</logic:iterate>
</table>
<bean:define id="pageBean" name="systemLogListForm" property="pageBean"/>
<bf:pageNumList name="pageBean"/>
</html:form>
</body>
</html>
