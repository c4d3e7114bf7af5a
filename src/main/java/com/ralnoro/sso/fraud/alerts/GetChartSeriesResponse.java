package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root type for getChartSeriesResponse. It binds by field, so the accessors have no effect on the
 * XML. propOrder must match the field names exactly, or JAXBContext creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getChartSeriesResult" })
@XmlRootElement(name = "getChartSeriesResponse")
public class GetChartSeriesResponse {

    // The element name comes from the field name. required=true affects only a generated schema,
    // so after unmarshalling this may be null.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected GetChartSeriesResponse.GetChartSeriesResult getChartSeriesResult;

    /**
     * Gets the value of the getChartSeriesResult property.
     * 
     * @return
     *     possible object is
     *     {@link GetChartSeriesResponse.GetChartSeriesResult }
     *     
     */
    public GetChartSeriesResponse.GetChartSeriesResult getGetChartSeriesResult() {
        // Null when the message lacked getChartSeriesResult.
        return getChartSeriesResult;
    }

    /**
     * Sets the value of the getChartSeriesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetChartSeriesResponse.GetChartSeriesResult }
     *     
     */
    public void setGetChartSeriesResult(GetChartSeriesResponse.GetChartSeriesResult value) {
        this.getChartSeriesResult = value;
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
    public static class GetChartSeriesResult {

        // Not marked required, so a result without Streams leaves this null. The name attribute
        // keeps the capital S on the wire.
        @XmlElement(name = "Streams", namespace = "http://ralnoro.com/sso/fraud/alerts")
        protected GetChartSeriesResponse.GetChartSeriesResult.Streams streams;

        /**
         * Gets the value of the streams property.
         * 
         * @return
         *     possible object is
         *     {@link GetChartSeriesResponse.GetChartSeriesResult.Streams }
         *     
         */
        public GetChartSeriesResponse.GetChartSeriesResult.Streams getStreams() {
            // Check for null before reaching the response element.
            return streams;
        }

        /**
         * Sets the value of the streams property.
         * 
         * @param value
         *     allowed object is
         *     {@link GetChartSeriesResponse.GetChartSeriesResult.Streams }
         *     
         */
        public void setStreams(GetChartSeriesResponse.GetChartSeriesResult.Streams value) {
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
        @XmlType(name = "", propOrder = { "response" })
        public static class Streams {

            // This wrapper holds only the lowercase response element. Its name comes from the
            // field, so renaming the field changes the XML.
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
            protected GetChartSeriesResponse.GetChartSeriesResult.Streams.Response response;

            /**
             * Gets the value of the response property.
             * 
             * @return
             *     possible object is
             *     {@link GetChartSeriesResponse.GetChartSeriesResult.Streams.Response }
             *     
             */
            public GetChartSeriesResponse.GetChartSeriesResult.Streams.Response getResponse() {
                return response;
            }

            /**
             * Sets the value of the response property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetChartSeriesResponse.GetChartSeriesResult.Streams.Response }
             *     
             */
            public void setResponse(GetChartSeriesResponse.GetChartSeriesResult.Streams.Response value) {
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
            public static class Response {

                // Value is mandatory in a generated schema only; a missing element leaves this
                // null.
                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
                protected GetChartSeriesResponse.GetChartSeriesResult.Streams.Response.Value value;
                // An unqualified attribute named after the field. Its content is free text and it
                // is null when absent.
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetChartSeriesResponse.GetChartSeriesResult.Streams.Response.Value }
                 *     
                 */
                public GetChartSeriesResponse.GetChartSeriesResult.Streams.Response.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetChartSeriesResponse.GetChartSeriesResult.Streams.Response.Value }
                 *     
                 */
                public void setValue(GetChartSeriesResponse.GetChartSeriesResult.Streams.Response.Value value) {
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

                    // Lax any-element. Children known to the JAXBContext become bound objects, and
                    // all others become DOM Elements. A single Object field holds one child, not a
                    // list.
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
                        // The value must be marshallable as an element: a DOM Element, a
                        // JAXBElement, or a bound class with a root element.
                        this.any = value;
                    }

                }

            }

        }

    }

}
