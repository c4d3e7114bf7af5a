package com.ralnoro.sso.fraud.dynamicdialog.generated;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for List complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="List">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}data" minOccurs="0"/>
 *         &lt;element ref="{}JDBC" minOccurs="0"/>
 *         &lt;element ref="{}Custom" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="label" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="allowMultipleSelection" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="rowCount" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "List", propOrder = { "data", "jdbc", "custom" })
public class List {

	// This generated class has the same simple name as java.util.List. Code in this package that
	// needs the collection type must write it fully qualified.
	protected Data data;
	// The element is named "JDBC" in XML; propOrder refers to the field name jdbc.
	@XmlElement(name = "JDBC")
	protected Jdbc jdbc;
	@XmlElement(name = "Custom")
	protected Custom custom;
	@XmlAttribute
	protected String id;
	@XmlAttribute
	protected String label;
	// allowMultipleSelection has no default and is null when the attribute is absent. Unboxing it
	// to boolean in that case throws a NullPointerException.
	@XmlAttribute
	protected Boolean allowMultipleSelection;
	// The schema types rowCount as unsignedByte, allowing 0 to 255. It is null when absent.
	@XmlAttribute
	protected BigInteger rowCount;

	/**
	 * Gets the value of the data property.
	 * 
	 * @return possible object is {@link Data }
	 * 
	 */
	public Data getData() {
		return data;
	}

	/**
	 * Sets the value of the data property.
	 * 
	 * @param value
	 *            allowed object is {@link Data }
	 * 
	 */
	public void setData(Data value) {
		this.data = value;
	}

	/**
	 * Gets the value of the jdbc property.
	 * 
	 * @return possible object is {@link Jdbc }
	 * 
	 */
	public Jdbc getJDBC() {
		return jdbc;
	}

	/**
	 * Sets the value of the jdbc property.
	 * 
	 * @param value
	 *            allowed object is {@link Jdbc }
	 * 
	 */
	public void setJDBC(Jdbc value) {
		this.jdbc = value;
	}

	/**
	 * Gets the value of the custom property.
	 * 
	 * @return possible object is {@link Custom }
	 * 
	 */
	public Custom getCustom() {
		return custom;
	}

	/**
	 * Sets the value of the custom property.
	 * 
	 * @param value
	 *            allowed object is {@link Custom }
	 * 
	 */
	public void setCustom(Custom value) {
		this.custom = value;
	}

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
	 * Gets the value of the allowMultipleSelection property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isAllowMultipleSelection() {
		// The getter is named with "is" but returns a Boolean object, so callers must handle null.
		return allowMultipleSelection;
	}

	/**
	 * Sets the value of the allowMultipleSelection property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setAllowMultipleSelection(Boolean value) {
		this.allowMultipleSelection = value;
	}

	/**
	 * Gets the value of the rowCount property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getRowCount() {
		return rowCount;
	}

	/**
	 * Sets the value of the rowCount property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setRowCount(BigInteger value) {
		this.rowCount = value;
	}

}
