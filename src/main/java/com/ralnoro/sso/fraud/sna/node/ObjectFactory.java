package com.ralnoro.sso.fraud.sna.node;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ralnoro.sso.fraud.sna.node package.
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
     * schema derived classes for package: com.ralnoro.sso.fraud.sna.node
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SNANODE }
     *
     */
    public SNANODE createSNANODE() {
        // Returns a fresh node with every field null. Nothing is defaulted, so unset properties
        // are omitted when marshalled.
        return new SNANODE();
    }

    /**
     * Create an instance of {@link TABLE }
     *
     */
    public TABLE createTABLE() {
        // The new table's list stays null until getSNANODE() is first called.
        return new TABLE();
    }

}
