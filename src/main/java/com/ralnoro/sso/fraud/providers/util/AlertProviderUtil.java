/*
 * Converts a collection of QueryParameter objects into a DOM tree: a "TABLE" root with one
 * "AlertSearch" child per parameter, each holding "QueryType", "QueryParameter" and "QueryValue"
 * elements with the parameter's values as text. The root is created by its Document but never
 * appended to it. A null collection gives null, and an empty one gives an empty TABLE.
 */
package com.ralnoro.sso.fraud.providers.util;

import com.ralnoro.sso.fraud.beans.QueryParameter;

import java.util.Collection;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class AlertProviderUtil {

    private static final Logger logger = Logger.getLogger(AlertProviderUtil.class);

    private AlertProviderUtil() {

    }

    /**
     * If parser setup or element building throws, including for a null entry in the collection,
     * the exception is logged. The method then returns what was built so far: null if the failure
     * came before the root existed, otherwise a partly filled TABLE.
     */
    public static Element getSearchStreams (Collection<QueryParameter> queryParamsCol) {
        if (queryParamsCol == null) {
            return null;
        }
        Element xml = null;
        try {
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            Document doc = docBuilder.newDocument();
            //root element
            xml = doc.createElement("TABLE");
            Iterator<QueryParameter> ite = queryParamsCol.iterator();
            while (ite.hasNext()) {
                Element entryElt = doc.createElement("AlertSearch");
                QueryParameter queryParams = ite.next();
                Element target = doc.createElement("QueryType");
                // Under the DOM textContent rules, a null value leaves the element with no text.
                target.setTextContent(queryParams.getQueryType());
                entryElt.appendChild(target);
                target = doc.createElement("QueryParameter");
                target.setTextContent(queryParams.getQueryParameter());
                entryElt.appendChild(target);
                target = doc.createElement("QueryValue");
                target.setTextContent(queryParams.getQueryValue());
                entryElt.appendChild(target);
                xml.appendChild(entryElt);
            }
        } catch (Exception exptn) {
            logger.error(exptn, exptn);
        }
        return xml;
    }
}
