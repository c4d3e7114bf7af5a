package com.ralnoro.sso.fraud.entities;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "entities" })
@XmlRootElement(name = "TABLE")
public class TABLE {

	@XmlElement(name = "ENTITIES", namespace = "http://www.ralnoro.com/sso/fraud/entities", required = true)
	protected List<ENTITIES> entities;

	/**
	 * Gets the value of the ENTITIES property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the ENTITIES property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getENTITIES().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ENTITIES }
	 * 
	 * 
	 */
	public List<ENTITIES> getENTITIES() {
		if (entities == null) {
			entities = new ArrayList<ENTITIES>();
		}
		return this.entities;
	}

}
