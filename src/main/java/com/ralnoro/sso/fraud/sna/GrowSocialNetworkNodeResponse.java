package com.ralnoro.sso.fraud.sna;

import com.ralnoro.sso.fraud.sna.node.TABLE;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding goes through the fields, so the accessors below are never called during marshalling. A
 * field without an explicit element name gives its own name to the XML element, so renaming it
 * renames the element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"growSocialNetworkNodeResult"})
@XmlRootElement(name = "growSocialNetworkNodeResponse")
public class GrowSocialNetworkNodeResponse {

    // The namespace is repeated here because only root elements fall back to the package
    // namespace. With no name given, the element is named after this field. The required flag only
    // shapes a generated schema. Unmarshalling without a schema leaves the field null when the
    // element is absent.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
    protected GrowSocialNetworkNodeResult growSocialNetworkNodeResult;

    /**
     * Gets the value of the growSocialNetworkNodeResult property.
     */
    public GrowSocialNetworkNodeResult getGrowSocialNetworkNodeResult() {
        return growSocialNetworkNodeResult;
    }

    /**
     * Sets the value of the growSocialNetworkNodeResult property.
     */
    public void setGrowSocialNetworkNodeResult(GrowSocialNetworkNodeResult value) {
        this.growSocialNetworkNodeResult = value;
    }

    // This is an anonymous type (empty name) that exists only inside its parent element. Every
    // mapped field must appear in propOrder, or building the JAXB context fails.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"streams"})
    public static class GrowSocialNetworkNodeResult {

        // The explicit name Streams differs in case from the field name. The element is not
        // required, so getStreams returns null when it is missing.
        @XmlElement(name = "Streams", namespace = "http://ralnoro.com/sso/fraud/sna")
        protected Streams streams;

        /**
         * Gets the value of the streams property.
         */
        public Streams getStreams() {
            return streams;
        }

        /**
         * Sets the value of the streams property.
         */
        public void setStreams(Streams value) {
            this.streams = value;
        }

        // Children are always written in propOrder order: L, then G, then N, whatever order the
        // setters were called in. Renaming a field means updating propOrder as well.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"respL", "respG", "respN"})
        public static class Streams {

            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
            protected RespL respL;
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
            protected RespG respG;
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
            protected RespN respN;

            /**
             * Gets the value of the respL property.
             */
            public RespL getRespL() {
                return respL;
            }

            /**
             * Sets the value of the respL property.
             */
            public void setRespL(RespL value) {
                this.respL = value;
            }

            /**
             * Gets the value of the respG property.
             */
            public RespG getRespG() {
                return respG;
            }

            /**
             * Sets the value of the respG property.
             */
            public void setRespG(RespG value) {
                this.respG = value;
            }

            /**
             * Gets the value of the respN property.
             */
            public RespN getRespN() {
                return respN;
            }

            /**
             * Sets the value of the respN property.
             */
            public void setRespN(RespN value) {
                this.respN = value;
            }

            // RespG, RespL and RespN share one shape and differ only in which TABLE class their
            // Value holds.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"value"})
            public static class RespG {

                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
                protected Value value;
                // This is an unqualified attribute named after the field. A null value is left out
                // when marshalled, and a missing attribute leaves it null on read.
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 */
                public Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 */
                public void setValue(Value value) {
                    this.value = value;
                }

                /**
                 * Gets the value of the contentType property.
                 */
                public String getContentType() {
                    return contentType;
                }

                /**
                 * Sets the value of the contentType property.
                 */
                public void setContentType(String value) {
                    this.contentType = value;
                }

                // Each Resp class nests its own Value class. Since the simple name repeats,
                // outside code must qualify it through its parent.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"table"})
                public static class Value {

                    // This is fully qualified because three TABLE classes share the simple name
                    // and only the node one is imported. Its element lives in a group namespace
                    // separate from the service namespace. An element arriving under another
                    // namespace is not bound, so table stays null.
                    @XmlElement(name = "TABLE", namespace = "http://www.ralnoro.com/sso/fraud/sna/group", required = true)
                    protected com.ralnoro.sso.fraud.sna.group.TABLE table;

                    /**
                     * Gets the value of the table property.
                     */
                    public com.ralnoro.sso.fraud.sna.group.TABLE getTABLE() {
                        return table;
                    }

                    /**
                     * Sets the value of the table property.
                     */
                    public void setTABLE(com.ralnoro.sso.fraud.sna.group.TABLE value) {
                        this.table = value;
                    }
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"value"})
            public static class RespL {

                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
                protected Value value;
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 */
                public Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 */
                public void setValue(Value value) {
                    this.value = value;
                }

                /**
                 * Gets the value of the contentType property.
                 */
                public String getContentType() {
                    return contentType;
                }

                /**
                 * Sets the value of the contentType property.
                 */
                public void setContentType(String value) {
                    this.contentType = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"table"})
                public static class Value {

                    // This is the link variant of the same shape and follows the same namespace
                    // rule as RespG.Value.
                    @XmlElement(name = "TABLE", namespace = "http://www.ralnoro.com/sso/fraud/sna/link", required = true)
                    protected com.ralnoro.sso.fraud.sna.link.TABLE table;

                    /**
                     * Gets the value of the table property.
                     */
                    public com.ralnoro.sso.fraud.sna.link.TABLE getTABLE() {
                        return table;
                    }

                    /**
                     * Sets the value of the table property.
                     */
                    public void setTABLE(com.ralnoro.sso.fraud.sna.link.TABLE value) {
                        this.table = value;
                    }
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"value"})
            public static class RespN {

                @XmlElement(name = "Value", namespace = "http://ralnoro.com/sso/fraud/sna", required = true)
                protected Value value;
                @XmlAttribute
                protected String contentType;

                /**
                 * Gets the value of the value property.
                 */
                public Value getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 */
                public void setValue(Value value) {
                    this.value = value;
                }

                /**
                 * Gets the value of the contentType property.
                 */
                public String getContentType() {
                    return contentType;
                }

                /**
                 * Sets the value of the contentType property.
                 */
                public void setContentType(String value) {
                    this.contentType = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"table"})
                public static class Value {

                    // The imported TABLE resolves to the node package, which matches this
                    // element's namespace.
                    @XmlElement(name = "TABLE", namespace = "http://www.ralnoro.com/sso/fraud/sna/node", required = true)
                    protected TABLE table;

                    /**
                     * Gets the value of the table property.
                     */
                    public TABLE getTABLE() {
                        return table;
                    }

                    /**
                     * Sets the value of the table property.
                     */
                    public void setTABLE(TABLE value) {
                        this.table = value;
                    }
                }
            }
        }
    }
}
