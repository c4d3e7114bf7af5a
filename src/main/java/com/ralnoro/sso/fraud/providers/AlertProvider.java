package com.ralnoro.sso.fraud.providers;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.sso.fraud.WebServiceSecurityCallback;
import com.ralnoro.sso.fraud.alerts.AlertedEntities;
import com.ralnoro.sso.fraud.alerts.GetActionableEntities;
import com.ralnoro.sso.fraud.alerts.GetActionableEntitiesParameters;
import com.ralnoro.sso.fraud.alerts.GetActionableEntitiesResponse;
import com.ralnoro.sso.fraud.alerts.GetActionableEntitiesStreams;
import com.ralnoro.sso.fraud.alerts.GetAlertTransactions;
import com.ralnoro.sso.fraud.alerts.GetAlertTransactionsParameters;
import com.ralnoro.sso.fraud.alerts.GetAlertTransactionsResponse;
import com.ralnoro.sso.fraud.alerts.GetChartSeries;
import com.ralnoro.sso.fraud.alerts.GetChartSeriesParameters;
import com.ralnoro.sso.fraud.alerts.GetChartSeriesResponse;
import com.ralnoro.sso.fraud.alerts.GetSubAlerts;
import com.ralnoro.sso.fraud.alerts.GetSubAlertsParameters;
import com.ralnoro.sso.fraud.alerts.GetSubAlertsResponse;
import com.ralnoro.sso.fraud.alerts.ObjectFactory;
import com.ralnoro.sso.fraud.alerts.ProcessAlertResponse;
import com.ralnoro.sso.fraud.alerts.ProcessAlertResponseParameters;
import com.ralnoro.sso.fraud.alerts.ProcessAlertResponseResponse;
import com.ralnoro.sso.fraud.alerts.ProcessAlertResponseStreams;
import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.AlertSearchCriteria;
import com.ralnoro.sso.fraud.beans.ColorModel;
import com.ralnoro.sso.fraud.beans.DispositionCriteria;
import com.ralnoro.sso.fraud.entities.ENTITIES;
import com.ralnoro.sso.fraud.providers.util.AlertProviderUtil;
import com.ralnoro.sso.fraud.sna.score.COLORMODEL;
import com.ralnoro.sso.fraud.sna.score.TABLE;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadataFactory;
import com.ralnoro.sso.fraud.utils.ProviderUtils;
import com.ralnoro.sso.fraud.webapp.servlet.util.MeasureFormatter;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.sso.util.CustomMeasures;
import com.ralnoro.sso.util.Utils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Client for the "Alerts" web service of a vertical. Each call looks up the shared
 * webServiceTemplate and sends a security callback built from the current request. The provider
 * keeps the last color model table between calls, so one instance carries state from one request
 * to the next.
 */
public class AlertProvider extends SNAProvider {
	private static final Logger logger = Logger.getLogger(AlertProvider.class);
	private TABLE colorModelTable;

