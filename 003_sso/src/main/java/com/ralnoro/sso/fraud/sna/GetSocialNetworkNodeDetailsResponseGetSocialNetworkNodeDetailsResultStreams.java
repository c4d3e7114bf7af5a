/*
 * Holds three nested parts of a social-network node details result (cmodel, graphs and response)
 * as a serializable bean that Apache Axis turns into XML and back. The static block fills one
 * TypeDesc that ties each field name to an XML element and type in a single namespace.
 * getSerializer and getDeserializer hand that TypeDesc to Axis bean serializers, so the field
 * names there must match the getter and setter pairs. equals and hashCode combine the three fields
 * and use per-instance flags to stop re-entrant calls on the same object.
 */
package com.ralnoro.sso.fraud.sna;

public class GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreams  implements java.io.Serializable {
    private com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsCmodel cmodel;

    private com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsGraphs graphs;

    private com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsResponse response;

    public GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreams() {
    }

    /**
     * Stores the three references exactly as passed, without copying them; any of them may be
     * null.
     */
    public GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreams(
           com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsCmodel cmodel,
           com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsGraphs graphs,
           com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsResponse response) {
           this.cmodel = cmodel;
           this.graphs = graphs;
           this.response = response;
    }


    /**
     * Gets the cmodel value for this GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreams.
     * 
     * @return cmodel
     */
    public com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsCmodel getCmodel() {
        return cmodel;
    }


    /**
     * Sets the cmodel value for this GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreams.
     * 
     * @param cmodel
     */
    public void setCmodel(com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsCmodel cmodel) {
        this.cmodel = cmodel;
    }


    /**
     * Gets the graphs value for this GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreams.
     * 
     * @return graphs
     */
    public com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsGraphs getGraphs() {
        return graphs;
    }


    /**
     * Sets the graphs value for this GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreams.
     * 
     * @param graphs
     */
    public void setGraphs(com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsGraphs graphs) {
        this.graphs = graphs;
    }


    /**
     * Gets the response value for this GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreams.
     * 
     * @return response
     */
    public com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsResponse getResponse() {
        return response;
    }


    /**
     * Sets the response value for this GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreams.
     * 
     * @param response
     */
    public void setResponse(com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreamsResponse response) {
        this.response = response;
    }

    /**
     * Holds the object currently being compared while equals runs; it is reset to null before
     * equals returns.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so that two threads comparing the same instance cannot disturb each other's use
     * of the guard field.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        // The instanceof test is false for null and for any other class, so only same-class
        // objects reach the cast.
        if (!(obj instanceof GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreams)) return false;
        GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreams other = (GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreams) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A non-null guard means this call re-entered equals on this instance, for example through
        // a nested field that leads back here; it answers by identity instead of comparing the
        // fields again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null, or when this side is non-null and its
        // equals accepts the other's value; a null cmodel here against a non-null one there makes
        // the result false.
        _equals = true && 
            ((this.cmodel==null && other.getCmodel()==null) || 
             (this.cmodel!=null &&
              this.cmodel.equals(other.getCmodel()))) &&
            ((this.graphs==null && other.getGraphs()==null) || 
             (this.graphs!=null &&
              this.graphs.equals(other.getGraphs()))) &&
            ((this.response==null && other.getResponse()==null) || 
             (this.response!=null &&
              this.response.equals(other.getResponse())));
        // Cleared so that the next, unrelated comparison compares the fields in full instead of
        // taking the identity shortcut.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance, so that a nested call that reaches
     * back here adds 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field. With all fields null the result is
        // 1; if only graphs is set and its hash is 7, the result is 8; sums past the int range
        // wrap around.
        int _hashCode = 1;
        if (getCmodel() != null) {
            _hashCode += getCmodel().hashCode();
        }
        if (getGraphs() != null) {
            _hashCode += getGraphs().hashCode();
        }
        if (getResponse() != null) {
            _hashCode += getResponse().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(GetSocialNetworkNodeDetailsResponseGetSocialNetworkNodeDetailsResultStreams.class, true);

    static {
        // Sets the XML type name under which Axis maps this class, in the same namespace as its
        // three elements.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://ralnoro.com/sso/fraud/sna", ">>>getSocialNetworkNodeDetailsResponse>getSocialNetworkNodeDetailsResult>Streams"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("cmodel");
        elemField.setXmlName(new javax.xml.namespace.QName("http://ralnoro.com/sso/fraud/sna", "cmodel"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://ralnoro.com/sso/fraud/sna", ">>>>getSocialNetworkNodeDetailsResponse>getSocialNetworkNodeDetailsResult>Streams>cmodel"));
        // Records the element as not nillable in the type metadata.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        // A fresh ElementDesc is built for each field instead of changing the one just added.
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("graphs");
        elemField.setXmlName(new javax.xml.namespace.QName("http://ralnoro.com/sso/fraud/sna", "graphs"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://ralnoro.com/sso/fraud/sna", ">>>>getSocialNetworkNodeDetailsResponse>getSocialNetworkNodeDetailsResult>Streams>graphs"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("response");
        elemField.setXmlName(new javax.xml.namespace.QName("http://ralnoro.com/sso/fraud/sna", "response"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://ralnoro.com/sso/fraud/sna", ">>>>getSocialNetworkNodeDetailsResponse>getSocialNetworkNodeDetailsResult>Streams>response"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the one static descriptor that the static block filled, the same object on every
        // call.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Ignores mechType and builds a new bean serializer on each call, from the caller's Java
        // and XML types plus this class's field metadata.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new bean deserializer on each call, with the same field metadata, so the XML
        // element names map back onto cmodel, graphs and response.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
