/*
 * Collects application-wide settings into one static Configuration object and hands injected
 * service clients to static holders. An instance is wired as a Spring bean.
 * setEnvironmentProperties fills the metadata server fields from the supplied properties and the
 * rest from a classpath config.properties file. Each service setter forwards its client either to
 * configuration or to FactoryFacade, so code reading those static fields sees values only after
 * this wiring has run. The getBundleAsMap overloads turn the LabelsBundle resource bundle for a
 * locale and vertical into a plain key-to-text map.
 */
package com.ralnoro.sso.fcm.util;

import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;
import org.springframework.web.context.ServletContextAware;

public class ApplicationProperties implements ServletContextAware {

	private static final Logger logger = Logger.getLogger(ApplicationProperties.class);

	/**
	 * Holds settings as public mutable fields with no locking. The single shared instance below is
	 * written by the setters of ApplicationProperties and read directly through its fields.
	 */
	public static final class Configuration {
		private ConfigurationServiceInterface configurationServiceInterface = null;
		private SystemValidationServiceInterface systemValidation = null;

		public String 	DEFAULT_LOCALE = "en";
		public String 	SEGMENT_ID;
		/**
		 * Starts true and becomes false only when USE_AUDIT_SERVICE in config.properties does not
		 * parse as true.
		 */
		public boolean 	USE_AUDIT_SERVICE = true;

		public String SERVER_HOST;
		public String SERVER_PORT;
		public String SERVER_ID;
		public String SERVER_PWD;
		public String SERVER_DEPLOYMENT_NAME;
		public String SERVER_REP_NAME;
		public String AUTH_TYPE;

		public String OMR_PROVIDER_LIBNAME;
		public String OMR_LIB_NAME_FILTER_REGEX;
		public String OMR_INDENTITYGROUPS_NAME_FILTER_REGEX;

		public String PROJECT_FOLDER;

		public void setConfigurationServiceInterface( ConfigurationServiceInterface configurationService) {
			this.configurationServiceInterface = configurationService;
		}

		public void setSystemValidation(SystemValidationServiceInterface systemValidation) {
			this.systemValidation = systemValidation;
		}

		public static void checkLicense( boolean requireSFF) {
			// no license check is performed
		}
	}

	/**
	 * Static and final, so every ApplicationProperties bean writes into this same object, and a
	 * later bean overwrites the values set by an earlier one.
	 */
	public static final Configuration configuration = new Configuration();

	/**
	 * Reads the metadata server settings from the given properties and the remaining
	 * application settings from 'config.properties' on the classpath.
	 * @param props the environment properties
	 */
	public void setEnvironmentProperties( Properties props) {
		// All loading sits inside one try, so a failure anywhere is logged and swallowed. Fields
		// assigned before the failure keep their new values, and the remaining fields keep their
		// old ones.
		try {
			ApplicationProperties.configuration.SERVER_HOST			= props.getProperty("omr_host");
			ApplicationProperties.configuration.SERVER_PORT 		= props.getProperty("omr_port");
			ApplicationProperties.configuration.SERVER_ID 			= props.getProperty("omr_user");
			ApplicationProperties.configuration.SERVER_PWD			= props.getProperty("omr_password");
			ApplicationProperties.configuration.AUTH_TYPE			= props.getProperty("metadata.domain");
			ApplicationProperties.configuration.SERVER_REP_NAME		= props.getProperty("omr_repository");

			String filename = "config.properties";
			Properties p = new Properties();
			// getResourceAsStream returns null when config.properties is absent. Properties.load
			// then throws, the finally skips the close, and the outer catch logs the error with
			// only the server settings applied.
			InputStream propFile = this.getClass().getResourceAsStream("/" + filename);
			try {
				p.load(propFile);
			} finally {
				if (propFile != null) {
					propFile.close();
				}
			}
			ApplicationProperties.configuration.OMR_LIB_NAME_FILTER_REGEX = p.getProperty("OMR_LIB_NAME_FILTER_REGEX");
			ApplicationProperties.configuration.OMR_PROVIDER_LIBNAME = p.getProperty("OMR_PROVIDER_LIBNAME");

			// A missing LOCALE key keeps the "en" initial value.
			ApplicationProperties.configuration.DEFAULT_LOCALE = p.getProperty("LOCALE", ApplicationProperties.configuration.DEFAULT_LOCALE);
			ApplicationProperties.configuration.SEGMENT_ID = p.getProperty("SEGMENT_ID");

			// Boolean.parseBoolean is true only for "true", ignoring case. A value such as "yes"
			// or "1" therefore turns the audit service off, while an absent key leaves it on.
			if (p.getProperty("USE_AUDIT_SERVICE") != null){
				if (!Boolean.parseBoolean(p.getProperty("USE_AUDIT_SERVICE"))){
					ApplicationProperties.configuration.USE_AUDIT_SERVICE = false;
				}else{
					ApplicationProperties.configuration.USE_AUDIT_SERVICE = true;
				}
			}else{
				ApplicationProperties.configuration.USE_AUDIT_SERVICE = true;
			}

			ApplicationProperties.configuration.OMR_INDENTITYGROUPS_NAME_FILTER_REGEX = p
					.getProperty("OMR_INDENTITYGROUPS_NAME_FILTER_REGEX");

			ApplicationProperties.configuration.PROJECT_FOLDER = p.getProperty("PROJECT_FOLDER");
		}
		catch( Exception e ) {
			logger.error("Application initialization error. ", e);
		}
	}

