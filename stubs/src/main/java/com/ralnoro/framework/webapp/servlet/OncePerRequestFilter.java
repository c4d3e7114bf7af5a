// Stands in for the maker's platform (not served by any registry): a filter whose work runs at
// most once per request, however often the request passes it (forwards, includes).
package com.ralnoro.framework.webapp.servlet;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public abstract class OncePerRequestFilter implements Filter {

	public final void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		String done = getClass().getName() + ".FILTERED";
		if (request.getAttribute(done) != null) {
			chain.doFilter(request, response);
			return;
		}
		request.setAttribute(done, Boolean.TRUE);
		try {
			onDoFilter(request, response, chain);
		} finally {
			request.removeAttribute(done);
		}
	}

	public abstract void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException;
}