	/**
	 * Gets the list of Actionable Entities related to alerts.
	 * 
	 * @param vertical
	 *            the vertical context; it selects the "Alerts" web service
	 *            endpoint that is called.
	 * @param role
	 *            the role of the user who will process the response.
	 * @param searchCriteria
	 *            search criteria used to filter the query response; its role
	 *            is sent as the user id.
	 * @param locale
	 * 			  The Locale for which the data will be returned.

	 * @return Returns the AlertedEntities, from which you can retrieve the
	 *         response entities and response options.
	 * 
	 * @throws Exception
	 */
	public AlertedEntities getAlertedEntities(String vertical, String role,
			AlertSearchCriteria searchCriteria, String locale, HttpServletRequest request) throws Exception {
		AlertedEntities alertedEntitiesResult = new AlertedEntities();
		CustomMeasures customMeasures = new CustomMeasures();
		WebServiceTemplate template = (WebServiceTemplate) SpringComponentFacade.getInstance().getComponent("webServiceTemplate");
		String URI = null;
		try{
			     // The vertical is URL-encoded as UTF-8 before it becomes part of the endpoint
			     // path; the other methods append it as given. A null vertical throws here and
			     // again in the fallback, so the NullPointerException reaches the caller.
			     URI = ApplicationProperties.getInstance().getSasBIWSURL() + URLEncoder.encode(vertical, "utf-8") + "Alerts";
			  logger.info("URI:"+URI);
			logger.info("Alerts: " + URLEncoder.encode(vertical, "utf-8"));
		}catch (Exception ex){
			// The fallback uses the platform default encoding. UTF-8 is always supported, so this
			// branch runs only when another call in the block threw.
			URI = ApplicationProperties.getInstance().getSasBIWSURL() + URLEncoder.encode(vertical) + "Alerts";
		  }
		ObjectFactory factory = new ObjectFactory();
		GetActionableEntities query = factory.createGetActionableEntities();
		GetActionableEntitiesParameters params = factory.createGetActionableEntitiesParameters();

		GetActionableEntitiesStreams reqStreams = factory.createGetActionableEntitiesStreams(); 
		GetActionableEntitiesStreams.Search search = factory.createGetActionableEntitiesStreamsSearch();
		GetActionableEntitiesStreams.Search.Value reqValue = factory.createGetActionableEntitiesStreamsSearchValue();
		
		if (logger.isDebugEnabled()){
			logger.debug("Actionable Entities...");
			logger.debug(URI);
			logger.debug("GetActionableEntities");
		}

		// The user id sent to the service is the role held in the search criteria.
		params.setUserid(searchCriteria.getRole());
		params.setLocale(locale);

		reqValue.setAny(AlertProviderUtil.getSearchStreams(searchCriteria
				.getQueryParams()));
		search.setContentType("text/xml");
		search.setValue(reqValue);
		reqStreams.setSearch(search);
		query.setParameters(params);
		query.setStreams(reqStreams);
		logger.debug("preparing to call ws");
		GetActionableEntitiesResponse wsResponse = (GetActionableEntitiesResponse) template
				.marshalSendAndReceive(URI, query,new WebServiceSecurityCallback(request));
		logger.debug("Service was called and returned");
		GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams streams = wsResponse
				.getGetActionableEntitiesResult().getStreams();
		GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response response = streams
				.getResponse();
	        GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel cModel = streams.getCmodel();
	        
	        if (cModel != null) {
	        	GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel.Value cModelValue = cModel.getValue();
	        	// colorModelTable is instance state shared by every call on this provider. It is
	        	// replaced only when a response carries a Cmodel stream. A response without one,
	        	// and every getSubAlerts call, leaves the previous table in place, so
	        	// getColorModel reports whichever call set it last.
	        	colorModelTable = cModelValue.getTABLE();
	        }

		GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response.Value value = response
				.getValue();
		com.ralnoro.sso.fraud.entities.TABLE table = value.getTABLE();

		// The array starts empty so that addMeasures does nothing for any entity when the response
		// has no custom stream.
		Element[] measures = new Element[0];
		GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom custom = streams.getCustom();
		if(custom!=null)
		{
			GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom.Value measure = custom.getValue();
			Element element = (Element) measure.getAny();
			if(element!=null)
			{
				List measuresCollection = new ArrayList();
				List metadataCollection = new ArrayList();
				NodeList children = element.getChildNodes();
				for (int i = 0; i < children.getLength(); i++) {
					Object o = children.item(i);
					if (o instanceof Element) {
						Element childElement = (Element) o;
						// This comparison uses the local name, so a namespace prefix on a
						// METADATA element is ignored, as in the other methods.
						if ("METADATA".equalsIgnoreCase(childElement
								.getLocalName())) {
							metadataCollection.add(childElement);
						} else {
							measuresCollection.add(childElement);
						}
					}
				}
				measures = (Element[]) measuresCollection
						.toArray(new Element[measuresCollection
								.size()]);
				Map map = TableMetadataFactory
						.getTableMetadataMap(metadataCollection);
				// Only the first entry the map's iterator returns is kept as the table metadata;
				// any further metadata tables are ignored.
				if (map.size() > 0) {
					Map.Entry entry = (Map.Entry) map
							.entrySet().iterator().next();
					alertedEntitiesResult.setTableMetadata((TableMetadata) entry
							.getValue());
				} 
				// This is a second array over the same measure elements. populateDetailData fills
				// the custom measures returned with the result, while the measures array feeds the
				// per-entity copies.
				Element[] obs = (Element[]) measuresCollection
		        .toArray(new Element[measuresCollection.size()]);
				ProviderUtils.populateDetailData(customMeasures.getCustomMeasures(), obs);
			}
		}
		List<ENTITIES> tasksList = table.getENTITIES();
		int i = 0;
		for (ENTITIES task : tasksList) {
			ActionableEntity ae = new ActionableEntity();
			ae.setActionableEntityId(Utils.trim(task.getActionableEntityId()));
			ae.setActionableEntityName(Utils.trim(task
					.getActionableEntityName()));
			ae.setActionableEntityRank(Utils.toInteger(task
					.getActionableEntityRank()));
			ae.setActionableEntityType(Utils.trim(task
					.getActionableEntityType()));
			ae.setAlertDescription(Utils.unescapeXML(Utils.trim(task
					.getAlertDescription())));
			ae.setAlertId(Utils.trim(task.getAlertId()));
			ae.setAlertRank(Utils.toInteger(task.getAlertRank()));
			ae.setAlertScenario(Utils.unescapeXML(Utils.trim(task
					.getAlertScenario())));
			ae.setAlertScore(Utils.toInteger(task.getAlertScore()));
			ae.setAlertStatus(Utils.trim(task.getAlertStatus()));
			ae.setAlertTrigger(task.getAlertTrigger());
			ae.setAlertTriggerDttm(Utils.toInteger(task.getAlertTriggerDttm()));
			ae.setAlertType(Utils.trim(task.getAlertType()));
			ae.setEntityId(Utils.trim(task.getEntityId()));
			ae.setEntityType(Utils.trim(task.getEntityType()));
			ae.setEntityName(Utils.trim(task.getEntityName()));
			ae.setEntityValidFromDttm(Utils.toInteger(task
					.getEntityValidFromDttm()));
			ae.setEntityValidToDttm(Utils.toInteger(task
					.getEntityValidToDttm()));
			ae.setActionableEntityScore(task.getActionableEntityScore());
			// The entity description is taken from the alert aggregation description.
			ae.setActionableEntityDescription(Utils.unescapeXML(Utils.trim(task
					.getAlertAggregationDescription())));

			addResponseOptions(ae, task.getAlertResponseOptions());
			// Measure rows are matched to entities by position: the i-th non-METADATA element of
			// the custom stream supplies the measures for the i-th entity. Reordering either list,
			// or skipping an entity before this call, would give an entity another entity's
			// measures.
			addMeasures(ae, measures, i++);

			alertedEntitiesResult.getActionableEntities().add(ae);
		}
		alertedEntitiesResult.setCustomMeasures(customMeasures);
		return alertedEntitiesResult;
	}

