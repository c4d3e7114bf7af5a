/*
 * Maps the XML root element TABLE to a list of COLORMODEL children in the score namespace for JAXB
 * binding.
 */
package com.ralnoro.sso.fraud.sna.score;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{

	"colormodel"

})

@XmlRootElement(name = "TABLE")
public class TABLE {

    @XmlElement(name = "COLORMODEL", namespace = "http://www.ralnoro.com/sso/fraud/sna/score", required = true)
    protected List<COLORMODEL> colormodel;

    /**
     * Gets the value of the colormodel property, creating the list if needed.
     * 
     */
    public List<COLORMODEL> getCOLORMODEL()
    {
		// Created on first access, so the getter never returns null and callers add to the
		// returned live list.
		if ( colormodel == null ) {
		    colormodel = new ArrayList<COLORMODEL>();
		}
		return colormodel;
	}
}
