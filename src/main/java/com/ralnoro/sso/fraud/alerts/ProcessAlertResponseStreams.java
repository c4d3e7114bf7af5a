package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for processAlertResponseStreams complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="processAlertResponseStreams">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dspstn">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Value">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;any/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *                 &lt;attribute name="contentType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="entities">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Value">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;any/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *                 &lt;attribute name="contentType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processAlertResponseStreams", propOrder =
{
        "dspstn", "entities"
})
public class ProcessAlertResponseStreams
{

    // propOrder fixes dspstn before entities in the output. Both are required by the schema, but
    // null values are not rejected at marshal time unless a Schema is set.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected ProcessAlertResponseStreams.Dspstn dspstn;
    // Entities mirrors Dspstn in structure, but it is a separate class with its own nested Value
    // type.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected ProcessAlertResponseStreams.Entities entities;

    /**
     * Gets the value of the dspstn property.
     * 
     * @return possible object is {@link ProcessAlertResponseStreams.Dspstn }
     * 
     */
    public ProcessAlertResponseStreams.Dspstn getDspstn()
    {
        // The getter returns the live Dspstn, not a copy. Changes to it alter this object's
        // content.
        return dspstn;
    }

    /**
     * Sets the value of the dspstn property.
     * 
     * @param value allowed object is {@link ProcessAlertResponseStreams.Dspstn }
     * 
     */
    public void setDspstn(ProcessAlertResponseStreams.Dspstn value)
    {
        this.dspstn = value;
    }

    /**
     * Gets the value of the entities property.
     * 
     * @return possible object is {@link ProcessAlertResponseStreams.Entities }
     * 
     */
    public ProcessAlertResponseStreams.Entities getEntities()
    {
        return entities;
    }

    /**
     * Sets the value of the entities property.
     * 
     * @param value allowed object is {@link ProcessAlertResponseStreams.Entities }
     * 
     */
    public void setEntities(ProcessAlertResponseStreams.Entities value)
    {
        this.entities = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Value">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;any/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *       &lt;attribute name="contentType" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder =
    {
        "value"
    })
    public static class Dspstn
    {

        // The child element is named Value with a capital V and carries the package namespace.
        // contentType, by contrast, is an attribute with no namespace.
        @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
        protected ProcessAlertResponseStreams.Dspstn.Value value;
        // contentType is optional free text. Nothing here checks that it describes the payload
        // held in value.
        @XmlAttribute
        protected String contentType;

        /**
         * Gets the value of the value property.
         * 
         * @return possible object is
         *         {@link ProcessAlertResponseStreams.Dspstn.Value }
         * 
         */
        public ProcessAlertResponseStreams.Dspstn.Value getValue()
        {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value allowed object is
         *            {@link ProcessAlertResponseStreams.Dspstn.Value }
         * 
         */
        public void setValue(ProcessAlertResponseStreams.Dspstn.Value value)
        {
            this.value = value;
        }

        /**
         * Gets the value of the contentType property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getContentType()
        {
            return contentType;
        }

        /**
         * Sets the value of the contentType property.
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setContentType(String value)
        {
            this.contentType = value;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         * <p>
         * The following schema fragment specifies the expected content
         * contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;any/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder =
        {
            "any"
        })
        public static class Value
        {

            // With lax = true, unmarshalling turns a child element that matches a root element
            // known to the JAXBContext into that class; any other element is kept as a DOM
            // Element. The single Object field matches the single any in the schema. When
            // marshalling, it must hold a DOM Element or an object the context can marshal as an
            // element.
            @XmlAnyElement(lax = true)
            protected Object any;

            /**
             * Gets the value of the any property.
             * 
             * @return possible object is {@link Object }
             * 
             */
            public Object getAny()
            {
                // Callers must check the runtime type. The result can be a bound object, a DOM
                // Element, or null when no child element was present.
                return any;
            }

            /**
             * Sets the value of the any property.
             * 
             * @param value allowed object is {@link Object }
             * 
             */
            public void setAny(Object value)
            {
                this.any = value;
            }

        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Value">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;any/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *       &lt;attribute name="contentType" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder =
    {
        "value"
    })
    public static class Entities
    {

        // The same Value naming and namespace rules as Dspstn apply here. The two Value classes
        // are distinct types and cannot be swapped.
        @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
        protected ProcessAlertResponseStreams.Entities.Value value;
        // contentType is optional and unqualified, as in Dspstn. A missing attribute leaves it
        // null.
        @XmlAttribute
        protected String contentType;

        /**
         * Gets the value of the value property.
         * 
         * @return possible object is
         *         {@link ProcessAlertResponseStreams.Entities.Value }
         * 
         */
        public ProcessAlertResponseStreams.Entities.Value getValue()
        {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value allowed object is
         *            {@link ProcessAlertResponseStreams.Entities.Value }
         * 
         */
        public void setValue(ProcessAlertResponseStreams.Entities.Value value)
        {
            this.value = value;
        }

        /**
         * Gets the value of the contentType property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getContentType()
        {
            return contentType;
        }

        /**
         * Sets the value of the contentType property.
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setContentType(String value)
        {
            this.contentType = value;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         * <p>
         * The following schema fragment specifies the expected content
         * contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;any/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder =
        {
            "any"
        })
        public static class Value
        {

            // Lax handling is the same as in Dspstn.Value: known root elements bind to their
            // classes, and all others stay DOM Elements.
            @XmlAnyElement(lax = true)
            protected Object any;

            /**
             * Gets the value of the any property.
             * 
             * @return possible object is {@link Object }
             * 
             */
            public Object getAny()
            {
                // The result may be a bound object, a DOM Element, or null, so test its type
                // before casting.
                return any;
            }

            /**
             * Sets the value of the any property.
             * 
             * @param value allowed object is {@link Object }
             * 
             */
            public void setAny(Object value)
            {
                this.any = value;
            }

        }

    }

}