	/**
	 * Converts a string to a set of response options in a key/value format
	 * using the broken string as a series of key/value options delimited by a |
	 * character, where each comma delimits a new key/value option. An option
	 * without a | uses the same text as key and value.
	 * 
	 * @param ae
	 *            the ActionableEntity object to which you will add the
	 *            response options.
	 * @param alertResponseOptions
	 *            the comma-delimited response options.
	 * @throws Exception
	 */
	private void addResponseOptions(ActionableEntity ae,
			String alertResponseOptions) throws Exception {
		if (alertResponseOptions != null) {
			// StringTokenizer skips empty tokens, so "A,,B" yields two options and an empty string
			// yields none.
			StringTokenizer strTok = new StringTokenizer(alertResponseOptions, ",");
			while (strTok.hasMoreElements()) {
				String responseItem = (String) strTok.nextElement();
				// The pipe is escaped because split takes a regular expression. "C|Close" maps key
				// C to value Close, and a third part, as in "C|Close|X", is dropped. An item of
				// just "|" splits to an empty array and adds nothing.
				String[] code = responseItem.split("\\|");

				if (code.length == 1) {
					ae.getResponseOptions().put(code[0], code[0]);
				} else if (code.length > 1) {
					ae.getResponseOptions().put(code[0], code[1]);
				}
			}
		}
	}

