/*
 * Turns DOM elements from web service results into detail rows and Chart objects for display.
 * populateDetailData makes one CustomDetail per element from its direct child elements.
 * bundleCharts and nodeDetailsBundleCharts read tag names into a caller-supplied map of charts
 * keyed by chart id: they create a chart the first time an id appears and merge later data into
 * it. The two chart methods read at different depths. bundleCharts treats each child of an
 * observation as a table of chart tags, while nodeDetailsBundleCharts makes one chart per
 * observation and reads tags one level further down.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.sso.fraud.beans.Chart;
import com.ralnoro.sso.fraud.beans.CustomDetail;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class provides a set of static utility methods for parsing detail and chart data
 * from web service results.
 *
 */
public class ProviderUtils {


	private static final Logger logger = Logger.getLogger(ProviderUtils.class);

    /**
     * These tag names are compared with element local names. The chart methods lower-case each
     * field first, so the series prefix checks match a tag in any letter case.
     */
    public static final String grouping_panel = "grouping_panel";

    public static final String chart_id = "chart_id";

    public static final String category_field = "category_field";

    public static final String category_color = "category_color";

    public static final String chart_type = "chart_type";

    public static final String series = "series";

    public static final String image_source = "image_source";

    public static final String FILTER_LOGICAL_DELETE_INDICATOR = "logicalDeleteInd";

    public static final String DELETE_INDICATOR_NO = "N";

    public static final String FRAUD_FILTER = "fraudFilter";

    public static final String SCENARIO_STATUS_CODE = "scenarioStatusCode";

    public static final String ACTIVE_INDICATOR = "ACT";

    public static final String SCENARIO_STATUS_FILTER = "scenarioStatusFilter";


    /**
     * A util method to process the results from the pertinent table of a generic web service call.
     * Each element becomes a detail row whose child elements are the measures.
     * @param details
     * @param obs
     * @throws Exception
     */
    public static void populateDetailData(List details, Element[] obs) throws Exception {

        for(int i=0;i<obs.length;i++) {
            Element table = obs[i];
            CustomDetail row = new CustomDetail();
            // getElementsByTagName searches all descendants, not only direct children. Only the
            // first match is used.
            NodeList podPanels = table.getElementsByTagName(grouping_panel);
            // Only the first grouping_panel found anywhere beneath the element is used; when there
            // is none, the grouping panel is not set here.
            if(podPanels.getLength() >= 1) {
                row.setGroupingPanel(podPanels.item(0).getTextContent().trim());
            }

            row.setSeriesId(table.getLocalName());
            int m = 0;
            // The arrays are sized by all child nodes, text nodes included, but filled only up to
            // m, so trailing slots stay null. For the children [whitespace, amount, whitespace,
            // grouping_panel, whitespace], both arrays have length 5 and hold one entry.
            String[] measureNames = new String[table.getChildNodes().getLength()];
            String[] measureValues = new String[table.getChildNodes().getLength()];

            NodeList childElements = table.getChildNodes();

            for(int j=0;j<childElements.getLength();j++) {
                Object o = childElements.item(j);
                if(!(o instanceof Element)) continue;

                Element e = (Element)o;
                String mv = e.getTextContent().trim();
                String localName = e.getLocalName();
                // The grouping_panel child is left out of the measures because it is stored
                // separately above.
                if(!grouping_panel.equals(localName)) {
                    measureNames[m]=localName;
                    measureValues[m]=mv;
                    m++;
                }
            }

            row.setMeasures(measureNames);
            row.setMeasureValues(measureValues);
            details.add(row);
        }
    }

