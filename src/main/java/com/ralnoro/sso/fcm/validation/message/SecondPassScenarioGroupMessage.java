/*
 * Holds four error keys for second pass scenario group identification: name length, empty name,
 * duplicate name and status, set only in the constructor.
 */
package com.ralnoro.sso.fcm.validation.message;

public class SecondPassScenarioGroupMessage {

	public String NAME_MAXLENGTH;
	public String NAME_EMPTY;
	public String NAME_DUPLICATE;
	public String STATUS_SELECTION;

	/**
	 * Fills every field, so none stays null after construction.
	 */
	public SecondPassScenarioGroupMessage() {
		this.NAME_MAXLENGTH = "SecondPassScenarioGroup.Information.Identification.Name.MaxLength.Error.txt";
		this.NAME_EMPTY = "SecondPassScenarioGroup.Information.Identification.Name.Empty.Error.txt";;
		this.NAME_DUPLICATE = "SecondPassScenarioGroup.Information.Identification.Name.Duplicate.Error.txt";
		this.STATUS_SELECTION = "SecondPassScenarioGroup.Information.Identification.Status.Selected.Error.txt";
	}
	
}
