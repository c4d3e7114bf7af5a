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
import com.ralnoro.sso.fraud.beans.measures.MeasureConversionOptions;
import com.ralnoro.sso.fraud.beans.omr.OmrUser;
import com.ralnoro.sso.fraud.hib.dao.TableMetadataDAO;
import com.ralnoro.sso.fraud.omr.MdQueryUtil;
import com.ralnoro.sso.fraud.providers.AlertProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.fraud.tablemetadata.ColorModelBuilder;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.fraud.webapp.domain.PluginLoader;
import com.ralnoro.sso.fraud.webapp.entities.ErrorObject;
import com.ralnoro.sso.fraud.webapp.entities.Measures;
import com.ralnoro.sso.fraud.webapp.entities.MeasuresEntry;
import com.ralnoro.sso.fraud.webapp.entities.Plugin;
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
 * The Class alerts servlet returns a types of information based on the action parameter passed with the request.
 */
public class AlertsViewServlet extends BaseServlet {
	// TODO: Rewrite this using generics

	private static PluginLoader loader = new PluginLoader();
	private static Plugin[] plugins;
	private static final long serialVersionUID = 43846096808267644L;
	private static final Logger logger = Logger.getLogger(AlertsViewServlet.class);
	static {
		try {
			ServletContext appContext = ApplicationProperties
					.getInstance().getServletContext();
			InputStream inputStream = appContext
					.getResourceAsStream("/plugins.json");
			plugins = loader.getPlugins(loader
					.loadPluginFileContents(inputStream));
		} catch (FileNotFoundException e) {
			Logger.getLogger(AlertsViewServlet.class).warn(
					"plugins.json not loaded");
			Logger.getLogger(AlertsViewServlet.class).error(e, e);
		} catch (URISyntaxException e) {
			Logger.getLogger(AlertsViewServlet.class).error(e, e);
		} catch (Exception e) {
			Logger.getLogger(AlertsViewServlet.class).error(e, e);
		}
	}

	private TableMetadataDAO tableMetadataDAO = null;

	/** The alert jobs' provider, one per request; its constructor checks the licence. */
	protected AlertProvider newAlertProvider() {
		return new AlertProvider();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.GenericServlet#init()
	 */
	public void init() throws ServletException {
		// Runs after BaseServlet.init(ServletConfig) has autowired the provider, because
		// GenericServlet.init(config) calls this no-arg init last.
		tableMetadataDAO = (TableMetadataDAO) SpringComponentFacade
				.getInstance().getComponent("tableMetadataDAOImpl");
	}

	/**
	 * Sets the network view parameters.
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws ServletException
	 *             the servlet exception
	 */
	private void setNetworkViewParameters(HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {
		// All four parameters are required. If any is missing, the reply is a 403 and the page is
		// not forwarded.
		if (request.getParameter("analyticContext") == null
				|| request.getParameter("actionableEntityID") == null
				|| request.getParameter("actionableEntityType") == null
				|| request.getParameter("title") == null) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN,
					"not all parameters passed correctly");
			return;
		}
		// The relative JSP path is resolved against the current servlet path.
		request.getRequestDispatcher("socialnetworkdiagram.jsp").forward(
				request, response);
	}

