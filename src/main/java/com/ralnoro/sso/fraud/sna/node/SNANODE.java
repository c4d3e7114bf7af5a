package com.ralnoro.sso.fraud.sna.node;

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
    "changeDt",
    "nodeTooltip",
    "nodeLabel",
    "nodeColor",
    "accentColor",
    "node",
    "nodeType",
    "nodeSymbol",
    "hidden",
    "nodeDegrees",
    "borderColor",
    "borderSize",
    "positionX",
    "positionY",
    "latitude",
    "longitude"
})
@XmlRootElement(name = "SNANODE")
public class SNANODE {

    // With FIELD access, JAXB sets these fields directly and bypasses the setters when
    // unmarshalling. propOrder above fixes the order of the elements on output. Renaming a field
    // needs the same change there, or building the JAXBContext fails.
    @XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected String uid;
    // Kept as a plain number, and no date conversion happens in this class.
    @XmlElement(name = "change_dt", namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected Double changeDt;
    // Every element carries its namespace explicitly. An element in another namespace is not
    // bound, and its field stays null.
    @XmlElement(name = "node_tooltip", namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected String nodeTooltip;
    @XmlElement(name = "node_label", namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected String nodeLabel;
    @XmlElement(name = "node_color", namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected String nodeColor;
    @XmlElement(name = "accent_color", namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected String accentColor;
    // The name matches the field, so the explicit name only keeps the element stable if the field
    // is renamed.
    @XmlElement(name = "node", namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected String node;
    @XmlElement(name = "node_type", namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected String nodeType;
    @XmlElement(name = "node_symbol", namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected String nodeSymbol;
    // Text rather than boolean, so any value arrives unchanged and nothing here interprets it.
    @XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected String hidden;
    // A boxed Double like the other numbers, so a missing element reads as null. Unboxing it
    // without a check throws NullPointerException.
    @XmlElement(name = "node_degrees", namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected Double nodeDegrees;
    @XmlElement(name = "border_color", namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected String borderColor;
    @XmlElement(name = "border_size", namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected Double borderSize;
    // Position and geographic fields are independent. Nothing ties positionX and positionY to
    // latitude and longitude or keeps them in step.
    @XmlElement(name = "position_x", namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected Double positionX;
    @XmlElement(name = "position_y", namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected Double positionY;
    // There is no range check, so values outside -90..90 for latitude or -180..180 for longitude
    // are stored as given.
    @XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected Double latitude;
    @XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
    protected Double longitude;

    /**
     * Gets the value of the uid property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getUid() {
        // Returns null whenever the element was absent from the input.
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
        // Setting null removes the element from marshalled output, as no nillable flag is
        // declared.
        this.uid = value;
    }

    /**
     * Gets the value of the changeDt property.
     *
     * @return possible object is
     * {@link Double }
     *
     */
    public Double getChangeDt() {
        return changeDt;
    }

    /**
     * Sets the value of the changeDt property.
     *
     * @param value allowed object is
     * {@link Double }
     *
     */
    public void setChangeDt(Double value) {
        this.changeDt = value;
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
     * Gets the value of the nodeLabel property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getNodeLabel() {
        return nodeLabel;
    }

    /**
     * Sets the value of the nodeLabel property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setNodeLabel(String value) {
        this.nodeLabel = value;
    }

    /**
     * Gets the value of the nodeColor property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getNodeColor() {
        return nodeColor;
    }

    /**
     * Sets the value of the nodeColor property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setNodeColor(String value) {
        this.nodeColor = value;
    }

    /**
     * Gets the value of the accentColor property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getAccentColor() {
        return accentColor;
    }

    /**
     * Sets the value of the accentColor property.
     *
     * @param accentColor allowed object is
     * {@link String }
     *
     */
    public void setAccentColor(String accentColor) {
        // The parameter shares the field's name, so the this qualifier is needed for the
        // assignment to reach the field.
        this.accentColor = accentColor;
    }

    /**
     * Gets the value of the node property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getNode() {
        return node;
    }

    /**
     * Sets the value of the node property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setNode(String value) {
        this.node = value;
    }

    /**
     * Gets the value of the nodeType property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Sets the value of the nodeType property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setNodeType(String value) {
        this.nodeType = value;
    }

    /**
     * Gets the value of the nodeSymbol property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getNodeSymbol() {
        return nodeSymbol;
    }

    /**
     * Sets the value of the nodeSymbol property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setNodeSymbol(String value) {
        this.nodeSymbol = value;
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
     * Gets the value of the nodeDegrees property.
     *
     * @return possible object is
     * {@link Double }
     *
     */
    public Double getNodeDegrees() {
        return nodeDegrees;
    }

    /**
     * Sets the value of the nodeDegrees property.
     *
     * @param value allowed object is
     * {@link Double }
     *
     */
    public void setNodeDegrees(Double value) {
        this.nodeDegrees = value;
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

    /**
     * Gets the value of the positionX property.
     *
     * @return possible object is
     * {@link Double }
     *
     */
    public Double getPositionX() {
        // May be null even when positionY is set, since each coordinate is read separately.
        return positionX;
    }

    /**
     * Sets the value of the positionX property.
     *
     * @param value allowed object is
     * {@link Double }
     *
     */
    public void setPositionX(Double value) {
        this.positionX = value;
    }

    /**
     * Gets the value of the positionY property.
     *
     * @return possible object is
     * {@link Double }
     *
     */
    public Double getPositionY() {
        return positionY;
    }

    /**
     * Sets the value of the positionY property.
     *
     * @param value allowed object is
     * {@link Double }
     *
     */
    public void setPositionY(Double value) {
        this.positionY = value;
    }

    /**
     * Gets the value of the latitude property.
     *
     * @return possible object is
     * {@link Double }
     *
     */
    public Double getLatitude() {
        // Null when the element was absent, with no default of zero.
        return latitude;
    }

    /**
     * Sets the value of the latitude property.
     *
     * @param value allowed object is
     * {@link Double }
     *
     */
    public void setLatitude(Double value) {
        this.latitude = value;
    }

    /**
     * Gets the value of the longitude property.
     *
     * @return possible object is
     * {@link Double }
     *
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * Sets the value of the longitude property.
     *
     * @param value allowed object is
     * {@link Double }
     *
     */
    public void setLongitude(Double value) {
        this.longitude = value;
    }

}
