package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="parameters" type="{}getActionableEntitiesParameters"/>
 *         &lt;element name="streams" type="{}getActionableEntitiesStreams"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "parameters",
    "streams"
})
@XmlRootElement(name = "getActionableEntities")
public class GetActionableEntities {

    // Fields are bound directly (FIELD access), so the field names and annotations define the XML
    // and the getters and setters play no part in binding. propOrder fixes parameters before
    // streams.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected GetActionableEntitiesParameters parameters;
    // required=true only marks the element as mandatory in the schema. This class does not reject
    // a request where it is missing, so either field may still be null after unmarshalling.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected GetActionableEntitiesStreams streams;

    /**
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link GetActionableEntitiesParameters }
     *     
     */
    public GetActionableEntitiesParameters getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetActionableEntitiesParameters }
     *     
     */
    public void setParameters(GetActionableEntitiesParameters value) {
        this.parameters = value;
    }

    /**
     * Gets the value of the streams property.
     * 
     * @return
     *     possible object is
     *     {@link GetActionableEntitiesStreams }
     *     
     */
    public GetActionableEntitiesStreams getStreams() {
        return streams;
    }

    /**
     * Sets the value of the streams property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetActionableEntitiesStreams }
     *     
     */
    public void setStreams(GetActionableEntitiesStreams value) {
        this.streams = value;
    }

}