	/**
	 * Process get sub alerts.
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @param user
	 *            the user
	 * @throws Exception
	 *             the exception
	 */
	private void processGetSubAlerts(HttpServletRequest request,
			HttpServletResponse response, final String user) throws Exception {

		ColorModelBuilder colorModelBuilder = new ColorModelBuilder();

		final String vertical = this.getVerticalIfAuthorized(request, response);
		if (vertical == null)
			return;
		final String locale = getPreferredLocale();

		String id = request.getParameter("id");
		String type = request.getParameter("type");

		final ActionableEntity ae = new ActionableEntity();

		ae.setActionableEntityId(id);
		ae.setActionableEntityType(type);

		final AlertProvider provider = newAlertProvider();
		AlertedEntities subAlerts = (AlertedEntities) this.callProviderAndHandleErrors(response, new ProviderHandler() {

			public Object callProvider() throws Exception {
				return provider.getSubAlerts(vertical, user, ae, locale, request);
			}
		});
		if (subAlerts == null) return;

		// Get the color model from the provider
		Map<String, List<ColorModel>> globalColumnColorModelMap = colorModelBuilder
				.buildGlobalColorModelMap(provider.getColorModel());
		Map<String, List<ColorModel>> colorModelMap = null;
		// Get the table metadata from the hibernate objects
		final TableMetadataDAO tmDAO = tableMetadataDAO;
		List<TableMetadataEntity> tmList = (List<TableMetadataEntity>) this
				.callDatabase(response, new ProviderHandler() {

					public Object callProvider() throws Exception {
						return tmDAO
								.findTableMetadataForAnalyticDomain(vertical);
					}

				});
		if (tmList == null)
			return;
		Map<String, TableMetadata> tmMap = MeasuresConverter
				.buildTableMetadataMap(tmList, locale);
		// Convert the hibernate table metadata objects into general table metadata objects, taking care as well of the color model stack
		colorModelMap = colorModelBuilder.buildColorModelMap(tmList);
		// The database metadata replaces the provider's only when a RELATED_ALERTS entry exists;
		// otherwise the provider's metadata is kept.
		TableMetadata tableMetadataForMeasures = tmMap.get("RELATED_ALERTS");
		if (tableMetadataForMeasures != null)
			subAlerts.setTableMetadata(tableMetadataForMeasures);

		try {

			MeasureConversionOptions options = new MeasureConversionOptions();
			options.setColorModelTable("RELATED_ALERTS");
			// The RELATED_ALERTS metadata is renamed MEASURES, while the colour model is still
			// looked up under RELATED_ALERTS.
			subAlerts.getTableMetadata().setTableName("MEASURES");
			options.setHideDescriptionField(true);

			// Do the actual 'conversion'.
			subAlerts = new MeasuresConverter().convertAlertedEntities(
					subAlerts, globalColumnColorModelMap, colorModelMap, false,
					LocaleUtil.getLocaleFromString(locale), options);
		} catch (Exception e) {
			ErrorObject error = new ErrorObject("error_data_processing_error",
					e.toString());
			this.sendErrorObject(response, error);
			logger.error("Error converting Alerted Entities for Sub Alerts", e);
			return;
		}
		// convert the results to json
		Map<String, Object> finalResults = new MeasuresConverter()
				.getConvertedAlertedEntitiesMap(subAlerts);
		String jsonResponse = new Gson().toJson(finalResults);
		response.getWriter().print(jsonResponse);
	}

	/**
	 * Process get charts.
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @param user
	 *            the user
	 * @throws Exception
	 *             the exception
	 */
	private void processGetCharts(HttpServletRequest request,
			HttpServletResponse response, final String user) throws Exception {

		final String vertical = this.getVerticalIfAuthorized(request, response);
		if (vertical == null)
			return;
		final String locale = getPreferredLocale();

		final String id = request.getParameter("id");
		final String type = request.getParameter("type");

		Map result = (Map<?, ?>) this.callProviderAndHandleErrors(response, new ProviderHandler() {

			public Object callProvider() throws Exception {
				return newAlertProvider().getCharts(vertical, user, type,
						id, locale, request);
			}

		});
		if(result == null) return;
		String jsonResponse = new Gson().toJson(result);
		response.getWriter().print(jsonResponse);
	}

