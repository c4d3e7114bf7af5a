package com.ralnoro.sso.fraud.beans.measures;

/**
 * This is used for formatting columns and to indicate that a row item
 * should be a part of the popover details.
 *
 */
public class FormattingPropertyObject {

	/**
	 * All fields are wrapper types, so each stays null until set. Null means the option was not
	 * given, which is not the same as false or zero.
	 */
	private Boolean hidden;
	private Boolean property;
	private String headerStyle;
	private Boolean info;
	private String type;
	private Integer minWidth;

	/**
	 * Indicates whether the column should be hidden.
	 * 
	 * @return true if the column is hidden
	 */
	public Boolean getHidden() {
		return hidden;
	}

	public void setHidden(Boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * Indicates whether the value should be used as a property value in
	 * the popover details
	 * 
	 * @return true to include in the popover details
	 */
	public Boolean getProperty() {
		return property;
	}

	public void setProperty(Boolean property) {
		this.property = property;
	}

	/**
	 * Optional. Allows styling for a column header value
	 * 
	 * @return if defined, a custom header style
	 */
	public String getHeaderStyle() {
		return headerStyle;
	}

	public void setHeaderStyle(String headerStyle) {
		this.headerStyle = headerStyle;
	}

	/**
	 * Indicates whether an info icon should be rendered.
	 * 
	 * @return true to include an info icon in the popover details
	 */
	public Boolean getInfo() {
		return info;
	}

	public void setInfo(Boolean info) {
		this.info = info;
	}

	/**
	 * The Ext data type to use for rendering the column for returned table data
	 * 
	 * @return the data type of the column
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Allow a minimum column width for a column in pixels
	 * 
	 * @return the minimum column width
	 */
	public Integer getMinWidth() {
		// This may return null. Assigning it to an int unboxes it and throws a
		// NullPointerException.
		return minWidth;
	}

	public void setMinWidth(Integer minWidth) {
		this.minWidth = minWidth;
	}

}
