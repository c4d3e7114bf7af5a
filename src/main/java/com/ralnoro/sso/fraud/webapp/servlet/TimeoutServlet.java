/*
 * Answers a GET with a JSON object that carries the timeout URL, then invalidates the session.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import com.ralnoro.svcs.webapp.util.ServletUtil;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class TimeoutServlet extends BaseServlet {
	private static final Logger	logger	= Logger.getLogger(TimeoutServlet.class);

	@Override
	protected void doGet(final HttpServletRequest request, final HttpServletResponse response) {
		super.doGet(request, response);
		final String timeoutUrl = ServletUtil.getTimeoutUrl(request);
		try {
			response.getWriter().write("{\"url\": \"" + timeoutUrl + "\"}");
			// The URL is read before invalidation, and an IOException from the writer skips the
			// invalidation.
			request.getSession().invalidate();
		} catch (final IOException e) {
			logger.error(e, e);
		}
	}
}
