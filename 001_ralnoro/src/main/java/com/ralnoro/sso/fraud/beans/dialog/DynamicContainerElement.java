package com.ralnoro.sso.fraud.beans.dialog;

import com.ralnoro.sso.fraud.webapp.domain.dialog.generated.Datum;

import java.util.List;

/**
 * Element that holds a list of Datum choices, shared by checklists, radio lists and combo boxes.
 */
public class DynamicContainerElement extends DynamicElement {
	// Container-specific attributes.
	private List<Datum> values;
	/**
	 * maxCols is never set by the constructor and stays null until setMaxCols is called.
	 */
	private Integer maxCols;

	public DynamicContainerElement(final String type, final String id, final String label, final List<Datum> values) {
		// Container Elements
		super(type, id);
		// Label is set through the inherited setter. Values may be null and are kept by reference.
		setLabel(label);
		this.values = values;
	}

	/**
	 * @return the values
	 */
	public List<Datum> getValues() {
		return values;
	}

	/**
	 * @param values
	 *            the values to set
	 */
	public void setValues(final List<Datum> values) {
		this.values = values;
	}

	/**
	 * @return the maxCols
	 */
	public Integer getMaxCols() {
		return maxCols;
	}

	/**
	 * @param maxCols
	 *            the maxCols to set
	 */
	public void setMaxCols(final Integer maxCols) {
		this.maxCols = maxCols;
	}
}
