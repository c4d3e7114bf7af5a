package com.ralnoro.sso.fraud.sna;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for getSocialNetwork. Fields are bound directly, so the getters and setters are
 * never consulted when marshalling or unmarshalling. The root element's namespace is not set on
 * this annotation, so it follows the package default.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "parameters"
})
@XmlRootElement(name = "getSocialNetwork")
public class GetSocialNetwork {

    // The element name defaults to the field name, so renaming this field changes the XML. The
    // required flag only shapes the schema, so a document without this element still unmarshals
    // with parameters left null.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
    protected GetSocialNetworkParameters parameters;

    /**
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link GetSocialNetworkParameters }
     *     
     */
    public GetSocialNetworkParameters getParameters() {
        return parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetSocialNetworkParameters }
     *     
     */
    public void setParameters(GetSocialNetworkParameters value) {
        this.parameters = value;
    }

}