    /**
     * Gets the list of Actionable Sub-Entities related to alerts.
     * 
     * @param vertical the vertical context; it selects the "Alerts" web
     *           service endpoint that is called.
     *           
     * @param userid the login for the user who will process the response.
     *				    
     * @param pae Actionable Entity instance for which sub-alerts are retrieved
     * 			 
     * @param locale The locale for which the data will be returned.  
     *           
     * @return Returns the AlertedEntities (actionable entities).
     * 
     * @throws Exception
     */
	public AlertedEntities getSubAlerts(String vertical, String userid,
			ActionableEntity pae, String locale, HttpServletRequest request)
			throws Exception {

		logger.debug("Entering getSubAlerts()!");

		AlertedEntities alertedEntitiesResult = new AlertedEntities();
		WebServiceTemplate template = (WebServiceTemplate) SpringComponentFacade
				.getInstance().getComponent("webServiceTemplate");
		String URI = ApplicationProperties.getInstance().getSasBIWSURL()
				+ vertical + "Alerts";
		ObjectFactory factory = new ObjectFactory();
		GetSubAlerts query = factory.createGetSubAlerts();
		GetSubAlertsParameters params = factory
				.createGetSubAlertsParameters();

		params.setUserid(userid);
		params.setLocale(locale);
		params.setActionableEntityId(pae.getActionableEntityId());
		params.setActionableEntityType(pae.getActionableEntityType());

		query.setParameters(params);
		if (logger.isDebugEnabled()) {
			logger.debug(URI);
			logger.debug("************************************* new statement**********************");
			logger.debug("---------------------------------------------another statement---------");
			logger.debug("Sub-alert data for: " + userid + ", t:"
					+ pae.getActionableEntityType() + ", p:"
					+ pae.getActionableEntityId());
			logger.debug(params);
		}
		logger.debug("preparing to call ws");	     
		GetSubAlertsResponse wsResponse = (GetSubAlertsResponse) template
				.marshalSendAndReceive(URI, query,new WebServiceSecurityCallback(request));
		logger.debug("Service was called and returned");
		GetSubAlertsResponse.GetSubAlertsResult.Streams streams = wsResponse
				.getGetSubAlertsResult().getStreams();
		GetSubAlertsResponse.GetSubAlertsResult.Streams.Response response = streams
				.getResponse();
		logger.debug(response);
		GetSubAlertsResponse.GetSubAlertsResult.Streams.Response.Value value = response
				.getValue();
		logger.debug(value);
		com.ralnoro.sso.fraud.entities.TABLE table = value.getTABLE();

		Element[] measures = new Element[0];
		GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom custom = streams
				.getCustom();
		if (custom != null) {
			GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom.Value measure = custom
					.getValue();
			Element elements = (Element) measure.getAny();
			// A custom element with no children is treated like a missing one: no measures and no
			// table metadata.
			if (elements != null && elements.getChildNodes().getLength() > 0) {
				List measuresCollection = new ArrayList();
				List metadataCollection = new ArrayList();
				NodeList children = elements.getChildNodes();
				for (int i = 0; i < children.getLength(); i++) {
					Object o = children.item(i);
					if (o instanceof Element) {
						Element element = (Element) o;
						if ("METADATA".equalsIgnoreCase(element
								.getLocalName())) {
							metadataCollection.add(element);
						} else {
							measuresCollection.add(element);
						}
					}
				}
				measures = (Element[]) measuresCollection
						.toArray(new Element[measuresCollection
								.size()]);
				Map map = TableMetadataFactory
						.getTableMetadataMap(metadataCollection);
				if (map.size() > 0) {
					Map.Entry entry = (Map.Entry) map.entrySet()
							.iterator().next();
					alertedEntitiesResult
							.setTableMetadata((TableMetadata) entry
									.getValue());
				}
			}
		}
		List<ENTITIES> tasksList = table.getENTITIES();
		if (logger.isDebugEnabled()) {
			if(tasksList!=null){
				logger.debug(tasksList.size() + " sub-alerts");
			}else{
				logger.debug("null sub-alerts");
			}
		}				
		int i = 0;
		for (ENTITIES task : tasksList) {

			ActionableEntity ae = new ActionableEntity();

			// Ids, names, types and status are copied as received here, without the trimming that
			// getAlertedEntities applies.
			ae.setActionableEntityId(task.getActionableEntityId());
			ae.setActionableEntityName(task.getActionableEntityName());
			ae.setActionableEntityRank(Utils.toInteger(task
					.getActionableEntityRank()));
			ae.setActionableEntityType(task.getActionableEntityType());
			ae.setAlertDescription(Utils.unescapeXML(Utils.trim(task
					.getAlertDescription())));
			ae.setAlertId(task.getAlertId());
			ae.setAlertRank(Utils.toInteger(task.getAlertRank()));
			ae.setAlertScenario(Utils.unescapeXML(Utils.trim(task
					.getAlertScenario())));
			ae.setAlertScore(Utils.toInteger(task.getAlertScore()));
			ae.setAlertStatus(task.getAlertStatus());
			ae.setAlertTrigger(task.getAlertTrigger());
			ae.setAlertTriggerDttm(Utils.toInteger(task.getAlertTriggerDttm()));
			ae.setAlertType(task.getAlertType());
			ae.setEntityId(task.getEntityId());
			ae.setEntityType(task.getEntityType());
			ae.setEntityName(task.getEntityName());
			ae.setEntityValidFromDttm(Utils.toInteger(task
					.getEntityValidFromDttm()));
			ae.setEntityValidToDttm(Utils.toInteger(task
					.getEntityValidToDttm()));
			ae.setActionableEntityScore(task.getActionableEntityScore());
			ae.setHeaderId(Utils.toInteger(task.getHeaderId()));

			addResponseOptions(ae, task.getAlertResponseOptions());
			addMeasures(ae, measures, i++);

			alertedEntitiesResult.getActionableEntities().add(ae);
		}
		return alertedEntitiesResult;
	}

