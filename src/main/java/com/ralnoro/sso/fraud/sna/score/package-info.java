/**
 * Gives the score package's JAXB mappings their default XML namespace.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/sso/fraud/sna/score")
package com.ralnoro.sso.fraud.sna.score;

import javax.xml.bind.annotation.XmlSchema;
