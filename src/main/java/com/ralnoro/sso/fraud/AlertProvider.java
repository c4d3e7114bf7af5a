/*
 * Acts as a client for an alerts web service and turns its responses into beans for the caller.
 * Each service method looks up the Spring-managed WebServiceTemplate, builds a request through
 * ObjectFactory and sends it to the configured base URL plus the vertical plus "Alerts".
 * getAlertedEntities and getSubAlerts turn the returned ENTITIES rows into ActionableEntity
 * objects, pairing each row by position with a row of the optional Custom measures stream and
 * reading label metadata from its METADATA children. getAlertedEntities and getAlertTransactions
 * also store any color model table they receive in an instance field, which getColorModel later
 * turns into ColorModel bounds. processAlertResponse posts a disposition for a list of entities
 * and returns the service's return code, and saveGenericObject writes custom properties through
 * the configured persistence strategy.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.common.components.SpringComponentFacade;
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
import com.ralnoro.sso.fraud.beans.QueryParameter;
import com.ralnoro.sso.fraud.entities.ENTITIES;
import com.ralnoro.sso.fraud.sna.score.COLORMODEL;
import com.ralnoro.sso.fraud.sna.score.TABLE;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadataFactory;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.sso.util.CustomMeasures;
import com.ralnoro.sso.util.PersistenceStrategy;
import com.ralnoro.sso.util.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Most public methods catch failures from the service call and return whatever result object they
 * had built so far instead of throwing; getColorModel only reads state left by earlier calls.
 */
public class AlertProvider extends SNAProvider {
    private static final Logger logger = Logger.getLogger(AlertProvider.class);

	/**
	 * Last color model table received from the service, and null until the first one arrives. It
	 * is replaced only when a getAlertedEntities or getAlertTransactions response carries a Cmodel
	 * stream, so a response without one leaves the earlier table in place for getColorModel.
	 */
	private TABLE colorModelTable;
    
