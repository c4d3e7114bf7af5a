/*
 * Holds seven error keys for routing scenario checks, covering the name rules, status, formula
 * code and recipient choices. Values are assigned only in the constructor.
 */
package com.ralnoro.sso.fcm.validation.message;

public class RoutingScenarioMessage {

	public String NAME_MAXLENGTH;
	public String NAME_EMPTY;
	public String NAME_DUPLICATE;
	public String STATUS_SELECTION;
	public String FORMULA_SAS_CODE_EMPTY;
	public String RECIPIENT_TYPE_SELECTION;
	public String RECIPIENT_SELECTION;
	
	
	public RoutingScenarioMessage() {
		this.NAME_MAXLENGTH = "RoutingScenario.Information.Identification.Name.MaxLength.Error.txt";
		this.NAME_EMPTY = "RoutingScenario.Information.Identification.Name.Empty.Error.txt";;
		this.NAME_DUPLICATE = "RoutingScenario.Information.Identification.Name.Duplicate.Error.txt";
		// The formula code key belongs to the Processing section, while the status and recipient
		// keys set after it fall under Identification.
		this.FORMULA_SAS_CODE_EMPTY = "RoutingScenario.Information.Processing.SASCode.Empty.Error.txt";
		this.STATUS_SELECTION = "RoutingScenario.Information.Identification.Status.Selected.Error.txt";
		this.RECIPIENT_TYPE_SELECTION = "RoutingScenario.Information.Identification.RecipientType.Selection.Error.txt";
		this.RECIPIENT_SELECTION = "RoutingScenario.Information.Identification.Recipient.Selection.Error.txt";
	}
	
}
