package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is a named schema type, unlike the anonymous wrappers, so the name getChartSeriesParameters
 * is part of the contract. It has the same fields as GetSubAlertsParameters but a different type
 * name, so the two cannot be merged without changing the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChartSeriesParameters", propOrder = { "userid", "actionableEntityType", "actionableEntityId", "locale" })
public class GetChartSeriesParameters {

    // None of the four elements is required. Any of them may be absent, and its getter then
    // returns null. Each element is qualified in the alerts namespace and written in propOrder
    // order.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String userid;
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String actionableEntityType;
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String actionableEntityId;
    // Carried as a plain string; no locale format is checked here.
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
