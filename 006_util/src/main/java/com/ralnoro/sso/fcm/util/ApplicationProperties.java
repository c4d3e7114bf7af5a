/*
 * Holds, as one instance per class loader, the service proxies and settings the application looks
 * up. The configuration service, the validation service and the servlet context are stored through
 * setters. The authentication, information and session services are passed straight on to
 * FactoryFacade. Application settings are fetched from the configuration service on every lookup,
 * keyed by the servlet context's application-name init parameter, and may carry per-segment
 * overrides. Environment properties are copied from a supplied Properties object, and the license
 * and audit-service answers are each computed on first use and then cached, so setServletContext
 * and the service setters must run before any lookup or license check.
 */
package com.ralnoro.sso.fcm.util;

import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.sso.fcm.exception.SetInitException;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.validation.client.SASProduct;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import java.util.Properties;

import javax.servlet.ServletContext;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.web.context.ServletContextAware;

/**
 * Aggregates settings and service proxies to enable application logic to quickly
 * ascertain the necessary information (properties, services) necessary to
 * determine service availability, runtime properties and session.
 */
public class ApplicationProperties implements ServletContextAware {

   private static final Logger logger = Logger
         .getLogger(ApplicationProperties.class);

   // services
   private ConfigurationServiceInterface configurationServiceInterface = null;
   /**
    * Must be injected before checkLicense is first called, because setLicenses uses it without a
    * null check.
    */
   private SystemValidationServiceInterface systemValidation = null;

   /**
    * Kept only so the application name can be read from it.
    */
   private ServletContext context;

   // properties from environment file
   private Properties environmentProperties = new Properties();

   /* Product number of SAS Financial Crimes Monitor used for the license check. */
   private static final String FCM_SETINIT_NUM = "697";

   /**
    * Cache flags: isLicenseSet and isAuditSet record that the matching answer has been computed,
    * so the validation service and the audit setting are each read at most once per instance.
    */
   private boolean isLicenseSet = false;
   private boolean isLicensed = false;
   private boolean isAuditSet = false;
   private boolean useAuditService = true;

   /**
    * Stays null until setServletContext runs; until then configuration lookups use a null
    * application name.
    */
   private String FCM_APPLICATION_NAME;
   private static final String PROPERTY_KEY_SEPERATOR = ".";

   /**
    * Holder idiom: the single instance is built when getInstance first touches this class, under
    * the JVM's class-initialisation guarantees.
    */
   static private class ApplicationPropertiesHolder {
      static final private ApplicationProperties INSTANCE = new ApplicationProperties();
   }

   static public ApplicationProperties getInstance() {
      return ApplicationPropertiesHolder.INSTANCE;
   }

   private ApplicationProperties() {
   }

   /**
    * Queries the configuration service on every call, so nothing is cached. With no service
    * injected, or no application of that name, it returns an empty Properties, so callers get null
    * values rather than an exception.
    */
   private Properties getApplicationSettings() {

      if (configurationServiceInterface != null) {
         Application application = configurationServiceInterface
               .getApplication(FCM_APPLICATION_NAME);
         if (application != null) {
            logger.debug("Found SAS Financial Crimes component for "
                  + FCM_APPLICATION_NAME);
            return application.getSettings();
         }
      }

      logger.debug("Could not find the SAS Financial Crimes component for "
            + FCM_APPLICATION_NAME);
      return new Properties();
   }

   /**
    * A segment override wins over the global value. For property PROJECT.FOLDER and segment S1,
    * the key S1.PROJECT.FOLDER is tried first, with PROJECT.FOLDER as the fallback. A blank
    * segment uses only the global key, and a key missing everywhere yields null.
    */
   public String getProperty(String property, String segmentId) {
      Properties applicationSettings = getApplicationSettings();
      String value = applicationSettings.getProperty(property);

      if (StringUtils.isNotBlank(segmentId)) {
         value = applicationSettings.getProperty(segmentId
               + PROPERTY_KEY_SEPERATOR + property, value);
      }

      logger.debug("property [" + property + "] segmentId [" + segmentId
            + "] value [" + value + "]");

      return value;
   }

   /*
    * Reads the USE.AUDIT.SERVICE flag once and caches the result.
    */
   public boolean useAuditService() {

      // Only the first call reads the setting. A missing value leaves the service on, and any
      // present value other than a case-insensitive "true" turns it off, since parseBoolean
      // accepts nothing else.
      if (!isAuditSet) {
         String value = getProperty(USE_AUDIT_SERVICE, "true");
         if (value != null && !Boolean.parseBoolean(value)) {
            useAuditService = false;
         } else {
            useAuditService = true;
         }
         isAuditSet = true;
      }

      return useAuditService;
   }

   public String getEnvironmentProperty(String property) {
      return environmentProperties.getProperty(property);
   }

