package com.ralnoro.sso.fraud.utils;

import com.ralnoro.sso.fraud.alerts.GetChartSeriesResponse;
import com.ralnoro.sso.fraud.beans.Chart;
import com.ralnoro.sso.fraud.beans.ChartMetadata;
import com.ralnoro.sso.fraud.beans.CustomDetail;
import com.ralnoro.sso.fraud.webapp.servlet.util.ChartFormatter;
import com.ralnoro.sso.fraud.webapp.servlet.util.MeasureFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Static helpers that turn chart web service response elements into Chart and CustomDetail beans.
 */
public final class ProviderUtils {
  private final static Logger logger = Logger.getLogger(ProviderUtils.class);
  
  // CONSTANTS:
  // top-level template categories
  public static final String grouping_panel = "grouping_panel";

  // template categories directly under top-level grouping_panel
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
   * DISABLED skips min/max tracking and null interpolation. ALERT also runs updateChart on every
   * field and skips invalid charts. NODE_DETAILS sets the node-details title and grouping panel.
   */
  public enum CHART_MODE {
    DISABLED, ALERT, NODE_DETAILS;
  }

  private ProviderUtils() {
  }

  /**
   * Populates details with CustomDetails from a set of web service response elements
   * 
   * @param details the list of details to be populated
   * @param obs the response elements; each one is parsed into a detail with its measure names
   *        and values
   */
  public static void populateDetailData(List details, Element[] obs) throws Exception {
    // process the response
    for (int i = 0; i < obs.length; i++) {
      Element table = obs[i];
      CustomDetail row = new CustomDetail();

      // getElementsByTagName searches all descendants, so the first grouping_panel at any depth
      // wins.
      NodeList podPanels = table.getElementsByTagName(ProviderUtils.grouping_panel);
      if (podPanels.getLength() >= 1) {
        row.setGroupingPanel(podPanels.item(0).getTextContent().trim());
      }

      row.setSeriesId(table.getLocalName());
      
      int m = 0;
      // Sized by all child nodes, including text nodes and the grouping panel, so trailing entries
      // stay null. Three measures with whitespace between them give seven slots, of which only 0
      // to 2 are filled.
      String[] measureNames = new String[table.getChildNodes().getLength()];
      String[] measureValues = new String[table.getChildNodes().getLength()];

      NodeList childElements = table.getChildNodes();
      for (int j = 0; j < childElements.getLength(); j++) {
        Object o = childElements.item(j);
        if (o instanceof Element) {
          Element e = (Element) o;
          String mv = e.getTextContent().trim();
          String localName = e.getLocalName();
          
          // The grouping panel is kept out of the measure lists.
          if (!ProviderUtils.grouping_panel.equals(localName)) {
            measureNames[m] = localName;
            measureValues[m] = mv;
            m++;
          }
        }
      }

      row.setMeasures(measureNames);
      row.setMeasureValues(measureValues);
      details.add(row);
    }
  }

