package com.ralnoro.sso.fraud.alerts;

import com.ralnoro.sso.fraud.sna.score.TABLE;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root type for the getAlertTransactionsResponse element. It binds by field, not by the accessors
 * below, so only the field annotations decide the XML shape, and renaming a getter or setter
 * changes nothing on the wire. propOrder must name every bound field exactly, or creating the
 * JAXBContext fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getAlertTransactionsResult" })
@XmlRootElement(name = "getAlertTransactionsResponse")
public class GetAlertTransactionsResponse {

    // The element name comes from the field name because no name is given, so renaming this field
    // renames the element. required=true only marks the element as mandatory in a generated
    // schema. Unmarshalling does not check it unless a schema is set, so this can still be null.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected GetAlertTransactionsResponse.GetAlertTransactionsResult getAlertTransactionsResult;

    /**
     * Gets the value of the getAlertTransactionsResult property.
     * 
     * @return
     *     possible object is
     *     {@link GetAlertTransactionsResponse.GetAlertTransactionsResult }
     *     
     */
    public GetAlertTransactionsResponse.GetAlertTransactionsResult getGetAlertTransactionsResult() {
        // Returns null when the parsed message had no getAlertTransactionsResult element.
        return getAlertTransactionsResult;
    }

    /**
     * Sets the value of the getAlertTransactionsResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetAlertTransactionsResponse.GetAlertTransactionsResult }
     *     
     */
    public void setGetAlertTransactionsResult(GetAlertTransactionsResponse.GetAlertTransactionsResult value) {
        this.getAlertTransactionsResult = value;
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
    public static class GetAlertTransactionsResult {

        // This element is not marked required, so a result without Streams unmarshals with this
        // field null. Code that walks down to the table must check each level. The explicit name
        // keeps the capital S on the wire while the field stays lowercase.
        @XmlElement(name = "Streams", namespace = "http://ralnoro.com/sso/fraud/alerts")
        protected GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams streams;

        /**
         * Gets the value of the streams property.
         * 
         * @return
         *     possible object is
         *     {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams }
         *     
         */
        public GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams getStreams() {
            // Null when the response carried no Streams element.
            return streams;
        }

        /**
         * Sets the value of the streams property.
         * 
         * @param value
         *     allowed object is
         *     {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams }
         *     
         */
        public void setStreams(GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams value) {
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
         *         &lt;element ref="{http://ralnoro.com/sso/fraud/alerts}cmodel"/>
         *         &lt;element ref="{http://ralnoro.com/sso/fraud/alerts}custom"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "cmodel", "custom" })
        public static class Streams {

            // The elements are written in propOrder order, cmodel then custom. Reordering these
            // fields does not change that, but editing propOrder does. The element names are the
            // lowercase field names.
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
            protected GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel cmodel;
            // Required in the schema sense only; a missing custom element leaves this null after
            // unmarshalling.
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
            protected GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom custom;

            /**
             * Gets the value of the cmodel property.
             * 
             * @return
             *     possible object is
             *     {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel }
             *     
             */
            public GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel getCmodel() {
                return cmodel;
            }

            /**
             * Sets the value of the cmodel property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel }
             *     
             */
            public void setCmodel(GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel value) {
                this.cmodel = value;
            }

            /**
             * Gets the value of the custom property.
             * 
             * @return
             *     possible object is
             *     {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom }
             *     
             */
            public GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom getCustom() {
                return custom;
            }

            /**
             * Sets the value of the custom property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom }
             *     
             */
            public void setCustom(GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom value) {
                this.custom = value;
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
            public static class Cmodel {

                // The Value element is mandatory in a generated schema but not checked on
                // unmarshal, so this may be null.
                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
                protected GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel.Value value;
                // The attribute name defaults to the field name, contentType, and has no
                // namespace. Nothing here limits its content, so any string may arrive, or null
                // when the attribute is absent.
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel.Value }
                 *     
                 */
                public GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel.Value }
                 *     
                 */
                public void setValue(GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Cmodel.Value value) {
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
                 *         &lt;element ref="{http://www.ralnoro.com/sso/fraud/sna/score}TABLE"/>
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

                    @XmlElement(name = "TABLE", namespace = "http://www.ralnoro.com/sso/fraud/sna/score", required = true)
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

                // Same shape as Cmodel, but its Value holds untyped content instead of a table.
                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
                protected GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom.Value value;
                // Unqualified attribute named after the field; null when absent.
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom.Value }
                 *     
                 */
                public GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom.Value }
                 *     
                 */
                public void setValue(GetAlertTransactionsResponse.GetAlertTransactionsResult.Streams.Custom.Value value) {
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

                    // Lax any-element. A child whose element is known to the JAXBContext arrives
                    // as its bound Java object, and any other child arrives as a DOM Element. The
                    // field is a single Object, not a list, so it holds one child.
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
                        // a DOM Element, or null when no child was present.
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
                        // To be marshalled, the value must be something JAXB can write as an
                        // element: a DOM Element, a JAXBElement, or an instance of a bound class
                        // with a root element.
                        this.any = value;
                    }

                }

            }

        }

    }

}
