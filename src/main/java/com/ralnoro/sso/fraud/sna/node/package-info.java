/**
 * Puts the package's TABLE and SNANODE root elements in the node namespace, matching their field
 * elements.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/sso/fraud/sna/node")
package com.ralnoro.sso.fraud.sna.node;

import javax.xml.bind.annotation.XmlSchema;
