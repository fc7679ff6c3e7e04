<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib uri="http://struts.apache.org/tags-bean" prefix="bean" %>
<html>
<head><title>Error</title></head>
<body>
<%-- ExceptionHandler把提示信息放在org.apache.struts.action.EXCEPTION中 --%>
<p class="error"><bean:write name="org.apache.struts.action.EXCEPTION" scope="request" ignore="true"/></p>
</body>
</html>