	/**
	 * Process get alert transactions.
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @param user
	 *            the user
	 * @throws Exception
	 *             the exception
	 */
	private void processGetAlertTransactions(HttpServletRequest request,
			HttpServletResponse response, final String user) throws Exception {

		ColorModelBuilder colorModelBuilder = new ColorModelBuilder();

		final String vertical = this.getVerticalIfAuthorized(request, response);
		if (vertical == null)
			return;
		final String locale = getPreferredLocale();

		final String id = request.getParameter("id");
		final String type = request.getParameter("type");
		final String entityId = request.getParameter("entityId");
		final String headerId = request.getParameter("headerId");
		final ActionableEntity ae = new ActionableEntity();

		ae.setActionableEntityId(id);
		ae.setActionableEntityType(type);
		ae.setEntityId(entityId);
		// headerId must be a decimal integer. A missing or non-numeric value throws here, and
		// doPost's catch logs it and writes an error object.
		ae.setHeaderId(Integer.parseInt(headerId));

		// Get the Alert Data
		final AlertProvider provider = newAlertProvider();
		CustomMeasures customMeasures = null;
		// A null result means callProviderAndHandleErrors has already written an error object, so
		// the method just returns.
		customMeasures = (com.ralnoro.sso.util.CustomMeasures) this.callProviderAndHandleErrors(response, new ProviderHandler() {

			public Object callProvider() throws Exception {
				return provider.getAlertTransactions(vertical, user, ae, locale, request);
			}

		});
		if(customMeasures == null) return;
		// Get the color model from the provider
		Map<String, List<ColorModel>> globalColumnColorModelMap = colorModelBuilder
				.buildGlobalColorModelMap(provider.getColorModel());
		Map<String, List<ColorModel>> colorModelMap = null;
		// Get the table metadata from the hibernate objects
		final TableMetadataDAO tmDAO = tableMetadataDAO;
		List<TableMetadataEntity> tmList = (List<TableMetadataEntity>) this
				.callDatabase(response, new ProviderHandler() {

					public Object callProvider() throws Exception {
						return tmDAO
								.findTableMetadataForAnalyticDomain(vertical);
					}
				});
		if (tmList == null)
			return;
		Map<String, TableMetadata> tmMap = MeasuresConverter
				.buildTableMetadataMap(tmList, locale);
		// Convert the hibernate table metadata objects into general
		// table metadata objects, taking care as well of the color
		// model stack
		colorModelMap = colorModelBuilder.buildColorModelMap(tmList);
		// Map.put replaces any table metadata the provider set under the same key with the
		// database version.
		for (String key : tmMap.keySet()) {
			TableMetadata value = tmMap.get(key);
			// at this point we have converted all the table
			// metadata; simply add it to the existing
			// (the table metadata set up by the provider)
			customMeasures.getTableMetadata().put(key, value);
		}

		Measures convertedMeasures = null;

		try {

			// Do the actual 'conversion'.
			MeasuresConverter converter = new MeasuresConverter();
			convertedMeasures = converter.convertMultipleTables(customMeasures,
					globalColumnColorModelMap, colorModelMap, LocaleUtil
							.getLocaleFromString(locale));
		} catch (Exception e) {
			ErrorObject error = new ErrorObject("error_data_processing_error",
					e.toString());
			this.sendErrorObject(response, error);
			logger.error("Error converting Multiple Tables", e);
			return;
		}
		// what portion of the view we are in
		String view = "alertdetails";

		// load the plugins
		String userAgent = request.getHeader("User-Agent");
		// Clients whose User-Agent contains "ipad" in any case get matches with the fifth flag
		// true. The visible and hidden sets differ only in the sixth flag.
		if (userAgent != null && userAgent.toLowerCase().contains("ipad")) {
			convertedMeasures.setPlugins(loader.getMatchedPlugins(vertical,
					type, user, view, true, false, plugins, "plugin"));
			convertedMeasures.setHiddenPlugins(loader.getMatchedPlugins(
					vertical, type, user, view, true, true, plugins, "plugin"));
		} else {
			convertedMeasures.setPlugins(loader.getMatchedPlugins(vertical,
					type, user, view, false, false, plugins, "plugin"));
			convertedMeasures
					.setHiddenPlugins(loader.getMatchedPlugins(vertical, type,
							user, view, false, true, plugins, "plugin"));
		}

		// convert the results to json
		String json = new Gson().toJson(convertedMeasures);
		response.getWriter().print(json);
	}

