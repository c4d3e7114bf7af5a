package com.ralnoro.sso.fraud.webapp.servlet;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.sso.fraud.beans.ColorModel;
import com.ralnoro.sso.fraud.beans.hib.ColorModelEntity;
import com.ralnoro.sso.fraud.beans.hib.ColumnMetadataEntity;
import com.ralnoro.sso.fraud.beans.hib.TableMetadataEntity;
import com.ralnoro.sso.fraud.providers.AGPAdminProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.fraud.webapp.entities.ErrorObject;
import com.ralnoro.sso.fraud.webapp.servlet.util.HtmlEscapingGson;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.ws.soap.client.SoapFaultClientException;

/**
 * The base servlet for other SSO Fraud servlets.  Provides a common place for common
 * methods used by all servlets.  This servlet handles the incoming GET and POST requests,
 * and calls doService() for appropriate logic.
 */
public abstract class BaseServlet extends HttpServlet {

	private static final Logger logger = Logger.getLogger(BaseServlet.class);
	
	private static final long serialVersionUID = -6334100131863553805L;
	/**
	 * One servlet instance serves many threads at once, so per-request values are kept per thread.
	 * They are never cleared, so each entry point must run doService before reading them, or it
	 * sees a previous request's values on a reused thread.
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

	/**
	 * returns user metadata as a SSOPrincipal
	 */
	protected final SSOPrincipal getPrincipal() {
		return principalTL.get();
	}

	protected final String getPreferredLocale() {
		return preferredLocaleTL.get();
	}

	protected final String getBundlePrefix() {
		return bundlePrefixTL.get();
	}

	/**
	 * loads user info based on the key of the session's security context
	 * @param request
	 */
	protected final SSOPrincipal loadUserSessionInfo(HttpServletRequest request) {
		// Requires a SecurityContext stored under "waf_security" in the session.
		String key = ((SecurityContext) (request.getSession().getAttribute("waf_security"))).getKey();
		return AGPAdminProvider.loadUserSessionInfo(request, key);
	}
	
