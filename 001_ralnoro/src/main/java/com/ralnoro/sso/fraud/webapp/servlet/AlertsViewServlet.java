/*
 * Serves the JSON calls behind the alerts view page, picking a handler from the request's action
 * parameter. The base class's doGet first stores the action, selected vertical, principal and
 * request locale in thread-locals, which every handler reads back. Most handlers call
 * AlertProvider through callProviderAndHandleErrors, then load table metadata through the DAO and
 * build two colour-model maps. They convert the results with MeasuresConverter and write them with
 * HtmlEscapingGson. A failing step writes an error object to the response and makes the handler
 * return at once. The plugin list is read once, when the class loads, and every request shares it.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import com.google.gson.Gson;
import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.sso.fraud.alerts.AlertedEntities;
import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.AlertSearchCriteria;
import com.ralnoro.sso.fraud.beans.ColorModel;
import com.ralnoro.sso.fraud.beans.QueryParameter;
import com.ralnoro.sso.fraud.beans.hib.TableMetadataEntity;
import com.ralnoro.sso.fraud.hib.dao.TableMetadataDAO;
import com.ralnoro.sso.fraud.providers.AlertProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.fraud.webapp.domain.PluginLoader;
import com.ralnoro.sso.fraud.webapp.entities.ErrorObject;
import com.ralnoro.sso.fraud.webapp.entities.Measures;
import com.ralnoro.sso.fraud.webapp.entities.MeasuresEntry;
import com.ralnoro.sso.fraud.webapp.entities.Plugin;
import com.ralnoro.sso.fraud.webapp.servlet.util.HtmlEscapingGson;
import com.ralnoro.sso.fraud.webapp.servlet.util.MeasuresConverter;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.sso.util.CustomMeasures;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Servlet which accepts Json-style submissions for the Alerts View Page.  
 *
 */
public class AlertsViewServlet extends BaseServlet {
	
	/**
	 * One loader is shared by all requests; it both parses plugins.json and filters the parsed
	 * plugins for each view.
	 */
	private static PluginLoader loader = new PluginLoader();

	/**
	 * Filled once by the static block and passed to every plugin-matching call; stays null if
	 * plugins.json could not be read.
	 */
	private static Plugin[] plugins;
	private static final long serialVersionUID = 43846096808267644L;
	private final static Logger logger;
	/**
	 * Set in init from the Spring component facade and shared by every request this servlet
	 * instance serves.
	 */
	private TableMetadataDAO tableMetadataDAO = null;
	
	/**
	 * Creates objects necessary to load the plugins.
	 * Populates static Plugin[] used for all calls.
	 */
	static {
		// Runs when the class loads, so the servlet context must already be registered with
		// ApplicationProperties by then.
		try {
			ServletContext appContext = ApplicationProperties.getInstance().getServletContext();
			InputStream inputStream = appContext.getResourceAsStream("/plugins.json");
			plugins = loader.getPlugins(loader.loadPluginFileContents(inputStream));
		} catch (FileNotFoundException e) {
			// The static final logger is only assigned at the end of this block, so Java does not
			// allow it to be read here; the catch blocks fetch a logger directly instead.
			Logger.getLogger(AlertsViewServlet.class).warn("plugins.json not loaded");
			Logger.getLogger(AlertsViewServlet.class).error(e, e);
		} catch (URISyntaxException e) {
			Logger.getLogger(AlertsViewServlet.class).error(e, e);
		}
		// Assigned after the try so that it gets its single assignment whether or not loading
		// succeeded.
		logger = Logger.getLogger(AlertsViewServlet.class);
	}

	public void init() throws ServletException {
		// The DAO is looked up by bean name, so any rename of that bean in the Spring
		// configuration breaks every metadata lookup below.
		tableMetadataDAO = (TableMetadataDAO) SpringComponentFacade
				.getInstance().getComponent("tableMetadataDAOImpl");
	}
	