	/**
	 * Process get alerted entities.
	 * 
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @param user
	 *            the user
	 * @throws Exception
	 *             the exception
	 */
	private void processGetAlertedEntities(HttpServletRequest request,
			HttpServletResponse response, final String user) throws Exception {

		ColorModelBuilder colorModelBuilder = new ColorModelBuilder();

		logger.debug("get vertical + locale");
		final String vertical = this.getVerticalIfAuthorized(request, response);
		if (vertical == null)
			return;
		final String locale = getPreferredLocale();

		logger.debug("create provider");
		final AlertProvider provider = newAlertProvider();

		logger.debug("get criteria");
		// The submissions parameter is required, because Gson returns null for a null string and
		// the next line dereferences the result.
		final AlertSearchCriteria criteria = new Gson().fromJson(
				request.getParameter("submissions"),
				AlertSearchCriteria.class);

		// update the criteria with the vertical and role (user)
		criteria.setRole(user);
		criteria.setVertical(vertical);

		// force the query types to upper case
		// (so they match our enum (see QueryType))

		if (criteria.getQueryParams() != null) {
			for (QueryParameter param : criteria.getQueryParams()) {
				String original = param.getQueryType();
				String modified = original.toUpperCase();
				param.setQueryType(modified);
			}
		} else {
			logger.debug("no query parameters sent for advanced search");
		}
		logger.debug("call get alerted entities");
		AlertedEntities unconvertedResult = null;
		unconvertedResult = (AlertedEntities) this.callProviderAndHandleErrors(response, new ProviderHandler() {

			public Object callProvider() throws Exception {
				logger.debug("vertical " + vertical + " user " + user);
				return provider.getAlertedEntities(vertical, user, criteria, locale, request);
			}

		});
		logger.debug("completed get alerted entities");
		if(unconvertedResult == null) return;
		logger.debug("get color model ");
		// Get the color model from the provider
		Map<String, List<ColorModel>> globalColumnColorModelMap = colorModelBuilder
				.buildGlobalColorModelMap(provider.getColorModel());
		Map<String, List<ColorModel>> colorModelMap = null;

		// Get the table metadata from the hibernate objects
		logger.debug("call database");
		final TableMetadataDAO tmDAO = tableMetadataDAO;
		List<TableMetadataEntity> tmList = (List<TableMetadataEntity>) this
				.callDatabase(response, new ProviderHandler() {

					public Object callProvider() throws Exception {
						return tmDAO
								.findTableMetadataForAnalyticDomain(vertical);
					}
				});
		logger.debug("finish calling db");
		if(tmList == null) return;
		Map<String, TableMetadata> tmMap = MeasuresConverter
				.buildTableMetadataMap(tmList, locale);

		// Convert the hibernate table metadata objects into general table
		// metadata objects, taking care as well of the color model stack
		colorModelMap = colorModelBuilder.buildColorModelMap(tmList);

		TableMetadata tableMetadataForMeasures = tmMap.get("MEASURES");

		if (tableMetadataForMeasures != null)
			unconvertedResult.setTableMetadata(tableMetadataForMeasures);

		AlertedEntities convertedResult = null;

		try {
			logger.debug("entity conversion");

			MeasureConversionOptions options = new MeasureConversionOptions();

			// Do the actual 'conversion'.
			convertedResult = new MeasuresConverter().convertAlertedEntities(
					unconvertedResult, globalColumnColorModelMap,
					colorModelMap, true, LocaleUtil.getLocaleFromString(locale),
					options);
			// Custom measures are cleared once conversion has succeeded, so only the converted
			// measures go on to the output map.
			convertedResult.setCustomMeasures(null);
		} catch (Exception e) {
			ErrorObject error = new ErrorObject("error_data_processing_error",
					e.toString());
			this.sendErrorObject(response, error);
			logger.error("Error converting Alerted Entities", e);
			return;
		}

		// No MEASURES table (no alerted entity) or zero rows sends error_no_rows, and no plugins or
		// data are returned.
		MeasuresEntry measures = convertedResult.getMeasures().getTables().get("MEASURES");
		if (measures == null || measures.getValues().size() == 0) {
			ErrorObject error = new ErrorObject("error_no_rows", "");
			this.sendErrorObject(response, error);
			return;
		}

		String view = "alerts";

		// load the plugins
		String userAgent = request.getHeader("User-Agent");
		if (userAgent != null && userAgent.toLowerCase().contains("ipad")) {
			// The alerts list matches plugins without an entity type, and only with the sixth flag
			// set.
			convertedResult.setPlugins(loader.getMatchedPlugins(vertical, null,
					user, view, true, true, plugins, "plugin"));
		} else {
			convertedResult.setPlugins(loader.getMatchedPlugins(vertical, null,
					user, view, false, true, plugins, "plugin"));
		}

		// convert the results to json
		Map<String, Object> finalResults = null;
		if (convertedResult.getMeasures() != null
				&& convertedResult.getMeasures().getTables().size() != 0) {
			finalResults = new MeasuresConverter()
					.getConvertedAlertedEntitiesMap(convertedResult);
		} else {
			// With no measures tables, the reply is an {"error": ...} map instead of the converted
			// entities.
			ErrorObject error = new ErrorObject("error_no_data", "");
			finalResults = new HashMap<String, Object>();
			finalResults.put("error", error);
		}

		String jsonResponse = new Gson().toJson(finalResults);
		response.getWriter().print(jsonResponse);
	}

