package com.ralnoro.sso.fraud.sna;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in propOrder sequence: userid, node_type, node_value, locale. propOrder
 * names Java fields, not XML names. It must list every bound field, or the JAXBContext cannot be
 * built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSocialNetworkNodeDetailsParameters", propOrder = {
    "userid",
    "nodeType",
    "nodeValue",
    "locale"
})
public class GetSocialNetworkNodeDetailsParameters {

    // All four elements are optional. A null field is left out when marshalling, so the receiver
    // sees null and absent the same way.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String userid;
    // The XML name is fixed here with an underscore. Renaming the Java field keeps the wire name,
    // but the entry in propOrder has to follow the new field name.
    @XmlElement(name = "node_type", namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String nodeType;
    @XmlElement(name = "node_value", namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String nodeValue;
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String locale;

    /**
     * Gets the value of the userid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserid() {
        return userid;
    }

    /**
     * Sets the value of the userid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserid(String value) {
        this.userid = value;
    }

    /**
     * Gets the value of the nodeType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Sets the value of the nodeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNodeType(String value) {
        this.nodeType = value;
    }

    /**
     * Gets the value of the nodeValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNodeValue() {
        return nodeValue;
    }

    /**
     * Sets the value of the nodeValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNodeValue(String value) {
        this.nodeValue = value;
    }

    /**
     * Gets the value of the locale property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocale() {
        return locale;
    }

    /**
     * Sets the value of the locale property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocale(String value) {
        this.locale = value;
    }

}
