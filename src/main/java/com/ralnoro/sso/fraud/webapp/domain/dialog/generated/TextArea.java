package com.ralnoro.sso.fraud.webapp.domain.dialog.generated;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TextArea complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="TextArea">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="label" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="placeholder" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="text" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="labelPlacement" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="maxChars" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="maxLines" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="maxCols" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextArea")
public class TextArea {
    @XmlAttribute
    protected String id;
    /**
     * label, placeholder and text are marked required, but their setters still accept null and
     * nothing in this class checks them.
     */
    @XmlAttribute(required = true)
    protected String label;
    @XmlAttribute(required = true)
    protected String placeholder;
    @XmlAttribute(required = true)
    protected String text;
    @XmlAttribute
    protected String labelPlacement;
    /**
     * xs:integer has no bound, hence BigInteger for maxChars, maxLines and maxCols; null means the
     * attribute was absent.
     */
    @XmlAttribute
    protected BigInteger maxChars;
    @XmlAttribute
    protected BigInteger maxLines;
    @XmlAttribute
    protected BigInteger maxCols;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     *          {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the label property.
     *
     * @return possible object is
     *          {@link String }
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Gets the value of the placeholder property.
     *
     * @return possible object is
     *          {@link String }
     */
    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * Sets the value of the placeholder property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPlaceholder(String value) {
        this.placeholder = value;
    }

    /**
     * Gets the value of the text property.
     *
     * @return possible object is
     *          {@link String }
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Gets the value of the labelPlacement property.
     *
     * @return possible object is
     *          {@link String }
     */
    public String getLabelPlacement() {
        // An unset labelPlacement reads as "right", but the field stays null, so marshalling this
        // object leaves the attribute out rather than writing "right".
        if (labelPlacement == null) {
            return "right";
        } else {
            return labelPlacement;
        }
    }

    /**
     * Sets the value of the labelPlacement property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLabelPlacement(String value) {
        // Passing null brings back the "right" default on the next get.
        this.labelPlacement = value;
    }

    /**
     * Gets the value of the maxChars property.
     *
     * @return possible object is
     *          {@link BigInteger }
     */
    public BigInteger getMaxChars() {
        return maxChars;
    }

    /**
     * Sets the value of the maxChars property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     */
    public void setMaxChars(BigInteger value) {
        this.maxChars = value;
    }

    /**
     * Gets the value of the maxLines property.
     *
     * @return possible object is
     *          {@link BigInteger }
     */
    public BigInteger getMaxLines() {
        return maxLines;
    }

    /**
     * Sets the value of the maxLines property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     */
    public void setMaxLines(BigInteger value) {
        this.maxLines = value;
    }

    /**
     * Gets the value of the maxCols property.
     *
     * @return possible object is
     *          {@link BigInteger }
     */
    public BigInteger getMaxCols() {
        return maxCols;
    }

    /**
     * Sets the value of the maxCols property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     */
    public void setMaxCols(BigInteger value) {
        this.maxCols = value;
    }

}
