/*
 * Builds a DOM parser that does not resolve external entities and that fails on any parser warning
 * or error. It hands that parser to OmrProvider, which returns the text of every scenario library
 * XML file the parser accepts.
 */
package com.ralnoro.sso.fcm.providers;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

@Service
public class ScenarioLibraryProvider
{
  private static final Logger logger = Logger.getLogger(ScenarioLibraryProvider.class);

  @Autowired
  private OmrProvider omrProvider;

  /**
   * Rethrows every callback, including warnings, so any parser complaint reaches
   * OmrProvider.parseString as a SAXException and the file is rejected.
   */
  static class SimpleErrorHandler
    implements
    ErrorHandler
  {

    public void warning(SAXParseException e)
      throws SAXException
    {
      throw e;
    }

    public void error(SAXParseException e)
      throws SAXException
    {
      throw e;
    }

    public void fatalError(SAXParseException e)
      throws SAXException
    {
      throw e;
    }
  };
  
  /**
   * Creates a new factory and builder on each call; a configuration failure is logged and rethrown
   * to the caller.
   */
  DocumentBuilder getBuilder() throws ParserConfigurationException {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    DocumentBuilder builder;
    try
    {
      factory.setValidating(false);
      // do not resolve external entities
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setXIncludeAware(false);
      factory.setExpandEntityReferences(false);
      builder = factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e)
    {
      logger.error("XML document builder could not be created, Exception was: " + e);
      throw e;
    }

    // treat parser warnings and errors as parse failures
    builder.setErrorHandler(new SimpleErrorHandler());
    return builder;
  }
  
  /**
   * Returns an empty list if no parser can be built; otherwise returns OmrProvider's list, which
   * is itself empty when no library directory is found.
   */
  public List<String> loadScenarioLibraryXmlDeclarations() {
    logger.debug("entering ScenarioLibraryProvider.loadScenarioLibraryXmlDeclarations()");
    List<String> results = new ArrayList<String>();
    DocumentBuilder builder = null;
    try
    {
      builder = getBuilder();
    }
    catch (ParserConfigurationException e)
    {
      logger.error(e, e);
      return results;
    }
    results = omrProvider.loadScenarioLibraryXmlDeclarations(builder);
    return results;
  }
}
