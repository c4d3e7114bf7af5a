/*
 * Holds display, filtering and editing settings for one table column, filled in by
 * TableMetadataFactory from one metadata row. Justification and header justification start as
 * "center". currencyFormatter is set only for currency columns, and minWidth only when a numeric
 * width was given.
 */
package com.ralnoro.sso.fraud.tablemetadata;

public class ColumnMetadata {
	private String columnName;
	private String columnDisplayName;
	private String dataType;
	private String justification = "center";
	private String formatSpec;
	/**
	 * Stays false unless the row's include_facet_search reads "true".
	 */
	private boolean includeFacetSearch;
	private String facetSearchType;
	private FlexCurrencyFormatter currencyFormatter; //if this is non null, then it is a currency format
	/**
	 * Integer rather than int so that null can mean no width; the factory leaves it null when the
	 * value is absent or not a number.
	 */
	private Integer minWidth;

	private String editType; //The edit type
	private String editValueDataset; //Where to read the values for the different editors from
	private String editPersistDataset; //Where to write the values out to

	private String headerJustification = "center";

	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	public String getDataType() {
		return dataType;
	}
	public void setDataType(String datatype) {
		this.dataType = datatype;
	}
	public String getJustification() {
		return justification;
	}
	public void setJustification(String justification) {
		// Null or empty input is ignored and the previous value kept; the factory passes "" for an
		// absent element, so such columns stay "center".
		if(justification == null || justification.length() == 0) {
			return;
		}
		this.justification = justification;
	}
	public String getFormatSpec() {
		return formatSpec;
	}
	public void setFormatSpec(String formatspec) {
		this.formatSpec = formatspec;
	}
	public boolean isIncludeFacetSearch() {
		return includeFacetSearch;
	}
	public void setIncludeFacetSearch(boolean includeFacetSearch) {
		this.includeFacetSearch = includeFacetSearch;
	}
	public String getFacetSearchType() {
		return facetSearchType;
	}
	public void setFacetSearchType(String facetSearchType) {
		this.facetSearchType = facetSearchType;
	}
	public FlexCurrencyFormatter getCurrencyFormatter() {
		return currencyFormatter;
	}
	/**
	 * Stores the object that FlexCurrencyFactory's map holds, so changing it affects every column
	 * that uses that currency.
	 */
	public void setCurrencyFormatter(FlexCurrencyFormatter currencyFormatter) {
		this.currencyFormatter = currencyFormatter;
	}
	public String getColumnDisplayName() {
		return columnDisplayName;
	}
	public void setColumnDisplayName(String columnDisplayName) {
		this.columnDisplayName = columnDisplayName;
	}
	public Integer getMinWidth() {
		return minWidth;
	}
	public void setMinWidth(Integer minWidth) {
		this.minWidth = minWidth;
	}
	public String getEditType() {
		return editType;
	}
	public void setEditType(String editType) {
		this.editType = editType;
	}
	public String getEditValueDataset() {
		return editValueDataset;
	}
	public void setEditValueDataset(String editValueDataset) {
		this.editValueDataset = editValueDataset;
	}
	public String getEditPersistDataset() {
		return editPersistDataset;
	}
	public void setEditPersistDataset(String editPersistDataset) {
		this.editPersistDataset = editPersistDataset;
	}
	public String getHeaderJustification() {
		return headerJustification;
	}
	/**
	 * Unlike setJustification, this stores any value, including the "" the factory passes when
	 * header_justification is absent.
	 */
	public void setHeaderJustification(String headerJustification) {
		this.headerJustification = headerJustification;
	}
}
