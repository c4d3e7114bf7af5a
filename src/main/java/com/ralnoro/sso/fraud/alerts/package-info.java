/**
 * Sets the default XML namespace for every JAXB binding in this package.
 */
@XmlSchema(namespace = "http://ralnoro.com/sso/fraud/alerts")
package com.ralnoro.sso.fraud.alerts;

import javax.xml.bind.annotation.XmlSchema;
