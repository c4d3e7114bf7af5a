package com.ralnoro.sso.fraud.webapp.entities.facets;

/**
 * A facet over a numeric, date or datetime column: the range of its values and the step a
 * range control moves by.
 */
public class RangeFacet extends Facet {

	private double min;
	private double max;
	private double step;

	public RangeFacet(String type, String key, String formattedType, Boolean isValid) {
		super(type, key, formattedType, isValid);
	}

	/**
	 * A numeric range facet, of type "range".
	 */
	public RangeFacet(String key, String formattedType, Boolean isValid) {
		this("range", key, formattedType, isValid);
	}

	public double getMin() {
		return min;
	}

	public void setMin(double min) {
		this.min = min;
	}

	public double getMax() {
		return max;
	}

	public void setMax(double max) {
		this.max = max;
	}

	public double getStep() {
		return step;
	}

	public void setStep(double step) {
		this.step = step;
	}
}