	/**
	 * Handles GET requests to the servlet. Simply calls doService(), which is
	 * used for all requests.
	 * 
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) {
		doService(request, response);
	}

	/**
	 * Handles POST requests to the servlet. Simply calls doService() which is
	 * used for all requests.
	 * 
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) {
		doService(request, response);
	}

	/**
	 * Common service method used for both POST and GET requests. Sets some
	 * common request variables used throughout the object of the servlet. These
	 * include vertical, action, principal, preferred locale and bundle prefix values.
	 * 
	 */
	private void doService(HttpServletRequest request, HttpServletResponse response) {

		try {
			// The encoding must be set before any parameter is read, or the container decodes
			// parameters with its default charset.
			request.setCharacterEncoding("UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.error(e, e);
		}

		response.setCharacterEncoding("UTF-8");

		actionTL.set(request.getParameter("action"));

		logger.debug("BaseServlet.doService(), servlet path invoked: " + request.getServletPath() + "  action:" + getAction());

		HttpSession session = request.getSession();
		// The selected vertical may be null if the session never had one set.
		verticalTL.set((String) (session.getAttribute("SELECTED_ANALYTIC_CONTEXT")));
		SSOPrincipal principal = (SSOPrincipal) (session.getAttribute("SSOPrincipal"));
		// A principal loaded here is not stored back into the session, so it is loaded again on
		// each request that lacks one.
		if (principal == null)
			principal = loadUserSessionInfo(request);
		principalTL.set(principal);
		// Locale.toString format, for example "en_US" for English (United States).
		preferredLocaleTL.set(request.getLocale().toString());
		bundlePrefixTL.set(request.getParameter("bundlePrefix"));
	}
	
	/**
	 * Wraps exception handling code around logic that calls
	 * the providers.  This method handles the return types supplied by a ProviderHandler
	 * (presumably an anonymous inner class) and handles any errors appropriately.
	 */
	protected Object callProviderAndHandleErrors(HttpServletResponse response, ProviderHandler inf) {
		// Returns null after writing an error body. Callers must stop on null, and a provider that
		// itself returns null produces no response at all.
		try {
			return inf.callProvider();
		} catch (SoapFaultClientException e) {
			// A SOAP fault whose message names a Woodstox EOF is reported as error_no_data. Other
			// SOAP faults map to error_sas_error.
			if (e.getMessage().contains("com.ctc.wstx.exc.WstxEOFException")) {
				ErrorObject error = new ErrorObject("error_no_data", e.toString());
				sendErrorObject(response, error);
				logger.error(e, e);
				return null;
			} else {
				ErrorObject error = new ErrorObject("error_sas_error", e.toString());
				sendErrorObject(response, error);
				logger.error(e, e);
				return null;
			}
		} catch (Exception e) {
			ErrorObject error = new ErrorObject("error_generic_server_error", e.toString());
			sendErrorObject(response, error);
			logger.error(e, e);
			return null;
		}
	}

	/**
	 * Same null-after-error contract as callProviderAndHandleErrors, but every failure maps to
	 * error_database_error.
	 */
	protected Object callDatabase(HttpServletResponse response, ProviderHandler inf) {
		try {
			return inf.callProvider();
		} catch (Exception e) {
			ErrorObject error = new ErrorObject("error_database_error", e.toString());
			sendErrorObject(response, error);
			logger.error(e, e);
			return null;
		}
	}

	protected void sendErrorObject(HttpServletResponse response, ErrorObject object) {
		Map<String, Object> results = new HashMap<String, Object>();
		// The body is {"error": {...}}. The HTTP status is not changed, so the client must inspect
		// the JSON.
		results.put("error", object);
		try {
			response.getWriter().print(new HtmlEscapingGson().toJson(results));
		} catch (IOException e) {
            logger.error("Failed to send Error Object", e);
		}
	}

	/**
	 * Builds list of GLOBAL ColorModels as a Map with Indicator Name (uppercase) as KEY
	 * and its associated list of ColorModels as VALUE
	 * 
	 * @param globalColorModelList
	 */
	protected Map<String, List<ColorModel>> buildGlobalColorModelMap(
			List<ColorModel> globalColorModelList) {
		Map<String, List<ColorModel>> globalColumnColorModelMap = new HashMap<String, List<ColorModel>>();
		// Keys are upper-cased indicator names, so lookups must upper-case too. Repeated names
		// collect into one list in input order.
		for (ColorModel cm : globalColorModelList) {
			addToListInMap(globalColumnColorModelMap, cm.getIndicatorName().toUpperCase(), cm);
		}
		return globalColumnColorModelMap;
	}

	/**
	 * Adds ColorModel to a list of ColorModel's associated with the Key
	 * 
	 * @param map
	 * @param key
	 * @param cm
	 */
	protected void addToListInMap(Map<String, List<ColorModel>> map, String key, ColorModel cm) {
		// Lists keep insertion order for each key.
		if (!map.containsKey(key)) {
			List<ColorModel> newColorModelList = new ArrayList<ColorModel>();
			newColorModelList.add(cm);
			map.put(key, newColorModelList);
		} else {
			List<ColorModel> existingList = map.get(key);
			existingList.add(cm);
		}
	}

	/**
	 * Loops through list of table metadata objects passed
	 * into method to build ColorModel objects.
	 * 
	 * Stores the ColorModels objects in a map with KEY:  table_name.column_name 
	 * , VALUE: list of associated ColorModel objects
	 * @param tmList
	 */
	protected Map<String, List<ColorModel>> buildColorModelMap(
			List<TableMetadataEntity> tmList) {
		Map<String, List<ColorModel>> colorModelMap = new HashMap<String, List<ColorModel>>();
		for (TableMetadataEntity tme : tmList) {

			Set<ColumnMetadataEntity> cmeSet = tme.getColumnMetadata();
			for (ColumnMetadataEntity cme : cmeSet) {
				Set<ColorModelEntity> colorModelEntitySet = cme.getColorModels();
				for (ColorModelEntity colorModelEntity : colorModelEntitySet) {
					ColorModel cm = new ColorModel();
					cm.setIndicatorName(cme.getColumnName());
					cm.setLowerBound(colorModelEntity.getStart());
					cm.setUpperBound(colorModelEntity.getEnd());
					cm.setNodeColor(colorModelEntity.getStyle());
					cm.setType(colorModelEntity.getFormatType());
					// A bound is inclusive only when its exclude flag equals 'N'. Any other value
					// makes it exclusive.
					cm.setLowerBoundInclusive(colorModelEntity.getStartExclude()
							.equals('N'));
					cm.setUpperBoundInclusive(colorModelEntity.getEndExclude()
							.equals('N'));
					// For example, table "measures" and column "score" give the key
					// "MEASURES.SCORE".
					String key = tme.getTableName().toUpperCase() + '.'
							+ cme.getColumnName().toUpperCase();
					addToListInMap(colorModelMap, key, cm);
				}
			}
		}
		return colorModelMap;
	}

	public static void setLanguageHeader(HttpServletRequest request, HttpServletResponse response) {
		String language = FrameworkHelper.getUserLocale(request).getLanguage();
		String country = FrameworkHelper.getUserLocale(request).getCountry();
		// Chinese is mapped by country: TW, HK or MO give zh-hant, and CN or SG give zh-hans.
		// Other Chinese regions stay "zh", and other languages send only the bare language code,
		// such as "fr" for fr_CA.
		if (language.equalsIgnoreCase("zh")) {
			if (country.equalsIgnoreCase("tw") || country.equalsIgnoreCase("hk")
					|| country.equalsIgnoreCase("mo")) {
				language = "zh-hant";
			} else	if (country.equalsIgnoreCase("cn") || country.equalsIgnoreCase("sg")) {
				language = "zh-hans";
			}
		} 
		response.setHeader("Content-Language", language);
	}
	
	/**
	 * Internal interface used to provide a flexible supplier callback
	 * within the callProviderAndHandleErrors and callDatabase methods.
	 */
	protected interface ProviderHandler {
		/**
		 * May throw any exception. The two wrapper methods turn it into an error body and a null
		 * return.
		 */
		public Object callProvider() throws Exception;
	}
}
