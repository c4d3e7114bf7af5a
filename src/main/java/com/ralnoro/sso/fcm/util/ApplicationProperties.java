/*
 * Singleton that reads this application's settings from the configuration service and keeps the
 * environment connection properties handed to it. setServletContext takes the application name
 * from the context's application-name init parameter, then fills the static configuration holder
 * through getProperty and useAuditService. Because of that, setConfigurationService has to run
 * first; otherwise every lookup sees an empty Properties and the holder gets null strings and a
 * cached audit flag of true. getProperty asks the configuration service again on every call, while
 * useAuditService caches its first answer. The authentication, information and session setters
 * only pass their service on to FactoryFacade.
 */
package com.ralnoro.sso.fcm.util;

import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.sso.fcm.i18n.Messages;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import java.util.Properties;

import javax.servlet.ServletContext;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.web.context.ServletContextAware;

/**
 * This class is responsible for enabling access to Information Service from the application in general
 *
 */
public class ApplicationProperties implements ServletContextAware {

	public static final String SSO_PRINCIPAL = "SSOPrincipal";
	public static final String FCM_LICENSED = "FCMLicensed";
	
	//Number of bytes in a megabyte
	public static final long MEGABYTE = 1024L * 1024L;
	
	private static final Logger logger = Logger.getLogger(ApplicationProperties.class);
	/**
	 * Source of the application settings; while it is null, getApplicationSettings returns an
	 * empty Properties, so every setting reads as null.
	 */
	private ConfigurationServiceInterface configurationServiceInterface = null;
	private SystemValidationServiceInterface systemValidation = null;
	private ServletContext context;
	/**
	 * Holds only the keys copied by setEnvironmentProperties; it starts empty, so
	 * getEnvironmentProperty returns null until then.
	 */
	private Properties environmentProperties = new Properties();
	public static final String FCM_SETINIT_NUM = "697";	
	/**
	 * Set once useAuditService has computed useAuditService; nothing in this class resets it, so a
	 * later change to the setting is not seen.
	 */
	private boolean isAuditSet = false;
	private boolean useAuditService = true;

	/**
	 * Taken from the application-name init parameter in setServletContext; it is null before then,
	 * and it is passed as is to the configuration service lookup.
	 */
	private String FCM_APPLICATION_NAME;
	/**
	 * Joins prefix and key in getProperty, so prefix "east" and key "SEGMENT.ID" give
	 * "east.SEGMENT.ID".
	 */
	private static final String PROPERTY_KEY_SEPERATOR = ".";

	/* Keys of the stored environment properties */
	public static final String SERVER_HOST = "omr_host";
	public static final String SERVER_PORT = "omr_port";
	public static final String SERVER_ID = "omr_user";
	public static final String SERVER_PWD = "omr_password";
	public static final String SERVER_REP_NAME = "omr_repository";
	public static final String AUTH_TYPE = "metadata.domain";
	
	
	/**
	 * Keys looked up in the application settings through getProperty, unlike the omr_ keys above,
	 * which are read from the environment properties.
	 */
	public static final String OMR_PROVIDER_LIBNAME = "OMR.PROVIDER.LIBNAME";
	public static final String OMR_LIB_NAME_FILTER_REGEX = "OMR.LIB.NAME.FILTER.REGEX";
	public static final String OMR_INDENTITYGROUPS_NAME_FILTER_REGEX = "OMR.INDENTITYGROUPS.NAME.FILTER.REGEX";
	public static final String PROJECT_FOLDER = "PROJECT.FOLDER";
	public static final String SEGMENT_ID = "SEGMENT.ID";
	private static final String USE_AUDIT_SERVICE = "USE.AUDIT.SERVICE";

	public static final String DISABLE_MANAGED_LIST = "DISABLE.MANAGED.LIST";

	
	/**
	 * The setting holds a whole number of megabytes; getMaxProjectImportFileSize multiplies it by
	 * MEGABYTE (1048576).
	 */
	private static final String MAX_PROJECT_IMPORT_SIZE_IN_MB = "MAX.PROJECT.IMPORT.SIZE.IN.MB";