	/*
	 * Stores the custom properties of an alert through the configured persistence strategy.
	 */
	public boolean saveGenericObject(String vertical, String role, ActionableEntity ae, Map customProperties) throws Exception {
		
		// Stays false unless the insert completes; any exception, including one from a null map or
		// a null strategy, is printed as [Failed] and reported only through this false result.
		boolean successFlag = false;
		
		try {
			
			// The entity is used only in this progress message; what is stored comes entirely from
			// the map.
			System.out.print("Saving " + ae + " via...");
			
			// The strategy is read from the application configuration on every call rather than
			// held by this provider.
			PersistenceStrategy ps = ApplicationProperties.configuration.getPersistenceStrategy();
			System.out.println(ps.toString());
			
			// The caller's map is changed in place: the vertical and role are added under
			// ANALYTIC_DOMAIN and ROLE, replacing any values already under those keys, before the
			// whole map goes to the strategy.
			customProperties.put("ANALYTIC_DOMAIN", vertical);
					
			customProperties.put("ROLE", role);

			ps.insert(customProperties);			
			
			successFlag = true;
			
		} catch (Exception e) {
			
			System.out.println("[Failed]");
			
		}
		
		return successFlag;
		
	}	
	
	
    /**
     * Fetches the alerted entities matching the search criteria, together with any custom
     * measures and table metadata returned by the service.
     */
	public AlertedEntities getAlertedEntities(String vertical, String role, AlertSearchCriteria searchCriteria, String locale) throws Exception {
		
	    // The result and the CustomMeasures are created before the try, so when any exception is
	    // logged below the caller still gets an AlertedEntities holding the entities added before
	    // the failure, with the measures attached at the end.
	    AlertedEntities alertedEntitiesResult = new AlertedEntities();
	    CustomMeasures customMeasures = new CustomMeasures();
	    String URI;
	    
	    try {
	
			// The template is fetched from the Spring context on each call rather than kept in a
			// field.
			WebServiceTemplate template = (WebServiceTemplate) SpringComponentFacade.getInstance().getComponent("webServiceTemplate");
			// The endpoint is the configured base URL with the vertical and the suffix Alerts
			// appended; for a vertical of Retail the URL ends in RetailAlerts.
			URI = ApplicationProperties.configuration.getSas_webservice_url() + vertical + "Alerts";
	        	        
	        ObjectFactory factory = new ObjectFactory();
	
	        GetActionableEntities query = factory.createGetActionableEntities();
	
	        GetActionableEntitiesParameters params = factory.createGetActionableEntitiesParameters();
	
	        GetActionableEntitiesStreams reqStreams = factory.createGetActionableEntitiesStreams();
	
	        GetActionableEntitiesStreams.Search search = factory.createGetActionableEntitiesStreamsSearch();
	
	        GetActionableEntitiesStreams.Search.Value reqValue = factory.createGetActionableEntitiesStreamsSearchValue();
	
	        if (logger.isDebugEnabled()) {
	            logger.debug("Actionable Entities...");
	            logger.debug(URI);
	            logger.debug("GetActionableEntities");
	        }
	        // The service's userid is filled from the criteria's role, and the locale is passed
	        // through unchanged.
	        params.setUserid(searchCriteria.getRole());
	        params.setLocale(locale);
	        // The query parameters become a TABLE element of AlertSearch rows built by
	        // getSearchStreams; a null parameter collection sends a null payload.
	        reqValue.setAny(getSearchStreams(searchCriteria.getQueryParams()));
	        search.setContentType("text/xml");
	        search.setValue(reqValue);
	        reqStreams.setSearch(search);
	        query.setParameters(params);
	        query.setStreams(reqStreams);
	
	        logger.debug("preparing to call ws");
	        // The security callback is applied to the outgoing message; any failure in the call is
	        // caught by the outer handler, so the caller receives an empty entity list rather than
	        // an exception.
	        GetActionableEntitiesResponse wsResponse = (GetActionableEntitiesResponse) template.marshalSendAndReceive(URI,
	                query, new WebServiceSecurityCallback());
	        logger.debug("Service was called and returned");
	
	        GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams streams = wsResponse
	                .getGetActionableEntitiesResult().getStreams();
	
	        GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response response = streams.getResponse();
	
		    // The color model arrives in the Cmodel stream; the scorecard measures are in the Custom stream.
	        GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel cModel = streams.getCmodel();
	        
	        if (cModel != null) {
	                        
		        GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel.Value cModelValue = cModel.getValue();
		 
		        // Overwrites the shared colorModelTable, so getColorModel reflects this latest
		        // response from now on.
		        colorModelTable = cModelValue.getTABLE();
	        }
	        
		    GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response.Value value = response.getValue();
	        
	        // The fully qualified name separates the entities TABLE from the score TABLE type used
	        // for the color model field.
	        com.ralnoro.sso.fraud.entities.TABLE table = value.getTABLE();
	        
	        // Now, we want to see if there's any custom measures attached, we need them if available because the
	        // result of the call to addMeasures() means something different depending on whether there are measures to show
		    Element[] measures = new Element[0];

		    GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom custom = streams.getCustom();
		    
		    if (custom != null) {
		            
		        GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom.Value measure = custom.getValue();
		        // The Custom payload is one element whose child elements are the rows; text and
		        // whitespace nodes between them are dropped by the instanceof check below.
		        Element element = (Element) measure.getAny();
		            
		        if (element != null) {
		                    
		            List<Element> measuresCollection = new ArrayList<Element>();
		            List<Element> metadataCollection = new ArrayList<Element>();
		  	            
		    		NodeList rows = element.getChildNodes();
		    		for (int row = 0; row < rows.getLength(); row++) { // each node
		    			Object o = rows.item(row);
		    			if (o instanceof Element) {
		    				
		    				// Like the other methods, this one compares getLocalName, which leaves
		    				// out any namespace prefix.
		    				Element rowOb = (Element) o;
	
		    				// Child elements are either measure rows or METADATA elements;
		    				// the metadata is kept for later (retrieving data labels).
		    				if ("METADATA".equalsIgnoreCase(rowOb.getLocalName())) { // that is to say: if it's metadata
		                                metadataCollection.add(rowOb);
		                                
		                    } else {
		    					measuresCollection.add(rowOb);
		    				}
		    			}
		                } // end for loop
		                    
		                // Measure rows keep document order, so entry n of this array lines up with
		                // the n-th ENTITIES row in the loop below.
		                measures = measuresCollection.toArray(new Element[measuresCollection.size()]);

				        // Only the first entry of the metadata map becomes the result's table
				        // metadata; further tables are ignored, and with no METADATA elements it
				        // stays unset.
				        Map<String, TableMetadata> map = TableMetadataFactory.getTableMetadataMap(metadataCollection);
				        if (map.size() > 0) {
				            Map.Entry<String, TableMetadata> entry = map.entrySet().iterator().next();
				            alertedEntitiesResult.setTableMetadata(entry.getValue());
		                } // if there are metadata values

		            	// The same measure rows are also loaded into the CustomMeasures, which is
		            	// attached to the result after the try.
		            	ProviderUtils.populateDetailData(customMeasures.getCustomMeasures(), measuresCollection.toArray(new Element[measuresCollection.size()]) );
		            	
		        } // if measure is <> NULL
		            
		    } // if custom is <> NULL
		    
	        List<ENTITIES> tasksList = table.getENTITIES();

	        //	  the row index.
	        int i = 0;
	
	        // Each ENTITIES row becomes one ActionableEntity; i advances once per row so
	        // addMeasures picks the measures row at the same position, so the third entity gets
	        // measures[2].
	        for (ENTITIES task : tasksList) {
	            ActionableEntity ae = new ActionableEntity();
	            // Text fields are trimmed and numeric ones converted with Utils.toInteger; the
	            // free-text description and scenario are also XML-unescaped after trimming.
	            ae.setActionableEntityId(Utils.trim(task.getActionableEntityId()));
	            ae.setActionableEntityName(Utils.trim(task.getActionableEntityName()));
	            ae.setActionableEntityRank(Utils.toInteger(task.getActionableEntityRank()));
	            ae.setActionableEntityType(Utils.trim(task.getActionableEntityType()));
	            ae.setAlertDescription(Utils.unescapeXML(Utils.trim(task.getAlertDescription())));
	            ae.setAlertId(Utils.trim(task.getAlertId()));
	            ae.setAlertRank(Utils.toInteger(task.getAlertRank()));
	            ae.setAlertScenario(Utils.unescapeXML(Utils.trim(task.getAlertScenario())));
	            ae.setAlertScore(Utils.toInteger(task.getAlertScore()));
	            ae.setAlertStatus(Utils.trim(task.getAlertStatus()));
	            // The trigger and, further down, the actionable entity score are copied as
	            // returned, without trimming or conversion.
	            ae.setAlertTrigger(task.getAlertTrigger());
	            
	            ae.setAlertTriggerDttm(Utils.toInteger(task.getAlertTriggerDttm()));
	            ae.setAlertType(Utils.trim(task.getAlertType()));
	            ae.setEntityId(Utils.trim(task.getEntityId()));
	            ae.setEntityType(Utils.trim(task.getEntityType()));
	            ae.setEntityName(Utils.trim(task.getEntityName()));
	            ae.setEntityValidFromDttm(Utils.toInteger(task.getEntityValidFromDttm()));
	            ae.setEntityValidToDttm(Utils.toInteger(task.getEntityValidToDttm()));
	            ae.setActionableEntityScore(task.getActionableEntityScore());
	            // The actionable entity description is taken from the row's alert aggregation
	            // description field.
	            ae.setActionableEntityDescription(Utils.unescapeXML(Utils.trim(task.getAlertAggregationDescription())));

	            addResponseOptions(ae, task.getAlertResponseOptions());
	            addMeasures(ae, measures, i++);
	            
	            alertedEntitiesResult.getActionableEntities().add(ae);
	            
	        } // for each task in list
        
        } catch (Exception e) {
            logger.error("Error occured while retrieving the Alerts", e);
        }
    
        // Set outside the try, so the measures are attached even when the loop stopped early.
        alertedEntitiesResult.setCustomMeasures(customMeasures);
	    
        return alertedEntitiesResult;
        
    }

