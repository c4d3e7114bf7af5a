/*
 * Gives servlets one shared request setup and a common JSON error path. doGet and doPost both run
 * doService, which sets UTF-8, then stores the action parameter, the session's selected analytic
 * context, the principal, the request locale and bundlePrefix in per-thread slots, and turns off
 * caching. A subclass must call super.doPost (or doGet) before it uses the getters, and it should
 * stop when getPrincipal returns null. Failures are written as {"error": ErrorObject} through
 * sendErrorObject. callProviderAndHandleErrors and callDatabase return null once they have written
 * such an error, so callers must test for null and return.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import com.google.gson.Gson;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.sso.fraud.providers.AGPAdminProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.fraud.webapp.entities.ErrorObject;
import com.ralnoro.sso.util.ApplicationProperties;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.InvalidDataAccessResourceUsageException;
import org.springframework.web.context.support.SpringBeanAutowiringSupport;
import org.springframework.ws.soap.client.SoapFaultClientException;

/**
 * A handy utility parent for servlets that use a single servlet to dispatch based on a form action element
 */
public abstract class BaseServlet extends HttpServlet {

	private static final Logger logger = Logger.getLogger(BaseServlet.class);
	private static final long serialVersionUID = -6334100131863553805L;
	/**
	 * These hold values for the current request only, because a container serves requests on
	 * pooled threads. doService fills them, and the getters below read whatever doService last
	 * stored on the same thread.
	 */
	private static final ThreadLocal<String> verticalTL = new ThreadLocal<String>();
	private static final ThreadLocal<String> actionTL = new ThreadLocal<String>();
	private static final ThreadLocal<SSOPrincipal> principalTL = new ThreadLocal<SSOPrincipal>();
	private static final ThreadLocal<String> preferredLocaleTL = new ThreadLocal<String>();
	private static final ThreadLocal<String> bundlePrefixTL = new ThreadLocal<String>();

	protected final String getAction() {
		return actionTL.get();
	}

	protected final String getVertical() {
		return verticalTL.get();
	}

	protected final SSOPrincipal getPrincipal() {
		return principalTL.get();
	}

	protected final String getPreferredLocale() {
		return preferredLocaleTL.get();
	}

	protected final String getBundlePrefix() {
		return bundlePrefixTL.get();
	}
	@Autowired
	AGPAdminProvider agpAdminProvider;

	protected final SSOPrincipal loadUserSessionInfo(HttpServletRequest request) {

		return this.agpAdminProvider.loadUserSessionInfo(request, null);
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response) {
		doService(request, response);
	}

	/**
	 * When context checks are off, every vertical is allowed. Otherwise the vertical must appear
	 * in the principal's domain set.
	 */
	protected boolean checkVertical(SSOPrincipal principal, String vertical) {

		boolean useContextCheck = ApplicationProperties.getInstance()
				.getUseContextChecks();

		logger.debug("context checks: " + useContextCheck);

		if (!useContextCheck) {
			return true;
		}

		return principal.getDomains().contains(vertical);

	}

