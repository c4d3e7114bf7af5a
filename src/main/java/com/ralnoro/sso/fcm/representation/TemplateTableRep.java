package com.ralnoro.sso.fcm.representation;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains information about a template table and its columns.
 */
public class TemplateTableRep {

	private String name;
	private List<TemplateColumnRep> columns = new ArrayList<TemplateColumnRep>();

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<TemplateColumnRep> getColumns() {
		return columns;
	}
	public void addColumn(TemplateColumnRep column) {
		columns.add(column);
	}
}
