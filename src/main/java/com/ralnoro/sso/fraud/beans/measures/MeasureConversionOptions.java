/*
 * Holds two conversion options: a flag to hide a description field and a color model table name.
 * Each is read and written only through a plain getter and setter.
 */
package com.ralnoro.sso.fraud.beans.measures;

public class MeasureConversionOptions {
	private boolean hideDescriptionField;
	private String colorModelTable;

	public boolean isHideDescriptionField() {
		return hideDescriptionField;
	}

	public void setHideDescriptionField( boolean hideDescriptionField ) {
		this.hideDescriptionField = hideDescriptionField;
	}

	public String getColorModelTable() {
		return colorModelTable;
	}

	public void setColorModelTable( String colorModelTablestr ) {
		this.colorModelTable = colorModelTablestr;
	}
}
