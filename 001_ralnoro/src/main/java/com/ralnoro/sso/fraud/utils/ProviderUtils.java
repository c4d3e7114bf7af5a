package com.ralnoro.sso.fraud.utils;

import com.ralnoro.sso.fraud.beans.Chart;
import com.ralnoro.sso.fraud.beans.CustomDetail;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Provides support functions for turning panel XML into detail and chart objects.
 */
public final class ProviderUtils {

	//logger
	private final static Logger logger = Logger.getLogger(ProviderUtils.class);


	/**
	 * Only static members are used, so instances are never created.
	 */
	private ProviderUtils() {}

	

/********************************
 * Keyword definitions
 *****************************/

	/** The field indicator for the left pod panel label. */
	public static final String grouping_panel = "grouping_panel";
	

	/** The field id for the current Chart in the chart data series. */
	public static final String chart_id = "chart_id";
	

	/** The field id for the dates in the chart data series. */
	public static final String category_field = "category_field";

	/** The field id for the category color in the chart data series. */
	public static final String category_color = "category_color";

	/** The field indicator for the chart type. */
	public static final String chart_type = "chart_type";
	
	/** The prefix of the series fields. */
	public static final String series = "series";
	

	/** The field indicator for the image source. */
	public static final String image_source = "image_source";


	public static final String FILTER_LOGICAL_DELETE_INDICATOR = "logicalDeleteInd";
	public static final String DELETE_INDICATOR_NO = "N";

	public static final String FRAUD_FILTER = "fraudFilter";			
	public static final String SCENARIO_STATUS_CODE = "scenarioStatusCode";
	public static final String ACTIVE_INDICATOR = "ACT";
	public static final String SCENARIO_STATUS_FILTER = "scenarioStatusFilter";
	
	
	/**
	 * Utility method to pull out the Actionable Entity Panel XML details into their implementation class
	 * @param details
	 * @param obs
	 * @throws Exception
	 */
	public static void populateDetailData(List details, Element[] obs) throws Exception {
		
		// Iterate through 1 to n tables
		for (int i = 0; i < obs.length; i++) {
			
			// T = <rx_2 xsi:type="sas:rx" xsi:nil="false">
			Element table = obs[i];
			
			// Create detailObj
			CustomDetail row = new CustomDetail();
			
			// Get a list of possible grouping_panel tags in current table
			NodeList podPanels = table.getElementsByTagName(grouping_panel);
			
			// Check if a grouping_panel was present
			if (podPanels.getLength() >= 1) {				
				// Extract and set the grouping_panel label
				row.setGroupingPanel( podPanels.item(0).getTextContent().trim() );
			}
			
			// Set the series id of this row
			row.setSeriesId(table.getLocalName());
			
			// Create arrays for the current row
			int m = 0;
			String[] measureNames = new String[table.getChildNodes().getLength()];
			String[] measureValues = new String[table.getChildNodes().getLength()];

			// Iterate through data element of a single table
			// C = <f type="element" refname="SDWUDWfVyGsugBY"><zR_3xNijBMR6rDo/></f>
			// C = <zR_3xNijBMR6rDo><f_1>140702.03</f_1></zR_3xNijBMR6rDo>
			NodeList childElements = table.getChildNodes();
			for (int j = 0; j < childElements.getLength(); j++) {
				
				// Get a single element
				Object o = childElements.item(j);
				
				// Make sure its an instance of the Element class
				if (o instanceof Element) {
					Element e = (Element) o;
					
					// Get the value of the node
					String mv = e.getTextContent().trim();

					// Set the localName of the node
					String localName = e.getLocalName();

					// We don't want to display the grouping_panel label
					if (!grouping_panel.equals(localName)) {
						measureNames[m] = localName;
						measureValues[m] = mv;
						m++;
					}
				}
			}

			// Set the arrays on the detailObj
			row.setMeasures(measureNames);
			row.setMeasureValues(measureValues);

			// Store the row
			details.add(row);				
		}
		

	}

    
    


