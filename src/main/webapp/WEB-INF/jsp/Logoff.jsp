<%@ page contentType="text/html; charset=UTF-8" session="false" %>
<!DOCTYPE html>
<html><head><title>Signed out</title></head>
<body><p>You are signed out. <a href="<%= request.getContextPath() %>/">Sign in</a></p></body></html>