	/**
	 * Forwards to the social network diagram jsp after checking the required parameters.
	 * @param request
	 * @param response
	 * @throws IOException
	 * @throws ServletException
	 */
	private void setNetworkViewParameters(HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {
		// All four parameters are needed by the diagram page; if any is absent the client gets a
		// 403 with a message instead of the page.
		if (request.getParameter("analyticContext") == null
				|| request.getParameter("actionableEntityID") == null
				|| request.getParameter("actionableEntityType") == null
				|| request.getParameter("title") == null) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN,
					"not all parameters passed correctly");
			// Returning here keeps the request from being forwarded after the error has already
			// been sent.
			return;
		}
		request.getRequestDispatcher("socialnetworkdiagram.jsp").forward(request, response);
	}
	
	/**
	 * Loads subAlerts based on the selected Actionable Entity from an Alert.
	 * Fetches them from the alert provider and converts them into measures tables.
	 * @param request
	 * @param response
	 * @param user
	 * @throws Exception
	 */
	private void processGetSubAlerts(HttpServletRequest request, final HttpServletResponse response, final String user) throws Exception {
		// Both values come from the thread-locals filled by BaseServlet.doService: the vertical
		// from the session's selected analytic context, the locale from the request.
		final String vertical = getVertical();
		final String locale = getPreferredLocale();
		
		final String id = request.getParameter("id");
		final String type = request.getParameter("type");
		
		final ActionableEntity ae = new ActionableEntity();
		ae.setActionableEntityId(id);
		ae.setActionableEntityType(type);
		final AlertProvider provider = new AlertProvider();

		// A null result means the wrapper has already written an error object, such as
		// error_sas_error for a SOAP fault, so the handler must stop without writing more.
		AlertedEntities subAlerts = (AlertedEntities)callProviderAndHandleErrors(response, new ProviderHandler() {
			@Override
			public Object callProvider() throws Exception {
				return provider.getSubAlerts(vertical, user, ae, locale, request);
			}
		});
		if (subAlerts == null) {
			return;
		}
		
		//obtain a global list of ColorModels separated by Column
		Map<String, List<ColorModel>> globalColumnColorModelMap = buildGlobalColorModelMap(provider.getColorModel());
		Map<String, List<ColorModel>> colorModelMap = null;

		// callDatabase writes error_database_error and returns null when the metadata query
		// throws.
		List<TableMetadataEntity> tmList = (List<TableMetadataEntity>)callDatabase(response, new ProviderHandler() {
			@Override
			public Object callProvider() throws Exception {
				return tableMetadataDAO.findTableMetadataForAnalyticDomain(vertical);
			}});
		if (tmList == null) {
			return;
		}
	    Map<String, TableMetadata> tmMap = MeasuresConverter.buildTableMetadataMap(tmList, locale);
	    // Keys are upper-cased table and column names, e.g. table measures, column score gives
	    // MEASURES.SCORE; a bound counts as inclusive only when its exclude flag is the character
	    // 'N'.
	    colorModelMap = buildColorModelMap(tmList);

		// When metadata exists for the MEASURES table it replaces whatever table metadata the
		// provider attached to the sub-alerts.
		TableMetadata tableMetadataForMeasures = (TableMetadata) tmMap.get("MEASURES");
		if (tableMetadataForMeasures != null) {
			subAlerts.setTableMetadata(tableMetadataForMeasures);
		}
		
		try {
			// A conversion failure is reported to the client as error_data_processing_error,
			// carrying the exception text.
			subAlerts = new MeasuresConverter().convertAlertedEntities(subAlerts, globalColumnColorModelMap, colorModelMap, false, LocaleUtil.getLocaleFromString(locale));
		} catch (Exception e) {
			ErrorObject error = new ErrorObject("error_data_processing_error", e.toString());
			sendErrorObject(response, error);
			logger.error("Error converting Alerted Entities for Sub Alerts", e);
			return;
		}
		
		final Map<String,Object> finalResults = new MeasuresConverter().getConvertedAlertedEntitiesMap(subAlerts);
		response.getWriter().print(new HtmlEscapingGson().toJson(finalResults));
	}

	/**
	 * Based on type and id, retrieve the chart data
	 * from the alert provider and write it as JSON.
	 * @param request
	 * @param response
	 * @param user
	 * @throws Exception
	 */
	private void processGetCharts(HttpServletRequest request, HttpServletResponse response, final String user) throws Exception {
		final String vertical = getVertical();
		final String locale = getPreferredLocale();
		
		// Both values are passed to the provider unchecked; a missing parameter arrives there as
		// null.
		final String id = request.getParameter("id");
		final String type= request.getParameter("type");
		
		final Map<String,Object> result = (Map<String, Object>) callProviderAndHandleErrors(response, new ProviderHandler() {
			@Override
			public Object callProvider() throws Exception {
				return new AlertProvider().getCharts(vertical, user, type, id, locale, request);
			}
		});
		if (result == null) {
			return;
		}
		// The provider's map is sent as is, with no colour models or plugins added.
		response.getWriter().print(new HtmlEscapingGson().toJson(result));
	}
	
	/**
	 * This method gets all transactions related to an alert id.
	 * Applies colors if a color model is configured and attaches the matching plugins.
	 * 
	 * @param request  
	 * @param response
	 * @param user
	 * @throws Exception
	 */
	private void processGetAlertTransactions(HttpServletRequest request, HttpServletResponse  response, final String user)
			throws Exception {
		final String vertical = getVertical();
		final String locale = getPreferredLocale();
		
		final String id = request.getParameter("id");
		final String type= request.getParameter("type");
		final String entityId = request.getParameter("entityId");
		final String headerId = request.getParameter("headerId");
		
		final ActionableEntity ae = new ActionableEntity();
		ae.setActionableEntityId(id);
		ae.setActionableEntityType(type);
		ae.setEntityId(entityId);
		// A missing or non-numeric headerId throws NumberFormatException here, before the provider
		// is called; doGet's catch then only logs it, and no JSON body is written.
		ae.setHeaderId(Integer.parseInt(headerId));
		
		final AlertProvider provider = new AlertProvider();

		CustomMeasures customMeasures = (CustomMeasures) callProviderAndHandleErrors(response, new ProviderHandler() {
			@Override
			public Object callProvider() throws Exception {
				return provider.getAlertTransactions(vertical, user, ae, locale, request);
			}
		});
		if (customMeasures == null) {
			return;
		}
		
		//obtain a global list of ColorModels separated by Column
		Map<String, List<ColorModel>> globalColumnColorModelMap = buildGlobalColorModelMap(provider.getColorModel());
		Map<String, List<ColorModel>> colorModelMap = null;

		// Unlike the other handlers, this query is not wrapped in callDatabase, so a database
		// exception reaches doGet's catch, which logs it without sending an error object.
		List<TableMetadataEntity> tmList = tableMetadataDAO.findTableMetadataForAnalyticDomain(vertical);

	    Map<String, TableMetadata> tmMap = MeasuresConverter.buildTableMetadataMap(tmList, locale);
	    colorModelMap = buildColorModelMap(tmList);
		
		// Each metadata entry is copied into the custom measures, replacing any entry the provider
		// already gave under the same key.
		for (String key : tmMap.keySet()){
			TableMetadata value = (TableMetadata) tmMap.get(key);
			customMeasures.getTableMetadata().put(key,  value);
		}
		
		// Convert the custom measures into Measures
		Measures convertedMeasures = null;
		try {
			MeasuresConverter converter = new MeasuresConverter();
			convertedMeasures = converter.convertMultipleTables(customMeasures, globalColumnColorModelMap, colorModelMap, LocaleUtil.getLocaleFromString(locale));
		} catch (Exception e) {
			ErrorObject error = new ErrorObject("error_data_processing_error", e.toString());
			sendErrorObject(response, error);
			logger.error("Error converting Multiple Tables", e);
			return;
		}
		// The view name, together with vertical, entity type and user, decides which plugins
		// match.
		String view = "alertdetails";
		String userAgent = request.getHeader("User-Agent");
		// The check is a case-insensitive substring test, e.g. "Mozilla/5.0 (iPad; ...)" lowers to
		// a string containing "ipad" and selects the iPad plugin set.
		if (userAgent.toLowerCase().contains("ipad")) {
		    // The last flag switches between the visible list and the hidden list, so each device
		    // branch asks the loader twice.
		    convertedMeasures.setPlugins(loader.getMatchedPlugins(vertical, type, user, view, true, false, plugins));
		    convertedMeasures.setHiddenPlugins(loader.getMatchedPlugins(vertical, type, user, view, true, true, plugins));
		} else {
		    convertedMeasures.setPlugins(loader.getMatchedPlugins(vertical, type, user, view, false, false, plugins));
		    convertedMeasures.setHiddenPlugins(loader.getMatchedPlugins(vertical, type, user, view, false, true, plugins));
		}
		// Convert it to JSON and write it to the response
		String json = new HtmlEscapingGson().toJson(convertedMeasures);
		response.getWriter().print(json);
	}
	
	/**
	 * Fetches alerted entities with the search criteria submitted by the client
	 * from the alert provider and converts them into measures tables.
	 * @param request
	 * @param response
	 * @param user
	 * @throws Exception
	 */
	private void processGetAlertedEntities(HttpServletRequest request, HttpServletResponse response, final String user) throws Exception {
		final String vertical = getVertical();
		final String locale = getPreferredLocale();
		
		final AlertProvider provider = new AlertProvider();
		// The search criteria arrive as a JSON string in the submissions parameter; Gson returns
		// null for a missing or empty string, so defaults are used then.
		AlertSearchCriteria alertSearchCriteria = new Gson().fromJson(request.getParameter("submissions"), AlertSearchCriteria.class);
		if (alertSearchCriteria == null) {
			alertSearchCriteria = new AlertSearchCriteria();
		}
		// The role is always replaced with the logged-in user's id and the vertical with the
		// session value, so a client cannot pick either through submissions.
		alertSearchCriteria.setRole(user);
		
		alertSearchCriteria.setVertical(vertical);
		// The criteria variable may be reassigned above, so a final copy is needed for the
		// anonymous handler to capture.
		final AlertSearchCriteria criteria = alertSearchCriteria;
		// Normalize the query types to upper case
		if (criteria.getQueryParams() != null) {
			for (QueryParameter param : criteria.getQueryParams()) {
				// For example, a query type of "contains" is sent to the provider as "CONTAINS".
				param.setQueryType(param.getQueryType().toUpperCase());
			}
		} else {
			logger.debug("no query parameters sent for advanced search");
		}
		AlertedEntities unconvertedResult = (AlertedEntities) callProviderAndHandleErrors(response, new ProviderHandler() {
			@Override
			public Object callProvider() throws Exception {
				return provider.getAlertedEntities(vertical, user, criteria, locale, request);
			}
		});
		if (unconvertedResult == null) {
			return;
		}
		
		//obtain a global list of ColorModels separated by Column
		Map<String, List<ColorModel>> globalColumnColorModelMap = buildGlobalColorModelMap(provider.getColorModel());
		Map<String, List<ColorModel>> colorModelMap = null;
 
	    List<TableMetadataEntity> tmList = (List<TableMetadataEntity>)callDatabase(response, new ProviderHandler() {
			@Override
			public Object callProvider() throws Exception {
				return tableMetadataDAO.findTableMetadataForAnalyticDomain(vertical);
			}});
		if (tmList == null) {
			return;
		}
	    Map<String, TableMetadata> tmMap = MeasuresConverter.buildTableMetadataMap(tmList, locale);
	    colorModelMap = buildColorModelMap(tmList);

	    TableMetadata tableMetadataForMeasures = (TableMetadata) tmMap.get("MEASURES");
	    if (tableMetadataForMeasures != null) {
		    unconvertedResult.setTableMetadata(tableMetadataForMeasures);
	    }
		AlertedEntities convertedResult = null;
		
		try {
			convertedResult = new MeasuresConverter().convertAlertedEntities(unconvertedResult,
                globalColumnColorModelMap, colorModelMap, true, LocaleUtil.getLocaleFromString(locale));
			//drop the raw custom measures, only the converted measures are returned
			convertedResult.setCustomMeasures(null);
		} catch (Exception e) {
			ErrorObject error = new ErrorObject("error_data_processing_error", e.toString());
			sendErrorObject(response, error);
			logger.error("Error converting Alerted Entities", e);
			return;
		}
		// An empty MEASURES table ends the request with error_no_rows; a missing MEASURES table
		// falls through to the checks below.
		if (convertedResult.getMeasures() != null
				&& convertedResult.getMeasures().getTables().get("MEASURES") != null
				&& ((MeasuresEntry)convertedResult.getMeasures().getTables().get("MEASURES")).getValues().size() == 0) {
			ErrorObject error = new ErrorObject("error_no_rows", "");
			sendErrorObject(response, error);
			return;
		}
		String view = "alerts";
		String userAgent = request.getHeader("User-Agent");
		if (userAgent.toLowerCase().contains("ipad")) {
		    // Only one plugin list is set for this view, and both device branches ask for it with
		    // the last flag set to true.
		    convertedResult.setPlugins(loader.getMatchedPlugins(vertical, null, user, view, true, true, plugins));
		} else {
		    convertedResult.setPlugins(loader.getMatchedPlugins(vertical, null, user, view, false, true, plugins));
		}
		
		Map<String,Object> finalResults = null;
		// With no tables at all, the client gets an error_no_data object under the "error" key,
		// the same shape sendErrorObject writes, through the normal write below.
		if (convertedResult.getMeasures() == null || convertedResult.getMeasures().getTables().size() == 0) {
			ErrorObject error = new ErrorObject("error_no_data", "");
			finalResults = new HashMap<String, Object>();
			finalResults.put("error", error);
		} else {
			finalResults = new MeasuresConverter().getConvertedAlertedEntitiesMap(convertedResult);
		}
		response.getWriter().print(new HtmlEscapingGson().toJson(finalResults));
	}
	
	/**
	 * Handles POST Request to the server.
	 * This simply forwards all logic to doGet, which is the main method.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) {
		// Runs the base POST handling and then doGet, so both methods send their requests to the
		// same dispatch.
		super.doPost(request, response);
		doGet(request, response);
	}
	
	protected void doGet(HttpServletRequest request, HttpServletResponse response) {

		super.doGet(request, response);
		
		// The action comes from the request's action parameter; an absent or unknown value falls
		// through to the alerted-entities search.
		String action = getAction();
		SSOPrincipal principal = getPrincipal();
		try {
			if ("domains".equals(action)) {
				// The principal's domains are sorted and each becomes an object whose id and label
				// are the same string, e.g. {"id":"X","label":"X"}.
				Set<String> set = principal.getDomains();
				List<String> domainList = new LinkedList<String>(set); // create list from the set so that it can be sorted
				Collections.sort(domainList);
				List<Map<String, Object>> domains = new ArrayList<Map<String, Object>>();
				for (String dl : domainList) {
					Map<String, Object> domain = new HashMap<String, Object>();
					domain.put("id", dl);
					domain.put("label", dl);
					domains.add(domain);
				}
				String domainListJson = new HtmlEscapingGson().toJson(domains);
				
				logger.debug("domainListJson = " + domainListJson);
				response.getWriter().print(domainListJson);
			} else if ("user".equals(action)) {
				Map<String,Object> user = new HashMap<String,Object>();
				user.put("user", principal.getName());
				user.put("logoff", (String) request.getSession().getAttribute("logoffURL"));
				// getMaxInactiveInterval returns the session timeout in seconds.
				user.put("timeout", request.getSession().getMaxInactiveInterval());
				user.put("locale", getPreferredLocale());
				response.getWriter().print(new HtmlEscapingGson().toJson(user));
			} else if ("charts".equals(action)) {
				// The handlers receive the principal's id as the user, while the user action
				// reports the principal's name.
				processGetCharts(request, response, principal.getId());
			} else if ("subalerts".equals(action)) {
				processGetSubAlerts(request, response, principal.getId());
			} else if ("alerttransactions".equals(action)) {
				processGetAlertTransactions(request, response, principal.getId());				
			} else if ("socialnetworkdiagram".equals(action)) {
				setNetworkViewParameters(request, response);
			} else { //no action or default action
				processGetAlertedEntities(request, response, principal.getId());
			} 					
		} catch (Exception e) {
            logger.error("Error Loading Alerts View items.", e);
		}
	}
}
