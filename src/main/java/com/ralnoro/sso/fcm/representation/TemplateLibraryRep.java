package com.ralnoro.sso.fcm.representation;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains information about a template library and its tables.
 */
public class TemplateLibraryRep {

	/**
	 * The libref.
	 */
	private String id;
	private String name;
	private List<TemplateTableRep> tables = new ArrayList<TemplateTableRep>();

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<TemplateTableRep> getTables() {
		return tables;
	}
	public void addTable(TemplateTableRep table) {
		tables.add(table);
	}
}
