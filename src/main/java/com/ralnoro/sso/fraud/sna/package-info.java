/**
 * Gives this package's JAXB mappings a default XML namespace, used wherever an annotation names
 * none.
 */
@XmlSchema(namespace = "http://ralnoro.com/sso/fraud/sna")
package com.ralnoro.sso.fraud.sna;

import javax.xml.bind.annotation.XmlSchema;
