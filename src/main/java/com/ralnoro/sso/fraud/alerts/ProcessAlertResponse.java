package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://ralnoro.com/sso/fraud/alerts}parameters"/>
 *         &lt;element ref="{http://ralnoro.com/sso/fraud/alerts}streams"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{
        "parameters", "streams"
})
@XmlRootElement(name = "processAlertResponse")
public class ProcessAlertResponse
{

    // Access is by field, so JAXB reads and writes these fields directly and ignores the getters
    // and setters. The namespace is repeated on each element because local elements would
    // otherwise be unqualified.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected ProcessAlertResponseParameters parameters;
    // required only marks streams as mandatory in the schema. A null value is not rejected at
    // marshal time unless a Schema is set on the Marshaller.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected ProcessAlertResponseStreams streams;

    /**
     * Gets the value of the parameters property.
     * 
     * @return possible object is {@link ProcessAlertResponseParameters }
     * 
     */
    public ProcessAlertResponseParameters getParameters()
    {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value allowed object is {@link ProcessAlertResponseParameters }
     * 
     */
    public void setParameters(ProcessAlertResponseParameters value)
    {
        this.parameters = value;
    }

    /**
     * Gets the value of the streams property.
     * 
     * @return possible object is {@link ProcessAlertResponseStreams }
     * 
     */
    public ProcessAlertResponseStreams getStreams()
    {
        return streams;
    }

    /**
     * Sets the value of the streams property.
     * 
     * @param value allowed object is {@link ProcessAlertResponseStreams }
     * 
     */
    public void setStreams(ProcessAlertResponseStreams value)
    {
        this.streams = value;
    }

}