	/**
	 * Required by ServletContextAware; the context passed in is not kept.
	 */
	@Override
	public void setServletContext(ServletContext servletContext) {
	}

	/**
	 * The authentication, information and session clients go to FactoryFacade, while the
	 * configuration and validation clients go into configuration. Each call replaces any client
	 * set earlier.
	 */
	public void setAuthenticationService(AuthenticationServiceInterface authenticationService) {
		FactoryFacade.setAuthenticationService(authenticationService);
	}

	public void setConfigurationService(ConfigurationServiceInterface configurationService) {
		configuration.setConfigurationServiceInterface( configurationService );
	}

	public void setInformationService(InformationServiceInterface informationService) {
		FactoryFacade.setInformationService(informationService);
	}


	public void setSessionService(SessionServiceInterface sessionService) {
		FactoryFacade.setSessionServiceInterface(sessionService);
	}

	public void setSystemValidationService(SystemValidationServiceInterface systemValidation) {
		ApplicationProperties.configuration.setSystemValidation( systemValidation);
	}

	/**
	 * Passes the vertical as the variant of a locale with empty language and country, so the
	 * two-argument form builds a locale whose only part is the upper-cased vertical.
	 */
	public static Map getBundleAsMap(String vertical) {
		return getBundleAsMap(vertical, new Locale("", "", vertical));
	}

	/**
	 * Puts the upper-cased vertical into the first empty slot after the filled ones and drops any
	 * variant. With locale fr and vertical bank, the lookup locale is fr_BANK. With fr_CA, it
	 * becomes fr_CA_BANK.
	 */
	public static Map getBundleAsMap(String vertical, Locale locale) {
		Locale l;
		if ("".equals(locale.getCountry())) {
			if ("".equals(locale.getLanguage())) {
				l = new Locale(vertical.toUpperCase());
			} else {
				l = new Locale(locale.getLanguage(), vertical.toUpperCase());
			}
		} else {
			l = new Locale(locale.getLanguage(), locale.getCountry(), vertical.toUpperCase());
		}

		// ResourceBundle.getBundle throws MissingResourceException when no LabelsBundle is found,
		// and that exception is not caught here.
		return getBundleAsMap( ResourceBundle.getBundle("LabelsBundle", l));
	}

	/**
	 * getKeys also returns keys inherited from parent bundles, so the map holds fallback labels as
	 * well.
	 */
	public static Map getBundleAsMap( ResourceBundle bundle) {
		Map map = new HashMap();
		// Any exception during copying is swallowed. The caller gets the entries copied before it,
		// possibly an empty map, but never null.
		try {
			for (Enumeration e = bundle.getKeys(); e.hasMoreElements();) {
				String key = (String) e.nextElement();
				map.put(key, bundle.getString(key));
			}
		}catch (Exception e){

		}
		return map;
	}

}
