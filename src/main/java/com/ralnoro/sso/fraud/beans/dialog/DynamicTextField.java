/*
 * A dialog text input whose element type the caller chooses, with placeholder and initial text
 * that default to empty strings when null is passed.
 */
package com.ralnoro.sso.fraud.beans.dialog;

import com.ralnoro.sso.fraud.dynamicdialog.DynamicDialogGenerator;

import java.util.Map;

public class DynamicTextField extends DynamicElement {
	private String placeholder = "";
	private String text = "";

	public DynamicTextField(String type, String id, String placeholder, String labelPlacement, String label, String text) {
		super(type, id);
		if (placeholder != null) {
			this.placeholder = placeholder;
		}
		// Label placement defaults to "left" and is replaced only by a non-null argument; a null
		// label leaves the inherited label untouched.
		setLabelPlacement("left");
		if (labelPlacement != null)	{
			setLabelPlacement(labelPlacement);
		}
		if (label != null) {
			setLabel(label);
		}
		if (text != null) {
			this.text = text;
		}
	}

	public String getPlaceholder() {
		return placeholder;
	}

	public void setPlaceholder(String placeholder) {
		this.placeholder = placeholder;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Replaces parameters in the placeholder and the text.
	 */
	@Override
	protected void replaceOtherParameters(Map<String, String> parameterMap) {
		// Both strings are non-null after construction, so substitution starts from text that
		// exists, though a setter can still store null.
		placeholder = DynamicDialogGenerator.replaceParametersInString(placeholder, parameterMap);
		text = DynamicDialogGenerator.replaceParametersInString(text, parameterMap);
	}
}