    /**
     * Parses a comma-separated list of code|label pairs into the entity's response options map,
     * keyed by code. For ESC|Escalate,CLOSE the map gains ESC mapped to Escalate and CLOSE mapped
     * to itself; a null string adds nothing.
     */
    private void addResponseOptions(ActionableEntity ae, String alertResponseOptions) throws Exception {
        if(alertResponseOptions != null){
            // StringTokenizer skips empty tokens, so consecutive or trailing commas add no
            // entries.
            StringTokenizer strTok = new StringTokenizer(alertResponseOptions, ",");
            while(strTok.hasMoreElements()){
                String responseItem = (String)strTok.nextElement();
                // split drops trailing empty strings, so ESC| yields one part and maps ESC to
                // itself; parts past the second are ignored, so A|B|C maps A to B, and a later
                // token with the same code replaces the earlier label.
                String code[] = (responseItem).split("\\|");
                if(code.length == 1)
                    ae.getResponseOptions().put(code[0], code[0]);
                else if(code.length>1)
                    ae.getResponseOptions().put(code[0], code[1]);
            }
        }
    }

    /**
     * Turns query parameters into a TABLE element with one AlertSearch child per parameter, each
     * holding QueryType, QueryParameter and QueryValue in that order. A null collection returns
     * null and an empty one gives an empty TABLE.
     */
    private Element getSearchStreams(Collection queryParamsCol){
        Element rootElement = null;
        if(queryParamsCol == null) return null;
        try{   
            // A new document is built on each call to own the elements; the root element itself,
            // not the document, is returned as the request payload.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder build = factory.newDocumentBuilder();
            Document doc = build.newDocument();
           
            rootElement=doc.createElement("TABLE");
            Iterator ite = queryParamsCol.iterator();
            while(ite.hasNext()){
                Element alertSearchElt = doc.createElement("AlertSearch");
                // Each item must be a QueryParameter; any other type throws ClassCastException,
                // which is caught below, and the TABLE is returned holding only the rows built
                // before it.
                QueryParameter queryParams = (QueryParameter)ite.next();
                Element queryTypeElt = doc.createElement("QueryType");
                queryTypeElt.setTextContent(queryParams.getQueryType());            
                alertSearchElt.appendChild(queryTypeElt);

                Element queryParamElt = doc.createElement("QueryParameter");
                queryParamElt.setTextContent(queryParams.getQueryParameter());            
                alertSearchElt.appendChild(queryParamElt);

                Element queryValueElt = doc.createElement("QueryValue");
                queryValueElt.setTextContent(queryParams.getQueryValue());            
                
                alertSearchElt.appendChild(queryValueElt);
                rootElement.appendChild(alertSearchElt);
                
            }
        }catch(Exception exptn){
            exptn.printStackTrace();
        }
        return rootElement;
    }
    
