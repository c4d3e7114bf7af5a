package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper whose root element getChartSeries holds one parameters element in the alerts
 * namespace. It binds by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "parameters" })
@XmlRootElement(name = "getChartSeries")
public class GetChartSeries {

    // The element name is the field name. required is not enforced on unmarshal, so this can be
    // null.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected GetChartSeriesParameters parameters;

    /**
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link GetChartSeriesParameters }
     *     
     */
    public GetChartSeriesParameters getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetChartSeriesParameters }
     *     
     */
    public void setParameters(GetChartSeriesParameters value) {
        this.parameters = value;
    }

}