	/**
	 * Submits a response (disposition) for the specified list of actionable
	 * entities.
	 * 
	 * @param vertical
	 *            the vertical context; it selects the "Alerts" web service
	 *            endpoint that is called.
	 * @param userid
	 *            the login for the user who will process the response.
	 * @param responseCode
	 *            the string value representing the disposition (response
	 *            option) that is bulk-applied to all of the entities in the
	 *            list.
	 * @param dispositionCriteria
	 *            the instance of DispositionCriteria containing disposition
	 *            code and comment information.
	 * @param actionableEntities
	 *            the list of entities on which the response will be applied,
	 *            represented by ActionableEntity objects for each alerted
	 *            entity.
	 * @param locale
	 *            the locale sent with the request.
	 * @return Returns the result parameters of the service call, or parameters
	 *         carrying an error message if the call failed with a runtime
	 *         exception.
	 * @throws Exception
	 */
	public ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters processAlertResponse(
			String vertical, String userid, String responseCode,
			DispositionCriteria dispositionCriteria,
			List actionableEntities, String locale, HttpServletRequest request) throws Exception {

		try{
			WebServiceTemplate template = (WebServiceTemplate) SpringComponentFacade
					.getInstance().getComponent("webServiceTemplate");
			String URI = ApplicationProperties.getInstance().getSasBIWSURL()
					+ vertical + "Alerts";
			ObjectFactory factory = new ObjectFactory();
			ProcessAlertResponse query = factory
					.createProcessAlertResponse();
			ProcessAlertResponseParameters params = factory
					.createProcessAlertResponseParameters();
			// The single-entity fields go out as empty strings. The entities being dispositioned
			// travel in the Entities stream, and the disposition details in the Dspstn stream
			// built below.
			params.setAeId("");
			params.setAeType("");
			params.setResponseCode(responseCode);
			params.setComment("");
			params.setUserid(userid);
			params.setLocale(locale);
			query.setParameters(params);

			// create the disposition streams
			ProcessAlertResponseStreams streams = factory.createProcessAlertResponseStreams();
			ProcessAlertResponseStreams.Dspstn disposition = factory.createProcessAlertResponseStreamsDspstn();
			ProcessAlertResponseStreams.Dspstn.Value dispValue = factory.createProcessAlertResponseStreamsDspstnValue();
			dispValue.setAny(AlertProviderUtil
					.getSearchStreams(dispositionCriteria
							.getQueryParams()));
			disposition.setContentType("text/xml");
			disposition.setValue(dispValue);
			streams.setDspstn(disposition);

			// create the entity streams
			ProcessAlertResponseStreams.Entities entities = factory.createProcessAlertResponseStreamsEntities();
			ProcessAlertResponseStreams.Entities.Value entsValue = factory.createProcessAlertResponseStreamsEntitiesValue();
			// A null list gives a null payload for this stream; an empty list gives an empty TABLE
			// element.
			entsValue.setAny(getEntityStreams(actionableEntities));
			entities.setContentType("text/xml");
			entities.setValue(entsValue);
			streams.setEntities(entities);

			query.setStreams(streams);
			logger.debug("preparing to call ws");
			ProcessAlertResponseResponse wsResponse = (ProcessAlertResponseResponse) template.marshalSendAndReceive(URI,query,new WebServiceSecurityCallback(request));	      
			logger.debug("Service was called and returned");
			ProcessAlertResponseResponse.ProcessAlertResponseResult result = wsResponse
			.getProcessAlertResponseResult();
			ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters rcValues = result
			.getParameters();
			ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc rc = rcValues
			.getRc();
			if (logger.isDebugEnabled()) {
				logger.debug(">>>>>>" + rc.getValue());
			}
			return rcValues;
		}catch(RuntimeException e){
			logger.error(e,e);
			ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters error = new ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters();
			ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Message errorMessage = new ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Message();
			errorMessage.setDescription("Error connecting to web service: " + e.getMessage()); 
			error.setMessage(errorMessage);
			return error;
		}
	}