    /**
     * Fetches the alerts grouped under one actionable entity, named by pae's id and type, and maps
     * them much like getAlertedEntities. Ids, types, names and status are copied untrimmed, the
     * header id is set for later use by getAlertTransactions, no color model is read, and measure
     * rows are only paired with entities, not gathered into CustomMeasures. Only runtime
     * exceptions are caught.
     */
    public AlertedEntities getSubAlerts(String vertical, String userid, ActionableEntity pae, String locale) throws Exception{
        
    	logger.debug("Entering getSubAlerts()!");
    	
        // Created before the try so a caught runtime failure still returns an AlertedEntities,
        // possibly with some sub-alerts already added.
        AlertedEntities alertedEntitiesResult = new AlertedEntities();

        WebServiceTemplate template;
        try{     
            template = (WebServiceTemplate) SpringComponentFacade.getInstance().getComponent("webServiceTemplate");
            String URI = ApplicationProperties.configuration.getSas_webservice_url()+vertical + "Alerts";
            
            ObjectFactory factory = new ObjectFactory();
            
            GetSubAlerts query = factory.createGetSubAlerts();
            GetSubAlertsParameters params = factory.createGetSubAlertsParameters();
            
            params.setUserid(userid);
            params.setLocale(locale);

            params.setActionableEntityId(pae.getActionableEntityId());
            params.setActionableEntityType(pae.getActionableEntityType());
            query.setParameters(params);
        
            if (logger.isDebugEnabled()) {
                logger.debug(URI);
                logger.debug("Sub-alert data for: "+userid+", t:"+pae.getActionableEntityType()+", p:"+pae.getActionableEntityId());
            	logger.debug(params);
            }
            
            logger.debug("preparing to call ws");
            GetSubAlertsResponse wsResponse = (GetSubAlertsResponse) template.marshalSendAndReceive(URI, query, new WebServiceSecurityCallback()  );
            logger.debug("Service was called and returned");
            
            
            // The response must carry a result, streams, a Response stream and a TABLE; a missing
            // one raises a NullPointerException, which is caught below and leaves the result
            // empty.
            GetSubAlertsResponse.GetSubAlertsResult.Streams streams = wsResponse.getGetSubAlertsResult().getStreams();
            GetSubAlertsResponse.GetSubAlertsResult.Streams.Response response = streams.getResponse();
            
            logger.debug(response);
            
            GetSubAlertsResponse.GetSubAlertsResult.Streams.Response.Value value = response.getValue();
            
            logger.debug(value);
            
            com.ralnoro.sso.fraud.entities.TABLE table = value.getTABLE();
            
            // Now, we want to see if there's any custom measures attached, we need them if available because the
            // result of the call to addMeasures() means something different depending on whether there are measures to show
    	    Element[] measures = new Element[0];

    	    GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom custom = streams.getCustom();
	        
            if (custom != null) {
    	    	
            	GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom.Value measure = custom.getValue();
    	        Element element = (Element) measure.getAny();

    	        // the getChildNodes() will also (!!) put in the metadata values
    	        if (element != null && element.getChildNodes().getLength() > 0) {
	                    
                    List<Element> measuresCollection = new ArrayList<Element>();
                    List<Element> metadataCollection = new ArrayList<Element>();
  	            
              		NodeList rows = element.getChildNodes();
              		for (int row = 0; row < rows.getLength(); row++) { // each node
              			Object o = rows.item(row);
              			if (o instanceof Element) {
              				
              				Element rowOb = (Element) o;
              				
              				// Child elements are either measure rows or METADATA elements;
              				// the metadata is kept for later (retrieving data labels).
              				if ("METADATA".equalsIgnoreCase(rowOb.getLocalName())) { // that is to say: if it's metadata

              					metadataCollection.add(rowOb);
                                    
                            } else {
              					measuresCollection.add(rowOb);
              				}
              			}
                        } // end for loop
                    	
                        // Entry n of this array pairs with the n-th sub-alert in the loop below.
                        measures = measuresCollection.toArray(new Element[measuresCollection.size()]);

        		        // As in getAlertedEntities, only the first metadata entry is kept as the
        		        // result's table metadata.
        		        Map<String, TableMetadata> map = TableMetadataFactory.getTableMetadataMap(metadataCollection);
        		        if (map.size() > 0) {
        		            Map.Entry<String, TableMetadata> entry = map.entrySet().iterator().next();
        		            alertedEntitiesResult.setTableMetadata(entry.getValue());
                        } // if there are metadata values
                	
    			        
    	        } // if element has children
    	            
    	    } // if Custom isn't  NULL

            List<ENTITIES> tasksList = table.getENTITIES();

            // Reports the sub-alert count, or that the list was null, only when debug logging is
            // on.
            if (logger.isDebugEnabled()) {
	            if (tasksList != null) {
	            	logger.debug(tasksList.size() +" sub-alerts");
	            } else {
	                logger.debug("null sub-alerts");
	            }
            }
            
            int i = 0;
            for (ENTITIES task : tasksList) {
                ActionableEntity ae = new ActionableEntity();
                ae.setActionableEntityId(task.getActionableEntityId());            
                ae.setActionableEntityName(task.getActionableEntityName());
                ae.setActionableEntityRank(Utils.toInteger(task.getActionableEntityRank()));
                ae.setActionableEntityType(task.getActionableEntityType());
                ae.setAlertDescription(Utils.unescapeXML(Utils.trim(task.getAlertDescription())));
                ae.setAlertId(task.getAlertId());            
                ae.setAlertRank(Utils.toInteger(task.getAlertRank()));
                ae.setAlertScenario(Utils.unescapeXML(Utils.trim(task.getAlertScenario())));
                ae.setAlertScore(Utils.toInteger(task.getAlertScore()));
                ae.setAlertStatus(task.getAlertStatus());            
                ae.setAlertTrigger(task.getAlertTrigger());            
                ae.setAlertTriggerDttm(Utils.toInteger(task.getAlertTriggerDttm()));            
                ae.setAlertType(task.getAlertType());            
                ae.setEntityId(task.getEntityId());            
                ae.setEntityType(task.getEntityType());            
                ae.setEntityName(task.getEntityName());            
                ae.setEntityValidFromDttm(Utils.toInteger(task.getEntityValidFromDttm()));            
                ae.setEntityValidToDttm(Utils.toInteger(task.getEntityValidToDttm()));            
                ae.setActionableEntityScore(task.getActionableEntityScore());            
                // getAlertTransactions calls toString on this header id, so an entity passed there
                // needs it set.
                ae.setHeaderId(Utils.toInteger(task.getHeaderId()));   
                
                addResponseOptions(ae, task.getAlertResponseOptions());
                addMeasures(ae, measures, i++);

                alertedEntitiesResult.getActionableEntities().add(ae);
                
            }

            
        }catch(RuntimeException e){
            // Only RuntimeException is caught here; checked exceptions raised above reach the
            // caller.
            e.printStackTrace();
        }
        
        return alertedEntitiesResult;
        
    }

