package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for processAlertResponseParameters complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="processAlertResponseParameters">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="userid" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ae_type" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ae_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="response_code" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="comment" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="assignee" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="locale" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processAlertResponseParameters", propOrder =
{
        "userid", "aeType", "aeId", "responseCode",
        "comment", "assignee", "locale"
})
public class ProcessAlertResponseParameters
{

    // propOrder lists these Java field names, not the XML names. Renaming a field needs the same
    // change in propOrder, or JAXBContext creation fails. All seven elements are optional, so a
    // null field is simply left out.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String userid;
    // The XML name ae_type differs from the field name. An incoming element spelled aeType would
    // not bind, and this field would stay null.
    @XmlElement(name = "ae_type", namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String aeType;
    // ae_id is kept as text. Nothing here checks its format or that it matches ae_type.
    @XmlElement(name = "ae_id", namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String aeId;
    // response_code is stored as plain text, with no check against any set of allowed codes.
    @XmlElement(name = "response_code", namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String responseCode;
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String comment;
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String assignee;
    // locale is a free string. Nothing in this class parses or validates it.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String locale;

    /**
     * Gets the value of the userid property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUserid()
    {
        return userid;
    }

    /**
     * Sets the value of the userid property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setUserid(String value)
    {
        this.userid = value;
    }

    /**
     * Gets the value of the aeType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAeType()
    {
        return aeType;
    }

    /**
     * Sets the value of the aeType property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAeType(String value)
    {
        this.aeType = value;
    }

    /**
     * Gets the value of the aeId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAeId()
    {
        return aeId;
    }

    /**
     * Sets the value of the aeId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAeId(String value)
    {
        this.aeId = value;
    }

    /**
     * Gets the value of the responseCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getResponseCode()
    {
        return responseCode;
    }

    /**
     * Sets the value of the responseCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setResponseCode(String value)
    {
        this.responseCode = value;
    }

    /**
     * Gets the value of the comment property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getComment()
    {
        return comment;
    }

    /**
     * Sets the value of the comment property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setComment(String value)
    {
        this.comment = value;
    }

    /**
     * Gets the value of the assignee property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAssignee()
    {
        return assignee;
    }

    /**
     * Sets the value of the assignee property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAssignee(String value)
    {
        this.assignee = value;
    }

    /**
     * Gets the value of the locale property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLocale()
    {
        return locale;
    }

    /**
     * Sets the value of the locale property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setLocale(String value)
    {
        this.locale = value;
    }

}