    /**
	 * Utility method for pulling the chart XML data into Chart objects keyed by chart id
	 * @param chartMap
	 * @param obs
	 * @throws Exception
	 */
    public static void bundleCharts(Map chartMap, Element[] obs) throws Exception
    {
    	bundleCharts(chartMap, obs, false, null);
    }
	/**
	 * Each obs element is a container whose child elements are the tables; tables with the same
	 * chart id feed one Chart, and chartMap is filled in place, reusing charts already in it.
	 */
	public static void bundleCharts(Map chartMap, Element[] obs, boolean useNewFeatures, String actionableEntityId ) throws Exception {
				
		// One updater serves every table in this call, and the final interpolation pass uses it
		// too.
		ChartUpdater chartUpdater = new ChartUpdater();
			// Iterate through 1 to n tables
		for (Element individualObs : obs) {
			NodeList nodeList = individualObs.getChildNodes();

			int i = 0;
			// C = <f type="element" refname="MwmjHXBoMnfrWGVh"><i VALUE="30" /></f>
			while (nodeList != null && i < nodeList.getLength()) {
				
				// The index moves inside item(), so the continue below still advances the loop.
				Object o = nodeList.item(i++);
				
				// Check only the element nodes of the current table
				if (o instanceof Element) {
					
					Element table = (Element) o;
					
					// Check if a chart_id tag exists, there should only
					// be 1
					NodeList chart_ids = table.getElementsByTagName(chart_id);
					// The chart id comes from the first chart_id found anywhere below the table;
					// without one, the table's local name is used.
					String chartId = chart_ids.getLength() >= 1 ? chart_ids.item(0).getFirstChild().getTextContent().trim() : table.getLocalName();
					
					// Check if the chart object exists in the map
					Chart chart;
					// Only the first table with an id creates the chart; later tables append to
					// it, and the default category field is set only here.
					if (!chartMap.containsKey(chartId)) {
						// Create and store a new chart object
						if (useNewFeatures) {
							chart = chartUpdater.createChart(actionableEntityId);
						} else {
							chart = new Chart();							
						}
						
						chart.setChartId(chartId);
						if (logger.isDebugEnabled()) {
							logger.debug("Chart: " + chart.getChartId());
						}
						// Set the default category field. Some charts might not
						// use the chart_field tag.
						chart.setCategoryField(category_field);
						
						chartMap.put(chart.getChartId(), chart);
					} else {						
						// Grab an existing chart object
						chart = (Chart) chartMap.get(chartId);
					}
					
					// The chart is checked after it is stored, so an invalid chart stays in the
					// map but gets none of this table's values.
					if ( useNewFeatures && chartUpdater.chartIsInvalid(chartId) ) {
						continue;
					}
										
					// Process chart details. Iterate through 1 to n values
					// T = <rx_2 xsi:type="sas:rx" xsi:nil="false">
					NodeList chartNodeList = table.getChildNodes();
					// C = <f type="element" refname="SDWUDWfVyGsugBY"><zR_3xNijBMR6rDo/></f>
					// C = <zR_3xNijBMR6rDo><f_1>140702.03</f_1></zR_3xNijBMR6rDo>
					for (int j = 0; j < chartNodeList.getLength(); j++) {
						
						Object chartObj = chartNodeList.item(j);

						if (chartObj instanceof Element) {
							// Local names are null unless the document was parsed namespace-aware,
							// and then the lowercasing below throws.
							Element e = (Element) chartObj;
							
							// Grab the localName and convert the value to
							// lowerCase
							//  f_1
							String field = e.getLocalName().toLowerCase();

							// The updater sees every element's untrimmed text before the branches
							// below run.
							if (useNewFeatures) {
								chartUpdater.updateChart(chart, field, e.getTextContent() );
							}							

							// we want to process the [series wilks_lambda] _name field
							if (field.startsWith(series)
									&& field.endsWith("_name")) {

								// The _name and _color checks must come before the plain series
								// branch, or those tags would be counted as values.
								if (!chart.getSeries().containsKey(field)) {
									chart.getSeries().put(field, new LinkedList());
								}

								// set series label
								chart.setSeriesLabel(field, e.getTextContent()
										.trim());
								
							} else if (image_source.equalsIgnoreCase(field)) {								
								chart.setImageSource(e.getTextContent()
										.trim());
							} else if (grouping_panel
									.equalsIgnoreCase(field)) {
								chart.setGroupingPanel(e.getTextContent()
										.trim());
							} else if (chart_type
									.equalsIgnoreCase(field)) {
								chart.setChartType(e.getTextContent()
										.trim());
							} else if (category_field.equalsIgnoreCase(field)) {
								if (!chart.getSeries().containsKey(field)) {
									chart.getSeries().put(field, new LinkedList());
								}

								((List) chart.getSeries().get(field))
										.add(e.getTextContent().trim());

								// The first category_color anywhere in the table is paired with
								// this category, so all categories of one table share it.
								NodeList categoryColor = table
										.getElementsByTagName(category_color);
								if (categoryColor != null
										&& categoryColor.getLength() > 0) {
									chart.setCategoryColor(
											e.getTextContent().trim(),
											categoryColor.item(0)
													.getTextContent().trim());
								}
							} else if ( field.startsWith(series) && field.endsWith("_color") ) {
								// Colors are keyed by the series list name, e.g. series1_color is
								// stored under series1_name.
								chart.setSeriesColor(
										field.replaceFirst("_color", "_name"), 
										e.getTextContent().trim());								
							} else if (field.startsWith(series)) {
														
								// A value tag such as series1 goes into the list series1_name,
								// which is created here if no label came first.
								if (!chart.getSeries().containsKey(field + "_name")) {
									chart.getSeries().put(field + "_name", new LinkedList());
								}
								
								String value = e.getTextContent().trim();
								
								Object resultValue = chartUpdater.updateChartValue(chart, value, useNewFeatures);
								
								// Values arrive only while the chart reports valid, so a series
								// list can end up shorter than the category list.
								if(chart.isValid()) {
									((List)chart.getSeries().get(field + "_name")).add(resultValue);
								}
								
							}
						}
					}
				}
			}
		}
		
		// Every chart in the map is interpolated, including charts passed in and charts skipped as
		// invalid.
		if ( useNewFeatures ) {
			for (Object chart : chartMap.entrySet()) {
				Map.Entry entry = (Map.Entry) chart;
				chartUpdater.interpolateNullValues((Chart) entry.getValue());
			}
		}
	}


    
    
