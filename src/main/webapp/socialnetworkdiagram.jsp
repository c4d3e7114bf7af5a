<%@ page contentType="text/html; charset=UTF-8" import="org.apache.commons.lang.StringEscapeUtils" %>
<%-- The network diagram page of an alerted entity (AlertsViewServlet, action socialnetworkdiagram):
     its title and the entity the diagram is drawn for. --%>
<!DOCTYPE html>
<html><head><title><%= StringEscapeUtils.escapeHtml(request.getParameter("title")) %></title></head>
<body><div id="socialNetworkDiagram"
  data-analytic-context="<%= StringEscapeUtils.escapeHtml(request.getParameter("analyticContext")) %>"
  data-entity-id="<%= StringEscapeUtils.escapeHtml(request.getParameter("actionableEntityID")) %>"
  data-entity-type="<%= StringEscapeUtils.escapeHtml(request.getParameter("actionableEntityType")) %>"></div></body></html>