	@SuppressWarnings("unchecked")
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) {
		// This must run first, because BaseServlet.doService fills the thread-locals read below:
		// action, principal and locale.
		super.doPost(request, response);
		String action = this.getAction();

		SSOPrincipal principal = this.getPrincipal();
		// When principal lookup threw, doService has already written an error object.
		if (principal == null)
			return;

		try {
			if ("domains".equals(action)) {

				Set set = principal.getDomains();
				// Domains are sorted alphabetically. Each domain name is sent as both id and
				// label.
				List<String> domainList = new LinkedList(set);
				if(domainList.size() > 0){
					Collections.sort(domainList);	
					

					List<Map<String, Object>> domains = new ArrayList<Map<String, Object>>();					

					for (String dl : domainList) {
						Map<String, Object> domain = new HashMap<String, Object>();
						domain.put("id", dl);
						domain.put("label", dl);
						domains.add(domain);
					}

					String domainListJson = new Gson().toJson(domains);
					response.getWriter().print(domainListJson);
				}else{
					// A principal with no domains gets an error object instead of an empty list.
					sendErrorObject(response, new ErrorObject("error_no_alert_series_configured", ""));
				}

			} else if ("user".equals(action)) {

				Map<String, Object> user = new HashMap<String, Object>();
				user.put("user", principal.getName());
				MdQueryUtil util = new MdQueryUtil();
				String displayName =  principal.getName();

				// use the display name of the OMR user whose name matches exactly
				for (OmrUser omrUser: util.getOmrUsers(principal.getName())){
					if (principal.getName() != null && principal.getName().equals(omrUser.getName())){
						displayName = omrUser.getDisplayName();
						break;
					}
				}
				user.put("displayName", displayName);

				user.put("logoff", (String) request.getSession().getAttribute(
						"logoffURL"));
				// Session timeout is in seconds.
				user.put("timeout", request.getSession()
						.getMaxInactiveInterval());
				user.put("locale", this.getPreferredLocale());

				String jsonResponse = new Gson().toJson(user);
				response.getWriter().print(jsonResponse);

			} else if ("charts".equals(action)) {
				processGetCharts(request, response, principal.getId());
			} else if ("subalerts".equals(action)) {
				processGetSubAlerts(request, response, principal.getId());
			} else if ("alerttransactions".equals(action)) {
				processGetAlertTransactions(request, response, principal.getId());
			} else if("customdetailviews".equals(action)) { 
				processGetCustomDetailViews(request, response, principal.getId());
			} else if ("socialnetworkdiagram".equals(action)) {
				setNetworkViewParameters(request, response);
			} else {
				logger.debug("get alerted entities ");
				processGetAlertedEntities(request, response, principal.getId());
			}
		} catch (Exception e) {
			logger.error("Error Loading Alerts View items.", e);
			try {
				sendErrorObject(response, new ErrorObject("error_data_processing_error", e.toString()));
			} catch (Exception ex) {
				logger.error("Error sending error object.", ex);
			}
		}
	}

	private void processGetCustomDetailViews(HttpServletRequest request,
			HttpServletResponse response, String id) {
		// Custom detail views match every view ("*") and use the "customdetailsview" plugin type
		// instead of "plugin".
		String vertical = getVerticalIfAuthorized(request, response);
		if (vertical == null)
			return;
		Plugin[] matchedPlugins = loader.getMatchedPlugins(vertical, request.getParameter("actionableEntityType"), id, "*", false, false,  plugins, "customdetailsview");
		String json = new Gson().toJson(matchedPlugins);
		try {
			response.getWriter().write(json);
		} catch (IOException e) {
			Logger.getLogger(AlertsViewServlet.class).error(e, e);
		}
	}

}
