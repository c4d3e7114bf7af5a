package com.ralnoro.sso.fraud.dynamicdialog.generated;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for section complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="section">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}FormItem" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="label" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="view" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="entityType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="supportsMultiple" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "section", propOrder = {
    "formItem"
})
public class Section {

    // Maps the repeated FormItem child elements, kept in document order.
    @XmlElement(name = "FormItem")
    protected java.util.List<FormItem> formItem;
    // Required in the schema only. The unmarshaller does not reject a missing id by itself.
    @XmlAttribute(required = true)
    protected String id;
    @XmlAttribute
    protected String label;
    @XmlAttribute
    protected String view;
    @XmlAttribute
    protected String entityType;
    @XmlAttribute
    protected Boolean supportsMultiple;

    /**
     * Gets the value of the formItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the formItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getFormItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link FormItem }
     * 
     * 
     */
    public java.util.List<FormItem> getFormItem() {
        // Creates the list on first access, so the getter never returns null and edits through it
        // stay in this object.
        if (this.formItem == null) {
            this.formItem = new ArrayList<FormItem>();
        }
        return this.formItem;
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
     * Gets the value of the view property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getView() {
        // An absent view reads as "*". Null and "*" look the same to callers.
        if (view == null) {
            return "*";
        } else {
            return view;
        }
    }

    /**
     * Sets the value of the view property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setView(String value) {
        this.view = value;
    }

    /**
     * Gets the value of the entityType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEntityType() {
        // An absent entityType also reads as "*", so null cannot be told apart from an explicit
        // "*".
        if (entityType == null) {
            return "*";
        } else {
            return entityType;
        }
    }

    /**
     * Sets the value of the entityType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEntityType(String value) {
        this.entityType = value;
    }

    /**
     * Gets the value of the supportsMultiple property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isSupportsMultiple() {
        // The field is a boxed Boolean so an absent attribute stays null. This getter turns it
        // into true, so absent and "true" read the same.
        if (supportsMultiple == null) {
            return true;
        } else {
            return supportsMultiple;
        }
    }

    /**
     * Sets the value of the supportsMultiple property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setSupportsMultiple(Boolean value) {
        this.supportsMultiple = value;
    }

}
