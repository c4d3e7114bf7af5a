/*
 * Holds what is needed to draw one chart: identifying and layout strings, optional numeric bounds,
 * a validity flag with an optional error, and four raw maps keyed by series or category name.
 * Callers either replace a whole map with its setter or add single entries with the per-key
 * setters, which write into whichever map is held at that moment. The per-key getters cast the
 * stored value to String, so a non-String value placed in the colour or label maps makes them
 * throw ClassCastException.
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
	
	/**
	 * A new chart counts as valid until setValid(false) is called. Nothing in this class ties
	 * valid to error, so a caller that records an error must also clear the flag itself.
	 */
	private boolean valid;	
	private ErrorObject error;
	
	/**
	 * The maps start as empty Hashtable instances, which reject null keys and values. Unless a
	 * setter has swapped in another map type, setSeriesColor, setCategoryColor and setSeriesLabel
	 * throw NullPointerException on a null argument.
	 */
	private Map series = new Hashtable();
	private Map seriesColors = new Hashtable();	
	private Map categoryColors = new Hashtable();
	private Map seriesLabels = new Hashtable();
	
	/**
	 * These are boxed Doubles, so they stay null until set and callers must check for null before
	 * unboxing.
	 */
	private Double min;
	private Double max;
	private String formattedId;

	public Chart(){
		valid=true;
	}
	
	public ErrorObject getError(){
		return error;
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

	public void setError(ErrorObject error){
		this.error=error;
	}
	
	public boolean isValid(){
		return valid;
	}
	
	public void setValid(boolean valid){
		this.valid=valid;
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
	public Map getSeries() {
		return series;
	}
	/**
	 * Stores the given map reference itself, so later changes the caller makes to that map show up
	 * in this chart.
	 */
	public void setSeries(Map series) {
		this.series = series;
	}
	
	public Map getCategoryColors(){
		return categoryColors;
	}
	
	/**
	 * Replaces the map that setCategoryColor writes into and getCategoryColor reads. Entries added
	 * earlier are dropped, and a null map makes both methods throw.
	 */
	public void setCategoryColors(Map categoryColors){
		this.categoryColors = categoryColors;
	}
	
	public void setCategoryColor(String category, String categoryColor) {
		categoryColors.put(category, categoryColor);
	}
	
	public String getCategoryColor(String category) {
		// Returns null when the category has no entry, and throws ClassCastException if the stored
		// value is not a String.
		return (String) categoryColors.get(category);
	}
	
	public String getSeriesColor(String series){
		return (String) seriesColors.get(series);
	}
	
	public void setSeriesColor(String series, String seriesColor) {
		seriesColors.put(series, seriesColor);
	}
	
	public Map getSeriesColors(){
		return seriesColors;
	}
	
	public void setSeriesColors(Map seriesColors){
		this.seriesColors = seriesColors;
	}
	
	public Map getSeriesLabels(){
		return seriesLabels;
	}
	
	public void setSeriesLabels(Map seriesLabels){
		this.seriesLabels = seriesLabels;
	}
	
	public String getSeriesLabel(String series){
		return (String) seriesLabels.get(series);
	}
	
	public void setSeriesLabel(String series, String seriesLabel) {
		seriesLabels.put(series, seriesLabel);
	}
	
	public String getImageSource() {
		return imageSource;
	}

	public void setImageSource(String imageSource) {
		this.imageSource = imageSource;
	}

}
