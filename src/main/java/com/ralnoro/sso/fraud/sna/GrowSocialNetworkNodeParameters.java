package com.ralnoro.sso.fraud.sna;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in the order userid, idtype, idvalue, ae_type, ae_id, locale. propOrder
 * uses Java field names and must cover every bound field, or the JAXBContext fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "growSocialNetworkNodeParameters", propOrder = {
    "userid",
    "idtype",
    "idvalue",
    "aeType",
    "aeId",
    "locale"
})
public class GrowSocialNetworkNodeParameters {

    // All elements are optional. A null field is omitted when marshalling, so absent and null look
    // alike to the service.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String userid;
    // idtype and idvalue have no explicit name, so their element names follow the field names.
    // Renaming either field changes the XML.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String idtype;
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String idvalue;
    // ae_type and ae_id keep their underscored wire names through the name attribute. A field
    // rename leaves the XML unchanged but needs propOrder updated.
    @XmlElement(name = "ae_type", namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String aeType;
    @XmlElement(name = "ae_id", namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String aeId;
    // The locale text is passed as given; nothing here checks its format.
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
     * Gets the value of the idtype property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdtype() {
        return idtype;
    }

    /**
     * Sets the value of the idtype property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdtype(String value) {
        this.idtype = value;
    }

    /**
     * Gets the value of the idvalue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdvalue() {
        return idvalue;
    }

    /**
     * Sets the value of the idvalue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdvalue(String value) {
        this.idvalue = value;
    }

    /**
     * Gets the value of the aeType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAeType() {
        return aeType;
    }

    /**
     * Sets the value of the aeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAeType(String value) {
        this.aeType = value;
    }

    /**
     * Gets the value of the aeId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAeId() {
        return aeId;
    }

    /**
     * Sets the value of the aeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAeId(String value) {
        this.aeId = value;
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
