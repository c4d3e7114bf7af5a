/**
 * Sets the default XML namespace for JAXB mappings in this package.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/sso/fraud/entities")
package com.ralnoro.sso.fraud.entities;

import javax.xml.bind.annotation.XmlSchema;
