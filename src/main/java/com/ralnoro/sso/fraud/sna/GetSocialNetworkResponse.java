package com.ralnoro.sso.fraud.sna;

import com.ralnoro.sso.fraud.sna.node.TABLE;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for getSocialNetwork. Its Streams carries four parts: a score table (cmodel)
 * and link, group and node tables (respL, respG, respN).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getSocialNetworkResult"
})
@XmlRootElement(name = "getSocialNetworkResponse")
public class GetSocialNetworkResponse {

    // The required flag is not enforced when unmarshalling unless a schema is set, so
    // getGetSocialNetworkResult() may return null.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
    protected GetSocialNetworkResponse.GetSocialNetworkResult getSocialNetworkResult;

    /**
     * Gets the value of the getSocialNetworkResult property.
     * 
     * @return
     *     possible object is
     *     {@link GetSocialNetworkResponse.GetSocialNetworkResult }
     *     
     */
    public GetSocialNetworkResponse.GetSocialNetworkResult getGetSocialNetworkResult() {
        return getSocialNetworkResult;
    }

    /**
     * Sets the value of the getSocialNetworkResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetSocialNetworkResponse.GetSocialNetworkResult }
     *     
     */
    public void setGetSocialNetworkResult(GetSocialNetworkResponse.GetSocialNetworkResult value) {
        this.getSocialNetworkResult = value;
    }