    /**
     * A util method to build charts from the tables of a generic web service call.
     * Charts are keyed by their chart_id, or by the table name when no chart_id is given.
     * @param chartMap
     * @param obs
     * @throws Exception
     */
    public static void bundleCharts(Map chartMap, Element[] obs) throws Exception {

        Chart chart = null;

        for(Element individualObs:obs) {

            NodeList nodeList = individualObs.getChildNodes();

            int i=0;
            while(nodeList != null && i < nodeList.getLength()) {

                Object o = nodeList.item(i++);
                if(!(o instanceof Element)) continue;

                Element table = (Element)o;

                String chartId;
                // chart_id is searched among all descendants, and the text of its first child node
                // is taken. Without a chart_id, the table's local name becomes the key, so tables
                // with the same id or name share one chart.
                NodeList chart_ids = table.getElementsByTagName(chart_id);
                if(chart_ids.getLength() >= 1){
                    chartId = chart_ids.item(0).getFirstChild().getTextContent().trim();
                }else
                    chartId = table.getLocalName();

                // chart is reused across iterations; it always points at the current table's chart
                // before any field is applied.
                if(!chartMap.containsKey(chartId)) {
                    chart = new Chart();
                    chart.setChartId(chartId);

                    if(logger.isDebugEnabled()) logger.debug("Chart: " + chart.getChartId());

                    chart.setCategoryField(category_field);
                    chartMap.put(chart.getChartId(), chart);

                } else {
                    chart = (Chart)chartMap.get(chartId);
                }

                NodeList chartNodeList = table.getChildNodes();

                for(int j=0;j<chartNodeList.getLength();j++) {
                    Object chartObj = chartNodeList.item(j);
                    if(!(chartObj instanceof Element)) continue;

                    Element e = (Element)chartObj;
                    String field = e.getLocalName().toLowerCase();
                    // Branch order matters: series..._name and series..._color tags must be caught
                    // before the last branch, which treats any other series-prefixed tag as a data
                    // value. Tags such as chart_id and category_color match no branch and are
                    // ignored here.
                    if( field.startsWith(series) && field.endsWith("_name") ) { //If series is a name
                        // The list is created here, so data values added later under the same key
                        // find it in place.
                        if(!chart.getSeries().containsKey(field)) chart.getSeries().put(field, new LinkedList());
                        chart.setSeriesLabel(field, e.getTextContent().trim());
                    } else if( image_source.equalsIgnoreCase(field) ) {
                        chart.setImageSource(e.getTextContent().trim());
                    } else if( grouping_panel.equalsIgnoreCase(field) ) {
                        chart.setGroupingPanel(e.getTextContent().trim());
                    } else if( chart_type.equalsIgnoreCase(field) ) {
                        chart.setChartType(e.getTextContent().trim());
                    } else if( category_field.equalsIgnoreCase(field) ) { //Special case for handling chart category_field
                        if(!chart.getSeries().containsKey(field)) chart.getSeries().put(field, new LinkedList());
                        ((List)chart.getSeries().get(field)).add(e.getTextContent().trim());
                        /** Following code to store category_field's category_color */
                        NodeList categoryColor = table.getElementsByTagName(category_color);
                        // Only the first category_color under the whole table is used, and it is
                        // paired with this category value, so category "Q1" with color "red" maps
                        // Q1 to red.
                        if(categoryColor != null && categoryColor.getLength() > 0 && categoryColor.item(0) instanceof Element){
                        	chart.setCategoryColor(e.getTextContent().trim(), ((Element)categoryColor.item(0)).getTextContent().trim());
                        }

                    } else if( field.startsWith(series) && field.endsWith("_color") ) { //If series is a color
                        // A color tag is filed under the matching name key, so series1_color sets
                        // the color of series1_name; replaceFirst swaps only the first "_color".
                        chart.setSeriesColor(field.replaceFirst("_color","_name"), e.getTextContent().trim());
                    } else if( field.startsWith(series)) { //Generic case where value is added as data
                        // A data tag such as series1 appends to the list under series1_name. Each
                        // table appends one category and one value per series it holds. When every
                        // table carries every series, values line up with categories by index.
                        if(!chart.getSeries().containsKey(field + "_name")) chart.getSeries().put(field + "_name", new LinkedList());
						String value = e.getTextContent().trim();
						Object resultValue = null;
						if (value != null) {
							try {
								// Numeric text becomes a Double, for example "12.5" becomes 12.5
								// and "1e3" becomes 1000.0; other text, such as "n/a" or an empty
								// string, is kept as the string.
								resultValue = new Double(value);
							} catch (NumberFormatException nfe) {
								resultValue = value;
							}
						}
                        ((List)chart.getSeries().get(field + "_name")).add(resultValue);
					}
                }
            }
        }
    }


    /**
     * Builds the chart data for the node details panel from individualObs.
     * Each child element of an observation holds the chart attribute tags,
     * such as <chart_id>, <chart_type> and <grouping_panel>.
     * @param chartMap
     * @param obs
     * @throws Exception
     */

