package com.ralnoro.sso.fraud.sna;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for getSocialNetworkNodeDetails. Fields are bound directly, so the accessors
 * play no part in binding. The root element takes the package default namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "parameters"
})
@XmlRootElement(name = "getSocialNetworkNodeDetails")
public class GetSocialNetworkNodeDetails {

    // The element is named after the field, so a rename changes the XML. The required flag is not
    // enforced when unmarshalling unless a schema is set, so parameters may be null.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
    protected GetSocialNetworkNodeDetailsParameters parameters;

    /**
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link GetSocialNetworkNodeDetailsParameters }
     *     
     */
    public GetSocialNetworkNodeDetailsParameters getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetSocialNetworkNodeDetailsParameters }
     *     
     */
    public void setParameters(GetSocialNetworkNodeDetailsParameters value) {
        this.parameters = value;
    }

}