	/**
	 * Until setServletContext runs, the strings are null and USE_AUDIT_SERVICE is true.
	 */
	public static final class Configuration {
		public String 	SEGMENT_ID;
		public boolean 	USE_AUDIT_SERVICE = true;

		public String OMR_PROVIDER_LIBNAME;

		public String PROJECT_FOLDER;
	}

	/**
	 * Settings read by classes that have no instance at hand, filled in setServletContext.
	 */
	public static final Configuration configuration = new Configuration();

	// Singleton implementation.
	private static class ApplicationPropertiesHolder {
		/**
		 * Holder-class idiom: the instance is created when getInstance first touches this class,
		 * and JVM class initialization makes that happen once.
		 */
		private static final ApplicationProperties INSTANCE = new ApplicationProperties();
	}

	/**
	 * Returns the singleton instance.
	 * 
	 * @return ApplicationProperties
	 */
	public static ApplicationProperties getInstance() {
		return ApplicationPropertiesHolder.INSTANCE;
	}

	private ApplicationProperties() {
	}

	/**
	 * Asks the configuration service on each call. When the service is unset or knows no
	 * application by FCM_APPLICATION_NAME, an empty Properties stands in, so lookups return null
	 * instead of failing.
	 */
	private Properties getApplicationSettings() {
		if(configurationServiceInterface != null) {
			Application application = this.configurationServiceInterface.getApplication(this.FCM_APPLICATION_NAME);
			if(application != null) {	
				logger.debug("Found SAS Financial Crimes component for " + this.FCM_APPLICATION_NAME);
				return application.getSettings();
			}
		}
		logger.debug("Could not find the SAS Financial Crimes component for " + this.FCM_APPLICATION_NAME);
		return new Properties();
	}

	/**
	 * Get an application property taking into account an optional group prefix
	 * @param property The property to look up
	 * @param defaultValue Optional prefix for the property key; the prefixed key takes precedence when present
	 * @return The property value, or null if no value was found
	 */
	public String getProperty(String property, String defaultValue) {
		Properties applicationSettings = this.getApplicationSettings();
		String value = applicationSettings.getProperty(property);
		// A blank or null prefix skips the prefixed lookup. Example: property "SEGMENT.ID" with
		// prefix "east" reads "east.SEGMENT.ID" and falls back to the value of "SEGMENT.ID".
		if(StringUtils.isNotBlank(defaultValue)) {
			value = applicationSettings.getProperty(defaultValue + ApplicationProperties.PROPERTY_KEY_SEPERATOR + property, value);
		}
		logger.debug("property [" + property + "] defaultValue [" + defaultValue + "] value [" + value + "]");
		return value;
	}

	/**
	 * Get the maximum size allowed when importing a project in bytes
	 * @return the file size in bytes
	 */
	public long getMaxProjectImportFileSize() {
		
		// The default also goes in as the prefix, so the lookup tries
		// "5.MAX.PROJECT.IMPORT.SIZE.IN.MB" before the plain key.
		final Long DEFAULT_MAX_PROJECT_FILE_SIZE = new Long(5); // in megabytes
	
		// Starts at 5 * 1048576 = 5242880 bytes and keeps that value when the setting cannot be
		// parsed.
		long maxFileSize = DEFAULT_MAX_PROJECT_FILE_SIZE * MEGABYTE;
		try {
			// Property value is specified in megabytes.
			// Have to check and validate the property value.
			String maxFileSizeSetting = this.getProperty(ApplicationProperties.MAX_PROJECT_IMPORT_SIZE_IN_MB, DEFAULT_MAX_PROJECT_FILE_SIZE.toString());
			// A setting of "10" gives 10485760 bytes. A missing setting gives null, which
			// Long.parseLong rejects with NumberFormatException, so the default stands.
			maxFileSize = Long.parseLong(maxFileSizeSetting) * MEGABYTE;
		} catch(NumberFormatException e) {
			
			// Only a warning is logged; the caller still gets the default size.
			logger.warn(Messages.get("logger.error.project.import.file.size.fmt",
					LocaleContextHolder.getLocale(), new Object[] { ApplicationProperties.MAX_PROJECT_IMPORT_SIZE_IN_MB}));
		}				
		return maxFileSize;
	}
	

