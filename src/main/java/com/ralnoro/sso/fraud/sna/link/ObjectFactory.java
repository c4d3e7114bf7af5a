package com.ralnoro.sso.fraud.sna.link;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ralnoro.sso.fraud.sna.link package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.ralnoro.sso.fraud.sna.link
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SNALINK }
     *
     */
    public SNALINK createSNALINK() {
        // Returns a fresh link with every field null. JAXB uses this registry to find the classes
        // of this package.
        return new SNALINK();
    }

    /**
     * Create an instance of {@link TABLE }
     *
     */
    public TABLE createTABLE() {
        // The new table's list stays null until getSNALINK() is first called.
        return new TABLE();
    }

}