  /**
   * Converts the data in the chart series web service call response into Chart beans stored in
   * chartMap, containing all the data required for the web client to display each graph
   * 
   * @return the metadata entries found in the response
   */
  public static List<ChartMetadata> bundleCharts(Map<String, Chart> chartMap, Element[] obs, CHART_MODE useNewFeatures,
          String actionableEntityId) throws Exception {

    ChartUpdater chartUpdater = new ChartUpdater();
    List<ChartMetadata> chartMetadata = new ArrayList<>();

    // process the response
    for (Element individualObs : obs) {
      NodeList nodeList = individualObs.getChildNodes();

      // loop through the children to get the charts with metadata for each
      // chart sent back.
      int i = 0;
      while (nodeList!= null && i < nodeList.getLength()) {
        Object o = nodeList.item(i++);

        if (o instanceof Element) {
          Element table = (Element) o;
          // Metadata elements are collected for later and never become charts.
          if (table.getNodeName() != null && table.getNodeName().toLowerCase().equals("metadata")) {
            ChartMetadata metadata = processChartMetadata((Element) o);
            if (metadata != null)
              chartMetadata.add(metadata);
            continue;
          }

          NodeList chart_ids = table.getElementsByTagName(ProviderUtils.chart_id);
          // The first chart_id descendant names the chart; without one, the element's local name
          // does.
          String chartId = (chart_ids.getLength() >= 1) ? chart_ids.item(0).getFirstChild()
                  .getTextContent().trim() : table.getLocalName();

          Chart chart;
          // Rows sharing a chart id reuse one bean, so each row appends one point to each series
          // list.
          if (!chartMap.containsKey(chartId)) {
            if (useNewFeatures.equals(CHART_MODE.ALERT)) {
              chart = chartUpdater.createChart(actionableEntityId);
            }
            else if (useNewFeatures.equals(CHART_MODE.NODE_DETAILS)) {
              // get the specific string for the node details chart groupings
              chart = chartUpdater.createChart(actionableEntityId);
              
              chartUpdater.updateNodeDetailsCharts(chart, actionableEntityId, null);
            }
            else {
              chart = new Chart();
            }
            
            chart.setChartId(chartId);

            if (logger.isDebugEnabled()) {
              logger.debug("Chart: " + chart.getChartId());
            }

            // every chart must have a category field!
            chart.setCategoryField(category_field);

            // store each chart in a map
            chartMap.put(chart.getChartId(), chart);
          }
          else {
            chart = chartMap.get(chartId);
          }

          // if a chart is flagged as invalid, don't spend any more time on it
          if (useNewFeatures.equals(CHART_MODE.ALERT) && chartUpdater.chartIsInvalid(chartId)) {
            continue;
          }

          NodeList chartNodeList = table.getChildNodes();
          for (int j = 0; j < chartNodeList.getLength(); j++) {
            Object chartObj = chartNodeList.item(j);
            if (chartObj instanceof Element) {
              Element e = (Element) chartObj;

              // Field names are lower-cased, so the prefix and suffix checks below ignore case.
              String field = e.getLocalName().toLowerCase();

              if (useNewFeatures.equals(CHART_MODE.ALERT)) {
                chartUpdater.updateChart(chart, field, e.getTextContent());
              }
              
              // Branch order matters. The series*_name and series*_color forms must match before
              // the plain series* branch, which would treat them as values.
              if (field.startsWith(ProviderUtils.series) && field.endsWith("_name")) {
                if (!chart.getSeries().containsKey(field)) {
                  chart.getSeries().put(field, new LinkedList());
                }
                chart.setSeriesLabel(field, e.getTextContent().trim());
              }
              else if (ProviderUtils.chart_id.equalsIgnoreCase(field)) {
                  // The map key stays the id chosen when the bean was created.
                  chart.setChartId(e.getTextContent().trim());

                  if (useNewFeatures.equals(CHART_MODE.NODE_DETAILS)) {
                    chartUpdater.updateNodeDetailsCharts(chart, actionableEntityId, chart.getChartId());
                  }
              }
              else if (ProviderUtils.image_source.equalsIgnoreCase(field)) {
                chart.setImageSource(e.getTextContent().trim());
              }
              else if (ProviderUtils.grouping_panel.equalsIgnoreCase(field)) {
                chart.setGroupingPanel(e.getTextContent().trim());
              }
              else if (ProviderUtils.chart_type.equalsIgnoreCase(field)) {
                chart.setChartType(e.getTextContent().trim());
              }
              else if (ProviderUtils.category_field.equalsIgnoreCase(field)) {
                if (!chart.getSeries().containsKey(field)) {
                  // there is only one category with this name
                  chart.getSeries().put(field, new LinkedList());
                }
                ((List) chart.getSeries().get(field)).add(e.getTextContent().trim());

                // the category color has the same data pattern as the category -
                // once
                // for each category
                NodeList categoryColor = table.getElementsByTagName(category_color);
                // The first category_color in this row is paired with this row's category value.
                if (categoryColor != null && categoryColor.getLength() > 0) {
                  chart.setCategoryColor(e.getTextContent().trim(), categoryColor.item(0)
                          .getTextContent().trim());
                }
              }
              else if (field.startsWith(ProviderUtils.series) && field.endsWith("_color")) {
                chart.setSeriesColor(field.replaceFirst("_color", "_name"), e.getTextContent()
                        .trim());
              }
              else if (field.startsWith(ProviderUtils.series)) {
                // A value field such as series1 is stored under series1_name, the key its label
                // uses, so label and values share one list.
                if (!chart.getSeries().containsKey(field + "_name")) {
                  // there may be several series with this name pattern
                  chart.getSeries().put(field + "_name", new LinkedList());
                }
                
                String value = e.getTextContent().trim();
                Object resultValue = chartUpdater.updateChartValue(chart, value, useNewFeatures);
                // Null results for missing or non-numeric values are still appended so
                // interpolation can fill them. Appending stops once the chart is flagged invalid.
                if (chart.isValid()) {
                  ((List) chart.getSeries().get(field + "_name")).add(resultValue);
                }
              }
            }
          }
        }
      }
    }

    // Interpolation runs only after all rows are read, since filling a gap needs the values to its
    // right.
    if (!useNewFeatures.equals(CHART_MODE.DISABLED)) {
      for (Map.Entry<String, Chart> entry : chartMap.entrySet()) {
        // interpolate the values of a series where null has been set as a value
        chartUpdater.interpolateNullValues(entry.getValue());
      }
    }
      
      return chartMetadata;
    }
    