	/**
	 * Computed on the first call, then cached. Only a missing setting or the text "true" in any
	 * case yields true, since Boolean.parseBoolean returns false for anything else, such as "yes".
	 */
	public boolean useAuditService() {
		if (this.isAuditSet == false) {	
			// "true" is passed as the prefix, so "true.USE.AUDIT.SERVICE" is tried before the
			// plain key.
			String value = getProperty(USE_AUDIT_SERVICE, "true");	
    		if (value != null && Boolean.parseBoolean(value) == false) {
    			useAuditService = false;
    		} else {
    			useAuditService = true;
    		}
    		this.isAuditSet = true;
		}			
		return useAuditService;
	}
	
	/**
	 * @param property
	 * @return the specified property, or null if the property is not found
	 */
	public String getEnvironmentProperty(String property) {
		return this.environmentProperties.getProperty(property);
	}
	
	/**
	 * Store the host, port, and IOM connection properties from the given Java Properties.
	 */
	public void setEnvironmentProperties(Properties props) 
	{
		// Each key is copied only when props has it, so a key missing from a later call keeps its
		// earlier value. Any exception is logged and not rethrown, and the keys copied before it
		// stay stored.
		try{			
			storeEnvironmentProperty(props, SERVER_HOST);
			storeEnvironmentProperty(props, SERVER_PORT);
			storeEnvironmentProperty(props, SERVER_ID);
			storeEnvironmentProperty(props, SERVER_PWD);
			storeEnvironmentProperty(props, AUTH_TYPE);
		
			storeEnvironmentProperty(props, SERVER_REP_NAME);
			logger.debug("configuration." + SERVER_REP_NAME + "->" + environmentProperties.getProperty(SERVER_REP_NAME));
			logger.debug("configuration." + AUTH_TYPE + "      ->" + environmentProperties.getProperty(AUTH_TYPE));
		} catch (Exception e) {
			logger.error("Application initialization error. ", e);
		}
	}

	private void storeEnvironmentProperty(Properties props, String key) {
		String value = props.getProperty(key);
		if (value != null) {
			environmentProperties.setProperty(key, value);
		}
	}

	/**
	 * This setter and the information and session setters keep nothing here; each hands its
	 * service to a FactoryFacade static setter.
	 */
	public void setAuthenticationService(AuthenticationServiceInterface authenticationService) {
		FactoryFacade.setAuthenticationService(authenticationService);
	}
	
	public void setConfigurationService(ConfigurationServiceInterface configurationService) {		
		this.configurationServiceInterface = configurationService;
	}
	public void setInformationService(InformationServiceInterface informationService) {
		FactoryFacade.setInformationService(informationService);
	}
	public void setSessionService(SessionServiceInterface sessionService) {
		FactoryFacade.setSessionServiceInterface(sessionService);
	}
	public void setSystemValidationService(SystemValidationServiceInterface systemValidation) {		
		this.systemValidation = systemValidation;
	}
	/**
	 * The application name must be set before the getProperty calls, because each of them looks
	 * the application up by that name.
	 */
	public void setServletContext(ServletContext servletContext) {
		this.context = servletContext;
	
		this.FCM_APPLICATION_NAME = this.context.getInitParameter("application-name");
		configuration.SEGMENT_ID = getProperty(SEGMENT_ID, null);
		// This call also fixes the cached audit flag for the life of the singleton.
		configuration.USE_AUDIT_SERVICE = useAuditService();
		configuration.OMR_PROVIDER_LIBNAME = getProperty(OMR_PROVIDER_LIBNAME, null);
		configuration.PROJECT_FOLDER = getProperty(PROJECT_FOLDER, null);
	}

	public ServletContext getServletContext() {
		return this.context;
	}

}
