/*
 * Lists the scenario purposes, each paired with a short code string that getValue and toString
 * return and that valueOfCode maps back to the constant.
 */
package com.ralnoro.sso.fcm.enums;

public enum ScenarioPurposeCd {

	ROUTING("RT"), SUPPRESSION("SP"), FRAUD_DETECTION("F"), SECOND_PASS("P"), RISK("RK"), SCORE("SC");

	private final String value;

	ScenarioPurposeCd(String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

	@Override
	public String toString() {
		return this.value;
	}
		
	/**
	 * Matching is exact and case-sensitive: "RK" gives RISK, but "rk" throws
	 * IllegalArgumentException. A null code throws NullPointerException at the first equals.
	 */
	public static ScenarioPurposeCd valueOfCode(String code) {
		
		if (code.equals(ROUTING.value))
			return ROUTING;
		else if (code.equals(SUPPRESSION.value))
			return SUPPRESSION;
		else if (code.equals(FRAUD_DETECTION.value))
			return FRAUD_DETECTION;
		else if (code.equals(SECOND_PASS.value))
			return SECOND_PASS;
		else if (code.equals(RISK.value)) {
			return RISK;
		} else if (code.equals(SCORE.value)) {
			return SCORE;
		} else {
			throw new IllegalArgumentException(code + " is not a valid Scenario purpose code.");
		}
		
	}
	
}
