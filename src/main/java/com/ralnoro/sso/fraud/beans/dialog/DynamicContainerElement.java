/*
 * Base for dialog elements that carry a list of Datum choices, such as the combo box, adding that
 * list and an optional column limit to DynamicElement.
 */
package com.ralnoro.sso.fraud.beans.dialog;

import com.ralnoro.sso.fraud.dynamicdialog.DynamicDialogGenerator;
import com.ralnoro.sso.fraud.dynamicdialog.generated.Datum;

import java.util.List;
import java.util.Map;

public class DynamicContainerElement extends DynamicElement {

	private List<Datum> values;
	private Integer maxCols;

	public DynamicContainerElement(String type, String id, String label, List<Datum> values) {
		super(type, id);
		setLabel(label);
		this.values = values;
	}

	public List<Datum> getValues() {
		return values;
	}

	public void setValues(List<Datum> values) {
		this.values = values;
	}
	
	public Integer getMaxCols() {
		return maxCols;
	}

	public void setMaxCols(Integer maxCols) {
		this.maxCols = maxCols;
	}

	@Override
	protected void replaceOtherParameters(Map<String, String> parameterMap) {
		// Rewrites each choice's label and value in place; the list must be non-null, because
		// iterating a null list throws NullPointerException.
		for (Datum datum:values) {
			datum.setLabel(DynamicDialogGenerator.replaceParametersInString(datum.getLabel(), parameterMap));
			datum.setValue(DynamicDialogGenerator.replaceParametersInString(datum.getValue(), parameterMap));
		}
	}
	
	
}