   public static final String SERVER_HOST = "omr_host";
   public static final String SERVER_PORT = "omr_port";
   public static final String SERVER_ID = "omr_user";
   public static final String SERVER_PWD = "omr_password";
   public static final String SERVER_REP_NAME = "omr_repository";
   public static final String AUTH_TYPE = "metadata.domain";

   public static final String OMR_PROVIDER_LIBNAME = "OMR.PROVIDER.LIBNAME";
   public static final String OMR_LIB_NAME_FILTER_REGEX = "OMR.LIB.NAME.FILTER.REGEX";
   public static final String OMR_INDENTITYGROUPS_NAME_FILTER_REGEX = "OMR.INDENTITYGROUPS.NAME.FILTER.REGEX";
   public static final String PROJECT_FOLDER = "PROJECT.FOLDER";
   public static final String SEGMENT_ID = "SEGMENT.ID";

   /*
    * Property name of the audit service flag.
    */
   private static final String USE_AUDIT_SERVICE = "USE.AUDIT.SERVICE";

   /*
    * disable managed list
    */
   public static final String DISABLE_MANAGED_LIST = "DISABLE.MANAGED.LIST";

   /**
    * Copies only the six connection keys. Properties rejects null values, so a key missing from
    * props throws inside the try. The error is logged, keys copied before it stay, and the later
    * ones are skipped. A null props fails the same way.
    */
   public void setEnvironmentProperties(Properties props) {
      try {
         environmentProperties.setProperty(SERVER_HOST,
               props.getProperty(SERVER_HOST));

         environmentProperties.setProperty(SERVER_PORT,
               props.getProperty(SERVER_PORT));

         environmentProperties.setProperty(SERVER_ID,
               props.getProperty(SERVER_ID));

         environmentProperties.setProperty(SERVER_PWD,
               props.getProperty(SERVER_PWD));

         environmentProperties.setProperty(AUTH_TYPE,
               props.getProperty(AUTH_TYPE));

         environmentProperties.setProperty(SERVER_REP_NAME,
               props.getProperty(SERVER_REP_NAME));

         logger
               .debug("configuration.SERVER_REP_NAME->"
                     + environmentProperties.getProperty(SERVER_REP_NAME));
         logger.debug("configuration.AUTH_TYPE      ->"
               + environmentProperties.getProperty(AUTH_TYPE));

      } catch (Exception e) {
         logger.error("Application initialization error. ", e);
      }
   }

   /**
    * With requireSFF false this only fills the cache and never throws. With true it throws
    * SetInitException NOT_LICENSED whenever the product check failed, including when the product
    * is unknown.
    */
   public void checkLicense(boolean requireSFF) {

      setLicenses();

      if (requireSFF && !isLicensed) {
         logger.error("SAS Financial Crimes Monitor is not licensed!  Please verify that your license has not expired.");
         throw new SetInitException("NOT_LICENSED");
      }

   }

   private void setLicenses() {

      // A null product, or one reporting unlicensed, leaves isLicensed false. isLicenseSet is
      // still set, so the result is never queried again.
      if (!isLicenseSet) {
         SASProduct fcm = systemValidation
               .getProductInformation(FCM_SETINIT_NUM);

         logger.info("Is FCM SASProduct [" + FCM_SETINIT_NUM + "] null? "
               + (fcm == null));

         if (fcm != null && fcm.isLicensed()) {
            isLicensed = true;
         }

         logger.info("Is SAS Financial Crimes Monitor Licensed? ["
               + isLicensed + "]");

         isLicenseSet = true;
      }
   }

   /**
    * Allow FactoryFacade to receive the service and wrap it as required.
    * 
    * @param authenticationService
    */
   public void setAuthenticationService(
         AuthenticationServiceInterface authenticationService) {
      // Not stored here; FactoryFacade keeps the service.
      FactoryFacade.setAuthenticationService(authenticationService);
   }

   public void setConfigurationService(
         ConfigurationServiceInterface configurationService) {
      configurationServiceInterface = configurationService;
   }

   /**
    * Allow FactoryFacade to receive the service and wrap it as required.
    * 
    * @param informationService
    */
   public void setInformationService(
         InformationServiceInterface informationService) {
      FactoryFacade.setInformationService(informationService);
   }

   /**
    * Allow FactoryFacade to receive the service and wrap it as required.
    * 
    * @param sessionService
    */
   public void setSessionService(SessionServiceInterface sessionService) {
      FactoryFacade.setSessionServiceInterface(sessionService);
   }

   public void setSystemValidationService(
         SystemValidationServiceInterface systemValidation) {
      this.systemValidation = systemValidation;
   }

   public void setServletContext(ServletContext servletContext) {
      context = servletContext;
      // Must run before any settings lookup, because this name keys the configuration query.
      FCM_APPLICATION_NAME = context.getInitParameter("application-name");
   }

}
