/*
 * Holds table metadata keyed by name together with a list of custom measure details.
 */
package com.ralnoro.sso.util;

import com.ralnoro.sso.fraud.beans.CustomDetail;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomMeasures {

	private Map<String,TableMetadata> tableMetadata;
	private List<CustomDetail> customMeasures;
	
	/**
	 * Both collections start empty, so the getters return null only after a setter stores null.
	 * The getters return the live collections, so changes that callers make show up here.
	 */
	public CustomMeasures(){
		tableMetadata = new HashMap<String,TableMetadata>();
		customMeasures = new ArrayList<CustomDetail>(); 
	}
	
	public Map<String,TableMetadata> getTableMetadata() {
		return tableMetadata;
	}

	public void setTableMetadata(Map<String,TableMetadata> tableMetadata) {
		this.tableMetadata = tableMetadata;
	}

	public List<CustomDetail> getCustomMeasures() {
		return customMeasures;
	}

	public void setCustomMeasures(List<CustomDetail> customMeasures) {
		this.customMeasures = customMeasures;
	}

	@Override
	public String toString() {
		return "CustomMeasures [tableMetadata=" + tableMetadata
				+ ", customMeasures=" + customMeasures + "]";
	}
	
	
}