    /**
     * Returned by processAlertResponse in place of the service's return code when a runtime
     * exception is caught.
     */
    private static final Integer PROCESS_RESPONSE_ERROR = -1;

    /**
     * Sends one disposition for a list of entities: the response code goes in the parameters, the
     * disposition criteria's query parameters in the Dspstn stream and the entities in the
     * Entities stream. Returns the service's rc value, or PROCESS_RESPONSE_ERROR (-1) after a
     * runtime failure, such as a null dispositionCriteria.
     */
    public Integer processAlertResponse(String vertical, String userid, String responseCode, DispositionCriteria dispositionCriteria, List actionableEntities, String locale) throws Exception {
        WebServiceTemplate template;
        try{       
            template = (WebServiceTemplate) SpringComponentFacade.getInstance().getComponent("webServiceTemplate");
            String URI = ApplicationProperties.configuration.getSas_webservice_url()+vertical + "Alerts";
                        
            com.ralnoro.sso.fraud.alerts.ObjectFactory factory = new com.ralnoro.sso.fraud.alerts.ObjectFactory();            
            
            ProcessAlertResponse query = factory.createProcessAlertResponse();
            ProcessAlertResponseParameters params = factory.createProcessAlertResponseParameters();
            //--
            params.setAeId("");
            // The single-entity id and type, the comment and the assignee are sent as empty
            // strings; the entities travel in the Entities stream instead.
            params.setAeType("");
            params.setResponseCode(responseCode);
            params.setComment("");
            params.setAssignee("");
            params.setUserid(userid);
            params.setLocale(locale);
            //
            query.setParameters(params);
            //--
            ProcessAlertResponseStreams streams = factory.createProcessAlertResponseStreams();
            //
            ProcessAlertResponseStreams.Dspstn disposition = factory.createProcessAlertResponseStreamsDspstn();
            ProcessAlertResponseStreams.Dspstn.Value dispValue = factory.createProcessAlertResponseStreamsDspstnValue();
            // The disposition criteria reuse the AlertSearch TABLE format built by
            // getSearchStreams.
            dispValue.setAny(getSearchStreams(dispositionCriteria.getQueryParams()));
            disposition.setContentType("text/xml");
            disposition.setValue(dispValue);
            //
            streams.setDspstn(disposition);
            //--
            ProcessAlertResponseStreams.Entities entities = factory.createProcessAlertResponseStreamsEntities(); 
            ProcessAlertResponseStreams.Entities.Value entsValue = factory.createProcessAlertResponseStreamsEntitiesValue();
            // The list must hold ActionableEntity objects; getEntityStreams turns it into a TABLE
            // of ENTITIES rows.
            entsValue.setAny(getEntityStreams(actionableEntities));
            entities.setContentType("text/xml");
            entities.setValue(entsValue);
            //
            streams.setEntities(entities);
            //--
            query.setStreams(streams);
            //call webservice
            
            logger.debug("preparing to call ws");
            ProcessAlertResponseResponse wsResponse = (ProcessAlertResponseResponse) template.marshalSendAndReceive(URI, query, new WebServiceSecurityCallback());
            logger.debug("Service was called and returned");          
            
            // get the result
            ProcessAlertResponseResponse.ProcessAlertResponseResult result = wsResponse.getProcessAlertResponseResult();
            ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters rcValues = result.getParameters();
            // A missing result, parameters or rc raises a NullPointerException, which is caught
            // below and turned into -1.
            ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc rc = rcValues.getRc();
            
            if (logger.isDebugEnabled()) {
            	logger.debug(">>>>>>"+rc.getValue());
            }
    
            // Wraps the service's rc value as the method result.
            return new Integer( rc.getValue() );
            
        }catch(RuntimeException e){        
            e.printStackTrace();
            
            return PROCESS_RESPONSE_ERROR;
        }
        
    }
    
