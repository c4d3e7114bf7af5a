/*
 * Container element of type checklist, built with id, label and values null.
 */
package com.ralnoro.sso.fraud.beans.dialog;

public class DynamicCheckList extends DynamicContainerElement {
	public DynamicCheckList() {
		super("checklist", null, null, null);
	}
}
