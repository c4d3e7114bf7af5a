package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "processAlertResponseResult" })
@XmlRootElement(name = "processAlertResponseResponse")
public class ProcessAlertResponseResponse {

    // Root element processAlertResponseResponse nests processAlertResponseResult, then Parameters,
    // then rc and message. JAXB uses required for schema output only and does not enforce it on
    // unmarshal, so an absent element leaves this null.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected ProcessAlertResponseResponse.ProcessAlertResponseResult processAlertResponseResult;

    /**
     * Gets the value of the processAlertResponseResult property.
     *
     * @return possible object is
     *         {@link ProcessAlertResponseResponse.ProcessAlertResponseResult }
     *
     */
    public ProcessAlertResponseResponse.ProcessAlertResponseResult getProcessAlertResponseResult() {
        // May be null when the element was missing from the unmarshalled XML.
        return processAlertResponseResult;
    }

    /**
     * Sets the value of the processAlertResponseResult property.
     *
     * @param value allowed object is
     *        {@link ProcessAlertResponseResponse.ProcessAlertResponseResult }
     *
     */
    public void setProcessAlertResponseResult(ProcessAlertResponseResponse.ProcessAlertResponseResult value) {
        this.processAlertResponseResult = value;
    }

    /**
     * Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "parameters" })
    public static class ProcessAlertResponseResult {

        // The XML element is the capitalised "Parameters", while propOrder refers to the lowercase
        // field name.
        @XmlElement(name = "Parameters", namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
        protected ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters parameters;

        /**
         * Gets the value of the parameters property.
         *
         * @return possible object is
         *         {@link ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters }
         *
         */
        public ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters getParameters() {
            return parameters;
        }

        /**
         * Sets the value of the parameters property.
         *
         * @param value allowed object is
         *        {@link ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters }
         *
         */
        public void setParameters(ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters value) {
            this.parameters = value;
        }

        /**
         * Java class for anonymous complex type.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "rc", "message" })
        public static class Parameters {

            // rc is written before message, as propOrder lists them.
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
            protected ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc rc;
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
            protected ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Message message;

            /**
             * Gets the value of the rc property.
             *
             * @return possible object is
             *         {@link ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc
             *         }
             *
             */
            public ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc getRc() {
                return rc;
            }

            /**
             * Sets the value of the rc property.
             *
             * @param value allowed object is
             *        {@link ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc
             *        }
             *
             */
            public void setRc(ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc value) {
                this.rc = value;
            }

            /**
             * Gets the value of the message property.
             *
             * @return possible object is
             *         {@link ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Message
             *         }
             *
             */
            public ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Message getMessage() {
                return message;
            }

            /**
             * Sets the value of the message property.
             *
             * @param value allowed object is
             *        {@link ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Message
             *        }
             *
             */
            public void setMessage(ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Message value) {
                this.message = value;
            }

            /**
             * Java class for anonymous complex type.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "value" })
            public static class Message {

                // With @XmlValue, the element's text content becomes value, and JAXB then allows
                // only attributes as the other mapped fields. For example, the element message
                // description="d" holding the text ok binds value "ok" and description "d".
                @XmlValue
                protected String value;
                // Unqualified attribute named after the field, so renaming it changes the wire
                // name.
                @XmlAttribute
                protected String description;

                /**
                 * Gets the value of the value property.
                 *
                 * @return possible object is {@link String }
                 *
                 */
                public String getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 *
                 * @param value allowed object is {@link String }
                 *
                 */
                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * Gets the value of the description property.
                 *
                 * @return possible object is {@link String }
                 *
                 */
                public String getDescription() {
                    return description;
                }

                /**
                 * Sets the value of the description property.
                 *
                 * @param value allowed object is {@link String }
                 *
                 */
                public void setDescription(String value) {
                    this.description = value;
                }

            }

            /**
             * Java class for anonymous complex type.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "value" })
            public static class Rc {

                // Primitive int, so a newly created Rc reports 0 until set, and 0 cannot be told
                // apart from unset. For example, the element rc description="d" holding the text 4
                // binds value 4.
                @XmlValue
                protected int value;
                @XmlAttribute
                protected String description;

                /**
                 * Gets the value of the value property.
                 *
                 * @return possible object is {@link Integer }
                 *
                 */
                public int getValue() {
                    // Returns a primitive and is never null, despite the Integer type named above.
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 *
                 * @param value allowed object is {@link Integer }
                 *
                 */
                public void setValue(int value) {
                    this.value = value;
                }

                /**
                 * Gets the value of the description property.
                 *
                 * @return possible object is {@link String }
                 *
                 */
                public String getDescription() {
                    return description;
                }

                /**
                 * Sets the value of the description property.
                 *
                 * @param value allowed object is {@link String }
                 *
                 */
                public void setDescription(String value) {
                    this.description = value;
                }

            }

        }

    }

}