    /**
     * Turns the entities into a TABLE element with one ENTITIES child per entity, holding
     * actionableEntityId, actionableEntityType, actionableEntityName and alertId in that order; no
     * other ActionableEntity field is sent. A null collection returns null.
     */
    private Element getEntityStreams(Collection actionableEntities){
        Element rootElement = null; 
        if(actionableEntities == null) return null;
        try{   
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder build = factory.newDocumentBuilder();
            Document doc = build.newDocument();
           
            rootElement=doc.createElement("TABLE");
            Iterator ite = actionableEntities.iterator();
            while(ite.hasNext()){
                Element actionableEntity = doc.createElement("ENTITIES");
                                
                // An item of another type throws ClassCastException, which is caught below, and
                // the rows built so far are returned.
                ActionableEntity ae = (ActionableEntity)ite.next();
                
                Element actionableEntityId = doc.createElement("actionableEntityId");
                actionableEntityId.setTextContent(ae.getActionableEntityId());            
                actionableEntity.appendChild(actionableEntityId);

                Element actionableEntityType = doc.createElement("actionableEntityType");
                actionableEntityType.setTextContent(ae.getActionableEntityType());            
                actionableEntity.appendChild(actionableEntityType);

                Element actionableEntityName = doc.createElement("actionableEntityName");
                actionableEntityName.setTextContent(ae.getActionableEntityName());            
                actionableEntity.appendChild(actionableEntityName);

                Element alertId = doc.createElement("alertId");
                alertId.setTextContent(ae.getAlertId());            
                actionableEntity.appendChild(alertId);
                
                rootElement.appendChild(actionableEntity);
                
                                
            }
        }catch(Exception exptn){
            exptn.printStackTrace();
        }
        return rootElement;
    }
     
