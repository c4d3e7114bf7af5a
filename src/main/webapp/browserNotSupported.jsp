<%@ page contentType="text/html; charset=UTF-8" %><html><body><p><%= com.ralnoro.sso.util.BrowserNotSupported.init(request) %></p></body></html>
