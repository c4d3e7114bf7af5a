/*
 * Holds the description of one chart to render: its id, type, category field, image source, y-axis
 * bounds and formatting pattern, plus colours per series and per category and labels per series,
 * each kept in a key-value map. Each colour and label map can be filled one entry at a time
 * through the keyed setters or replaced whole through the map setters, and the keyed getters read
 * whichever map is current. A new chart starts valid with no error; setValid and setError let a
 * caller mark it failed and attach the cause.
 */
package com.ralnoro.sso.fraud.beans;

import com.ralnoro.sso.fraud.webapp.entities.ErrorObject;

import java.util.Hashtable;
import java.util.Map;

public class Chart {

	private String groupingPanel;
	private String chartId;
	private String chartType;
	private String categoryField;
	private String imageSource;
	private Boolean localizeGroupingPanel;
	private Boolean localizeFormattedId;
	private boolean valid;
	private ErrorObject error;
	/**
	 * Raw Hashtable maps keyed by series name, or by category for categoryColors; a Hashtable
	 * throws NullPointerException on a null key or value, so the keyed setters reject null names
	 * and colours.
	 */
	private Map series = new Hashtable();
	private Map seriesColors = new Hashtable();
	private Map categoryColors = new Hashtable();
	private Map seriesLabels = new Hashtable();
	private ChartFormattingPattern yAxisPattern;
	private Double min;
	private Double max;
	private String formattedId;

	public Chart() {
		// Only an explicit setValid(false) marks a chart invalid, and the error stays null until
		// setError is called.
		valid = true;
	}

	public ErrorObject getError() {
		return this.error;
	}

	public Double getMin() {
		return min;
	}

	public void setMin(Double min) {
		this.min = min;
	}

	public Double getMax() {
		return max;
	}

	public void setMax(Double max) {
		this.max = max;
	}

	public String getFormattedId() {
		return formattedId;
	}

	public void setFormattedId(String formattedId) {
		this.formattedId = formattedId;
	}

	public void setError(ErrorObject error) {
		this.error = error;
	}

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public String getGroupingPanel() {
		return groupingPanel;
	}

	public Boolean getLocalizeGroupingPanel() {
		return localizeGroupingPanel;
	}

	public void setLocalizeGroupingPanel(Boolean localizeGroupingPanel) {
		this.localizeGroupingPanel = localizeGroupingPanel;
	}

	public void setLocalizeFormattedId(Boolean localizeFormattedId) {
		this.localizeFormattedId = localizeFormattedId;
	}

	public Boolean getLocalizeFormattedId() {
		return localizeFormattedId;
	}

	public void setGroupingPanel(String groupingPanel) {
		this.groupingPanel = groupingPanel;
	}

	public String getChartId() {
		return chartId;
	}

	public void setChartId(String chartId) {
		this.chartId = chartId;
	}

	public String getChartType() {
		return chartType;
	}

	public void setChartType(String chartType) {
		this.chartType = chartType;
	}

	public String getCategoryField() {
		return categoryField;
	}

	public void setCategoryField(String categoryField) {
		this.categoryField = categoryField;
	}

	/**
	 * Returns the live map, so a caller that puts entries into it changes this chart directly.
	 */
	public Map getSeries() {
		return series;
	}

	public void setSeries(Map series) {
		this.series = series;
	}
	
	public Map getCategoryColors() {
		return categoryColors;
	}

	/**
	 * Replaces the whole map, and later setCategoryColor calls write into the replacement; passing
	 * null here makes those calls throw NullPointerException.
	 */
	public void setCategoryColors(Map categoryColors) {
		this.categoryColors = categoryColors;
	}
	
	public void setCategoryColor(String category, String categoryColor) {
		this.categoryColors.put(category, categoryColor);
	}

	public String getCategoryColor(String category) {
		// A missing category yields null; a map supplied through setCategoryColors that holds
		// non-String values makes this cast throw ClassCastException.
		return (String) categoryColors.get(category);
	}
	
	public String getSeriesColor(String series) {
		return (String) seriesColors.get(series);
	}
	
	public void setSeriesColor(String series, String seriesColor) {
		this.seriesColors.put(series, seriesColor);
	}

	public Map getSeriesColors() {
		return seriesColors;
	}

	public void setSeriesColors(Map seriesColors) {
		this.seriesColors = seriesColors;
	}

	public Map getSeriesLabels() {
		return seriesLabels;
	}

	public void setSeriesLabels(Map seriesLabels) {
		this.seriesLabels = seriesLabels;
	}
	
	public String getSeriesLabel(String series) {
		return (String) seriesLabels.get(series);
	}
	
	public void setSeriesLabel(String series, String seriesLabel) {
		this.seriesLabels.put(series, seriesLabel);
	}

	public String getImageSource() {
		return imageSource;
	}

	public void setImageSource(String imageSource) {
		this.imageSource = imageSource;
	}

	public ChartFormattingPattern getyAxisPattern() {
		return yAxisPattern;
	}

	public void setyAxisPattern(ChartFormattingPattern yAxisPattern) {
		this.yAxisPattern = yAxisPattern;
	}

}
