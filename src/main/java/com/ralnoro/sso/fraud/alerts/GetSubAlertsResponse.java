package com.ralnoro.sso.fraud.alerts;

import com.ralnoro.sso.fraud.entities.TABLE;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root type for getSubAlertsResponse. It binds by field, so only field annotations shape the XML.
 * propOrder must list the exact field names, or JAXBContext creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getSubAlertsResult" })
@XmlRootElement(name = "getSubAlertsResponse")
public class GetSubAlertsResponse {

    // The element name comes from the field name. required=true is a schema marker only, so this
    // can be null after unmarshalling.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected GetSubAlertsResponse.GetSubAlertsResult getSubAlertsResult;

    /**
     * Gets the value of the getSubAlertsResult property.
     * 
     * @return
     *     possible object is
     *     {@link GetSubAlertsResponse.GetSubAlertsResult }
     *     
     */
    public GetSubAlertsResponse.GetSubAlertsResult getGetSubAlertsResult() {
        // Null when the message had no getSubAlertsResult element.
        return getSubAlertsResult;
    }

    /**
     * Sets the value of the getSubAlertsResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetSubAlertsResponse.GetSubAlertsResult }
     *     
     */
    public void setGetSubAlertsResult(GetSubAlertsResponse.GetSubAlertsResult value) {
        this.getSubAlertsResult = value;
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
     *         &lt;element ref="{http://ralnoro.com/sso/fraud/alerts}Streams"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "streams" })
    public static class GetSubAlertsResult {

        // Not marked required, so a result without Streams leaves this null. The explicit name
        // keeps the capital S on the wire.
        @XmlElement(name = "Streams", namespace = "http://ralnoro.com/sso/fraud/alerts")
        protected GetSubAlertsResponse.GetSubAlertsResult.Streams streams;

        /**
         * Gets the value of the streams property.
         * 
         * @return
         *     possible object is
         *     {@link GetSubAlertsResponse.GetSubAlertsResult.Streams }
         *     
         */
        public GetSubAlertsResponse.GetSubAlertsResult.Streams getStreams() {
            // Check for null before reading custom or response.
            return streams;
        }

        /**
         * Sets the value of the streams property.
         * 
         * @param value
         *     allowed object is
         *     {@link GetSubAlertsResponse.GetSubAlertsResult.Streams }
         *     
         */
        public void setStreams(GetSubAlertsResponse.GetSubAlertsResult.Streams value) {
            this.streams = value;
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
         *         &lt;element ref="{http://ralnoro.com/sso/fraud/alerts}custom"/>
         *         &lt;element ref="{http://ralnoro.com/sso/fraud/alerts}response"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "custom", "response" })
        public static class Streams {

            // propOrder writes custom before response. That is the reverse of
            // GetAlertTransactionsResponse, where custom comes second, so the two Streams types
            // cannot be shared. The element names are the lowercase field names.
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
            protected GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom custom;
            // Required in the schema sense only; a missing response element leaves this null.
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
            protected GetSubAlertsResponse.GetSubAlertsResult.Streams.Response response;

            /**
             * Gets the value of the custom property.
             * 
             * @return
             *     possible object is
             *     {@link GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom }
             *     
             */
            public GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom getCustom() {
                return custom;
            }

            /**
             * Sets the value of the custom property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom }
             *     
             */
            public void setCustom(GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom value) {
                this.custom = value;
            }

            /**
             * Gets the value of the response property.
             * 
             * @return
             *     possible object is
             *     {@link GetSubAlertsResponse.GetSubAlertsResult.Streams.Response }
             *     
             */
            public GetSubAlertsResponse.GetSubAlertsResult.Streams.Response getResponse() {
                return response;
            }

            /**
             * Sets the value of the response property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetSubAlertsResponse.GetSubAlertsResult.Streams.Response }
             *     
             */
            public void setResponse(GetSubAlertsResponse.GetSubAlertsResult.Streams.Response value) {
                this.response = value;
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
             *         &lt;element ref="{http://ralnoro.com/sso/fraud/alerts}Value"/>
             *       &lt;/sequence>
             *       &lt;attribute name="contentType" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "value" })
            public static class Custom {

                // Value is mandatory in a generated schema but not on unmarshal, so this may be
                // null.
                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
                protected GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom.Value value;
                // The attribute is named after the field and has no namespace. Any string may
                // arrive, or null when it is absent.
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom.Value }
                 *     
                 */
                public GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom.Value }
                 *     
                 */
                public void setValue(GetSubAlertsResponse.GetSubAlertsResult.Streams.Custom.Value value) {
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
                @XmlType(name = "", propOrder = { "any" })
                public static class Value {

                    // Lax any-element. A child known to the JAXBContext becomes its bound object,
                    // and anything else becomes a DOM Element. The single Object field holds one
                    // child, not a list.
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
                        // Test the runtime type before casting. The result may be a bound object,
                        // a DOM Element, or null.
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
                        // Must be something JAXB can write as an element: a DOM Element, a
                        // JAXBElement, or a bound class with a root element.
                        this.any = value;
                    }

                }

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
             *         &lt;element ref="{http://ralnoro.com/sso/fraud/alerts}Value"/>
             *       &lt;/sequence>
             *       &lt;attribute name="contentType" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "value" })
            public static class Response {

                // Unlike Custom, this Value holds a typed table. A missing Value element still
                // leaves this null, since required is not enforced.
                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
                protected GetSubAlertsResponse.GetSubAlertsResult.Streams.Response.Value value;
                // Unqualified attribute named after the field; null when absent.
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetSubAlertsResponse.GetSubAlertsResult.Streams.Response.Value }
                 *     
                 */
                public GetSubAlertsResponse.GetSubAlertsResult.Streams.Response.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetSubAlertsResponse.GetSubAlertsResult.Streams.Response.Value }
                 *     
                 */
                public void setValue(GetSubAlertsResponse.GetSubAlertsResult.Streams.Response.Value value) {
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
                 *         &lt;element ref="{http://www.ralnoro.com/sso/fraud/entities}TABLE"/>
                 *       &lt;/sequence>
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 * 
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "table" })
                public static class Value {

                    @XmlElement(name = "TABLE", namespace = "http://www.ralnoro.com/sso/fraud/entities", required = true)
                    protected TABLE table;

                    /**
                     * Gets the value of the table property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link TABLE }
                     *     
                     */
                    public TABLE getTABLE() {
                        // Null when the Value element held no TABLE child.
                        return table;
                    }

                    /**
                     * Sets the value of the table property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link TABLE }
                     *     
                     */
                    public void setTABLE(TABLE value) {
                        this.table = value;
                    }

                }

            }

        }

    }

}
