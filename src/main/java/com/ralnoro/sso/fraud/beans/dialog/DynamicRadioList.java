/*
 * Container element of type radiolist, built with id, label and values null.
 */
package com.ralnoro.sso.fraud.beans.dialog;

public class DynamicRadioList extends DynamicContainerElement {
	public DynamicRadioList() {
		super("radiolist", null, null, null);
	}
}