    /**
     * Requests the chart series for one entity, with tag as its type and pointer as its id, and
     * bundles them into a new map. A runtime failure is logged, leaving the map with
     * whatever was put into it so far.
     */
    public Map getCharts(String vertical, String userid, String tag, String pointer, String locale) throws Exception {
        
        // A Hashtable rejects null keys and values, so such a put would raise a
        // NullPointerException, caught below like any runtime failure.
        Map chartMap = new Hashtable();
        
        WebServiceTemplate template;
        try{       
            template = (WebServiceTemplate) SpringComponentFacade.getInstance().getComponent("webServiceTemplate");
            String URI = ApplicationProperties.configuration.getSas_webservice_url()+vertical + "Alerts";            
            
            ObjectFactory factory = new ObjectFactory();
            
            
            GetChartSeries query = factory.createGetChartSeries();
            GetChartSeriesParameters params = factory.createGetChartSeriesParameters();
            
            params.setUserid(userid);
            params.setLocale(locale);
            // The pointer is sent as the actionable entity id and the tag as its type.
            params.setActionableEntityId(pointer);
            params.setActionableEntityType(tag);         
            query.setParameters(params);
        
            if (logger.isDebugEnabled()) {
            	logger.debug("Chart data for: "+userid+", t:"+tag+", p:"+pointer);
            }
            
            logger.debug("preparing to call ws");
            GetChartSeriesResponse wsResponse = (GetChartSeriesResponse) template.marshalSendAndReceive(URI, query, new WebServiceSecurityCallback()  );
            logger.debug("Service was called and returned");
            
            GetChartSeriesResponse.GetChartSeriesResult result = wsResponse.getGetChartSeriesResult();
            

            GetChartSeriesResponse.GetChartSeriesResult.Streams streams = result.getStreams();
            GetChartSeriesResponse.GetChartSeriesResult.Streams.Response response = streams.getResponse();
            
            
            GetChartSeriesResponse.GetChartSeriesResult.Streams.Response.Value value = response.getValue();
            
            
            // The whole response payload is passed on as one element, wrapped in a one-item array.
            Element chartSeries = (Element) value.getAny();
            
            // convert input charts document for easy consumption by renderer
            ProviderUtils.bundleCharts(chartMap, new Element[] {chartSeries} );
            
        }catch(RuntimeException e){
        	// Only runtime failures are logged here; the map is returned as it stands.
        	logger.error("Error occured while retrieving the Charts", e);
        }
        
        return chartMap;
        
        
    }

    
    // Builds the color model from the most recently received color model table.
	public List<ColorModel> getColorModel() throws Exception {
		// A new list is built on each call; it is empty when no color model has been received yet.
		List<ColorModel> boundaryValues = new ArrayList<ColorModel>();
		
		if (colorModelTable != null) {
			List<COLORMODEL> modelList = colorModelTable.getCOLORMODEL(); 
			// Null rows are skipped; each other row maps FMTNAME to the indicator name, START and
			// END to the bounds, LABEL to the node color and TYPE to the type.
			for(COLORMODEL cmodel : modelList) {
				if (cmodel == null) continue;

				ColorModel m = new ColorModel();
	            m.setIndicatorName(cmodel.getFMTNAME());
	            m.setLowerBound( cmodel.getSTART() );
	            m.setUpperBound( cmodel.getEND() );
	            m.setNodeColor(cmodel.getLABEL());
	            m.setType(cmodel.getTYPE());
	            // an 'N' in the exclusion flag means the bound is inclusive
	            m.setLowerBoundInclusive("N".equals(cmodel.getSEXCL()));
	            // Any other flag value, null included, makes the bound exclusive; with START 10,
	            // END 20, SEXCL N and EEXCL Y the row covers 10 up to but not including 20.
	            m.setUpperBoundInclusive("N".equals(cmodel.getEEXCL()));

	            boundaryValues.add(m);
	        }
		}
		
		return boundaryValues;
	}


    
    // Retrieves the transactions (measures) of an alert.
	public CustomMeasures getAlertTransactions(String vertical, String userid, ActionableEntity ae, String locale) throws Exception {
		// The results start empty and are returned as they stand when there is no Custom stream or
		// payload, or when a runtime failure is caught.
		CustomMeasures results = new CustomMeasures();
        
        WebServiceTemplate template;
        try{       

            template = (WebServiceTemplate) SpringComponentFacade.getInstance().getComponent("webServiceTemplate");
            String URI = ApplicationProperties.configuration.getSas_webservice_url()+vertical + "Alerts";
        	        
            ObjectFactory factory = new ObjectFactory();
            
            GetAlertTransactions query = factory.createGetAlertTransactions();
            
            GetAlertTransactionsParameters params = factory.createGetAlertTransactionsParameters();
            
            params.setUserid(userid);
            params.setLocale(locale);
            params.setAeId(ae.getActionableEntityId());
            params.setAeType(ae.getActionableEntityType());
            
            params.setEntityId(ae.getEntityId());
            // The header id must be non-null, as getSubAlerts sets it; otherwise the
            // NullPointerException is caught as a runtime failure and empty results are returned.
            params.setHeaderId(ae.getHeaderId().toString());
            
            query.setParameters(params);
        
            if (logger.isDebugEnabled()) {
            	logger.debug("Retrieving Transactions for: "+ae.getActionableEntityId()+", "+ae.getActionableEntityType()+", "+ae.getEntityId()+", "+ae.getHeaderId().toString());
            }
            
            logger.debug("preparing to call ws");
            GetAlertTransactionsResponse wsResponse = (GetAlertTransactionsResponse) template.marshalSendAndReceive(URI, query, new WebServiceSecurityCallback()  );
            logger.debug("Service was called and returned");
            
            GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams streams = wsResponse.getGetAlertTransactionsResult().getStreams();
            GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom response = streams.getCustom();
            // the color model can also arrive with this response
            GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel cModel = streams.getCmodel();
            if (cModel != null) {
                                
            	GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel.Value  
        		cModelValue = cModel.getValue();
                // Like getAlertedEntities, replaces the shared color model read by getColorModel.
                colorModelTable = cModelValue.getTABLE();
            }
            
            if (response != null) {
	            GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom.Value
	                    value = response.getValue();
	
	            Element tabularNodeData = (Element) value.getAny();
	            
				Element[] obs;
				
				// if there are no transactions associated with an alert, we get a NULL value here
				if( tabularNodeData != null) {
					
					NodeList children = tabularNodeData.getChildNodes();
					
					if (children != null && children.getLength() > 0) {
						
                        // Unlike the entity methods, the whole metadata map is stored on the
                        // results, not just its first entry.
                        List<Element> measuresCollection = new ArrayList<Element>();
                        List<Element> metadataCollection = new ArrayList<Element>();

						for (int i = 0; i < children.getLength(); i++) {
	                        Object o = children.item(i); 
	                        if (o instanceof Element) {
	                        	Element element = (Element) o;
	                            if ("METADATA".equalsIgnoreCase(element.getLocalName())) { // that is to say: if it's metadata
	                            	metadataCollection.add(element);
	                            	
	                            } else {
	                            	measuresCollection.add(element);
	                            }
	                        }

						} // end for loop
						
                        // Save the label mapping data into the results.
                        results.setTableMetadata(TableMetadataFactory.getTableMetadataMap(metadataCollection));

                        obs = measuresCollection.toArray(new Element[measuresCollection.size()]);

                    } else {
                        // A payload with no children still reaches populateDetailData, with an
                        // empty row array.
                        obs = new Element[0];
                    }
			                            
                    ProviderUtils.populateDetailData(results.getCustomMeasures(), obs);
					
				}
	        }
        }catch(RuntimeException e){
        	
            e.printStackTrace();
            
        }
        
		return results;

	}

	
    /**
     * Writes the DOM to standard output with indentation on; transformer errors are printed and
     * not rethrown.
     */
    private void printDom2Console(Document dom){
      try{   
          TransformerFactory tf = TransformerFactory.newInstance();
          Transformer transformer = tf.newTransformer();
          transformer.setOutputProperty("indent", "yes");
          DOMSource domSource = new DOMSource(dom);
          StreamResult sr = new StreamResult(System.out);
          transformer.transform(domSource, sr);
      }catch(Exception e){
          e.printStackTrace();
      }        
    }