    // Anonymous nested type (name ""), so there is no named schema type to refer to from
    // elsewhere.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "streams"
    })
    public static class GetSocialNetworkResult {

        // The element name is "Streams" with a capital S, matched case-sensitively. It is
        // optional, so getStreams() can be null inside a present result.
        @XmlElement(name = "Streams", namespace = "http://ralnoro.com/sso/fraud/sna")
        protected GetSocialNetworkResponse.GetSocialNetworkResult.Streams streams;

        /**
         * Gets the value of the streams property.
         * 
         * @return
         *     possible object is
         *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams }
         *     
         */
        public GetSocialNetworkResponse.GetSocialNetworkResult.Streams getStreams() {
            return streams;
        }

        /**
         * Sets the value of the streams property.
         * 
         * @param value
         *     allowed object is
         *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams }
         *     
         */
        public void setStreams(GetSocialNetworkResponse.GetSocialNetworkResult.Streams value) {
            this.streams = value;
        }

        // Wire order is cmodel, respL, respG, respN, as set by propOrder. The order the nested
        // classes are declared in below (RespG before RespL) has no effect.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "cmodel",
            "respL",
            "respG",
            "respN"
        })
        public static class Streams {

            // No names are given, so the local names are the field names cmodel, respL, respG and
            // respN. Renaming any of these fields changes the XML and needs propOrder updated.
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
            protected GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel cmodel;
            // Marked required, but a null field is simply left out on marshalling and a missing
            // element unmarshals to null.
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
            protected GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL respL;
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
            protected GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG respG;
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
            protected GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN respN;

            /**
             * Gets the value of the cmodel property.
             * 
             * @return
             *     possible object is
             *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel }
             *     
             */
            public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel getCmodel() {
                return cmodel;
            }

            /**
             * Sets the value of the cmodel property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel }
             *     
             */
            public void setCmodel(GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel value) {
                this.cmodel = value;
            }

            /**
             * Gets the value of the respL property.
             * 
             * @return
             *     possible object is
             *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL }
             *     
             */
            public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL getRespL() {
                return respL;
            }

            /**
             * Sets the value of the respL property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL }
             *     
             */
            public void setRespL(GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL value) {
                this.respL = value;
            }

            /**
             * Gets the value of the respG property.
             * 
             * @return
             *     possible object is
             *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG }
             *     
             */
            public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG getRespG() {
                return respG;
            }

            /**
             * Sets the value of the respG property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG }
             *     
             */
            public void setRespG(GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG value) {
                this.respG = value;
            }

            /**
             * Gets the value of the respN property.
             * 
             * @return
             *     possible object is
             *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN }
             *     
             */
            public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN getRespN() {
                return respN;
            }

            /**
             * Sets the value of the respN property.
             * 
             * @param value
             *     allowed object is
             *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN }
             *     
             */
            public void setRespN(GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN value) {
                this.respN = value;
            }

            // Cmodel wraps a Value holding one score TABLE, plus a contentType attribute.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "value"
            })
            public static class Cmodel {

                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
                protected GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel.Value value;
                // The attribute name comes from the field, contentType, with no namespace. A null
                // value omits it.
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel.Value }
                 *     
                 */
                public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel.Value }
                 *     
                 */
                public void setValue(GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel.Value value) {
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

                // Holds one TABLE from the score package. It is written fully qualified because
                // the simple name TABLE in this file is the imported
                // com.ralnoro.sso.fraud.sna.node.TABLE.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "table"
                })
                public static class Value {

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

            // RespG wraps a Value holding one TABLE from the group package.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "value"
            })
            public static class RespG {

                // Element "Value" in the wrapper namespace. Which Value class binds depends only
                // on the enclosing respG element.
                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
                protected GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG.Value value;
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG.Value }
                 *     
                 */
                public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG.Value }
                 *     
                 */
                public void setValue(GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG.Value value) {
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

                // Fully qualified because four different TABLE classes (score, group, link, node)
                // share the simple name in this file.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "table"
                })
                public static class Value {

                    @XmlElement(name = "TABLE", namespace = "http://www.ralnoro.com/sso/fraud/sna/group", required = true)
                    protected com.ralnoro.sso.fraud.sna.group.TABLE table;

                    /**
                     * Gets the value of the table property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link com.ralnoro.sso.fraud.sna.group.TABLE }
                     *     
                     */
                    public com.ralnoro.sso.fraud.sna.group.TABLE getTABLE() {
                        return table;
                    }

                    /**
                     * Sets the value of the table property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link com.ralnoro.sso.fraud.sna.group.TABLE }
                     *     
                     */
                    public void setTABLE(com.ralnoro.sso.fraud.sna.group.TABLE value) {
                        this.table = value;
                    }

                }

            }

            // RespL wraps a Value holding one TABLE from the link package.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "value"
            })
            public static class RespL {

                // Same "Value" element name as its siblings. It binds here only because it sits
                // inside respL.
                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
                protected GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL.Value value;
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL.Value }
                 *     
                 */
                public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL.Value }
                 *     
                 */
                public void setValue(GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL.Value value) {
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

                // Fully qualified because the simple name TABLE here means the imported node
                // TABLE.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "table"
                })
                public static class Value {

                    // Link TABLE namespace. An exact URI match is needed, or table stays null.
                    @XmlElement(name = "TABLE", namespace = "http://www.ralnoro.com/sso/fraud/sna/link", required = true)
                    protected com.ralnoro.sso.fraud.sna.link.TABLE table;

                    /**
                     * Gets the value of the table property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link com.ralnoro.sso.fraud.sna.link.TABLE }
                     *     
                     */
                    public com.ralnoro.sso.fraud.sna.link.TABLE getTABLE() {
                        return table;
                    }

                    /**
                     * Sets the value of the table property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link com.ralnoro.sso.fraud.sna.link.TABLE }
                     *     
                     */
                    public void setTABLE(com.ralnoro.sso.fraud.sna.link.TABLE value) {
                        this.table = value;
                    }

                }

            }

            // RespN wraps a Value holding one TABLE from the node package, the class imported as
            // TABLE in this file.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "value"
            })
            public static class RespN {

                // Element "Value", bound to RespN.Value only because it sits inside respN.
                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
                protected GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN.Value value;
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN.Value }
                 *     
                 */
                public GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN.Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN.Value }
                 *     
                 */
                public void setValue(GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN.Value value) {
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

                // Holds one node TABLE. Here the short name TABLE resolves to
                // com.ralnoro.sso.fraud.sna.node.TABLE through the import.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "table"
                })
                public static class Value {

                    // Node TABLE namespace. If the import were changed to another TABLE package,
                    // this field and its accessors would quietly switch type.
                    @XmlElement(name = "TABLE", namespace = "http://www.ralnoro.com/sso/fraud/sna/node", required = true)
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

        }

    }

}
