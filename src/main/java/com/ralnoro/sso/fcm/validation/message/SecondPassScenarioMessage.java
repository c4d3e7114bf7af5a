/*
 * Provides eight error keys for second pass scenario checks over name, status, code, run frequency
 * and suppression days. The fields start null and get their values in the constructor.
 */
package com.ralnoro.sso.fcm.validation.message;

public class SecondPassScenarioMessage {

	public String NAME_MAXLENGTH;
	public String NAME_EMPTY;;
	public String NAME_DUPLICATE;
	public String STATUS_SELECTION;
	public String SAS_CODE_EMPTY;
	public String RUN_FREQUENCY_SELECTION;
	public String DEFAULT_SUPPRESSION_IN_DAYS_EMPTY;
	public String DEFAULT_SUPPRESSION_IN_DAYS_MAYOR;


	
	/**
	 * As the sole constructor, it sets all eight fields in declaration order.
	 */
	public SecondPassScenarioMessage() {
		this.NAME_MAXLENGTH = "SecondPassScenario.Information.Identification.Name.MaxLength.Error.txt";
		this.NAME_EMPTY = "SecondPassScenario.Information.Identification.Name.Emtpy.Error.txt";;
		this.NAME_DUPLICATE = "SecondPassScenario.Information.Identification.Name.Duplicate.Error.txt";
		// The status key has no Selected or Selection segment, unlike the status keys in the other
		// scenario classes.
		this.STATUS_SELECTION = "SecondPassScenario.Information.Identification.Status.Error.txt";
		this.SAS_CODE_EMPTY = "SecondPassScenario.Information.Processing.SASCode.Emtpy.Error.txt";
		this.RUN_FREQUENCY_SELECTION = "SecondPassScenario.Information.Processing.RunFrequency.Selected.Error.txt";
		// The suppression-day keys use the RoutingAndSuppression prefix, one for an empty value
		// and one ending in MayorToOne.
		this.DEFAULT_SUPPRESSION_IN_DAYS_EMPTY = "SecondPassScenario.RoutingAndSuppression.Suppression.DefaultSuppressionInDays.Empty.Error.txt";
		this.DEFAULT_SUPPRESSION_IN_DAYS_MAYOR = "SecondPassScenario.RoutingAndSuppression.Suppression.DefaultSuppressionInDays.MayorToOne.Error.txt";

	}
	
}
