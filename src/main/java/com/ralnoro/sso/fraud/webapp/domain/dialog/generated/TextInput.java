package com.ralnoro.sso.fraud.webapp.domain.dialog.generated;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB reads and writes these fields directly as XML attributes, so the getters
 * below are not used during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextInput")
public class TextInput {

    @XmlAttribute
    protected String id;
    @XmlAttribute
    protected String label;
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
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the label property.
     * 
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     */
    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Gets the value of the maxChars property.
     * 
     */
    public BigInteger getMaxChars() {
        return maxChars;
    }

    /**
     * Sets the value of the maxChars property.
     * 
     */
    public void setMaxChars(BigInteger value) {
        this.maxChars = value;
    }

    /**
     * Gets the value of the text property.
     * 
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Gets the value of the placeholder property.
     *
     */
    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * Sets the value of the placeholder property.
     *
     */
    public void setPlaceholder(String value) {
        this.placeholder = value;
    }

    /** Gets the value of the labelPlacement property.
     *  Default value for labelPlacement is "left"
     * @return String
     */
    public String getLabelPlacement() {
        // The "left" default is applied only on read. A null field still produces no attribute
        // when marshalled, and setting null brings back the default.
        if(labelPlacement == null) {
            return "left";
        }
        return labelPlacement;
    }

    /**
     * Sets the value of the labelPlacement property.
     */
    public void setLabelPlacement(String labelPlacement) {
        this.labelPlacement = labelPlacement;
    }
}
