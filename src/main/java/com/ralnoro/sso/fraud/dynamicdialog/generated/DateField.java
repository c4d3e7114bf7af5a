package com.ralnoro.sso.fraud.dynamicdialog.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DateField complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="DateField">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="label" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="labelPlacement" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateField")
public class DateField {

	/**
	 * Unlike the other controls here, a DateField has no data, JDBC or Custom child. It carries
	 * attributes only.
	 */
	@XmlAttribute
	protected String id;
	@XmlAttribute
	protected String label;
	@XmlAttribute
	protected String labelPlacement;

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Gets the value of the label property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the value of the label property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLabel(String value) {
		this.label = value;
	}

	/**
	 * Gets the value of the labelPlacement property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLabelPlacement() {
		// An absent placement reads as "left", matching ComboBox. The field stays null, so
		// field-access marshalling leaves the attribute out.
		if (labelPlacement == null) {
			return "left";		
		}else{
			return labelPlacement;
		}
	}

	/**
	 * Sets the value of the labelPlacement property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLabelPlacement(String value) {
		this.labelPlacement = value;
	}

}
