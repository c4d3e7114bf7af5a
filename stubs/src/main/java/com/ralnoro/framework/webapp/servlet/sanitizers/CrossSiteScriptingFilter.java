// Stands in for the maker's platform (not served by any registry): hands the request on with every
// parameter value that the Sanitizer named by the init parameter "sanitizer" matches replaced by
// that Sanitizer's answer.
package com.ralnoro.framework.webapp.servlet.sanitizers;

import com.ralnoro.framework.commons.util.Sanitizer;
import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

public class CrossSiteScriptingFilter extends OncePerRequestFilter {

	private Sanitizer sanitizer;

	public void init(FilterConfig config) throws ServletException {
		try {
			sanitizer = (Sanitizer) Class.forName(config.getInitParameter("sanitizer")).newInstance();
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}

	public void destroy() {
	}

	public void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		chain.doFilter(new HttpServletRequestWrapper((HttpServletRequest) request) {
			public String getParameter(String name) {
				String[] values = getParameterValues(name);
				return values == null ? null : values[0];
			}

			public String[] getParameterValues(String name) {
				String[] values = super.getParameterValues(name);
				if (values == null) {
					return null;
				}
				String[] safe = new String[values.length];
				for (int i = 0; i < values.length; i++) {
					safe[i] = sanitizer.matches(values[i]) ? sanitizer.sanitize(name, values[i]) : values[i];
				}
				return safe;
			}

			public Map<String, String[]> getParameterMap() {
				Map<String, String[]> map = new LinkedHashMap<String, String[]>();
				for (String name : super.getParameterMap().keySet()) {
					map.put(name, getParameterValues(name));
				}
				return map;
			}
		}, response);
	}
}
