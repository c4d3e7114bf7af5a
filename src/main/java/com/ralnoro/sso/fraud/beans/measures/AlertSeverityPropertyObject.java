package com.ralnoro.sso.fraud.beans.measures;

/**
 * Marks a severity measure value with the range it is shown in: the minimum, the maximum and the
 * median (null when unknown) of the alert severities.
 */
public class AlertSeverityPropertyObject extends SpecialPropertyObject {

	private String min;
	private String max;
	private String median;

	public AlertSeverityPropertyObject(String min, String max, String median) {
		this.min = min;
		this.max = max;
		this.median = median;
	}

	public String getMin() {
		return min;
	}

	public String getMax() {
		return max;
	}

	public String getMedian() {
		return median;
	}
}
