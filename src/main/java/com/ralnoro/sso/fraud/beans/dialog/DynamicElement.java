package com.ralnoro.sso.fraud.beans.dialog;

import com.ralnoro.sso.fraud.dynamicdialog.DynamicDialogGenerator;

import java.util.Map;

/**
 * A widget of a dynamic dialog, sent to the client as JSON: its type (e.g. "combobox"), id,
 * label and where the label goes.
 */
public abstract class DynamicElement {

	private String type;
	private String id;
	private String label;
	private String labelPlacement;

	public DynamicElement(String type, String id) {
		this.type = type;
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLabelPlacement() {
		return labelPlacement;
	}

	public void setLabelPlacement(String labelPlacement) {
		this.labelPlacement = labelPlacement;
	}

	/**
	 * Replaces the "{key}" placeholders in the label, then in the widget's own texts.
	 */
	public void replaceWithParameters(Map<String, String> parameterMap) {
		label = DynamicDialogGenerator.replaceParametersInString(label, parameterMap);
		replaceOtherParameters(parameterMap);
	}

	protected abstract void replaceOtherParameters(Map<String, String> parameterMap);
}
