package com.ralnoro.sso.fraud.dynamicdialog.generated;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TextInput complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TextInput">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="label" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="maxChars" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="text" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="placeholder" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="labelPlacement" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextInput")
public class TextInput {

    /**
     * Every attribute of TextInput is optional, so every plain getter here may return null.
     */
    @XmlAttribute
    protected String id;
    @XmlAttribute
    protected String label;
    /**
     * Nullable with no default. Nothing limits the range, so zero or a negative value is kept as
     * given.
     */
    @XmlAttribute
    protected BigInteger maxChars;
    @XmlAttribute
    protected String text;
    @XmlAttribute
    protected String placeholder;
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
     * Gets the value of the maxChars property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getMaxChars() {
        return maxChars;
    }

    /**
     * Sets the value of the maxChars property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setMaxChars(BigInteger value) {
        this.maxChars = value;
    }

    /**
     * Gets the value of the text property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Gets the value of the placeholder property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * Sets the value of the placeholder property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPlaceholder(String value) {
        this.placeholder = value;
    }

    /**
     * Gets the value of the labelPlacement property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLabelPlacement() {
        // An absent labelPlacement reads as "right", the same default TextArea uses.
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
        // Stores the raw value. The "right" default lives only in the getter.
        this.labelPlacement = value;
    }

}
