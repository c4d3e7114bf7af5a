package com.ralnoro.sso.fraud.beans.dialog;

import com.ralnoro.sso.fraud.webapp.domain.dialog.generated.Datum;

import java.math.BigInteger;
import java.util.List;

/**
 * Combo box element. Both constructors fix the type string as "combobox", and the extra attributes
 * start null until set.
 */
public class DynamicComboBox extends DynamicContainerElement {
	// Element-specific attributes.
	private Boolean multiple;
	private BigInteger rows;
	private Boolean singleSelection;

	/**
	 * No-argument form leaves id, label and values null.
	 */
	public DynamicComboBox() {
		super("combobox", null, null, null);
	}

	/**
	 * The values list is passed straight to the parent, which keeps the same list rather than a
	 * copy.
	 */
	public DynamicComboBox(final String id, final String label, final List<Datum> values) {
		super("combobox", id, label, values);
	}

	/**
	 * @return the multiple
	 */
	public Boolean getMultiple() {
		return multiple;
	}

	/**
	 * @param multiple
	 *            the multiple to set
	 */
	public void setMultiple(final Boolean multiple) {
		this.multiple = multiple;
	}

	/**
	 * @return the rows
	 */
	public BigInteger getRows() {
		return rows;
	}

	/**
	 * @param rows
	 *            the rows to set
	 */
	public void setRows(final BigInteger rows) {
		this.rows = rows;
	}

	/**
	 * @return the singleSelection
	 */
	public Boolean getSingleSelection() {
		return singleSelection;
	}

	/**
	 * @param singleSelection
	 *            the singleSelection to set
	 */
	public void setSingleSelection(final Boolean singleSelection) {
		this.singleSelection = singleSelection;
	}
}
