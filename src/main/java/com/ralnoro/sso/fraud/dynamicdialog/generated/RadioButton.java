package com.ralnoro.sso.fraud.dynamicdialog.generated;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RadioButton complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="RadioButton">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}data" minOccurs="0"/>
 *         &lt;element ref="{}JDBC" minOccurs="0"/>
 *         &lt;element ref="{}Custom" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="labelPlacement" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="maxCols" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RadioButton", propOrder = { "data", "jdbc", "custom" })
public class RadioButton {

	// Access is by field, so JAXB binds these fields directly. The labelPlacement default below is
	// never written out.
	protected Data data;
	@XmlElement(name = "JDBC")
	protected Jdbc jdbc;
	@XmlElement(name = "Custom")
	protected Custom custom;
	@XmlAttribute
	protected String id;
	// Unlike CheckBox, this control has no label attribute. It carries only id, placement and
	// maxCols.
	@XmlAttribute
	protected String labelPlacement;
	// The schema types maxCols as unsignedByte, allowing 0 to 255. It is held as BigInteger and is
	// null when absent.
	@XmlAttribute
	protected BigInteger maxCols;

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
	 * Gets the value of the labelPlacement property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLabelPlacement() {
		// Defaults to "right", as CheckBox does. ComboBox and DateField default to "left" instead.
		if (labelPlacement == null) {
			return "right";
		} else {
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

	/**
	 * Gets the value of the maxCols property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getMaxCols() {
		return maxCols;
	}

	/**
	 * Sets the value of the maxCols property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setMaxCols(BigInteger value) {
		this.maxCols = value;
	}

}
