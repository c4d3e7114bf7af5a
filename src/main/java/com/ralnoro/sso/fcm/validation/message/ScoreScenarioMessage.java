/*
 * Supplies seven error keys for score scenario checks over name, status, code and default
 * suppression days, all filled by the constructor.
 */
package com.ralnoro.sso.fcm.validation.message;

public class ScoreScenarioMessage {

	public String NAME_MAXLENGTH ; 
	public String NAME_EMPTY;
	public String NAME_DUPLICATE;
	public String STATUS_SELECTION;
	public String SAS_CODE_EMPTY;
	public String DEFAULT_SUPPRESSION_IN_DAYS_EMPTY;
	public String DEFAULT_SUPPRESSION_IN_DAYS_MAYOR;
	
	public ScoreScenarioMessage() {
		this.NAME_MAXLENGTH = "ScoreScenario.Information.Identification.Name.MaxLength.Error.txt";
		this.NAME_EMPTY = "ScoreScenario.Information.Identification.Name.Empty.Error.txt";;
		// The duplicate-name key text ends in Name.Unique, so it differs from the field name that
		// callers use.
		this.NAME_DUPLICATE = "ScoreScenario.Information.Identification.Name.Unique.Error.txt"; 
		this.STATUS_SELECTION = "ScoreScenario.Information.Identification.Status.Selected.Error.txt";
		this.SAS_CODE_EMPTY = "ScoreScenario.Information.Processing.SASCode.Empty.Error.txt";
		// Both suppression-day keys come from the RoutingAndSuppression section, and the second
		// ends in MayorToOne.
		this.DEFAULT_SUPPRESSION_IN_DAYS_EMPTY = "ScoreScenario.RoutingAndSuppression.Suppression.DefaultSuppressionInDays.Empty.Error.txt";
		this.DEFAULT_SUPPRESSION_IN_DAYS_MAYOR = "ScoreScenario.RoutingAndSuppression.Suppression.DefaultSuppressionInDays.MayorToOne.Error.txt";
	}
	
	
}
