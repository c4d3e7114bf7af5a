package com.ralnoro.sso.fraud.dynamicdialog.generated;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ComboBox complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="ComboBox">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}data" minOccurs="0"/>
 *         &lt;element ref="{}JDBC" minOccurs="0"/>
 *         &lt;element ref="{}Custom" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="isPagingControl" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="label" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="labelPlacement" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="width" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComboBox", propOrder = { "data", "jdbc", "custom" })
public class ComboBox {

	// Access is by field, so JAXB binds these fields directly and the getter defaults never reach
	// the XML.
	protected Data data;
	// The element name "JDBC" differs from the field name jdbc, which is the name propOrder uses.
	@XmlElement(name = "JDBC")
	protected Jdbc jdbc;
	@XmlElement(name = "Custom")
	protected Custom custom;
	@XmlAttribute
	protected String id;
	// isPagingControl is kept as a plain string, not a boolean, so whatever text the XML holds is
	// returned unchanged.
	@XmlAttribute
	protected String isPagingControl;
	@XmlAttribute
	protected String label;
	@XmlAttribute
	protected String labelPlacement;
	// The schema types width as unsignedShort, allowing 0 to 65535. It is held as BigInteger and
	// is null when absent.
	@XmlAttribute
	protected BigInteger width;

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
	 * Gets the value of the isPagingControl property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIsPagingControl() {
		return isPagingControl;
	}

	/**
	 * Sets the value of the isPagingControl property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIsPagingControl(String value) {
		this.isPagingControl = value;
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
		// Defaults to "left", unlike CheckBox and RadioButton, which default to "right". The field
		// stays null, so the default is not written out on marshalling.
		if (labelPlacement == null) {
			return "left";
		}

		return labelPlacement;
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
	 * Gets the value of the width property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getWidth() {
		return width;
	}

	/**
	 * Sets the value of the width property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setWidth(BigInteger value) {
		this.width = value;
	}

}
