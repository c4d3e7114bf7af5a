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
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="getActionableEntitiesResult">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{http://ralnoro.com/sso/fraud/alerts}Streams"/>
 *                 &lt;/sequence>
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
@XmlType(name = "", propOrder = {
    "getActionableEntitiesResult"
})
@XmlRootElement(name = "getActionableEntitiesResponse")
public class GetActionableEntitiesResponse {

    // The single child of the response root. The data sits further down, at
    // getGetActionableEntitiesResult().getStreams() and then getCmodel(), getCustom() or
    // getResponse(), each followed by getValue().
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected GetActionableEntitiesResponse.GetActionableEntitiesResult getActionableEntitiesResult;

    /**
     * Gets the value of the getActionableEntitiesResult property.
     * 
     * @return
     *     possible object is
     *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult }
     *     
     */
    public GetActionableEntitiesResponse.GetActionableEntitiesResult getGetActionableEntitiesResult() {
        // The doubled "get" comes from the property name getActionableEntitiesResult. With FIELD
        // access the element name comes from the field, so renaming the field renames the XML
        // element, while renaming the getter does not.
        return getActionableEntitiesResult;
    }

    /**
     * Sets the value of the getActionableEntitiesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult }
     *     
     */
    public void setGetActionableEntitiesResult(GetActionableEntitiesResponse.GetActionableEntitiesResult value) {
        this.getActionableEntitiesResult = value;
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
    @XmlType(name = "", propOrder = {
        "streams"
    })
    public static class GetActionableEntitiesResult {

        // The XML element is "Streams" with a capital S, hence the explicit name on a lower-case
        // field. It has no required flag, so a response without Streams unmarshals with this field
        // null.
        @XmlElement(name = "Streams", namespace = "http://ralnoro.com/sso/fraud/alerts")
        protected GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams streams;

        /**
         * Gets the value of the streams property.
         * 
         * @return
         *     possible object is
         *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams }
         *     
         */
        public GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams getStreams() {
            return streams;
        }

        /**
         * Sets the value of the streams property.
         * 
         * @param value
         *     allowed object is
         *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams }
         *     
         */
        public void setStreams(GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams value) {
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
         *         &lt;element name="cmodel">
         *           &lt;complexType>
         *             &lt;complexContent>
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                 &lt;sequence>
         *                   &lt;element name="Value">
         *                     &lt;complexType>
         *                       &lt;complexContent>
         *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                           &lt;sequence>
         *                             &lt;element name="TABLE" type="{http://www.ralnoro.com/sso/fraud/sna/score}TABLE"/>
         *                           &lt;/sequence>
         *                         &lt;/restriction>
         *                       &lt;/complexContent>
         *                     &lt;/complexType>
         *                   &lt;/element>
         *                 &lt;/sequence>
         *               &lt;/restriction>
         *             &lt;/complexContent>
         *           &lt;/complexType>
         *         &lt;/element>
         *         &lt;element name="custom">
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
         *               &lt;/restriction>
         *             &lt;/complexContent>
         *           &lt;/complexType>
         *         &lt;/element>
         *         &lt;element name="response">
         *           &lt;complexType>
         *             &lt;complexContent>
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                 &lt;sequence>
         *                   &lt;element name="Value">
         *                     &lt;complexType>
         *                       &lt;complexContent>
         *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                           &lt;sequence>
         *                             &lt;element name="TABLE" type="{http://www.ralnoro.com/sso/fraud/entities}TABLE"/>
         *                           &lt;/sequence>
         *                         &lt;/restriction>
         *                       &lt;/complexContent>
         *                     &lt;/complexType>
         *                   &lt;/element>
         *                 &lt;/sequence>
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
        @XmlType(name = "", propOrder = {
            "cmodel",
            "custom",
            "response"
        })
        public static class Streams {

            // The three streams are bound in the fixed order cmodel, custom, response. All three
            // are marked required, yet a missing one still reads as null here, so check each
            // before descending.
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
            protected GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel cmodel;
            // Unlike the other two streams, custom has no typed payload. Its Value holds whatever
            // single element was sent (see Custom.Value).
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
            protected GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom custom;
            // response carries the entities TABLE. cmodel carries the sna/score TABLE. The two
            // share the element name but are different classes in different namespaces.
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
            protected GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response response;

            /**
             * Gets the value of the cmodel property.
             * 
             * @return
             *     possible object is
             *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel }
             *     
             */
            public GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel getCmodel() {
                return cmodel;
            }

            /**
             * Sets the value of the cmodel property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel }
             *     
             */
            public void setCmodel(GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel value) {
                this.cmodel = value;
            }

            /**
             * Gets the value of the custom property.
             * 
             * @return
             *     possible object is
             *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom }
             *     
             */
            public GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom getCustom() {
                return custom;
            }

            /**
             * Sets the value of the custom property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom }
             *     
             */
            public void setCustom(GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom value) {
                this.custom = value;
            }

            /**
             * Gets the value of the response property.
             * 
             * @return
             *     possible object is
             *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response }
             *     
             */
            public GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response getResponse() {
                return response;
            }

            /**
             * Sets the value of the response property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response }
             *     
             */
            public void setResponse(GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response value) {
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
             *         &lt;element name="Value">
             *           &lt;complexType>
             *             &lt;complexContent>
             *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *                 &lt;sequence>
             *                   &lt;element name="TABLE" type="{http://www.ralnoro.com/sso/fraud/sna/score}TABLE"/>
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
            public static class Cmodel {

                // The XML element is "Value" with a capital V, in the alerts namespace. The
                // wrapped TABLE below uses a different namespace.
                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
                protected GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel.Value value;
                // contentType is an optional, unqualified attribute kept as a plain string. It is
                // null when absent, and nothing here checks it against the payload.
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel.Value }
                 *     
                 */
                public GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel.Value }
                 *     
                 */
                public void setValue(GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Cmodel.Value value) {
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
                 *         &lt;element name="TABLE" type="{http://www.ralnoro.com/sso/fraud/sna/score}TABLE"/>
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
                    "table"
                })
                public static class Value {

                    // This is com.ralnoro.sso.fraud.sna.score.TABLE, in the namespace ending in
                    // sna/score. It is fully qualified because the imported TABLE is the entities
                    // class used by Response.Value. Swapping the two would bind the wrong
                    // structure.
                    @XmlElement(name = "TABLE", namespace = "http://www.ralnoro.com/sso/fraud/sna/score", required = true)
                    protected com.ralnoro.sso.fraud.sna.score.TABLE table;

                    /**
                     * Gets the value of the table property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link com.ralnoro.sso.fraud.sna.score.TABLE }
                     *     
                     */
                    public com.ralnoro.sso.fraud.sna.score.TABLE getTABLE() {
                        // The accessor is named getTABLE while the field is table. With FIELD
                        // access only the field and its annotation decide the XML.
                        return table;
                    }

                    /**
                     * Sets the value of the table property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link com.ralnoro.sso.fraud.sna.score.TABLE }
                     *     
                     */
                    public void setTABLE(com.ralnoro.sso.fraud.sna.score.TABLE value) {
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
            public static class Custom {

                // The XML element is "Value" with a capital V. Its content is not typed by the
                // schema (see Custom.Value below).
                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
                protected GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom.Value value;
                // This contentType is also optional and unqualified, and is null when the
                // attribute is absent.
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom.Value }
                 *     
                 */
                public GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom.Value }
                 *     
                 */
                public void setValue(GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Custom.Value value) {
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

                    // With lax=true, an element whose name matches a class known to the
                    // JAXBContext is unmarshalled into that class. Any other element is kept as a
                    // DOM Element. The field holds one object, matching the single any in the
                    // schema.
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
                        // The result may be a bound object, a DOM Element or null, so test its
                        // runtime type before casting.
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
             *                   &lt;element name="TABLE" type="{http://www.ralnoro.com/sso/fraud/entities}TABLE"/>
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
            public static class Response {

                // The XML element is "Value" with a capital V. Its content is the entities TABLE
                // below.
                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
                protected GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response.Value value;
                // Optional and unqualified, and null when the attribute is absent.
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response.Value }
                 *     
                 */
                public GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response.Value }
                 *     
                 */
                public void setValue(GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams.Response.Value value) {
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
                 *         &lt;element name="TABLE" type="{http://www.ralnoro.com/sso/fraud/entities}TABLE"/>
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
                    "table"
                })
                public static class Value {

                    // This is the imported com.ralnoro.sso.fraud.entities.TABLE, in the namespace
                    // ending in entities. It differs from Cmodel's sna/score TABLE despite the
                    // same element name "TABLE".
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
                        // With FIELD access, this accessor's name has no effect on the XML. The
                        // element name comes from the annotation on the field.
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
