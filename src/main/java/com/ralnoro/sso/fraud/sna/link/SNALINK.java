package com.ralnoro.sso.fraud.sna.link;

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
    "clusterId",
    "uid",
    "fromNodeId",
    "toNodeId",
    "linkType",
    "linkColor",
    "linkLabel",
    "linkWidth",
    "linkStyle",
    "linkStartDt",
    "linkEndDt"
})
@XmlRootElement(name = "SNALINK")
public class SNALINK {

    // With FIELD access, JAXB fills these fields directly and skips the setters on unmarshalling.
    // Elements are written in propOrder, with cluster_id first. Renaming a field needs the same
    // change in propOrder, or building the context fails.
    @XmlElement(name = "cluster_id", namespace = "http://www.ralnoro.com/sso/fraud/sna/link")
    protected String clusterId;
    // The namespace is set per element. Elements in any other namespace are not bound, and the
    // field is left null.
    @XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/sna/link")
    protected String uid;
    // Nothing here checks that the from and to ids refer to existing nodes or that they differ.
    @XmlElement(name = "from_node_id", namespace = "http://www.ralnoro.com/sso/fraud/sna/link")
    protected String fromNodeId;
    @XmlElement(name = "to_node_id", namespace = "http://www.ralnoro.com/sso/fraud/sna/link")
    protected String toNodeId;
    @XmlElement(name = "link_type", namespace = "http://www.ralnoro.com/sso/fraud/sna/link")
    protected String linkType;
    @XmlElement(name = "link_color", namespace = "http://www.ralnoro.com/sso/fraud/sna/link")
    protected String linkColor;
    @XmlElement(name = "link_label", namespace = "http://www.ralnoro.com/sso/fraud/sna/link")
    protected String linkLabel;
    // Numeric fields are boxed Doubles, so an absent element reads back as null, not 0.0. Unboxing
    // without a null check throws NullPointerException.
    @XmlElement(name = "link_width", namespace = "http://www.ralnoro.com/sso/fraud/sna/link")
    protected Double linkWidth;
    // The style is numeric, unlike the colour, type and label fields, which are text.
    @XmlElement(name = "link_style", namespace = "http://www.ralnoro.com/sso/fraud/sna/link")
    protected Double linkStyle;
    // The dates travel as plain numbers. No conversion to a date type happens in this class, and
    // nothing checks that start comes before end.
    @XmlElement(name = "link_start_dt", namespace = "http://www.ralnoro.com/sso/fraud/sna/link")
    protected Double linkStartDt;
    @XmlElement(name = "link_end_dt", namespace = "http://www.ralnoro.com/sso/fraud/sna/link")
    protected Double linkEndDt;

    /**
     * Gets the value of the clusterId property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getClusterId() {
        // Returns null when the element was absent from the input.
        return clusterId;
    }

    /**
     * Sets the value of the clusterId property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setClusterId(String value) {
        // A null value omits the element when marshalling, since no nillable flag is declared.
        this.clusterId = value;
    }

    /**
     * Gets the value of the uid property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getUid() {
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
        this.uid = value;
    }

    /**
     * Gets the value of the fromNodeId property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getFromNodeId() {
        return fromNodeId;
    }

    /**
     * Sets the value of the fromNodeId property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setFromNodeId(String value) {
        this.fromNodeId = value;
    }

    /**
     * Gets the value of the toNodeId property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getToNodeId() {
        return toNodeId;
    }

    /**
     * Sets the value of the toNodeId property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setToNodeId(String value) {
        this.toNodeId = value;
    }

    /**
     * Gets the value of the linkType property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getLinkType() {
        return linkType;
    }

    /**
     * Sets the value of the linkType property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setLinkType(String value) {
        this.linkType = value;
    }

    /**
     * Gets the value of the linkColor property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getLinkColor() {
        return linkColor;
    }

    /**
     * Sets the value of the linkColor property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setLinkColor(String value) {
        this.linkColor = value;
    }

    /**
     * Gets the value of the linkLabel property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getLinkLabel() {
        return linkLabel;
    }

    /**
     * Sets the value of the linkLabel property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setLinkLabel(String value) {
        this.linkLabel = value;
    }

    /**
     * Gets the value of the linkWidth property.
     *
     * @return possible object is
     * {@link Double }
     *
     */
    public Double getLinkWidth() {
        return linkWidth;
    }

    /**
     * Sets the value of the linkWidth property.
     *
     * @param value allowed object is
     * {@link Double }
     *
     */
    public void setLinkWidth(Double value) {
        this.linkWidth = value;
    }

    /**
     * Gets the value of the linkStyle property.
     *
     * @return possible object is
     * {@link Double }
     *
     */
    public Double getLinkStyle() {
        return linkStyle;
    }

    /**
     * Sets the value of the linkStyle property.
     *
     * @param value allowed object is
     * {@link Double }
     *
     */
    public void setLinkStyle(Double value) {
        this.linkStyle = value;
    }

    /**
     * Gets the value of the linkStartDt property.
     *
     * @return possible object is
     * {@link Double }
     *
     */
    public Double getLinkStartDt() {
        return linkStartDt;
    }

    /**
     * Sets the value of the linkStartDt property.
     *
     * @param value allowed object is
     * {@link Double }
     *
     */
    public void setLinkStartDt(Double value) {
        this.linkStartDt = value;
    }

    /**
     * Gets the value of the linkEndDt property.
     *
     * @return possible object is
     * {@link Double }
     *
     */
    public Double getLinkEndDt() {
        return linkEndDt;
    }

    /**
     * Sets the value of the linkEndDt property.
     *
     * @param value allowed object is
     * {@link Double }
     *
     */
    public void setLinkEndDt(Double value) {
        this.linkEndDt = value;
    }

}
