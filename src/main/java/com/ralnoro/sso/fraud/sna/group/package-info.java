/**
 * Puts the package's TABLE and SNAGROUP root elements in the group namespace, matching their field
 * elements.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/sso/fraud/sna/group")
package com.ralnoro.sso.fraud.sna.group;

import javax.xml.bind.annotation.XmlSchema;
