package com.ralnoro.sso.fraud.sna;

import com.ralnoro.sso.fraud.sna.score.TABLE;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for getSocialNetworkNodeDetails. It holds one result, whose Streams carries
 * three parts: cmodel, graphs and response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getSocialNetworkNodeDetailsResult"
})
@XmlRootElement(name = "getSocialNetworkNodeDetailsResponse")
public class GetSocialNetworkNodeDetailsResponse {

    // The required flag only shapes the schema. Unmarshalling a document without this element does
    // not fail unless a schema is set on the Unmarshaller, so callers should check the getter for
    // null.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
    protected GetSocialNetworkNodeDetailsResult getSocialNetworkNodeDetailsResult;

    /**
     * Gets the value of the getSocialNetworkNodeDetailsResult property.
     * 
     * @return
     *     possible object is
     *     {@link GetSocialNetworkNodeDetailsResult }
     *     
     */
    public GetSocialNetworkNodeDetailsResult getGetSocialNetworkNodeDetailsResult() {
        return getSocialNetworkNodeDetailsResult;
    }

    /**
     * Sets the value of the getSocialNetworkNodeDetailsResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetSocialNetworkNodeDetailsResult }
     *     
     */
    public void setGetSocialNetworkNodeDetailsResult(GetSocialNetworkNodeDetailsResult value) {
        this.getSocialNetworkNodeDetailsResult = value;
    }

    // Anonymous nested type (name ""), so it has no named schema type of its own. Its layout is
    // fixed by where it sits in this class.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "streams"
    })
    public static class GetSocialNetworkNodeDetailsResult {

        // The element name is "Streams" with a capital S, and the match is case-sensitive, so
        // "streams" is not bound. It is not required, so getStreams() may return null even when
        // the result element is present.
        @XmlElement(name = "Streams", namespace = "http://ralnoro.com/sso/fraud/sna")
        protected GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams streams;

        /**
         * Gets the value of the streams property.
         * 
         * @return
         *     possible object is
         *     {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams }
         *     
         */
        public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams getStreams() {
            return streams;
        }

        /**
         * Sets the value of the streams property.
         * 
         * @param value
         *     allowed object is
         *     {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams }
         *     
         */
        public void setStreams(GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams value) {
            this.streams = value;
        }

        // When marshalling, the three children are written in the order cmodel, graphs, response,
        // whatever order the fields are set in. All three are marked required, but nothing here
        // rejects a null; a null child is simply omitted.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "cmodel",
            "graphs",
            "response"
        })
        public static class Streams {

            // No name is given, so the local names are the field names cmodel, graphs and
            // response. Renaming one of these fields changes the XML and also needs propOrder
            // updated.
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
            protected GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel cmodel;
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
            protected GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs graphs;
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
            protected GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response response;

            /**
             * Gets the value of the cmodel property.
             * 
             * @return
             *     possible object is
             *     {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel }
             *     
             */
            public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel getCmodel() {
                return cmodel;
            }

            /**
             * Sets the value of the cmodel property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel }
             *     
             */
            public void setCmodel(GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel value) {
                this.cmodel = value;
            }

            /**
             * Gets the value of the graphs property.
             * 
             * @return
             *     possible object is
             *     {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs }
             *     
             */
            public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs getGraphs() {
                return graphs;
            }

            /**
             * Sets the value of the graphs property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs }
             *     
             */
            public void setGraphs(GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs value) {
                this.graphs = value;
            }

            /**
             * Gets the value of the response property.
             * 
             * @return
             *     possible object is
             *     {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response }
             *     
             */
            public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response getResponse() {
                return response;
            }

            /**
             * Sets the value of the response property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response }
             *     
             */
            public void setResponse(GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response value) {
                this.response = value;
            }

            // Cmodel wraps a Value holding a single TABLE from the score package, plus a
            // contentType attribute.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "value"
            })
            public static class Cmodel {

                // The element name is "Value" with a capital V, in the same namespace as the
                // wrappers.
                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
                protected GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel.Value value;
                // No name or namespace is given, so this attribute is written as contentType with
                // no namespace prefix. A null value omits the attribute.
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel.Value }
                 *     
                 */
                public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel.Value }
                 *     
                 */
                public void setValue(GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel.Value value) {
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

                // Holds exactly one TABLE. The simple name TABLE in this file is the imported
                // com.ralnoro.sso.fraud.sna.score.TABLE.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "table"
                })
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

            // Graphs carries content of no fixed type. It is kept in the single any field of its
            // Value, with contentType alongside as an attribute.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "value"
            })
            public static class Graphs {

                // Same "Value" element name and namespace as in Cmodel, but bound to a different
                // nested class. The enclosing element decides which class is used.
                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
                protected GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs.Value value;
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs.Value }
                 *     
                 */
                public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs.Value }
                 *     
                 */
                public void setValue(GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs.Value value) {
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

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "any"
                })
                public static class Value {

                    // With lax = true, a child whose element name is known to the JAXBContext is
                    // unmarshalled into that class, and any other child is kept as a DOM Element.
                    // The field is a single Object rather than a List, so it holds one child
                    // element.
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
                        // This may return null, a DOM Element or a bound object, so test the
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

            // Response has the same shape as Graphs: a typeless single child under Value, plus a
            // contentType attribute. Its element name is the field name, response.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "value"
            })
            public static class Response {

                // Element "Value" in the wrapper namespace. It is bound to Response.Value only
                // because it sits inside the response element.
                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
                protected GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response.Value value;
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response.Value }
                 *     
                 */
                public GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response.Value }
                 *     
                 */
                public void setValue(GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response.Value value) {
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

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "any"
                })
                public static class Value {

                    // As in Graphs.Value, lax binding yields either a known bound class or a DOM
                    // Element, so callers must check the type before use.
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
                        // May be null when Value had no element child.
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

    }

}
