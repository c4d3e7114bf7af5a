package com.ralnoro.sso.fraud.sna;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for growSocialNetworkNode. Binding goes through the field, not the accessors,
 * and the root element takes the package default namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "parameters"
})
@XmlRootElement(name = "growSocialNetworkNode")
public class GrowSocialNetworkNode {

    // The element name is the field name, parameters. The required flag only shapes the schema, so
    // a missing element leaves the field null.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
    protected GrowSocialNetworkNodeParameters parameters;

    /**
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link GrowSocialNetworkNodeParameters }
     *     
     */
    public GrowSocialNetworkNodeParameters getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link GrowSocialNetworkNodeParameters }
     *     
     */
    public void setParameters(GrowSocialNetworkNodeParameters value) {
        this.parameters = value;
    }

}
