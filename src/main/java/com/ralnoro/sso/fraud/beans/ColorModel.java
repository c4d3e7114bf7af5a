package com.ralnoro.sso.fraud.beans;

/**
 * One colour band of an indicator: values between the lower and upper bound (each inclusive or
 * exclusive by its flag) are shown with the node colour (a style string).
 */
public class ColorModel {

	private String indicatorName;
	private String lowerBound;
	private String upperBound;
	private boolean lowerBoundInclusive;
	private boolean upperBoundInclusive;
	private String nodeColor;
	private String type;

	public String getIndicatorName() {
		return indicatorName;
	}

	public void setIndicatorName(String indicatorName) {
		this.indicatorName = indicatorName;
	}

	public String getLowerBound() {
		return lowerBound;
	}

	public void setLowerBound(String lowerBound) {
		this.lowerBound = lowerBound;
	}

	public String getUpperBound() {
		return upperBound;
	}

	public void setUpperBound(String upperBound) {
		this.upperBound = upperBound;
	}

	public boolean isLowerBoundInclusive() {
		return lowerBoundInclusive;
	}

	public void setLowerBoundInclusive(boolean lowerBoundInclusive) {
		this.lowerBoundInclusive = lowerBoundInclusive;
	}

	public boolean isUpperBoundInclusive() {
		return upperBoundInclusive;
	}

	public void setUpperBoundInclusive(boolean upperBoundInclusive) {
		this.upperBoundInclusive = upperBoundInclusive;
	}

	public String getNodeColor() {
		return nodeColor;
	}

	public void setNodeColor(String nodeColor) {
		this.nodeColor = nodeColor;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