	/**
	 * Converts a collection of actionable entities to an XML element tree.
	 * 
	 * @param actionableEntities
	 *            actionable entities to convert to XML.
	 * @return Returns a TABLE element with one ENTITIES child per actionable
	 *         entity, or null if the collection is null.
	 */
	private Element getEntityStreams(Collection actionableEntities) {
		if(actionableEntities==null){
			return null;
		}
		Element rootElement = null;
		try {

			DocumentBuilder build = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			Document doc = build.newDocument();

			// create the top node item
			rootElement = doc.createElement("TABLE");

			Iterator ite = actionableEntities.iterator();
			while (ite.hasNext()) {
				Element actionableEntity = doc.createElement("ENTITIES");

				ActionableEntity ae = (ActionableEntity) ite.next();
				Element actionableEntityId = doc
						.createElement("actionableEntityId");
				// Under DOM rules, null text content leaves the element empty, so a missing id is
				// sent as an empty element instead of failing.
				actionableEntityId.setTextContent(ae.getActionableEntityId());
				actionableEntity.appendChild(actionableEntityId);

				Element actionableEntityType = doc
						.createElement("actionableEntityType");
				actionableEntityType
						.setTextContent(ae.getActionableEntityType());
				actionableEntity.appendChild(actionableEntityType);

				Element actionableEntityName = doc
						.createElement("actionableEntityName");
				actionableEntityName
						.setTextContent(ae.getActionableEntityName());
				actionableEntity.appendChild(actionableEntityName);

				Element alertId = doc.createElement("alertId");
				alertId.setTextContent(ae.getAlertId());
				actionableEntity.appendChild(alertId);

				rootElement.appendChild(actionableEntity);
			}
		} catch (Exception exptn) {
			logger.error(exptn, exptn);
		}

		return rootElement;
	}

