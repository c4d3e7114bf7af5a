package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper whose root element getSubAlerts holds one parameters element in the alerts
 * namespace. It binds by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "parameters" })
@XmlRootElement(name = "getSubAlerts")
public class GetSubAlerts {

    // The element name is the field name. required is not checked on unmarshal, so this may be
    // null.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected GetSubAlertsParameters parameters;

    /**
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link GetSubAlertsParameters }
     *     
     */
    public GetSubAlertsParameters getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetSubAlertsParameters }
     *     
     */
    public void setParameters(GetSubAlertsParameters value) {
        this.parameters = value;
    }

}
