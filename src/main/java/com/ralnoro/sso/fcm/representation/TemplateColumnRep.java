/*
 * Carries one table column's name, type and length for a JSON response.
 * LibraryController.setColumns fills it from metadata columns, copying the type code into type and
 * the column length into variableFieldLenght. The constants give its vendor JSON media type.
 */
package com.ralnoro.sso.fcm.representation;

/**
 *
 * This class contains information about a template column.
 *
 */
public class TemplateColumnRep {

	public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.sso.fcm.template.column";
	public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";
	public static final String ACCEPT_TYPES = MEDIA_TYPE_JSON_VALUE;

	private String name;
	private String type;
	private Integer variableFieldLenght;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public Integer getVariableFieldLenght() {
		return variableFieldLenght;
	}
	public void setVariableFieldLenght(Integer variableFieldLenght) {
		this.variableFieldLenght = variableFieldLenght;
	}
}
