/*
 * Plain data holder for one chart's y axis, keyed by chart id: min and max bounds, a type string,
 * a format specification and a step size. All fields start null, and the boxed Double types let a
 * caller tell an unset bound or step apart from zero.
 */
package com.ralnoro.sso.fraud.beans;

public class ChartMetadata {

	private String chartId;
	private Double min;
	private Double max;
	private String yType;
	private String yFormatSpec;
	private Double yStep;

	public String getyType() {
		return yType;
	}

	public void setyType(String yType) {
		this.yType = yType;
	}

	public Double getyStep() {
		return yStep;
	}

	public void setyStep(Double yStep) {
		this.yStep = yStep;
	}

	public String getyFormatSpec() {
		return yFormatSpec;
	}

	public void setyFormatSpec(String yFormatSpec) {
		this.yFormatSpec = yFormatSpec;
	}

	public String getChartId() {
		return chartId;
	}

	public void setChartId(String chartId) {
		this.chartId = chartId;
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

}
