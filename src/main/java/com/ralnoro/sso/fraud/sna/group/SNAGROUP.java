package com.ralnoro.sso.fraud.sna.group;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uid",
    "nodeUid",
    "groupLabel",
    "groupColor",
    "nodeTooltip",
    "groupSymbol",
    "hidden",
    "borderColor",
    "borderSize"
})
@XmlRootElement(name = "SNAGROUP")
public class SNAGROUP {

    // With FIELD access, JAXB reads and writes these fields directly and skips the setters, so
    // logic added to a setter never runs during unmarshalling. propOrder above fixes the order the
    // elements are written in. A renamed field must be renamed there too, or building the context
    // fails.
    @XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/sna/group")
    protected String uid;
    // Each element names its namespace explicitly. An element in any other namespace is not bound,
    // and its field stays null.
    @XmlElement(name = "node_uid", namespace = "http://www.ralnoro.com/sso/fraud/sna/group")
    protected String nodeUid;
    @XmlElement(name = "group_label", namespace = "http://www.ralnoro.com/sso/fraud/sna/group")
    protected String groupLabel;
    @XmlElement(name = "group_color", namespace = "http://www.ralnoro.com/sso/fraud/sna/group")
    protected String groupColor;
    @XmlElement(name = "node_tooltip", namespace = "http://www.ralnoro.com/sso/fraud/sna/group")
    protected String nodeTooltip;
    @XmlElement(name = "group_symbol", namespace = "http://www.ralnoro.com/sso/fraud/sna/group")
    protected String groupSymbol;
    // Kept as text rather than boolean, so whatever value arrives is passed through unchanged and
    // nothing here interprets it.
    @XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/sna/group")
    protected String hidden;
    @XmlElement(name = "border_color", namespace = "http://www.ralnoro.com/sso/fraud/sna/group")
    protected String borderColor;
    // A boxed Double, so a missing element leaves null instead of 0.0. Callers that unbox this
    // must check for null first.
    @XmlElement(name = "border_size", namespace = "http://www.ralnoro.com/sso/fraud/sna/group")
    protected Double borderSize;

    /**
     * Gets the value of the uid property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getUid() {
        // Returns the field as is, which is null whenever the element was absent from the input.
        return uid;
    }

    /**
     * Sets the value of the uid property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setUid(String value) {
        // Setting null drops the element from marshalled output, since no nillable flag is
        // declared.
        this.uid = value;
    }

    /**
     * Gets the value of the nodeUid property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getNodeUid() {
        return nodeUid;
    }

    /**
     * Sets the value of the nodeUid property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setNodeUid(String value) {
        this.nodeUid = value;
    }

    /**
     * Gets the value of the groupLabel property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getGroupLabel() {
        return groupLabel;
    }

    /**
     * Sets the value of the groupLabel property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setGroupLabel(String value) {
        this.groupLabel = value;
    }

    /**
     * Gets the value of the groupColor property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getGroupColor() {
        return groupColor;
    }

    /**
     * Sets the value of the groupColor property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setGroupColor(String value) {
        this.groupColor = value;
    }

    /**
     * Gets the value of the nodeTooltip property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getNodeTooltip() {
        return nodeTooltip;
    }

    /**
     * Sets the value of the nodeTooltip property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setNodeTooltip(String value) {
        this.nodeTooltip = value;
    }

    /**
     * Gets the value of the groupSymbol property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getGroupSymbol() {
        return groupSymbol;
    }

    /**
     * Sets the value of the groupSymbol property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setGroupSymbol(String value) {
        this.groupSymbol = value;
    }

    /**
     * Gets the value of the hidden property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getHidden() {
        return hidden;
    }

    /**
     * Sets the value of the hidden property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setHidden(String value) {
        this.hidden = value;
    }

    /**
     * Gets the value of the borderColor property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getBorderColor() {
        return borderColor;
    }

    /**
     * Sets the value of the borderColor property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setBorderColor(String value) {
        this.borderColor = value;
    }

    /**
     * Gets the value of the borderSize property.
     *
     * @return possible object is
     * {@link Double }
     *
     */
    public Double getBorderSize() {
        return borderSize;
    }

    /**
     * Sets the value of the borderSize property.
     *
     * @param value allowed object is
     * {@link Double }
     *
     */
    public void setBorderSize(Double value) {
        this.borderSize = value;
    }

}
