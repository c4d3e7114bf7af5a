/*
 * Supplies four error keys for routing scenario group identification checks: name length, empty
 * name, duplicate name and status.
 */
package com.ralnoro.sso.fcm.validation.message;

public class RoutingScenarioGroupMessage {

	public String NAME_MAXLENGTH ; 
	public String NAME_EMPTY ;
	public String NAME_DUPLICATE ;
	public String STATUS_SELECTION ;

	
	/**
	 * This is the only constructor, and it fills all four fields, which are null until it runs.
	 */
	public RoutingScenarioGroupMessage() {
		this.NAME_MAXLENGTH = "RoutingScenarioGroup.Information.Identification.Name.MaxLength.Error.txt";
		this.NAME_EMPTY = "RoutingScenarioGroup.Information.Identification.Name.Empty.Error.txt";;
		this.NAME_DUPLICATE = "RoutingScenarioGroup.Information.Identification.Name.Duplicate.Error.txt";
		this.STATUS_SELECTION = "RoutingScenarioGroup.Information.Identification.Status.Selected.Error.txt";
	}
	
}
