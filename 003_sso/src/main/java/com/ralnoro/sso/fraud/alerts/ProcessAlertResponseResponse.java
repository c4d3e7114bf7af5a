package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://ralnoro.com/sso/fraud/alerts}processAlertResponseResult"/>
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
    "processAlertResponseResult"
})
@XmlRootElement(name = "processAlertResponseResponse")
public class ProcessAlertResponseResponse
{

    // This is the only child of processAlertResponseResponse. It is required by the schema, yet a
    // null still marshals as a missing child unless a Schema is set.
    @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
    protected ProcessAlertResponseResponse.ProcessAlertResponseResult processAlertResponseResult;

    /**
     * Gets the value of the processAlertResponseResult property.
     * 
     * @return possible object is
     *         {@link ProcessAlertResponseResponse.ProcessAlertResponseResult }
     * 
     */
    public ProcessAlertResponseResponse.ProcessAlertResponseResult getProcessAlertResponseResult()
    {
        return processAlertResponseResult;
    }

    /**
     * Sets the value of the processAlertResponseResult property.
     * 
     * @param value allowed object is
     *            {@link ProcessAlertResponseResponse.ProcessAlertResponseResult }
     * 
     */
    public void setProcessAlertResponseResult(ProcessAlertResponseResponse.ProcessAlertResponseResult value)
    {
        this.processAlertResponseResult = value;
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
     *         &lt;element name="Parameters">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="rc" minOccurs="0">
     *                     &lt;complexType>
     *                       &lt;simpleContent>
     *                         &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>int">
     *                           &lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                         &lt;/extension>
     *                       &lt;/simpleContent>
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
    @XmlType(name = "", propOrder =
    {
        "parameters"
    })
    public static class ProcessAlertResponseResult
    {

        // The element is named Parameters with a capital P, unlike the lowercase parameters of
        // ProcessAlertResponse. Element names are case-sensitive, so a lowercase element in a
        // reply would not bind here and this field stays null.
        @XmlElement(name = "Parameters", namespace = "http://ralnoro.com/sso/fraud/alerts", required = true)
        protected ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters parameters;

        /**
         * Gets the value of the parameters property.
         * 
         * @return possible object is
         *         {@link ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters }
         * 
         */
        public ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters getParameters()
        {
            // The getter returns the stored reference itself. Changes made through it show up in
            // this result.
            return parameters;
        }

        /**
         * Sets the value of the parameters property.
         * 
         * @param value allowed object is
         *            {@link ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters }
         * 
         */
        public void setParameters(ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters value)
        {
            this.parameters = value;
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
         *         &lt;element name="rc" minOccurs="0">
         *           &lt;complexType>
         *             &lt;simpleContent>
         *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>int">
         *                 &lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" />
         *               &lt;/extension>
         *             &lt;/simpleContent>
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
        @XmlType(name = "", propOrder =
        {
            "rc"
        })
        public static class Parameters
        {

            // rc is optional. A null here means the reply carried no rc element, which is distinct
            // from an Rc whose value is 0.
            @XmlElement(namespace = "http://ralnoro.com/sso/fraud/alerts")
            protected ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc rc;

            /**
             * Gets the value of the rc property.
             * 
             * @return possible object is
             *         {@link ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc }
             * 
             */
            public ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc getRc()
            {
                return rc;
            }

            /**
             * Sets the value of the rc property.
             * 
             * @param value allowed object is
             *            {@link ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc }
             * 
             */
            public void setRc(ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters.Rc value)
            {
                this.rc = value;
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
             *   &lt;simpleContent>
             *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>int">
             *       &lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" />
             *     &lt;/extension>
             *   &lt;/simpleContent>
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
            public static class Rc
            {

                // @XmlValue binds the element's text content as an xs:int. A class with an
                // @XmlValue field may carry only attributes besides it, so adding an @XmlElement
                // field makes JAXBContext creation fail. propOrder lists only value because
                // attributes are unordered.
                @XmlValue
                protected int value;
                // description is an optional attribute with no namespace, named after the field.
                // It stays null when the attribute is absent.
                @XmlAttribute
                protected String description;

                /**
                 * Gets the value of the value property.
                 * 
                 */
                public int getValue()
                {
                    // The primitive return cannot signal absence. Test getRc() for null instead of
                    // comparing this value with 0.
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 * 
                 */
                public void setValue(int value)
                {
                    this.value = value;
                }

                /**
                 * Gets the value of the description property.
                 * 
                 * @return possible object is {@link String }
                 * 
                 */
                public String getDescription()
                {
                    return description;
                }

                /**
                 * Sets the value of the description property.
                 * 
                 * @param value allowed object is {@link String }
                 * 
                 */
                public void setDescription(String value)
                {
                    this.description = value;
                }

            }

        }

    }

}
