/*
 * Answers every GET with the plain text true. It extends HttpServlet directly, so none of
 * BaseServlet's request handling runs before it.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class IsConnectedServlet extends HttpServlet {

  private static final long serialVersionUID = -1311900752425959183L;
  private static final Logger logger =
      Logger.getLogger(IsConnectedServlet.class);

  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response) {
    try {
      // A failure while writing is only logged, and no error status is set.
      response.getOutputStream().print(Boolean.TRUE.toString());
    }
    catch (Exception e) {
      logger.error(e, e);
    }
  }
}
