/*
 * Answers a GET with a one-field JSON object holding the timeout URL that ServletUtil derives from
 * the request, after the base servlet's doGet runs.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import com.ralnoro.svcs.webapp.util.ServletUtil;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Servlet implementation class TimeoutServlet
 */
public class TimeoutServlet extends BaseServlet {

    private static final Logger logger = Logger.getLogger(TimeoutServlet.class);
    
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) {
        super.doGet(request, response);
        String timeoutUrl = ServletUtil.getTimeoutUrl(request);
        try {
            response.getWriter().write("{\"url\": \"" + timeoutUrl + "\"}");
        } catch (IOException e) {
            // A failed write is logged rather than rethrown, since this doGet declares no
            // IOException.
            logger.error(e, e);
        }
    }

}
