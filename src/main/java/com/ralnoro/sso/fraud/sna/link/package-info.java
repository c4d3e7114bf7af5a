/**
 * Puts the package's TABLE and SNALINK root elements in the link namespace, matching their field
 * elements.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/sso/fraud/sna/link")
package com.ralnoro.sso.fraud.sna.link;

import javax.xml.bind.annotation.XmlSchema;