	/**
	 * Reads the vertical from the request parameter, not from the session value that getVertical
	 * returns. A null return means an error object has already been written, so the caller must
	 * return without writing anything more. A missing parameter sends error_no_rows and a denied
	 * one sends error_unauthorized.
	 */
	protected String getVerticalIfAuthorized(HttpServletRequest request,
			HttpServletResponse response) {
		String vertical = request.getParameter("vertical");
		// this is required; if null
		// report an error
		if (vertical == null) {
			ErrorObject error = new ErrorObject("error_no_rows",
					"an analytic Context was required but not specified ");
			this.sendErrorObject(response, error);
			return null;
		}

		// verify we have access to the data
		if (!this.checkVertical(this.getPrincipal(), vertical)) {
			ErrorObject error = new ErrorObject("error_unauthorized", "");
			this.sendErrorObject(response, error);
			return null;
		}
		return vertical;
	}

	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) {
		doService(request, response);
	}

	private void doService(HttpServletRequest request,
			HttpServletResponse response) {
		try {
			// The request encoding has to be set before any parameter is read, or the setting has
			// no effect on these values.
			request.setCharacterEncoding("UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.error(e, e);
		}
		response.setCharacterEncoding("UTF-8");
		actionTL.set(request.getParameter("action"));
		verticalTL.set((String) (request.getSession().getAttribute("SELECTED_ANALYTIC_CONTEXT")));

		logger.debug("BaseServlet.doService(), servlet path invoked: "
				+ request.getServletPath() + "  action:" + this.getAction());
		SSOPrincipal principal;
		try {
			// If the lookup fails, the principal slot is cleared so a subclass's getPrincipal
			// returns null and the subclass stops. The action and vertical slots keep the values
			// set above. Data-access resource errors are reported as error_database_error and any
			// other failure as error_generic_server_error.
			principal = this.agpAdminProvider.getPrincipal(request);
		} catch (InvalidDataAccessResourceUsageException e) {
			sendErrorObject(response,
					new ErrorObject("error_database_error", ""));
			principalTL.set(null);
			return;
		} catch (Exception e) {
			sendErrorObject(response, new ErrorObject(
					"error_generic_server_error", ""));
			principalTL.set(null);
			return;
		}

		principalTL.set(principal);

		// Locale.toString gives values such as "en_US", which callers later pass to
		// LocaleUtil.getLocaleFromString.
		preferredLocaleTL.set(request.getLocale().toString());

		bundlePrefixTL.set(request.getParameter("bundlePrefix"));

		// disable caching of the responses
		response.setHeader("Cache-Control",
				"no-cache, no-store, must-revalidate");
		response.setHeader("Pragma", "no-cache"); // HTTP 1.0
		// A date of 0 is the epoch, so the response is already expired when it arrives.
		response.setDateHeader("Expires", 0); // prevents caching
	}

	protected interface ProviderHandler {
		public Object callProvider() throws Exception;
	}

	/**
	 * Calls the provider and, if it throws, sends an error object to the response.
	 * 
	 * @param response
	 * @param handler
	 * @return null if an error was sent, else the result.
	 */
	protected Object callProviderAndHandleErrors(HttpServletResponse response,
			ProviderHandler handler) {
		try {
			return handler.callProvider();
		} catch (SoapFaultClientException e) {
			// A SOAP fault whose message names a Woodstox EOF exception is reported as
			// error_no_data. Any other SOAP fault is reported as error_sas_error.
			if(e.getMessage().contains("com.ctc.wstx.exc.WstxEOFException")){
				ErrorObject error = new ErrorObject("error_no_data", e.toString());
				this.sendErrorObject(response, error);
				logger.error("No data was found.");
				logger.error(e, e);
				return null;
			}
			ErrorObject error = new ErrorObject("error_sas_error", e.toString());
			this.sendErrorObject(response, error);
			logger.error(e, e);
			return null;
		} catch (Exception e) {
			ErrorObject error = new ErrorObject("error_generic_server_error",
					e.toString());
			this.sendErrorObject(response, error);
			logger.error(e, e);
			return null;
		}
	}

	/**
	 * Any exception from the handler becomes error_database_error, and the method returns null.
	 */
	protected Object callDatabase(HttpServletResponse response,
			ProviderHandler handler) {
		try {
			return handler.callProvider();
		} catch (Exception e) {
			ErrorObject error = new ErrorObject("error_database_error",
					e.toString());
			this.sendErrorObject(response, error);
			logger.error(e, e);
			return null;
		}
	}

	/**
	 * The HTTP status is not changed, so the client has to look for the "error" key in the body.
	 */
	protected void sendErrorObject(HttpServletResponse response,
			ErrorObject object) {
		Map<String, Object> results = new HashMap<String, Object>();
		results.put("error", object);

		try {
			String jsonResponse = new Gson().toJson(results);
			response.getWriter().print(jsonResponse);
		} catch (IOException e) {
			BaseServlet.logger.error("Failed to send Error Object", e);
		}
	}

    /**
     * Chinese locales are mapped to script tags before the header is set. For example, zh_CN and
     * zh_SG give "zh-hans", zh_TW, zh_HK and zh_MO give "zh-hant", and zh with no country stays
     * "zh". Other languages pass through as their language code, such as "en".
     */
    public static void setLanguageHeader(HttpServletRequest request, HttpServletResponse response) {
        String language = FrameworkHelper.getUserLocale(request).getLanguage();
        String country = FrameworkHelper.getUserLocale(request).getCountry();

        if (language.equalsIgnoreCase("zh")) {
            if (!country.equalsIgnoreCase("tw") && !country.equalsIgnoreCase("hk") && !country.equalsIgnoreCase("mo"))
                if (country.equalsIgnoreCase("cn") || country.equalsIgnoreCase("sg"))
                    language = "zh-hans";
                else
                    ; // already the default ("zh")
            else
                language = "zh-hant";
        }
        response.setHeader("Content-Language", language);
    }

	public void init(ServletConfig config) throws ServletException {
		// Injection runs before super.init, so agpAdminProvider is already set when a subclass's
		// init() runs.
		SpringBeanAutowiringSupport.processInjectionBasedOnServletContext(this, config.getServletContext());
		super.init(config);
	}
	public void setAgpAdminProvider(AGPAdminProvider agpAdminProvider) {
		this.agpAdminProvider = agpAdminProvider;
	}

}
