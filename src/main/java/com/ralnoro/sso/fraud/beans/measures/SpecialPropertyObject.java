package com.ralnoro.sso.fraud.beans.measures;

/**
 * Holder used for popover details and property values.
 *
 */
public class SpecialPropertyObject {

	//to be used for renderAsPercent properties
	private Boolean property;
	//Used for some AMF properties ... For example : 'boolean' and 'string'
	private String type;


	public SpecialPropertyObject(){
		super();
	}


	public SpecialPropertyObject(Boolean property){
		super();
		this.property = property;
	}

	/**
	 * Whether to render the property as a percentage (i.e. raw value * 100)
	 * @return the property flag
	 */
	public Boolean isProperty() {
		return property;
	}


	/**
	 * Sets whether to render the property as a percentage (i.e. raw value * 100)
	 */
	public void setProperty(Boolean property) {
		this.property = property;
	}

	/**
	 * The AMF type of the property, for example 'boolean' or 'string'
	 * @return the type
	 */
	public String getType() {
		return type;
	}


	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Getter-style accessor for the property flag, alongside isProperty()
	 * @return the property flag
	 */
	public Boolean getProperty() {
		// This reads the same field as isProperty(), so the two always agree.
		return property;
	}
	/**
	 * Null and the empty string both give null. Any other object is cast, so a value of another
	 * type throws ClassCastException.
	 */
	public static SpecialPropertyObject getSpecialPropertyObject(Object elementOfCell){
		if(elementOfCell == null) {
			return null;
		}else if(elementOfCell.equals("")) {
			return null;
		}
		return (SpecialPropertyObject)elementOfCell;
	}

}
