package com.ralnoro.sso.fraud.dynamicdialog.generated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type: one choice of a data list, e.g.
 * &lt;datum value="H" label="High"/>.
 * 
 * <pre>
 * &lt;element name="datum">
 *   &lt;complexType>
 *     &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;attribute name="label" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "datum")
public class Datum {

	@XmlAttribute
	protected String value;
	@XmlAttribute
	protected String label;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
