/*
 * Holds one table's name, its owning OmrLibrary and a raw collection of columns. The columns are
 * also exposed as generic children, and writes to the children are ignored.
 */
package com.ralnoro.sso.fraud.beans.omr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class OmrTable implements Serializable {
	/**
	 * Holds the method name of the table-name getter below, as a string.
	 */
	public static final String SORT_PROPERTY = "getTableName";
	private String tableName;
	private OmrLibrary omrLibrary;
	private Collection omrColumns;

	/**
	 * @return the tableName
	 */
	public String getTableName() {
		return this.tableName;
	}

	/**
	 * @param tableName
	 *            the tableName to set
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * @return the omrColumns
	 */
	public Collection getOmrColumns() {
		return this.omrColumns;
	}

	/**
	 * @param omrColumns
	 *            the omrColumns to set
	 */
	public void setOmrColumns(Collection omrColumns) {
		this.omrColumns = omrColumns;
	}

	public Collection getChildren() {
		return getOmrColumns();
	}

	/**
	 * Does nothing, so columns must be set through setOmrColumns.
	 */
	public void setChildren(Collection children) {
		return;
	}

	public OmrLibrary getOmrLibrary() {
		return this.omrLibrary;
	}

	public void setOmrLibrary(OmrLibrary omrLibrary) {
		this.omrLibrary = omrLibrary;
	}

	public String toString() {
		// Copying into a new list makes a null column collection count as zero columns.
		Collection columnCollection = new ArrayList();
		if (this.omrColumns != null) {
			columnCollection.addAll(this.omrColumns);
		}
		// The library's own toString reports only a table count, so printing never recurses back
		// into this table.
		return "OmrTable [tableName=" + tableName + ", omrLibrary="
				+ omrLibrary + ", #_of_omrColumns=" + columnCollection.size() + "]";
	}

}
