/*
 * Holds four error keys for suppression scenario group identification checks; each value begins
 * with SuppressionScenarioGroup.
 */
package com.ralnoro.sso.fcm.validation.message;

public class SupressionScenarioGroupMessage {

	public String NAME_EMPTY ; 
	public String NAME_DUPLICATE ;
	public String NAME_MAXLENGTH ;
	public String STATUS_SELECTION ;
	
	/**
	 * Assigns all four keys in declaration order, starting with the empty-name key.
	 */
	public SupressionScenarioGroupMessage() {
		this.NAME_EMPTY = "SuppressionScenarioGroup.Information.Identification.Name.Empty.Error.txt";
		this.NAME_DUPLICATE = "SuppressionScenarioGroup.Information.Identification.Name.Duplicate.Error.txt";
		this.NAME_MAXLENGTH = "SuppressionScenarioGroup.Information.Identification.Name.MaxLength.Error.txt";
		this.STATUS_SELECTION = "SuppressionScenarioGroup.Information.Identification.Status.Selected.Error.txt";
	}
	
}
