package com.ralnoro.sso.fraud.tablemetadata;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Display metadata for one table: its columns in insertion order, its facet field names and its
 * tab position.
 */
public class TableMetadata {

	
	private String tableName;
	private String tableDisplayName;
	private int tabPosition;
	/**
	 * LinkedHashMap keeps columns in the order they were added; the setter takes only a
	 * LinkedHashMap so that order survives.
	 */
	private LinkedHashMap<String, ColumnMetadata> columnMap = new LinkedHashMap<String, ColumnMetadata>();
	private List<String> facetFields = new ArrayList<String>();
	
	
	
	/**
	 * @return the columnMap
	 */
	public Map<String, ColumnMetadata> getColumnMap() {
		// Returns the live map, so changes made by callers change this object.
		return columnMap;
	}



	/**
	 * @param columnMap the columnMap to set
	 */
	public void setColumnMap(LinkedHashMap<String, ColumnMetadata> columnMap) {
		this.columnMap = columnMap;
	}



	



	/**
	 * @return the facetFields
	 */
	public List<String> getFacetFields() {
		return facetFields;
	}



	/**
	 * @param facetFields the facetFields to set
	 */
	public void setFacetFields(List<String> facetFields) {
		this.facetFields = facetFields;
	}



	/**
	 * @return the tableName
	 */
	public String getTableName() {
		return tableName;
	}



	/**
	 * @param tableName the tableName to set
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}



	/**
	 * @return the tableDisplayName
	 */
	public String getTableDisplayName() {
		return tableDisplayName;
	}



	/**
	 * @param tableDisplayName the tableDisplayName to set
	 */
	public void setTableDisplayName(String tableDisplayName) {
		this.tableDisplayName = tableDisplayName;
	}



	/**
	 * @return the tabPosition
	 */
	public int getTabPosition() {
		return tabPosition;
	}



	/**
	 * @param tabPosition the tabPosition to set
	 */
	public void setTabPosition(int tabPosition) {
		this.tabPosition = tabPosition;
	}



	@Override
	public String toString() {
		return "TableMetadata [tableName=" + tableName
				+ ", tableDisplayName=" + tableDisplayName + ", tabPosition="
				+ tabPosition + ", columnMap=" + columnMap + ", facetFields="
				+ facetFields + "]";
	}



	/**
	 * Leaves out columnMap and facetFields, which can make toString very long.
	 */
	public String toStringShort() {
		return "TableMetadata [tableName=" + tableName
				+ ", tableDisplayName=" + tableDisplayName + ", tabPosition="
				+ tabPosition +  "]";
	}

	
	
	
}
