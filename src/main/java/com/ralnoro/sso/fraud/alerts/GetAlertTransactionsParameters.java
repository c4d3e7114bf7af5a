package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getAlertTransactionsParameters complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getAlertTransactionsParameters">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="userid" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ae_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ae_type" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="entity_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="header_id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "getAlertTransactionsParameters", propOrder = {
    "userid",
    "aeId",
    "aeType",
    "entityId",
    "headerId",
    "locale"
})
public class GetAlertTransactionsParameters {

    // All six elements are optional strings, so any of them may be null. The ids stay strings, and
    // no numeric parsing happens here. propOrder lists the Java field names (aeId, not ae_id).
    // Renaming a field without updating propOrder makes JAXBContext creation fail.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String userid;
    // The XML name ae_id is mapped explicitly onto the camel-case field. Dropping the name
    // attribute would change the element to aeId on the wire. The same holds for ae_type,
    // entity_id and header_id below.
    @XmlElement(name = "ae_id", namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String aeId;
    @XmlElement(name = "ae_type", namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String aeType;
    @XmlElement(name = "entity_id", namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String entityId;
    @XmlElement(name = "header_id", namespace = "http://ralnoro.com/sso/fraud/alerts")
    protected String headerId;
    // locale is carried as given. Nothing here parses it or falls back to a default when it is
    // null.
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
     * Gets the value of the aeId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAeId() {
        return aeId;
    }

    /**
     * Sets the value of the aeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAeId(String value) {
        this.aeId = value;
    }

    /**
     * Gets the value of the aeType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAeType() {
        return aeType;
    }

    /**
     * Sets the value of the aeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAeType(String value) {
        this.aeType = value;
    }

    /**
     * Gets the value of the entityId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntityId() {
        return entityId;
    }

    /**
     * Sets the value of the entityId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntityId(String value) {
        this.entityId = value;
    }

    /**
     * Gets the value of the headerId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHeaderId() {
        return headerId;
    }

    /**
     * Sets the value of the headerId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHeaderId(String value) {
        this.headerId = value;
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
