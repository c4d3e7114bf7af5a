package com.ralnoro.sso.fraud.sna.score;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB bind the fields directly, so the upper-case getters and setters play no
 * part in the XML mapping. propOrder fixes the order of the child elements when this is written
 * out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{

"fmtname", "start", "end", "label", "type", "sexcl", "eexcl"

})
@XmlRootElement(name = "COLORMODEL")
public class COLORMODEL
{

	// Each element is matched in the score namespace. A child with the same local name in another
	// namespace is not bound, and its field stays null.
	@XmlElement(name = "FMTNAME", namespace = "http://www.ralnoro.com/sso/fraud/sna/score")
	protected String fmtname;
	@XmlElement(name = "START", namespace = "http://www.ralnoro.com/sso/fraud/sna/score")
	protected String start;
	@XmlElement(name = "END", namespace = "http://www.ralnoro.com/sso/fraud/sna/score")
	protected String end;
	@XmlElement(name = "LABEL", namespace = "http://www.ralnoro.com/sso/fraud/sna/score")
	protected String label;
	@XmlElement(name = "TYPE", namespace = "http://www.ralnoro.com/sso/fraud/sna/score")
	protected String type;
	@XmlElement(name = "SEXCL", namespace = "http://www.ralnoro.com/sso/fraud/sna/score")
	protected String sexcl;
	@XmlElement(name = "EEXCL", namespace = "http://www.ralnoro.com/sso/fraud/sna/score")
	protected String eexcl;

	/**
	 * Gets the value of the fmtname property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFMTNAME()
	{
		// Every getter returns null when its element was absent from the XML. No defaults are
		// applied.
		return fmtname;
	}

	/**
	 * Sets the value of the fmtname property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFMTNAME( String value )
	{
		this.fmtname = value;
	}

	/**
	 * Gets the value of the start property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSTART()
	{
		return start;
	}

	/**
	 * Sets the value of the start property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSTART( String value )
	{
		this.start = value;
	}

	/**
	 * Gets the value of the end property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEND()
	{
		return end;
	}

	/**
	 * Sets the value of the end property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setEND( String value )
	{
		this.end = value;
	}

	/**
	 * Gets the value of the label property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLABEL()
	{
		return label;
	}

	/**
	 * Sets the value of the label property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setLABEL( String value )
	{
		this.label = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTYPE()
	{
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTYPE( String value )
	{
		this.type = value;
	}

	/**
	 * Gets the value of the sexcl property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSEXCL()
	{
		return sexcl;
	}

	/**
	 * Sets the value of the sexcl property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSEXCL( String value )
	{
		this.sexcl = value;
	}

	/**
	 * Gets the value of the eexcl property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEEXCL()
	{
		return eexcl;
	}

	/**
	 * Sets the value of the eexcl property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setEEXCL( String value )
	{
		this.eexcl = value;
	}

}
