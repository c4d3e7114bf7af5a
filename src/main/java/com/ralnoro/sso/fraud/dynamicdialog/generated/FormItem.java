package com.ralnoro.sso.fraud.dynamicdialog.generated;

import java.math.BigInteger;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FormItem complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="FormItem">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}RadioButton"/>
 *         &lt;element ref="{}List"/>
 *         &lt;element ref="{}CheckBox"/>
 *         &lt;element ref="{}DateField"/>
 *         &lt;element ref="{}TextInput"/>
 *         &lt;element ref="{}TextArea"/>
 *         &lt;element ref="{}ComboBox"/>
 *       &lt;/choice>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="label" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="maxCols" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FormItem", propOrder = { "comboBoxOrListOrTextArea" })
public class FormItem {

	// Each child element is mapped to a class by its element name. All controls go into one list
	// in document order, so a form keeps the mix and sequence written in the XML. List here means
	// the generated List control, which is why the field type spells out java.util.List.
	@XmlElements({ @XmlElement(name = "RadioButton", type = RadioButton.class),
			@XmlElement(name = "List", type = List.class),
			@XmlElement(name = "CheckBox", type = CheckBox.class),
			@XmlElement(name = "DateField", type = DateField.class),
			@XmlElement(name = "TextInput", type = TextInput.class),
			@XmlElement(name = "TextArea", type = TextArea.class),
			@XmlElement(name = "ComboBox", type = ComboBox.class) })
	protected java.util.List<Object> comboBoxOrListOrTextArea;
	// id is required by the schema. Without validation, a missing id reads as null.
	@XmlAttribute(required = true)
	protected String id;
	@XmlAttribute
	protected String label;
	// The schema types maxCols as unsignedByte, allowing 0 to 255. It is null when absent.
	@XmlAttribute
	protected BigInteger maxCols;

	/**
	 * Gets the value of the comboBoxOrListOrTextArea property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the comboBoxOrListOrTextArea property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getComboBoxOrListOrTextArea().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ComboBox } {@link List } {@link CheckBox } {@link DateField }
	 * {@link TextArea } {@link RadioButton } {@link TextInput }
	 * 
	 * 
	 */
	public java.util.List<Object> getComboBoxOrListOrTextArea() {
		// Created on first access, so an item with no controls yields an empty list and additions
		// go straight into the bound object.
		if (comboBoxOrListOrTextArea == null) {
			comboBoxOrListOrTextArea = new ArrayList<Object>();
		}
		return this.comboBoxOrListOrTextArea;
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
