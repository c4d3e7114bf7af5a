package com.ralnoro.sso.fraud.dynamicdialog.generated;

import java.math.BigInteger;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Section" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="title" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="maxRowsLabel" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="maxRowsMin" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="maxRowsMax" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="maxRowsValue" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="maxRowsStep" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="searchButtonLabel" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="concatDelimiter" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "section"
})
@XmlRootElement(name = "search-dialog")
public class SearchDialog {

    // Lists the child sections in document order. The field stays null until getSection() or
    // unmarshalling creates it.
    protected java.util.List<Section> section;
    // required=true only marks the schema. An unmarshalled object can still hold null here unless
    // a schema is set on the unmarshaller.
    @XmlAttribute(required = true)
    protected String title;
    @XmlAttribute
    protected String maxRowsLabel;
    @XmlAttribute
    protected BigInteger maxRowsMin;
    @XmlAttribute
    protected BigInteger maxRowsMax;
    @XmlAttribute
    protected BigInteger maxRowsValue;
    @XmlAttribute
    protected BigInteger maxRowsStep;
    @XmlAttribute(required = true)
    protected String searchButtonLabel;
    @XmlAttribute
    protected String concatDelimiter;

    /**
     * Gets the value of the section property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the section property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSection().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Section }
     * 
     * 
     */
    public java.util.List<Section> getSection() {
        // Creates the list on first access, so callers never get null and can add through the
        // returned live list. An empty list marshals to no child elements.
        if (this.section == null) {
            this.section = new ArrayList<Section>();
        }
        return this.section;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the maxRowsLabel property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMaxRowsLabel() {
        return maxRowsLabel;
    }

    /**
     * Sets the value of the maxRowsLabel property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMaxRowsLabel(String value) {
        this.maxRowsLabel = value;
    }

    /**
     * Gets the value of the maxRowsMin property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getMaxRowsMin() {
        return maxRowsMin;
    }

    /**
     * Sets the value of the maxRowsMin property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setMaxRowsMin(BigInteger value) {
        this.maxRowsMin = value;
    }

    /**
     * Gets the value of the maxRowsMax property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getMaxRowsMax() {
        return maxRowsMax;
    }

    /**
     * Sets the value of the maxRowsMax property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setMaxRowsMax(BigInteger value) {
        this.maxRowsMax = value;
    }

    /**
     * Gets the value of the maxRowsValue property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getMaxRowsValue() {
        return maxRowsValue;
    }

    /**
     * Sets the value of the maxRowsValue property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setMaxRowsValue(BigInteger value) {
        this.maxRowsValue = value;
    }

    /**
     * Gets the value of the maxRowsStep property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getMaxRowsStep() {
        return maxRowsStep;
    }

    /**
     * Sets the value of the maxRowsStep property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setMaxRowsStep(BigInteger value) {
        this.maxRowsStep = value;
    }

    /**
     * Gets the value of the searchButtonLabel property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSearchButtonLabel() {
        return searchButtonLabel;
    }

    /**
     * Sets the value of the searchButtonLabel property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSearchButtonLabel(String value) {
        this.searchButtonLabel = value;
    }

    /**
     * Gets the value of the concatDelimiter property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getConcatDelimiter() {
        // An absent attribute reads as "|". Setting null brings that default back rather than
        // storing "no delimiter".
        if (concatDelimiter == null) {
            return "|";
        } else {
            return concatDelimiter;
        }
    }

    /**
     * Sets the value of the concatDelimiter property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setConcatDelimiter(String value) {
        // Stores the raw value, so marshalling omits the attribute when it is null even though the
        // getter reports "|".
        this.concatDelimiter = value;
    }

}
