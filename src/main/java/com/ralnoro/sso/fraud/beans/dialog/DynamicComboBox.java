/*
 * A dialog element of type "combobox" whose choices are the Datum list held by
 * DynamicContainerElement. It adds options for multiple selection, single selection, a row count
 * and a paging-control flag. The no-argument constructor leaves the id, label and values null for
 * later setting.
 */
package com.ralnoro.sso.fraud.beans.dialog;

import com.ralnoro.sso.fraud.dynamicdialog.generated.Datum;

import java.math.BigInteger;
import java.util.List;

public class DynamicComboBox extends DynamicContainerElement {

	private Boolean multiple;
	private BigInteger rows;
	/**
	 * Stored as the string "false" rather than a boolean; the other options stay null until set.
	 */
	private String isPagingControl = "false";
	private Boolean singleSelection;

	public DynamicComboBox() {
		super("combobox", null, null, null);
	}

	public DynamicComboBox(String id, String label, List<Datum> values) {
		super("combobox", id, label, values);
	}

	public Boolean getMultiple() {
		return multiple;
	}

	public void setMultiple(Boolean multiple) {
		this.multiple = multiple;
	}

	public String getIsPagingControl() {
		return isPagingControl;
	}

	public void setIsPagingControl(String isPagingControl) {
		this.isPagingControl = isPagingControl;
	}

	public BigInteger getRows() {
		return rows;
	}

	public void setRows(BigInteger rows) {
		this.rows = rows;
	}

	public Boolean getSingleSelection() {
		return singleSelection;
	}

	public void setSingleSelection(Boolean singleSelection) {
		this.singleSelection = singleSelection;
	}

}
