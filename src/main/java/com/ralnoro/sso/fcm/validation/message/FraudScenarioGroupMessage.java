/*
 * Holds five dotted error-key strings for fraud scenario group checks, set by field initializers
 * so every new instance starts with the same values.
 */
package com.ralnoro.sso.fcm.validation.message;

public class FraudScenarioGroupMessage {

	public String NAME_MAXLENGTH = "FraudScenarioGroup.Panel.Field.Name.MaxLength.Error.txt";
	public String NAME_EMPTY = "FraudScenarioGroup.Panel.Field.Name.Empty.Error.txt";
	public String NAME_DUPLICATE = "FraudScenarioGroup.Panel.Field.Name.Duplicate.Error.txt";

	public String GROUP_TYPE_SELECTION = "FraudScenarioGroup.Panel.Field.Group.Type.Selection.Error.txt";
	public String STATUS_SELECTION = "FraudScenarioGroup.Panel.Field.Status.Selection.Error.txt";

	
}
