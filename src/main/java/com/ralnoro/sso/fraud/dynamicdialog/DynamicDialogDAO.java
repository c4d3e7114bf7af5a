/*
 * Loads a search dialog definition from a web application resource. The servlet context opens the
 * named resource, DynamicDialogDeserializer unmarshals it with JAXB, and the stream is closed in
 * finally. Any failure is logged and gives null.
 */
package com.ralnoro.sso.fraud.dynamicdialog;

import com.ralnoro.sso.fraud.dynamicdialog.generated.SearchDialog;
import com.ralnoro.sso.util.ApplicationProperties;

import java.io.InputStream;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

public class DynamicDialogDAO {
	private static final Logger logger = Logger.getLogger(DynamicDialogDAO.class);
	
	public SearchDialog getDialog(String fileName) {
		logger.debug("file name is " + fileName);
		
		try {
			ServletContext appContext = ApplicationProperties.getInstance().getServletContext();
			InputStream inputStream = appContext.getResourceAsStream(fileName);
			try {
				DynamicDialogDeserializer deserializer = new DynamicDialogDeserializer();
				return deserializer.getDispositionConfiguration(inputStream);
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
			}
		} catch (IllegalArgumentException e) {
			// A missing resource gives a null stream, which JAXB's unmarshal rejects with
			// IllegalArgumentException, so that case is logged as not found rather than as an
			// error.
			logger.warn("The dialog config file, '" + fileName + "', was not found. Continuing..");
		} catch (Exception e) {
			logger.warn("Error loading the config file: " + fileName);
			logger.error(e, e);
		}
		
		return null;
	}
}
