/*
 * Builds and adjusts Chart beans while chart data is read: it sets grouping panels and titles,
 * turns series text into Double values while tracking each chart's min and max, fills null gaps in
 * series lists and remembers which chart ids were flagged invalid. The invalid-id set lives in the
 * instance, so chartIsInvalid only knows charts flagged through the same ChartUpdater.
 * interpolateNullValues reads neighbours on both sides, so it gives full results only once a
 * series holds all its values.
 */
package com.ralnoro.sso.fraud.utils;

import com.ralnoro.sso.fraud.beans.Chart;
import com.ralnoro.sso.fraud.webapp.entities.ErrorObject;
import com.ralnoro.sso.fraud.webapp.servlet.util.ColumnFormatter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.WordUtils;

public class ChartUpdater {
  /**
   * Chart ids passed to flagChartAsInvalid; bundleCharts checks it to skip further work on those
   * charts in ALERT mode.
   */
  private Set<String> invalidCharts = new HashSet<String>();
  private ColumnFormatter formatter = new ColumnFormatter(null);

  public Chart createChart (String actionableEntityId)  {
    Chart chart = new Chart();
    chart.setGroupingPanel("alert_details_grouping_panel_default");
    chart.setLocalizeGroupingPanel(true);
    return chart;
  }

  public void updateChart (Chart chart, String fieldName, String fieldValue)  {
    // The formatted id is derived from the chart id only while it is still missing, so later calls
    // keep the first result.
    if (chart.getFormattedId() == null && chart.getChartId() != null) {
      chart.setFormattedId(formatter.getFormattedColumn(chart.getChartId(), null));
    }

    // A grouping_panel field in the data clears the localize flag that createChart set to true.
    if (fieldName.equalsIgnoreCase(ProviderUtils.grouping_panel)) {
      chart.setLocalizeGroupingPanel(null);
    }
  }

  public void updateNodeDetailsCharts(Chart chart, String nodeUid, String chartId) {
    if (chartId != null) {
      chart.setFormattedId(formatter.getFormattedColumn(chartId, null));
    }
    else {
      // null chart id
      chart.setFormattedId("node_details_chart_title");
      // Without a chart id the title is a fixed key, so it is marked for localization.
      chart.setLocalizeFormattedId(true);
    }

    if(nodeUid != null) {
      // WordUtils.capitalize uppercases the first letter of each whitespace-separated word, so
      // "host a" becomes "Host A".
      chart.setGroupingPanel(WordUtils.capitalize(nodeUid));
    }
  }

  public Object updateChartValue(Chart chart, String value, ProviderUtils.CHART_MODE useNewFeatures) {
    Object resultValue = null;
    
    try {
      // Null input throws NullPointerException and non-numeric text throws NumberFormatException;
      // both return null, which interpolateNullValues later fills.
      resultValue = new Double(value);
      // For values 3, 7 and 5 this leaves min 3 and max 7.
      if (!useNewFeatures.equals(ProviderUtils.CHART_MODE.DISABLED)) {
        if (chart.getMax() == null || chart.getMax() < (Double)resultValue) {
          chart.setMax((Double)resultValue);
        }
        if (chart.getMin() == null || chart.getMin() > (Double)resultValue) {
          chart.setMin((Double)resultValue);
        }
      }
      
      return resultValue;
    }
    catch (NullPointerException npe) {
      return null;
    }
    catch (NumberFormatException nfe) {
      return null;
    }
  }

  private Double getLeftInterpolatingValue(List series, int index) throws NumberFormatException {
    for (int i = index - 1; i >= 0; i--) {
      if (series.get(i) != null) {
        return ((Number)series.get(i)).doubleValue();
      }
    }
    return null;
  }

  private Double getRightInterpolatingValue(List series, int index) throws NumberFormatException {
    for (int i = index + 1; i < series.size(); i++) {
      if (series.get(i) != null) {
        return ((Number)series.get(i)).doubleValue();
      }
    }
    return null;
  }

  public void interpolateNullValues(Chart chart) {
    for (Object series : chart.getSeries().keySet()) {
      // Only keys ending in _name hold value lists, so the category_field list of labels is never
      // touched.
      if (series.toString().endsWith("_name")) {
        for (int i = 0; i < ((List) chart.getSeries().get(series)).size(); i++) {
          Object item = ((List) chart.getSeries().get(series)).get(i);
          // if data is null, values must be interpolated
          if ((item == null) && (chart.getChartType().equals("line"))) {
            try {
              Double rightValue = getRightInterpolatingValue(
                      (List) chart.getSeries().get(series), i);
              Double leftValue = getLeftInterpolatingValue(
                      (List) chart.getSeries().get(series), i);
              Double result = 0D;

              // For [2, null, 6] the gap becomes (2 + 6) / 2 = 4.
              if (rightValue != null && leftValue != null) {
                result = (rightValue + leftValue) / 2;
              }

              if (rightValue == null && leftValue != null) {
                List points = (List) chart.getSeries().get(series);
                // a slope needs two earlier points; with only one, repeat it
                if (i >= 2) {
                  // For [1, 4, null] the slope is 4 - 1 = 3, giving 7; the slots before i are
                  // already non-null because earlier nulls were filled as the loop moved right.
                  double slope = ((Number) points.get(i - 1)).doubleValue()
                          - ((Number) points.get(i - 2)).doubleValue();
                  result = leftValue + slope;
                }
                else {
                  result = leftValue;
                }
              }

              // A series with no numbers becomes all zeros, since each later gap extends a zero
              // with slope zero.
              if (rightValue == null && leftValue == null) {
                result = 0D;
              }

              ((List) chart.getSeries().get(series)).set(i, result);
            }
            catch (NumberFormatException e) {
              // something is not right. back to the drawing board.
              ((List) chart.getSeries().get(series)).set(i, 0);
            }
          }
          else if ((item == null) && (!chart.getChartType().equals("line"))) {
            // Other than line chart, we do not interpolate for null values. We set the null value to zero.
            ((List) chart.getSeries().get(series)).set(i, 0);
          }
        }
      }
    }
  }

  public void flagChartAsInvalid(Chart chart, String reason) {
    invalidCharts.add(chart.getChartId());
    // An invalid chart also stops bundleCharts from appending further values to its series.
    chart.setValid(false);
    ErrorObject error = new ErrorObject(reason, "");
    chart.setError(error);
  }

  public boolean chartIsInvalid(String chartId)  {
    return invalidCharts.contains(chartId);
  }
}
