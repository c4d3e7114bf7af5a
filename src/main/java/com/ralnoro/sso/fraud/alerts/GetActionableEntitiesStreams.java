package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getActionableEntitiesStreams complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getActionableEntitiesStreams">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="search">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Value">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;any processContents='lax'/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *                 &lt;attribute name="contentType" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
@XmlType(name = "getActionableEntitiesStreams", propOrder = {
    "search"
})
public class GetActionableEntitiesStreams {

    // The request carries one stream, search, whose payload is untyped. The response instead
    // carries three streams, two of them with typed TABLE payloads.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected GetActionableEntitiesStreams.Search search;

    /**
     * Gets the value of the search property.
     * 
     * @return
     *     possible object is
     *     {@link GetActionableEntitiesStreams.Search }
     *     
     */
    public GetActionableEntitiesStreams.Search getSearch() {
        // Marked required in the schema, but not enforced here, so it may be null after
        // unmarshalling.
        return search;
    }

    /**
     * Sets the value of the search property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetActionableEntitiesStreams.Search }
     *     
     */
    public void setSearch(GetActionableEntitiesStreams.Search value) {
        this.search = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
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
     *                   &lt;any processContents='lax'/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *       &lt;attribute name="contentType" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Search {

        // The XML element is "Value" with a capital V, in the alerts namespace, and is marked
        // required only in the schema.
        @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
        protected GetActionableEntitiesStreams.Search.Value value;
        // contentType is an optional, unqualified attribute kept as a plain string. It is null
        // when absent and is not checked against the Value content.
        @XmlAttribute
        protected String contentType;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link GetActionableEntitiesStreams.Search.Value }
         *     
         */
        public GetActionableEntitiesStreams.Search.Value getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link GetActionableEntitiesStreams.Search.Value }
         *     
         */
        public void setValue(GetActionableEntitiesStreams.Search.Value value) {
            this.value = value;
        }

        /**
         * Gets the value of the contentType property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContentType() {
            return contentType;
        }

        /**
         * Sets the value of the contentType property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setContentType(String value) {
            this.contentType = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;any processContents='lax'/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "any"
        })
        public static class Value {

            // With lax=true, an element whose name matches a class known to the JAXBContext
            // becomes an instance of that class. Any other element is kept as a DOM Element. One
            // object only, matching the single any in the schema.
            @XmlAnyElement(lax = true)
            protected Object any;

            /**
             * Gets the value of the any property.
             * 
             * @return
             *     possible object is
             *     {@link Object }
             *     
             */
            public Object getAny() {
                // The result may be a bound object, a DOM Element or null, so test its runtime
                // type before casting.
                return any;
            }

            /**
             * Sets the value of the any property.
             * 
             * @param value
             *     allowed object is
             *     {@link Object }
             *     
             */
            public void setAny(Object value) {
                this.any = value;
            }

        }

    }

}
