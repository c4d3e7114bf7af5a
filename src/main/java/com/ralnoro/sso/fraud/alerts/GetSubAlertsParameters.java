package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Named schema type getSubAlertsParameters. Its fields match GetChartSeriesParameters, but the
 * type name differs, so neither class can stand in for the other without changing the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSubAlertsParameters", propOrder = { "userid", "actionableEntityType", "actionableEntityId", "locale" })
public class GetSubAlertsParameters {

    // All four elements are optional and are written in propOrder order. A missing one leaves its
    // getter returning null. Each element is qualified in the alerts namespace.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String userid;
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String actionableEntityType;
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String actionableEntityId;
    // A plain string; nothing here checks the locale format.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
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
     * Gets the value of the actionableEntityType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActionableEntityType() {
        return actionableEntityType;
    }

    /**
     * Sets the value of the actionableEntityType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActionableEntityType(String value) {
        this.actionableEntityType = value;
    }

    /**
     * Gets the value of the actionableEntityId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActionableEntityId() {
        return actionableEntityId;
    }

    /**
     * Sets the value of the actionableEntityId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActionableEntityId(String value) {
        this.actionableEntityId = value;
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
