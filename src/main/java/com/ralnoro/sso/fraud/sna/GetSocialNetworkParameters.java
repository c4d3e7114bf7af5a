package com.ralnoro.sso.fraud.sna;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in the order userid, bu_idtype, bu_idvalue, bu_depth, td_idvalue,
 * net_method, locale. propOrder uses the Java field names, so buIdtype is listed, not bu_idtype.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSocialNetworkParameters", propOrder = {
    "userid",
    "buIdtype",
    "buIdvalue",
    "buDepth",
    "tdIdvalue",
    "netMethod",
    "locale"
})
public class GetSocialNetworkParameters {

    // Every element here is optional. A null field is omitted when marshalling, so an unset
    // parameter and a null one reach the service the same way.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String userid;
    // The wire names with underscores are fixed by name. Renaming a Java field leaves the XML
    // unchanged, but propOrder must be updated to the new field name.
    @XmlElement(name = "bu_idtype", namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String buIdtype;
    @XmlElement(name = "bu_idvalue", namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String buIdvalue;
    // bu_depth is carried as text. Nothing here checks that it is numeric or in range, so any
    // parsing is left to whoever reads it.
    @XmlElement(name = "bu_depth", namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String buDepth;
    @XmlElement(name = "td_idvalue", namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String tdIdvalue;
    @XmlElement(name = "net_method", namespace = "http://ralnoro.com/sso/fraud/sna")
    protected String netMethod;
    // locale has no explicit name, so its element name follows the field name; renaming the field
    // changes the XML.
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
     * Gets the value of the buIdtype property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBuIdtype() {
        return buIdtype;
    }

    /**
     * Sets the value of the buIdtype property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBuIdtype(String value) {
        this.buIdtype = value;
    }

    /**
     * Gets the value of the buIdvalue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBuIdvalue() {
        return buIdvalue;
    }

    /**
     * Sets the value of the buIdvalue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBuIdvalue(String value) {
        this.buIdvalue = value;
    }

    /**
     * Gets the value of the buDepth property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBuDepth() {
        return buDepth;
    }

    /**
     * Sets the value of the buDepth property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBuDepth(String value) {
        this.buDepth = value;
    }

    /**
     * Gets the value of the tdIdvalue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTdIdvalue() {
        return tdIdvalue;
    }

    /**
     * Sets the value of the tdIdvalue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTdIdvalue(String value) {
        this.tdIdvalue = value;
    }

    /**
     * Gets the value of the netMethod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNetMethod() {
        return netMethod;
    }

    /**
     * Sets the value of the netMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNetMethod(String value) {
        this.netMethod = value;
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
