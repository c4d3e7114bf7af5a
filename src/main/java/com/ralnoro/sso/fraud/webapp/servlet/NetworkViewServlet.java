/*
 * Serves the network view's requests: POST actions load, save, grow, lay out and inspect a social
 * network, check for a saved network and report the map server, while a GET map request is
 * redirected to a tile URL. Every POST action except checkMap reads id and actionableEntityType
 * and asks getVerticalIfAuthorized for the vertical, stopping when it is null. It then builds a
 * fresh NetworkLoader from the preferred locale, id, vertical, entity type and principal id, and
 * prints the loader's result. Any exception in a handler is logged and becomes status 500, and an
 * unknown action gives 501.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkNode;
import com.ralnoro.sso.fraud.hib.dao.TableMetadataDAO;
import com.ralnoro.sso.fraud.network.NetworkFactory;
import com.ralnoro.sso.fraud.network.NetworkLoader;
import com.ralnoro.sso.fraud.network.map.MapRequest;
import com.ralnoro.sso.fraud.webapp.entities.Measures;
import com.ralnoro.sso.fraud.webapp.servlet.util.MeasuresConverter;
import com.ralnoro.sso.util.ApplicationProperties;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

@WebServlet(value = "/networkView", name = "NetworkViewServlet")
public class NetworkViewServlet extends BaseServlet {
	private static final long		serialVersionUID	= 4106804418213003295L;
	private static final Logger		logger				= Logger.getLogger(NetworkViewServlet.class);

	@Autowired
	private NetworkFactory			networkFactory;

	/**
	 * Writes a Date as medium-length US English date and time text, so JSON dates do not depend on
	 * the server's default locale.
	 */
	private static final class EnUSDateSerializer implements JsonSerializer<Date> {
		@Override
		public JsonElement serialize(final Date src, final Type typeOfSrc, final JsonSerializationContext context) {
			// A new formatter is built on each call, so no DateFormat instance, which is not
			// thread-safe, is shared between requests.
			final DateFormat enUsFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US);
			final String dateFormatAsString = enUsFormat.format(src);
			return new JsonPrimitive(dateFormatAsString);
		}
	}

	private void checkMap(final HttpServletRequest request, final HttpServletResponse response) throws Exception {
		// The vertical comes straight from the request parameter and is passed as the second
		// argument of the leaflet_server property lookup, the same lookup that doGet uses for map
		// redirects.
		response.getWriter().print(ApplicationProperties.getInstance().getProperty("leaflet_server", request.getParameter("vertical")));
	}

	private void checkForSavedNetwork(final HttpServletRequest request, final HttpServletResponse response) throws Exception {
		final String vertical = this.getVerticalIfAuthorized(request, response);
		// A null vertical ends the action without this method writing a body; the response keeps
		// whatever getVerticalIfAuthorized set on it.
		if (vertical == null)
			return;
		final String id = request.getParameter("id");
		final String actionableEntityType = request.getParameter("actionableEntityType");

		final NetworkLoader networkLoader = networkFactory.createNetworkLoader(this.getPreferredLocale(), id, vertical, actionableEntityType, this.getPrincipal().getId());
		// The boolean is printed as the plain text true or false, not as a JSON object.
		response.getWriter().print(networkLoader.savedNetworkExists());
	}

	private void getSocialNetworkAndFacets(final HttpServletRequest request, final HttpServletResponse response) throws Exception {
		final String id = request.getParameter("id");
		final String vertical = this.getVerticalIfAuthorized(request, response);
		if (vertical == null)
			return;
		final String actionableEntityType = request.getParameter("actionableEntityType");

		final NetworkLoader networkLoader = networkFactory.createNetworkLoader(this.getPreferredLocale(), id, vertical, actionableEntityType, this.getPrincipal().getId());
		// The loader's own plugin list is handed back to it, together with the licence flag and
		// the per-vertical save flag read from ApplicationProperties.
		final Map<String, Object> getResponse = networkLoader.processGetSocialNetworkAndFacets(request.getParameter("preferredSource"), request, networkLoader.getNetworkPlugins(), ApplicationProperties
				.getInstance().isMvaLicensed(), ApplicationProperties.getInstance().isSaveEnabled(vertical));
		// A null result leaves the body empty and the status at its default.
		if (getResponse != null) {
			// The date adapter is registered here and in growSocialNetwork, because only these two
			// results are serialized with Date values in US format; the other actions use a plain
			// Gson.
			final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new EnUSDateSerializer()).create();
			final String json = gson.toJson(getResponse);
			response.getWriter().print(json);
		}
	}

	private void saveSocialNetwork(final HttpServletRequest request, final HttpServletResponse response) throws Exception {
		final String id = request.getParameter("id");
		final String vertical = this.getVerticalIfAuthorized(request, response);
		if (vertical == null)
			return;
		final String actionableEntityType = request.getParameter("actionableEntityType");
		final String nodesJson = request.getParameter("nodes");
		final String linksJson = request.getParameter("links");
		final String groupsJson = request.getParameter("groups");
		final String customMeasuresJson = request.getParameter("customMeasures");

		// The four JSON strings are passed on as raw request text, and the loader is used once and
		// then dropped.
		final Map<String, String> saveResponse = networkFactory.createNetworkLoader(this.getPreferredLocale(), id, vertical, actionableEntityType, this.getPrincipal().getId())
				.processSaveSocialNetwork(nodesJson, linksJson, groupsJson, customMeasuresJson);
		if (saveResponse != null) {
			response.getWriter().print(new Gson().toJson(saveResponse));
		}
	}

	private void growSocialNetwork(final HttpServletRequest request, final HttpServletResponse response) throws Exception {
		final String id = request.getParameter("id");
		final String vertical = this.getVerticalIfAuthorized(request, response);
		if (vertical == null)
			return;
		final String actionableEntityType = request.getParameter("actionableEntityType");
		final String nodeUid = request.getParameter("nodeUid");
		final String nodeType = request.getParameter("nodeType");
		final String nodesJson = request.getParameter("nodes");
		final String linksJson = request.getParameter("links");

		final NetworkLoader networkLoader = networkFactory.createNetworkLoader(this.getPreferredLocale(), id, vertical, actionableEntityType, this.getPrincipal().getId());
		// The current nodes and links travel with the node to expand, so the loader grows the
		// graph the client already holds.
		final Map<String, Object> growResult = networkLoader.processGrowSocialNetwork(nodeUid, nodeType, nodesJson, linksJson, request);

		if (growResult != null) {
			final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new EnUSDateSerializer()).create();
			final String json = gson.toJson(growResult);
			response.getWriter().print(json);
		}
	}

	private void layoutNetwork(final HttpServletRequest request, final HttpServletResponse response) throws Exception {
		final String id = request.getParameter("id");
		final String vertical = this.getVerticalIfAuthorized(request, response);
		if (vertical == null)
			return;
		final String actionableEntityType = request.getParameter("actionableEntityType");
		final String nodesJson = request.getParameter("nodes");
		final String linksJson = request.getParameter("links");
		final String layoutAlgorithm = request.getParameter("layoutAlgorithm");
		final String iterationsString = request.getParameter("iterations");
		// parseBoolean gives true only for "true" in any letter case, so a missing or misspelled
		// pinNodes parameter means false.
		final Boolean pinNodes = Boolean.parseBoolean(request.getParameter("pinNodes"));

		final NetworkLoader networkLoader = networkFactory.createNetworkLoader(this.getPreferredLocale(), id, vertical, actionableEntityType, this.getPrincipal().getId());
		final List<SocialNetworkNode> results = networkLoader.processLayoutNetwork(nodesJson, linksJson, layoutAlgorithm, iterationsString, pinNodes);

		// There is no null check here: Gson turns a null list into the text null, which is still
		// valid JSON.
		final String jsonResponse = new Gson().toJson(results);
		response.getWriter().print(jsonResponse);
	}

	private void getNodeDetails(final HttpServletRequest request, final HttpServletResponse response) throws Exception {
		final String id = request.getParameter("id");
		final String vertical = this.getVerticalIfAuthorized(request, response);
		if (vertical == null)
			return;
		final String actionableEntityType = request.getParameter("actionableEntityType");
		final String nodeUid = request.getParameter("nodeUid");
		final String nodeType = request.getParameter("nodeType");

		final NetworkLoader networkLoader = networkFactory.createNetworkLoader(this.getPreferredLocale(), id, vertical, actionableEntityType, this.getPrincipal().getId());
		// The DAO is looked up by bean name on each call, and a new MeasuresConverter is created
		// for each request.
		final Measures measuresResult = networkLoader.processGetNodeDetails(request, nodeUid, nodeType, request.getParameter("nodeValue"), request.getParameter("nodeLabel"),
				(TableMetadataDAO) SpringComponentFacade.getInstance().getComponent("tableMetadataDAOImpl"), new MeasuresConverter());

		if (measuresResult != null) {
			final String jsonResponse = new Gson().toJson(measuresResult);
			response.getWriter().print(jsonResponse);
		}
	}

	@Override
	protected void doPost(final HttpServletRequest request, final HttpServletResponse response) {
		// The base doPost runs before the action is read and dispatched.
		super.doPost(request, response);

		final String action = this.getAction();

		try {
			// Comparing against the literal keeps a null action out of a NullPointerException; a
			// null action falls through to 501.
			if ("getSocialNetworkAndFacets".equals(action)) {
				this.getSocialNetworkAndFacets(request, response);
			} else if ("saveSocialNetwork".equals(action)) {
				this.saveSocialNetwork(request, response);
			} else if ("growSocialNetwork".equals(action)) {
				this.growSocialNetwork(request, response);
			} else if ("layoutNetwork".equals(action)) {
				this.layoutNetwork(request, response);
			} else if ("nodedetails".equals(action)) {
				this.getNodeDetails(request, response);
			} else if ("checkMap".equals(action)) {
				this.checkMap(request, response);
			} else if ("checkForSavedNetwork".equals(action)) {
				this.checkForSavedNetwork(request, response);
			} else {
				response.setStatus(HttpServletResponse.SC_NOT_IMPLEMENTED);
			}
		} catch (final Exception e) {
			// If output was already written and the response committed, setting the status no
			// longer changes what the client receives.
			logger.error(e, e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	@Override
	protected void doGet(final HttpServletRequest request, final HttpServletResponse response) {
		super.doGet(request, response);
		final String action = this.getAction();
		try {
			if ("map".equals(action)) {
				final String serverUrl = ApplicationProperties.getInstance().getProperty("leaflet_server", request.getParameter("vertical"));
				final String finalUrl = new MapRequest().processMapImageRequest(request.getParameter("x"), request.getParameter("y"), request.getParameter("z"), serverUrl);
				// The client receives a redirect to the URL that MapRequest built from the x, y
				// and z parameters and the server URL.
				response.sendRedirect(finalUrl);
			} else {
				response.setStatus(HttpServletResponse.SC_NOT_IMPLEMENTED);
			}
		} catch (final Exception e) {
			logger.error(e, e);
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
}
