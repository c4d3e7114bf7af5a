package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the fields directly, not through the accessors. propOrder names Java
 * fields, not XML names, and it fixes element order as userid, ae_type, ae_id, response_code,
 * comment, locale.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processAlertResponseParameters", propOrder = { "userid", "aeType", "aeId", "responseCode", "comment", "locale" })
public class ProcessAlertResponseParameters {

	// With no name given, the XML element name is taken from the field name, so renaming userid,
	// comment or locale changes the wire format.
	@XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
	protected String userid;
	// The camel-case field maps to the underscore name ae_type. The same mapping applies to ae_id
	// and response_code, so only the name attribute has to match the other side.
	@XmlElement(name = "ae_type", namespace = "http://ralnoro.com/sso/fraud/alerts")
	protected String aeType;
	@XmlElement(name = "ae_id", namespace = "http://ralnoro.com/sso/fraud/alerts")
	protected String aeId;
	@XmlElement(name = "response_code", namespace = "http://ralnoro.com/sso/fraud/alerts")
	protected String responseCode;
	@XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
	protected String comment;
	@XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
	protected String locale;

	/**
	 * Gets the value of the userid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUserid() {
		return userid;
	}

	/**
	 * Sets the value of the userid property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setUserid(String value) {
		this.userid = value;
	}

	/**
	 * Gets the value of the aeType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAeType() {
		return aeType;
	}

	/**
	 * Sets the value of the aeType property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setAeType(String value) {
		this.aeType = value;
	}

	/**
	 * Gets the value of the aeId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAeId() {
		return aeId;
	}

	/**
	 * Sets the value of the aeId property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setAeId(String value) {
		this.aeId = value;
	}

	/**
	 * Gets the value of the responseCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResponseCode() {
		return responseCode;
	}

	/**
	 * Sets the value of the responseCode property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setResponseCode(String value) {
		this.responseCode = value;
	}

	/**
	 * Gets the value of the comment property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Sets the value of the comment property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setComment(String value) {
		this.comment = value;
	}

	/**
	 * Gets the value of the locale property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLocale() {
		return locale;
	}

	/**
	 * Sets the value of the locale property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setLocale(String value) {
		this.locale = value;
	}

}