    public static void nodeDetailsBundleCharts(Map chartMap, Element[] obs) throws Exception {
        Chart chart = null;
        String chartId;

        for(Element individualObs:obs) {

            // The key comes from the first chart_id anywhere under the observation; otherwise the
            // observation's local name is used.
            NodeList chart_ids = individualObs.getElementsByTagName(chart_id);
            if(chart_ids.getLength() >= 1){
                chartId = chart_ids.item(0).getFirstChild().getTextContent().trim();
            }else
                chartId = individualObs.getLocalName();

            if(!chartMap.containsKey(chartId)) {
                chart = new Chart();
                chart.setChartId(chartId);
                if(logger.isDebugEnabled()) logger.debug("Chart: " + chart.getChartId());
                chart.setCategoryField(category_field);
                chartMap.put(chart.getChartId(), chart);
            } else {
                chart = (Chart)chartMap.get(chartId);
            }

            // The chart's own id is reset for each observation and set again only when a chart_id
            // tag is read below. A chart without one ends up with the id "UNDEFINED" while staying
            // in the map under the local name. With <chart_id>c1</chart_id>, both the key and the
            // id are c1.
            chart.setChartId("UNDEFINED");

            Element element = individualObs;
            NodeList childNodeList = element.getChildNodes();

            for(int j=0;j<childNodeList.getLength();j++) {
                Object chartObj = childNodeList.item(j);
                if(!(chartObj instanceof Element)) continue;
                // Tags are read from grandchildren, in the order observation, child element,
                // attribute tag; tags directly under the observation are never dispatched.
                NodeList attributeTags = ((Element)chartObj).getChildNodes();

                for(int k=0;k<attributeTags.getLength();k++) {
                    if(!(attributeTags.item(k) instanceof Element)) continue;

                    Element e = (Element)attributeTags.item(k);
                    String field = e.getLocalName().toLowerCase();

                    if( field.startsWith(series) && field.endsWith("_name") ) {
                        if(!chart.getSeries().containsKey(field)) chart.getSeries().put(field, new LinkedList());
                        chart.setSeriesLabel(field, e.getTextContent().trim());
                    } else if( chart_id.equalsIgnoreCase(field) ) {
                        chart.setChartId(e.getTextContent().trim());
                    } else if( image_source.equalsIgnoreCase(field) ) {
                        chart.setImageSource(e.getTextContent().trim());
                    } else if( grouping_panel.equalsIgnoreCase(field) ) {
                        chart.setGroupingPanel(e.getTextContent().trim());
                    } else if( chart_type.equalsIgnoreCase(field) ) {
                        chart.setChartType(e.getTextContent().trim());
                    } else if( category_field.equalsIgnoreCase(field) ) { //Special case for handling chart category_field
                        if(!chart.getSeries().containsKey(field)) chart.getSeries().put(field, new LinkedList());
                        ((List)chart.getSeries().get(field)).add(e.getTextContent().trim());
                        /** Following code to store category_field's category_color */
                        NodeList categoryColor = ((Element)chartObj).getElementsByTagName(category_color);
                        if(categoryColor != null && categoryColor.getLength() > 0 && categoryColor.item(0) instanceof Element){
                        	chart.setCategoryColor(e.getTextContent().trim(), ((Element)categoryColor.item(0)).getTextContent().trim());
                        }

                    } else if( field.startsWith(series) && field.endsWith("_color") ) {

                        chart.setSeriesColor(field.replaceFirst("_color","_name"), e.getTextContent().trim());
                    } else if( field.startsWith(series)) { //Generic case where value is added as data
                        // The value goes into the series's _name list as in bundleCharts, parsed
                        // as a Double when possible.
                        if(!chart.getSeries().containsKey(field + "_name")) chart.getSeries().put(field + "_name", new LinkedList());
						String value = e.getTextContent().trim();
						Object resultValue=null;
						if (value != null) {
							try {
								resultValue = new Double(value);
							} catch (NumberFormatException nfe) {
								resultValue = value;
							}
						}
                        ((List)chart.getSeries().get(field + "_name")).add(resultValue);
					}
                }
            }
        }
    }

}