  public static Map<String, Chart> getChartMapForResponse(GetChartSeriesResponse wsResponse, String pointer, MeasureFormatter measureFormatter, Locale locale) throws Exception {
    HashMap<String, Chart> chartMap = new HashMap<String, Chart>();

    // get the chart details for the respective alert
    GetChartSeriesResponse.GetChartSeriesResult result = wsResponse
            .getGetChartSeriesResult();

    GetChartSeriesResponse.GetChartSeriesResult.Streams streams = result.getStreams();
    // No streams means no charts, so the empty map is returned.
    if (streams == null) {
      logger.info("web service response contained no chart(s)");
      return chartMap;
    }

    GetChartSeriesResponse.GetChartSeriesResult.Streams.Response response = streams.getResponse();
    GetChartSeriesResponse.GetChartSeriesResult.Streams.Response.Value value = response.getValue();

    // there is only 1 element returned
    Element chartSeries = (Element) value.getAny();

    // ALERT mode is used, with pointer passed as the actionable entity id.
    List<ChartMetadata> chartMetadata = ProviderUtils.bundleCharts(chartMap, new Element[] { chartSeries }, ProviderUtils.CHART_MODE.ALERT, pointer);

    ChartFormatter chartFormatter = new ChartFormatter();
    // Metadata is applied after bundling, so the result does not depend on where metadata elements
    // sit among the rows.
    for (ChartMetadata metadata : chartMetadata) {
      chartFormatter.applyMetadataToChart(chartMap.get(metadata.getChartId()), metadata, measureFormatter, locale);
    }

    return chartMap;
  }

  /**
   * Gets the metadata for a specific chart
   * 
   * @param root
   * @return The metadata entries as a CharMetadata bean.
   */
  private static ChartMetadata processChartMetadata(Element root) {
    ChartMetadata metadata = new ChartMetadata();
    NodeList chartIdList = root.getElementsByTagName("chart_id");
    if (chartIdList.getLength() > 0) {
      metadata.setChartId(chartIdList.item(0).getTextContent().trim());
    }

    // min, max and y_step must be numeric. Double.parseDouble otherwise throws
    // NumberFormatException, which propagates out of bundleCharts. A missing tag leaves its field
    // unset.
    NodeList minIdList = root.getElementsByTagName("min");
    if (minIdList.getLength() > 0) {
      metadata.setMin(Double.parseDouble(minIdList.item(0).getTextContent().trim()));
    }

    NodeList maxIdList = root.getElementsByTagName("max");
    if (maxIdList.getLength() > 0) {
      metadata.setMax(Double.parseDouble(maxIdList.item(0).getTextContent().trim()));
    }

    NodeList yTypeList = root.getElementsByTagName("y_type");
    if (yTypeList.getLength() > 0) {
      metadata.setyType(yTypeList.item(0).getTextContent().trim());
    }

    NodeList yFormatSpec = root.getElementsByTagName("y_formatspec");
    if (yFormatSpec.getLength() > 0) {
      metadata.setyFormatSpec(yFormatSpec.item(0).getTextContent().trim());
    }

    NodeList yStep = root.getElementsByTagName("y_step");
    if (yStep.getLength() > 0) {
      metadata.setyStep(Double.parseDouble(yStep.item(0).getTextContent().trim()));
    }

    return metadata;
  }

  /**
   * Transforms an @link{List} of chart @link{Elements} into an array of chart @link{Element} so
   * that each chart can be parsed.
   * 
   * @param chartSeriesList
   * @return An array of chart @link{Elements}
   */
  public static Element[] getNetworkChartElements(List<Element> chartSeriesList) {
    Element[] chartSeriesArray = new Element[chartSeriesList.size()];
    int i = 0;
    for (Element theChartElement : chartSeriesList) {
      // List order is kept, and an empty list gives an empty array.
      chartSeriesArray[i++] = theChartElement;
    }
    return chartSeriesArray;
  }
}
