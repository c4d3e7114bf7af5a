package com.ralnoro.sso.fraud.dynamicdialog.generated;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Custom complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="Custom">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}param" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="bean" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Custom", propOrder = { "param" })
public class Custom {

	// Params are kept in document order. The field stays null until getParam is first called.
	protected java.util.List<Customparam> param;
	// required = true only shapes the schema. Without schema validation, a missing bean attribute
	// reads as null rather than failing.
	@XmlAttribute(required = true)
	@XmlSchemaType(name = "anySimpleType")
	protected String bean;

	/**
	 * Gets the value of the param property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the param property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getParam().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Customparam }
	 * 
	 * 
	 */
	public java.util.List<Customparam> getParam() {
		// The list is created on first access, so callers never get null and their additions go
		// straight into the bound object.
		if (param == null) {
			param = new ArrayList<Customparam>();
		}
		return this.param;
	}

	/**
	 * Gets the value of the bean property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBean() {
		return bean;
	}

	/**
	 * Sets the value of the bean property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBean(String value) {
		this.bean = value;
	}

}
