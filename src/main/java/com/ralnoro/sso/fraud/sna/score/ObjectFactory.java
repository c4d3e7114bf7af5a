package com.ralnoro.sso.fraud.sna.score;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the com.ralnoro.sso.fraud.sna.score package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * the classes in package: com.ralnoro.sso.fraud.sna.score
	 * 
	 */
	public ObjectFactory()
	{
	}

	/**
	 * Create an instance of {@link TABLE }
	 * 
	 */
	public TABLE createTABLE()
	{
		// JAXB looks up this registry to create instances. Each method returns a new object whose
		// fields are all null.
		return new TABLE();
	}

	/**
	 * Create an instance of {@link COLORMODEL }
	 * 
	 */
	public COLORMODEL createCOLORMODEL()
	{
		return new COLORMODEL();
	}
}