	/**
	 * Gets the chart series data for the specified entity.
	 * 
	 * @param vertical
	 *            the vertical context; it selects the "Alerts" web service
	 *            endpoint that is called.
	 * @param userid
	 *            the login for the user who requests the data.
	 * @param tag
	 *            the type of entity for which the chart data is requested.
	 * @param pointer
	 *            the unique identifier of the entity for which the chart
	 *            data is requested.
	 * @param locale
	 *            the locale used for the request and for formatting values.
	 * @return Returns the chart data built from the service response.
	 * 
	 * @throws Exception
	 */
	public Map getCharts(String vertical, String userid, String tag,
			String pointer, String locale, HttpServletRequest request) throws Exception {
		WebServiceTemplate template = (WebServiceTemplate) SpringComponentFacade
				.getInstance().getComponent("webServiceTemplate");
		String URI = ApplicationProperties.getInstance().getSasBIWSURL()
				+ vertical + "Alerts";
		ObjectFactory factory = new ObjectFactory();
		GetChartSeries query = factory.createGetChartSeries();
		GetChartSeriesParameters params = factory
				.createGetChartSeriesParameters();

		params.setUserid(userid);
		params.setLocale(locale);
		params.setActionableEntityId(pointer);
		params.setActionableEntityType(tag);
		query.setParameters(params);

		if (logger.isDebugEnabled()) {
			logger
					.debug("Chart data for: " + userid + ", t:" + tag + ", p:"
							+ pointer);
		}
		logger.debug("preparing to call ws");
		GetChartSeriesResponse wsResponse = (GetChartSeriesResponse) template
				.marshalSendAndReceive(URI, query,new WebServiceSecurityCallback(request));
		logger.debug("Service was called and returned");
		// The locale string is used twice: it is sent to the service, and it is converted to a
		// Locale for formatting the chart values.
		return ProviderUtils.getChartMapForResponse(wsResponse, pointer, new MeasureFormatter(), LocaleUtil.getLocaleFromString(locale));
	}

	/**
	 * Builds the color model from the color model table returned by the most
	 * recent service call that supplied one.
	 */
	public List<ColorModel> getColorModel() throws Exception {
		List<ColorModel> boundaryValues = new ArrayList<ColorModel>();
		if (colorModelTable != null) {
			List<COLORMODEL> modelList = colorModelTable.getCOLORMODEL(); 
			for (COLORMODEL cmodel : modelList) {
				// Null rows in the color model table are skipped.
				if (cmodel == null)
					continue;
				ColorModel m = new ColorModel();
				m.setIndicatorName(cmodel.getFMTNAME());
				m.setLowerBound(cmodel.getSTART());
				m.setUpperBound(cmodel.getEND());
				m.setNodeColor(cmodel.getLABEL());
				m.setType(cmodel.getTYPE());
				// A bound is inclusive only when its exclusion flag is exactly "N"; "Y", any other
				// text or null makes it exclusive. For example, START 0 and END 10 with SEXCL "N"
				// and EEXCL "Y" give the range from 0 up to but not including 10.
				m.setLowerBoundInclusive("N".equals(cmodel.getSEXCL()));
				m.setUpperBoundInclusive("N".equals(cmodel.getEEXCL()));
				boundaryValues.add(m);
			}
		}
		return boundaryValues;
	}

