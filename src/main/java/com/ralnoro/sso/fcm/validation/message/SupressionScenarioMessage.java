/*
 * Supplies five error keys for suppression scenario checks over name, status and formula code, all
 * set in the constructor.
 */
package com.ralnoro.sso.fcm.validation.message;

public class SupressionScenarioMessage {

	public String NAME_MAXLENGTH ; 
	public String NAME_EMPTY ;
	public String NAME_DUPLICATE ;
	public String STATUS_SELECTION ;
	public String FORMULA_SAS_CODE_EMPTY;

	
	public SupressionScenarioMessage() {
		this.NAME_MAXLENGTH = "SuppressionScenario.Information.Identification.Name.MaxLength.Error.txt";
		this.NAME_EMPTY = "SuppressionScenario.Information.Identification.Name.Empty.Error.txt";;
		// As in the score scenario keys, the duplicate key ends in Name.Unique while the field
		// keeps the DUPLICATE name.
		this.NAME_DUPLICATE = "SuppressionScenario.Information.Identification.Name.Unique.Error.txt";
		this.STATUS_SELECTION = "SuppressionScenario.Information.Identification.Status.Selected.Error.txt";
		this.FORMULA_SAS_CODE_EMPTY =  "SuppressionScenario.Information.Processing.SASCode.Empty.Error.txt";
	}
	
}
