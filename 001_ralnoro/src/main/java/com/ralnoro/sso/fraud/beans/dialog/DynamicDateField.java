/*
 * Dialog element bean whose no-argument constructor fixes its type as date.
 */
package com.ralnoro.sso.fraud.beans.dialog;

public class DynamicDateField extends DynamicElement {
	public DynamicDateField() {
		super("date", null);
	}
}
