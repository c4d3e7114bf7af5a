/*
 * Sets caching headers on responses, choosing by servlet path between the configured static value
 * and fixed no-cache headers for dynamic paths. init reads three header values from filter init
 * parameters and switches the filter on. doFilter classifies the path with isDynamicResource and
 * sets the headers before passing the request on. For dynamic paths it also wraps the response in
 * CacheControlResponse, so a later Content-Disposition header (a download) switches the response
 * to the export cache value.
 */
package com.ralnoro.sso.fcm.web.filter;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.apache.log4j.Logger;

public class CacheControlFilter implements Filter {
	/**
	 * LOGGER
	 */
	private static final Logger LOGGER = Logger.getLogger(CacheControlFilter.class);		

	private static final String PRAGMA = "Pragma";
	private static final String CACHE_CONTROL	= "Cache-Control";
	private static final String EXPIRES = "Expires";
	/**
	 * Set to true by init; while it is false, doFilter passes requests through untouched.
	 */
	private boolean enabled;
	private String staticResourceCacheControl;
	private String dynamicResourceCacheControl;
	private String exportCacheControl;
	
		
	public void destroy(){
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) 
		throws IOException, ServletException {
		if(enabled){
			HttpServletRequest req = (HttpServletRequest)request;
			HttpServletResponse res = (HttpServletResponse)response;

			String path = req.getServletPath();
			boolean dynamicResource = isDynamicResource(path);
			// The configured value is written first; for dynamic paths the block below replaces it
			// with fixed no-cache values.
			String cacheControlValue = dynamicResource? dynamicResourceCacheControl : staticResourceCacheControl;
			res.setHeader(CACHE_CONTROL, cacheControlValue);
			if (dynamicResource){
				res.setHeader(CACHE_CONTROL, "no-cache, no-store, must-revalidate");
				res.setHeader(PRAGMA, "no-cache");
				// An Expires date of 0 is the epoch, so the response counts as already expired.
				res.setDateHeader(EXPIRES, 0);
			}
			// Only dynamic responses are wrapped, so only they can switch to the export value when
			// a download header is set later in the chain.
			chain.doFilter(request, dynamicResource ? new CacheControlResponse(res, exportCacheControl) : response);
		}	
		else{
			chain.doFilter(request, response);
		}	
	}        

	public void init(FilterConfig config) throws ServletException {
		enabled = true;
		dynamicResourceCacheControl = config.getInitParameter("dynamicResourceCacheControl");
		staticResourceCacheControl = config.getInitParameter("staticResourceCacheControl");
		exportCacheControl = config.getInitParameter("exportCacheControl");
		if (LOGGER.isDebugEnabled()){
			LOGGER.debug("Cache-control filter enabled:  " + enabled);
			LOGGER.debug("Cache-control for dynamic resources:  " + dynamicResourceCacheControl);
			LOGGER.debug("Cache-control for static resources:  " + staticResourceCacheControl);
			LOGGER.debug("Cache-control for exports:  " + exportCacheControl);
		}
	}
		
	private static class CacheControlResponse extends HttpServletResponseWrapper { 
		
		private HttpServletResponse _response;
		private String _cacheControlValue;

		public CacheControlResponse(HttpServletResponse response, String cacheControlValue) {
			super(response);
			_response = response;
			_cacheControlValue = cacheControlValue;
		}
	
		/**
		 * Override setHeader to add Cache-Control and Pragma header if Content-Disposition header is present.
		 */
		public void setHeader(String name, String value) {
			if (name != null && "content-disposition".equals(name.toLowerCase())){
				_response.setHeader(CACHE_CONTROL, _cacheControlValue);
				_response.setHeader(PRAGMA, "private");
			}
			super.setHeader(name,value);
		}
	}
	
	private boolean isDynamicResource(String path){
		List<String> pathEndings = Arrays.asList(".jsp", "index.html", "home", "project", "ProjectImport", "ProjectExport");
		boolean hasPathEnding = false;
		Iterator<String> pathEndingsIter = pathEndings.iterator();
		while(!hasPathEnding && pathEndingsIter.hasNext()){
			String pathEnding = pathEndingsIter.next();
			hasPathEnding = path.endsWith(pathEnding);
		}
		// A path is dynamic if it starts with /rest or ends with one of the listed endings. For
		// example, /reports/project matches by its ending and is dynamic, while /css/site.css
		// matches neither and is static. The loop stops at the first ending that matches.
		return path.startsWith("/rest") || hasPathEnding;
	}

}
