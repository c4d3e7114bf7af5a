/*
 * Answers POST requests whose action parameter is "get" by looking up one context preference by
 * the key parameter. The preference is printed as HTML-escaped JSON; when none is stored, an
 * object holding an error that names the key is printed instead. Any other action writes nothing.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import com.ralnoro.sso.fraud.beans.hib.ContextPreferenceEntity;
import com.ralnoro.sso.fraud.webapp.entities.ErrorObject;
import com.ralnoro.sso.fraud.webapp.servlet.util.HtmlEscapingGson;
import com.ralnoro.sso.util.ApplicationProperties;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class PreferencesServlet extends BaseServlet{

	/**
	 * serialVersionUID: Serialization ID
	 */
	private static final long serialVersionUID = -4669375329889253782L;
	/** Log4j Logger */
	private static final Logger logger = Logger.getLogger(PreferencesServlet.class);

	/**
	 * processGetSinglePreference: Gets a single context preference.
	 * @param request HttpServletRequest
	 * @param response HttpServletResponse
	 */
	private void processGetSinglePreference(HttpServletRequest request,
			HttpServletResponse response) {
		ContextPreferenceEntity contextPreference = ApplicationProperties.getInstance().getEntityFromDatabase(request.getParameter("key"));
		String resultToSend = "";
		if(contextPreference!=null){
			logger.debug("Preference for key " + request.getParameter("key") + ": " + contextPreference.toString());
			resultToSend = new HtmlEscapingGson().toJson(contextPreference);
		}
		else {
			contextPreference = new ContextPreferenceEntity();
			// The error object carries the "error_no_data" code and the requested key, and it is
			// wrapped under an "error" key in the output map.
			ErrorObject error = new ErrorObject("error_no_data", request.getParameter("key"));
			Map<String, Object>errorMap = new HashMap<String, Object>();
			errorMap.put("error", error);
			resultToSend = new HtmlEscapingGson().toJson(errorMap);
			logger.warn("Preference for key " + request.getParameter("key") + " not found");
		}
		try {
			// An IOException from the writer is logged and not rethrown, so the request completes
			// without a body.
			response.getWriter().print(resultToSend);
		} catch (IOException e) {
			logger.error("Could not negotiate a response.  Caught IOException: " + e.getMessage(), e);
		}
	}
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) {
		super.doPost(request, response);
		// The action is read directly from the request parameter here, not through the base
		// servlet's getAction().
		String action=request.getParameter("action");
		if ("get".equals(action)) 
			processGetSinglePreference(request, response);
	}
}