    /**
     * Add any measures from the current row to the action entity.
     * 
	 * @param ae               The action entity that any measures should be added to.
	 * @param measures         The search result.
	 * @param rowIdx           The current row of the search result.
	 */
	private void addMeasures(ActionableEntity ae, Element[] measures, int rowIdx) {

		// Does nothing when rowIdx is past the last row, so entities beyond the number of measure
		// rows get no measures set here.
		if(measures.length > rowIdx) {

	        List<String> measureNames = new ArrayList<String>();
	        List<String> measureValues = new ArrayList<String>();
			int m = 0;

			// Each child element of the row is one measure: its local name becomes the name and
			// its trimmed, XML-unescaped text the value. A row holding AMT with text 5 and CNT
			// with text " 2 " gives names [AMT, CNT] and values [5, 2].
			NodeList nodeList = measures[rowIdx].getChildNodes();

			for (int i = 0; i < nodeList.getLength(); i++) {
				Object o = nodeList.item(i);
				if (o instanceof Element) {
					
					Element e = (Element) o;
					
					// the local name leaves out any namespace prefix
					String name = e.getLocalName();
					
					String mv = e.getTextContent().trim();
					measureNames.add(name);
					measureValues.add(mv != null ? Utils.unescapeXML(mv) : "");
					// m counts element children only, so it equals the size of both lists and the
					// arrays below are sized exactly.
					m++;
					
				}
					
			}
			
	        // Names and values share indexes: the value at position k belongs to the name at
	        // position k.
	        ae.setMeasures(measureNames.toArray(new String[m]));
	        ae.setMeasureValues(measureValues.toArray(new String[m]));
		}

	}
}
