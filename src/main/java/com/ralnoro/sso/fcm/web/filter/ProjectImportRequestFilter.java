/*
 * Parses multipart uploads once per request, keeping the uploaded file item under the request
 * attribute myfile and the _csrf form field. It then passes down the chain a wrapped request whose
 * getParameter falls back to that saved field. Requests that are not multipart go through
 * unchanged. The file item is deleted after the rest of the chain returns, so downstream code must
 * finish reading it during the request. getHiddenCSRFInput is a separate helper that renders the
 * CsrfToken object stored under the _csrf request attribute as a hidden form input.
 */
package com.ralnoro.sso.fcm.web.filter;

import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.sso.fcm.util.ApplicationProperties;
import com.ralnoro.svcs.security.authentication.web.csrf.CsrfToken;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.FileCleanerCleanup;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.FileCleaningTracker;
import org.apache.log4j.Logger;

/**
 * This filter:
 * 	Allows multiple input fields when uploading a file
 *   Converts the standard HttpServletRequest into a ProjectImportServletRequest
 *   It's inherited from OncePerRequestFilter.
 * 
 */
public class ProjectImportRequestFilter extends OncePerRequestFilter
{
	/**
	 * LOGGER
	 */
	private static final Logger LOGGER = Logger.getLogger(ProjectImportRequestFilter.class);		

	/**
	 * The name to be used when CSRF token is added to request attributes
	 */
	public static final String CSRF = "_csrf";

	/**
	 * The name of the myfile variable
	 */
	public static final String MY_FILE = "myfile";
	
	/* (non-Javadoc)
	 * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
	 */
	@Override
	public void init(FilterConfig filterConfig) throws ServletException
	{	
	}

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#destroy()
	 */
	@Override
	public void destroy()
	{
	}

	/**
	 * @see com.ralnoro.framework.webapp.servlet.OncePerRequestFilter#onDoFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	public void onDoFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException
	{
		HttpServletRequest httpServletRequest = (HttpServletRequest) request;
		if (!ServletFileUpload.isMultipartContent(httpServletRequest))
		{
			chain.doFilter(request, response);
		}
		else
		{
			ServletContext servletContext = ApplicationProperties.getInstance().getServletContext();
			FileCleaningTracker fileCleaningTracker = FileCleanerCleanup.getFileCleaningTracker(servletContext);
			File repository = (File) servletContext.getAttribute(ServletContext.TEMPDIR);
			// Items above the ApplicationProperties.MEGABYTE threshold are written to the
			// container's temp directory and others stay in memory. The cleaning tracker removes
			// those temp files once their items are garbage-collected.
			DiskFileItemFactory factory = new DiskFileItemFactory((int) ApplicationProperties.MEGABYTE, null);
			factory.setFileCleaningTracker(fileCleaningTracker);
			factory.setRepository(repository);
			ServletFileUpload upload = new ServletFileUpload(factory);
			String csrfTokenString = null;
			FileItem fileItem = null;
			try
			{
				// Parsing reads the request body. Of the form fields only _csrf is kept, and if
				// that field repeats, the last value wins.
				List<FileItem> items = upload.parseRequest(httpServletRequest);
				Iterator<FileItem> iter = items.iterator();
				while (iter.hasNext()) {
				    FileItem item = iter.next();
				    if (item != null) {
				        if ( item.isFormField() )
				        {
				        	if (CSRF.equals(item.getFieldName()))
							{
				        		csrfTokenString = item.getString();							
							}
				        }
				        else if (!item.isFormField() && MY_FILE.equals(item.getFieldName()))
				        {
				        	// If several myfile parts arrive, the last one replaces the attribute
				        	// and is the only one deleted in the finally block.
				        	fileItem = item;
							request.setAttribute(MY_FILE, fileItem);
				        }
				    }
				}
			}
			catch (FileUploadException e)
			{
				// A parse failure is only logged; the chain still runs, with a null token and no
				// myfile attribute.
				LOGGER.error("Error process import file ", e);
			}
			try
			{
				chain.doFilter(new ProjectImportServletRequest(httpServletRequest, csrfTokenString), response);
			}
			finally
			{
				if (fileItem != null)
				{
					fileItem.delete();
				}
			}
		}
	}

	/**
	 * Builds a hidden form input holding the request's CSRF token, or an empty string if there is none.
	 */
	public static String getHiddenCSRFInput(ServletRequest request)
	{
		String htmlInput="";
		// This reads a CsrfToken object stored under _csrf, not the raw string parsed from the
		// upload.
		CsrfToken csrfToken = (CsrfToken) request.getAttribute(CSRF);
		if (csrfToken != null)
		{
			htmlInput = "<input type=\"HIDDEN\" name=\"" + csrfToken.getParameterName() + "\" value=\"" + csrfToken.getToken() + "\"/>";
		}
		return htmlInput;
	}
	
	/**
	 * Converts the standard request to a request specific to the ProjectImport servlet.
	 * Allows multiple input fields when uploading a file
	 * 
	 */
	private class ProjectImportServletRequest extends HttpServletRequestWrapper
	{
		private Map<String, String> projectImportMap = new HashMap<>();

		ProjectImportServletRequest(HttpServletRequest request, String csrfToken)
		{
			super(request);
			// A null token is stored when no _csrf field was sent, so the fallback then returns
			// null too.
			projectImportMap.put(CSRF, csrfToken);
		}
		
		@Override
		public String getParameter(String name)
		{
			String value = super.getParameter(name);
			// The real request parameter takes priority, and the saved map is consulted only when
			// it is null. Only getParameter is overridden, so getParameterMap and
			// getParameterValues do not see the saved field.
			return (value != null ? value : projectImportMap.get(name));
		}
	}
}