	/**
	 * Gets the transaction detail rows for an actionable entity and refreshes the color model when
	 * the response carries one. Returns empty CustomMeasures when the response has no custom
	 * stream.
	 */
	public CustomMeasures getAlertTransactions(String vertical,
			String userid, ActionableEntity ae, String locale, HttpServletRequest request) throws Exception {
		CustomMeasures results = new CustomMeasures();
		WebServiceTemplate template = (WebServiceTemplate) SpringComponentFacade
				.getInstance().getComponent("webServiceTemplate");
		String URI = ApplicationProperties.getInstance().getSasBIWSURL()
				+ vertical + "Alerts";
		ObjectFactory factory = new ObjectFactory();
		GetAlertTransactions query = factory.createGetAlertTransactions();
		GetAlertTransactionsParameters params = factory
				.createGetAlertTransactionsParameters();

		params.setUserid(userid);
		params.setLocale(locale);
		params.setAeId(ae.getActionableEntityId());
		params.setAeType(ae.getActionableEntityType());
		params.setEntityId(ae.getEntityId());
		// The entity must have a header id, or this line throws a NullPointerException. Within
		// this class only getSubAlerts assigns a header id to the entities it builds.
		params.setHeaderId(ae.getHeaderId().toString());
		query.setParameters(params);

		if (logger.isDebugEnabled()) {
			logger
					.debug("Retrieving Transactions for: "
							+ ae.getActionableEntityId() + ", "
							+ ae.getActionableEntityType() + ", "
							+ ae.getEntityId() + ", "
							+ ae.getHeaderId().toString());
		}
		logger.debug("preparing to call ws");
		GetAlertTransactionsResponse wsResponse = (GetAlertTransactionsResponse) template
				.marshalSendAndReceive(URI, query,new WebServiceSecurityCallback(request));
		logger.debug("Service was called and returned");
		GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams streams = wsResponse
				.getGetAlertTransactionsResult().getStreams();
		GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom response = streams
				.getCustom();

        GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel cModel = streams.getCmodel();
        
        if (cModel != null) {
            GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel.Value cModelValue = cModel.getValue();
            colorModelTable = cModelValue.getTABLE();
        }

		if (response != null) {
			GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom.Value value = response
					.getValue();
			Element tabularNodeData = (Element) value.getAny();
			if (tabularNodeData != null) {
				NodeList children = tabularNodeData.getChildNodes();
				Element[] obs;
				// With no child nodes, populateDetailData still runs with an empty array, and no
				// table metadata is set.
				if(children!= null && children.getLength() > 0) {
					List<Element> measuresCollection = new ArrayList<Element>();
					List<Element> metadataCollection = new ArrayList<Element>();
					for(int i = 0; i < children.getLength(); i++) {
						Object o = children.item(i);
						if(o instanceof Element) {
							Element element = (Element)o;
							if("METADATA".equalsIgnoreCase(element
									.getLocalName())) {
								metadataCollection.add(element);
							} else {
								measuresCollection.add(element);
							}
						}
					}					

					// Here the whole metadata map is stored, while the entity methods keep only
					// one table. It is set only when the stream has child nodes.
					results.setTableMetadata(TableMetadataFactory
							.getTableMetadataMap(metadataCollection));
					obs = measuresCollection
							.toArray(new Element[measuresCollection.size()]);
				} else {
					obs = new Element[0];
				}
				ProviderUtils.populateDetailData(results
						.getCustomMeasures(), obs);
			}
		}

		return results;
	}

	/**
	 * Copies the child element names and values of the measure row at rowIdx
	 * onto the entity, if such a row exists.
	 */
	private void addMeasures(ActionableEntity ae, Element[] measures,
			int rowIdx) {
		// When there is no measure row for this index, the entity's measures are left untouched.
		if (measures.length > rowIdx) {
			List<String> measureNames = new ArrayList<String>();
			List<String> measureValues = new ArrayList<String>();
			int m = 0;

			NodeList nodeList = measures[rowIdx].getChildNodes();
			for (int i = 0; i < nodeList.getLength(); i++) {
				Object o = nodeList.item(i);
				if (o instanceof Element) {
					Element e = (Element) o;
					String name = e.getLocalName();
					// For an element, getTextContent joins the text of all descendants, so nested
					// markup is flattened into one value.
					String mv = e.getTextContent().trim();

					measureNames.add(name);
					measureValues.add(mv != null ? (Utils.unescapeXML(mv)) : "");
					m++;
				}
			}
			ae
					.setMeasures(measureNames .toArray(new String[m]));
			ae.setMeasureValues(measureValues .toArray(new String[m]));
		}
	}


}