    public static void nodeDetailsBundleCharts(Map chartMap, Element[] obs) throws Exception
    {
    	nodeDetailsBundleCharts(chartMap, obs, false, null, null);
    }
	/**
	 * Here each obs element is itself one chart; its attribute tags sit two levels down, under
	 * each child element.
	 */
	public static void nodeDetailsBundleCharts(Map chartMap, Element[] obs, boolean useNewFeatures, 
			String nodeId, String nodeLabel) throws Exception {
		
		ChartUpdater chartUpdater = new ChartUpdater();
		
		int i = 0;
		
		//<ad_panel_data>
		for (Element individualObs : obs) {
			
			i++;
			
			// Check if a chart_id tag exists, there should only be 1
			// e.g.  <chart_id>merchant_fraud</chart_id>
			NodeList chart_ids = individualObs.getElementsByTagName(chart_id);

			String chartId = (chart_ids.getLength() >= 1) ? 
			chart_ids.item(0).getFirstChild().getTextContent().trim() : individualObs.getLocalName();
			
			// Check if the chart object exists yet
			Chart chart;
			if (!chartMap.containsKey(chartId)) {
				
				// Create and store a new chart object
				if (useNewFeatures) {
					// At creation the chart id is not yet known, so the updater gets null; a
					// chart_id tag later repeats the call with the id.
					chart = chartUpdater.createChart(nodeLabel);
					chartUpdater.updateNodeDetailsCharts(chart, nodeLabel, null);
				} else {
					chart = new Chart();
				}
				chart.setChartId(chartId);
				if (logger.isDebugEnabled()) {
					logger.debug("Chart: " + chart.getChartId());
				}	
				// Set the default category field. Some charts might not
				// use the
				// chart_field tag.
				chart.setCategoryField(category_field);

				chartMap.put(chart.getChartId(), chart);
				
				
			} else {
				chart = (Chart) chartMap.get(chartId);
			}
			
			
			// Without the new features the chart id is reset to a placeholder
			if (!useNewFeatures) {
				// Only the chart's own id changes; the map key stays the original chartId.
				chart.setChartId("UNDEFINED");
			}
			
			
			Element element = individualObs; // timeVsValue
			
			// <f type="element" refname="FSWhrTPnYJFYfUrl">
			NodeList childNodeList = element.getChildNodes();
			// As in bundleCharts, an invalid chart stays in the map but none of its values are
			// read.
			if (useNewFeatures && chartUpdater.chartIsInvalid(chartId)) {
				continue;
			}
			
			for (int j = 0; j < childNodeList.getLength(); j++) {
			
				Object chartObj = childNodeList.item(j);
				
				if (chartObj instanceof Element) {
					
					NodeList attributeTags = ((Element) chartObj).getChildNodes();
		
					for (int k = 0; k < attributeTags.getLength(); k++) {
						
						if (attributeTags.item(k) instanceof Element) {
							
							Element e = (Element) attributeTags.item(k);
												
							
							// Lower case the tag name
							// <src_ip_address>
							String field = e.getLocalName().toLowerCase();

							if (useNewFeatures) {
								chartUpdater.updateChart(chart, field, e.getTextContent() );
							}	
							
							// we want to process the [series wilks_lambda] _name field
							if (field.startsWith(series)
									&& field.endsWith("_name")) {

								if (!chart.getSeries().containsKey(field)) {
									chart.getSeries().put(field, new LinkedList());
								}

								// set series label
								chart.setSeriesLabel(field, e.getTextContent()
										.trim());

								
							} else if (chart_id.equalsIgnoreCase(field)) {
								// The chart id can change while the loop runs, but the map key
								// does not follow it.
								chart.setChartId(e.getTextContent().trim());	
								
								if (useNewFeatures) {
									chartUpdater.updateNodeDetailsCharts(chart, nodeLabel, chart.getChartId());
								}
								
							} else if (image_source.equalsIgnoreCase(field)) {								
								chart.setImageSource(e.getTextContent()
										.trim());
							} else if (grouping_panel
									.equalsIgnoreCase(field)) {
								chart.setGroupingPanel(e.getTextContent()
										.trim());
							} else if (chart_type
									.equalsIgnoreCase(field)) {
								chart.setChartType(e.getTextContent()
										.trim());
							} else if (category_field.equalsIgnoreCase(field)) {
								if (!chart.getSeries().containsKey(field)) {
									chart.getSeries().put(field, new LinkedList());
								}

								((List) chart.getSeries().get(field))
										.add(e.getTextContent().trim());

								// Unlike bundleCharts, category_color is looked up only inside the
								// current child element.
								NodeList categoryColor = ((Element)chartObj)
										.getElementsByTagName(category_color);
								if (categoryColor != null
										&& categoryColor.getLength() > 0) {
									chart.setCategoryColor(
											e.getTextContent().trim(),
											categoryColor.item(0)
													.getTextContent().trim());
								}
							} else if ( field.startsWith(series) && field.endsWith("_color") ) {
								// The whole text of the color element is used, as in bundleCharts.
								chart.setSeriesColor(
										field.replaceFirst("_color", "_name"), 
										e.getTextContent().trim());								
							} else if (field.startsWith(series)) {
								
								if(!chart.getSeries().containsKey(field + "_name")) {
									chart.getSeries().put(field + "_name", new LinkedList());
								}
								
								String value = e.getTextContent().trim();
								
								Object resultValue = chartUpdater.updateChartValue(chart, value, useNewFeatures);
								
								if(chart.isValid()) {
									((List)chart.getSeries().get(field + "_name")).add(resultValue);
								}
								
							}
						}
					}
				}
			}
		}
		
		if(useNewFeatures) {
			
			for ( Object chart : chartMap.entrySet() ) {
				Map.Entry pairs = (Map.Entry)chart;
				chartUpdater.interpolateNullValues((Chart) pairs.getValue());
			}
			
		}
	}

}
