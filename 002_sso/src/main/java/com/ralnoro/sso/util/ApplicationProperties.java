package com.ralnoro.sso.util;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.sso.fraud.beans.hib.ContextPreferenceEntity;
import com.ralnoro.sso.fraud.hib.dao.PreferencesDAO;
import com.ralnoro.sso.fraud.omr.FactoryFacade;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.validation.client.SASProduct;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;
import com.ralnoro.svcs.verification.client.CapabilityVerificationInterface;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.web.context.ServletContextAware;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * A singleton class to hold SSO configuration information in one place for
 * easy, and safe, reuse of the information.
 */
public class ApplicationProperties implements ServletContextAware {

    private static final Logger logger = Logger.getLogger(ApplicationProperties.class);

    /** The interface to the get the product information */
    private SystemValidationServiceInterface systemValidation = null;
    /** The Configuration file interface */
    private ConfigurationServiceInterface configurationServiceInterface = null;
    /** The URL Generator interface */
    private UrlGeneratorInterface urlGeneratorInterface = null;
    /** The servlet context */
    private ServletContext context;
    /** The properties used to connect to the middle tier */
    private Properties environmentProperties = new Properties();
    /** URL that is root of all Web BI Service calls */
    private String sas_webservice_url = null;
    /** A flag to say the license processing is complete */
    private boolean isLicenseSet = false;
    /**
     * A flag to say if the system is configured with the no database check flagged
     */
    private Boolean isDbCheckDisabled = null;
    /** The flag to say if midTier is licensed */
    private boolean midTierLicensed = false;
    /** The flag to say if MVA is licensed */
    private boolean mvaLicensed = false;
    /** A flag to say if we should use context checks */
    private Boolean useContextChecks = null;
    /** flag (true/false) if Comment Services are read/writeable */
    private Boolean hasCommentService = null;
    
    /** The Name Of the Application */
    private String SNA_APPLICATION_NAME;
    
    /** Seperator used to create keys for the property lookup */
    private static final String PROPERTY_KEY_SEPERATOR = ".";
    /** property that defines if the comment services should be turned on or not.*/
    private static final String USE_COMMENT_SERVICE = "use.comment.services";
    /** A constant used to identify the product SetInit that represents MVA */
    private static final String MVA_SETINIT_NUM = "595";
    /** A constant used to identify the product SetInit that represents MidTier */
    private static final String SNAMID_SETINIT_NUM = "665";
    /** Host Attribute * */
    public static final String SERVER_HOST = "omr_host";
    /** Port Attribute * */
    public static final String SERVER_PORT = "omr_port";
    /** User Id Attribute * */
    public static final String SERVER_ID = "omr_user";
    /** Password Attribute * */
    public static final String SERVER_PWD = "omr_password";
    /** Repository Name Attribute * */
    public static final String SERVER_REP_NAME = "omr_repository";
    /** Authentication type Attribute * */
    public static final String AUTH_TYPE = "metadata.domain";
    /** SAS Folder Path * */
    public static final String SNA_FOLDER_PATH = "SNA.Folder.Path";
    /** Content Server Host * */
    public static final String CONTENT_SERVER_HOST = "SAS.Content.Server.Host";
    /** Content Server Port * */
    public static final String CONTENT_SERVER_PORT = "SAS.Content.Server.Port";
    /** Content Server URN * */
    public static final String CONTENT_SERVER_URN = "SAS.Content.Server.URN";
    /** Path to the static content. * */
    public static final String STATIC_CONTENT_PATH = "static.content.path";
    /** Path to the incoming transport files. * */
    public static final String TRANSPORT_INCOMING_PATH = "transport.incoming.path";
    /** Path to the Stored Process that does the PDF Magic * */
    public static final String STP_REPORT_PDF = "storedprocess.report.pdf";
    /** Path to the Stored Process that gets the report list * */
    public static final String STP_REPORT_LISTING_PDF = "storedprocess.reportlist.pdf";
    /** Path to the Stored Process that does data imports * */
    public static final String STP_DATA_IMPORT = "storedprocess.data.import";
    /** Flag to force Anonymous Web User * */
    public static final String USE_ANONYMOUS_WEB_USER = "Use.Anonymous.Web";
    /** SAS BI Web Service Application Name * */
    public static final String BI_WS_APPLICATION_NAME = "SAS.BI.WS.Application.Name";
    /** Session attribute for the currently selected analytic context * */
    public static final String SELECTED_ANALYTIC_CONTEXT = "SELECTED_ANALYTIC_CONTEXT";
    /** Boolean to say if we should use the context check * */
    public static final String USE_CONTEXT_CHECK = "use.alert.series.check";
    /** Application configuration property for the Leaflet server */
    public static final String LEAFLET_SERVER = "leaflet_server";
    /** Property to disable the context checks */
    public static final String DISABLE_CONTEXT_PREFERENCE_DB_CHECKS = "disable.context.preference.db.checks";
    /** Save enabled * */
    public static final String ENABLE_SAVE_NAME = "Save.Enabled";
    
    public static final String LAYOUT_ITERATIONS = "layout_iterations";
    public static final String KFORCE_MULTIPLIER = "kforce_multiplier";
    public static final String KFORCE2_MULTIPLIER = "kforce2_multiplier";
    public static final String NODERADIUS_MULTIPLIER = "noderadius_multiplier";

    /**
     * Holder for the one instance
     */
    private static class ApplicationPropertiesHolder {
        /**
         * The holder class is only initialized on the first getInstance call, so the instance is
         * created lazily, and the JVM makes that one-time creation thread-safe.
         */
        private static final ApplicationProperties INSTANCE = new ApplicationProperties();
    }

    /**
     * Get the singleton instance.
     *
     * @return The one instance.
     */
    public static ApplicationProperties getInstance() {
        return ApplicationPropertiesHolder.INSTANCE;
    }

    /**
     * Private constructor for singleton
     */
    private ApplicationProperties() {
    }

    /**
     * Get the property via the sas analytics domain 
     * from the ContextPrefernceEntity table when the session parameter is 
     * selected or generic properties if no session parameter is selected
     * @param property
     * @return
     */
    public String getProperty(String property) {
        HttpSession session = null;
        String analyticContext = null;
        try {
            // currentRequestAttributes throws IllegalStateException when no request is bound to
            // the thread, and getSession() creates a session if the request has none.
            session = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest()
                    .getSession();
            if (session != null) {
                analyticContext = (String) session.getAttribute(SELECTED_ANALYTIC_CONTEXT);
            }
        } catch (IllegalStateException e) {
            // Outside a request the context stays null, so only the generic setting is used.
            logger.debug("It looks like we are trying to find a property" + property
                    + ", but we are not from a web bound thread.",e);
        }
        return getProperty(property, analyticContext);
    }
    /**
     * Get the property from the ContextPrefernceEntity table when there is a 
     * database entry for the analyticsContext and property (can be NULL) 
     *  or from the application configuration
     * @param property
     * @param analyticContext
     * @return
     */
    public String getProperty(String property, String analyticContext) {
        // The flag is worked out on the first lookup and kept for the life of the instance, so
        // changing the setting afterwards has no effect here.
        if (isDbCheckDisabled == null) {
            // check to see if it is set
            String disableCheckDb = getApplicationSettings().getProperty(DISABLE_CONTEXT_PREFERENCE_DB_CHECKS);
            // The database lookup is only enabled when the setting is present and is anything
            // other than "y" in any case. For example "n" enables it, while "Y" or a missing key
            // disables it.
            if (disableCheckDb != null && !"y".equalsIgnoreCase(disableCheckDb)) {
                isDbCheckDisabled = new Boolean(false);
            } else {
                // is disabled
                isDbCheckDisabled = new Boolean(true);
            }
        }
        if (isDbCheckDisabled) {
            // return from the passed in software component
            return getPropertyFromSoftwareComponent(analyticContext, property);
        } else {
            // A database row wins over the configuration even when its value is null. The
            // configuration is only consulted when no row is found.
            ContextPreferenceEntity entity = getEntityFromDatabase(property,analyticContext);
            // always fall back to the software configuration
            return entity == null ? getPropertyFromSoftwareComponent(analyticContext, property) : entity.getPropertyValue();
        }
    }
    /**
     * Retreive the single ContextPrefernceEntity based on the "like" entity passed in
     * @param property
     * @param analyticContext
     * @return
     */
    private ContextPreferenceEntity getEntityFromDatabase(String property, String analyticContext){
        // The entity serves as a query example keyed by context and property, and the context may
        // be null.
        ContextPreferenceEntity example = new ContextPreferenceEntity(analyticContext, property);
        PreferencesDAO preferencesDAO = (PreferencesDAO) SpringComponentFacade.getInstance().getComponent(
        "preferencesDAOImpl");        
        ContextPreferenceEntity entity = preferencesDAO.getSinglePreference(example);
        return entity;
    }
    /**
     * Attempt to retrieve the property for the given analyticContext from the application configuration.
     * If the property is not set for that context, will return the default version.
     * If the property doesn't exist in the application configuration, will return null.
     * 
     * @param analyticContext The name of the analytic context (formerly called vertical) to retrieve a setting for
     * @param property The name of the setting the value of which should be retrieved
     * @return The value for the specified setting for the given context if it is set, 
     *         the value for the setting from the default context if set for this context is not set, or
     *         null if the setting is not set for either the provided context or the default context.
     */
    private String getPropertyFromSoftwareComponent(String analyticContext,String property){
        Properties applicationSettings = getApplicationSettings();

        String value = applicationSettings.getProperty(property);  
        // A context-specific key overrides the generic one, which stays as the default. With
        // context "AML" and property "Save.Enabled", the value of "AML.Save.Enabled" is returned
        // if set, otherwise that of "Save.Enabled". A blank or null context skips this step.
        if (StringUtils.isNotBlank(analyticContext)) {
          value = applicationSettings.getProperty(analyticContext + PROPERTY_KEY_SEPERATOR
                + property, value);
        }       
        return value;
    }
    /**
     * Retrieve the application settings for this SAS component
     * @return the settings, or an empty set if none could be found
     */
    private Properties getApplicationSettings(){               
        // If there is no configuration service, or it has no settings for the application name, an
        // empty set is returned. Callers then see null values rather than an exception.
        if (configurationServiceInterface != null) {
            Properties applicationSettings = configurationServiceInterface.getSettings(SNA_APPLICATION_NAME);
            
            if (applicationSettings != null) {
                logger.debug("Found SAS Social Network Analysis component for " + SNA_APPLICATION_NAME);                
                return applicationSettings;
            }
        }
        
        logger.debug("Could not find the SAS Social Network Analysis component for " + SNA_APPLICATION_NAME);
        return new Properties();
    }
    
    /**
     * Verify the current license can perform the requested action.
     *
     * @param requireSFF
     *            true if the MVA license is required, false if the MidTier license is enough.
     */
    public void checkLicense(boolean requireSFF) {
        setLicenses();
        // An MVA license also sets the MidTier flag, so a MidTier check passes with either
        // license.
        boolean licensed = requireSFF ? mvaLicensed : midTierLicensed;

        if (!licensed) {
            logger.error("SAS Social Network Analysis is not licensed!  Please verify that your license has not expired.");
            throw new RuntimeException("SAS Social Network Analysis is not licensed!");
        }
    }

    /**
     * Get and return the bundle as a map without sending in a locale.
     *
     * @param vertical
     *            Some form of unique identifier for the information bundle.
     * @return Map containing the retrieved information.
     */
    public Map<String, String> getBundleAsMap(String vertical) {
        // An empty locale is passed because the two-argument method and getBundle both need a
        // non-null locale.
        return getBundleAsMap(vertical, new Locale("", ""));
    }

    /**
     * Get and return the bundle as a map, based on the vertical and locale.
     *
     * @param vertical
     *            The prefix of the resource bundle base name to load and convert to
     *            a map.
     * @param locale
     *            The locale of the bundle.
     * @return Map<String, String> containing the bundle items
     */
    public Map<String, String> getBundleAsMap(String vertical, Locale locale) {
        ResourceBundle rb;

        // Resource Bundles are appended to the base name in Java, so we have to append Labels.
        if (vertical == null) {
            // A null vertical is treated as empty so both bundle name forms can still be built.
            vertical = "";
        }
        
        try {
            // The bundle name is the upper-cased, trimmed vertical followed by "NodeLabels". " aml
            // " gives "AMLNodeLabels", and a null vertical gives "NodeLabels".
            rb = ResourceBundle.getBundle(vertical.toUpperCase().trim() + "NodeLabels", locale);
        } catch (MissingResourceException mre) { 
            // Keep the old style in case the resource bundle labels have already chosen that convention
        	rb = loadOldSchool(vertical, locale);
        }

        return getBundleAsMap(rb);
    }
    
    /**
     * Use the old scheme of name appending to load the resource bundle.
     * @return Resource bundle for the labels, with the vertical used as the locale variant.
     */
    private final ResourceBundle loadOldSchool(String vertical, Locale locale) {
        Locale l;
        
        // The vertical goes into the first empty part of the locale: the language when none is
        // set, otherwise the country, otherwise the variant. For example, locale "en" with
        // vertical "aml" gives Locale("en", "AML"), so LabelsBundle_en_AML is the first candidate
        // searched.
        if ("".equals(locale.getCountry())) {
        	if ("".equals(locale.getLanguage()) ) {
        		// Neither country nor language set.
        		l = new Locale(vertical.toUpperCase());
        	} else {
        		l = new Locale(locale.getLanguage(), vertical.toUpperCase());
        	}
        } else {
        	l = new Locale(locale.getLanguage(), locale.getCountry(), vertical.toUpperCase());
        }
        
        return ResourceBundle.getBundle("LabelsBundle", l);
    }
    
    /**
     * Create a Map<String, String> that holds all of the information within
     * the ResourceBundle
     *
     * @param bundle
     *            ResourceBundle containing the information we want to retrive
     *            in map form.
     */
    public Map<String, String> getBundleAsMap(ResourceBundle bundle) {
        // Any failure, such as a null bundle or a non-string value, is swallowed. The map then
        // holds only the entries read before it, possibly none.
        Map<String, String> map = new HashMap<String, String>();
        try {
            Enumeration<String> e = bundle.getKeys();
            while (e.hasMoreElements()) {
                String key = e.nextElement();
                map.put(key, bundle.getString(key));
            }
        } catch (Exception e) {//NOSONAR
        }
        return map;
    }

    /**
     * Retrieve the url for the SAS web service server.
     *
     * @return The url for the SAS web service server.
     */
    public String getSasBIWSURL() {
        // Squirrel away the URL
        if (sas_webservice_url != null) {
            // The URL is built once and kept, so later changes to the configuration or the URL
            // generator are not seen.
            return sas_webservice_url;
        }

        // Before the URL generator is set the URL cannot be built, so this fails with an unchecked
        // exception and nothing is cached.
        if (urlGeneratorInterface == null) {
            logger.error("Server initialization has not completed yet.");
            throw new RuntimeException("Server initialization not completed.");
        }
        Properties applicationSettings = getApplicationSettings();

        String biWSAppName = applicationSettings.getProperty(BI_WS_APPLICATION_NAME);
        // The result is the root URL of the configured BI web service application with
        // "/services/" appended.
        sas_webservice_url = urlGeneratorInterface.getRootUrl(biWSAppName)
                + "/services/";
        if (logger.isDebugEnabled()) {
            logger.debug("configuration.sas_webservice_url=" + sas_webservice_url);
        }
        return sas_webservice_url;
    }

    /**
     * Is save enabled in the application *
     */
    public boolean isSaveEnabled(String vertical) {
        Properties applicationSettings = getApplicationSettings();
        String propertyValue = null;
        // check the generic user preference first if null check the product base preference 
        propertyValue = getProperty(ENABLE_SAVE_NAME.toLowerCase());        
        if(propertyValue==null){
            //fall back to the context preference
            propertyValue= getProperty(ENABLE_SAVE_NAME, vertical);
        }
        if(propertyValue==null){
            //fall back to the software configuration
            propertyValue= applicationSettings.getProperty(vertical + PROPERTY_KEY_SEPERATOR
                    + ENABLE_SAVE_NAME);
        }
        // Saving defaults to enabled. Only "false" or "n", in any case, turn it off, and a missing
        // value leaves it on.
        return propertyValue == null || (!propertyValue.equalsIgnoreCase("false") && !propertyValue.equalsIgnoreCase("n"));
    }
    /**
     * Check if the comment services are turned on for this analytic context and
     * the comment service capability is available.
     * @param analyticContext the analytic context to check on
     * @return true if there is an comment service that can be called, false if not.
     */
    public boolean hasCommentService(String analyticContext) {
        // Boolean.valueOf is true only for "true" in any case, so a missing setting reads as
        // false.
        boolean useCommentService = Boolean.valueOf(getProperty(USE_COMMENT_SERVICE, analyticContext));
        /*
         * The capability check result is cached after the first lookup.
         */
        if (hasCommentService == null && useCommentService) {
            logger.debug("Comment Services hasCommentService flag was null checking the Capability Verification Interface");
            CapabilityVerificationInterface capabilityVerificationInterface = FactoryFacade
                    .getCapabilityVerificationInterface();
            setHasCommentService(capabilityVerificationInterface);
        }
        // This is true only when both the setting and the capability are on.
        return hasCommentService != null && hasCommentService.booleanValue() ? useCommentService : false;
    }

    /**
     * Look up the comment service capability and cache the result.
     * 
     * @param capabilityVerificationInterface the interface used to verify the capability, may be null
     */
    private void setHasCommentService(CapabilityVerificationInterface capabilityVerificationInterface) {
        logger.debug("Prepareing to check for the Comment Services capability.");
        if (capabilityVerificationInterface != null) {
            // A null interface or a null answer is stored as false. After this call the cache is
            // never null, and the capability is not asked for again.
            hasCommentService = capabilityVerificationInterface.verify("CommentServiceCapability");
        }
        if (hasCommentService != null && hasCommentService) {
            logger.debug("Comment Services capability was found");
        } else {
            hasCommentService = false;
            logger.debug("Comment Services capability _NOT_ found");
        }
    }

    /**
     * Retrieve the servlet context.
     *
     * @return The servlet context.
     */
    public ServletContext getServletContext() {
        return context;
    }

    /**
     * Set the ServletContext and read the application name from it.
     *
     * @param servletContext
     *            the ServletContext used in the application
     */
    public void setServletContext(ServletContext servletContext) {
        context = servletContext;
        // Application settings are looked up by this name, so lookups made before this call pass a
        // null name.
        SNA_APPLICATION_NAME = context.getInitParameter("application-name");
    }

    /**
     * Give me the interface to authenticate to SAS Metadata.
     *
     * @param authenticationService
     *            the authentication service
     */
    public void setAuthenticationService(AuthenticationServiceInterface authenticationService) {
        // This setter and the following service setters store into FactoryFacade's static state,
        // not into this instance.
        FactoryFacade.setAuthenticationService(authenticationService);
    }

    /**
     * Set the service used to read the application settings.
     *
     * @param configurationService
     *            the configuration service
     */
    public void setConfigurationService(ConfigurationServiceInterface configurationService) {
        configurationServiceInterface = configurationService;

    }

    /**
     * Change the service to generate the full REST url.
     *
     * @param urlGenerator
     *            the URL generator
     */
    public void setUrlGeneratorInterface(UrlGeneratorInterface urlGenerator) {
        urlGeneratorInterface = urlGenerator;
    }

    /**
     * Set the information service.
     *
     * @param informationService
     *            the information service
     */
    public void setInformationService(InformationServiceInterface informationService) {
        FactoryFacade.setInformationService(informationService);
    }

    /**
     * Set the session service.
     *
     * @param sessionService
     *            the session service
     */
    public void setSessionService(SessionServiceInterface sessionService) {
        FactoryFacade.setSessionServiceInterface(sessionService);
    }

    /**
     * Set the capability verification service.
     *
     * @param capabilityVerificationInterface
     *            the capability verification service
     */
    public void setCapabilityVerificationService(CapabilityVerificationInterface capabilityVerificationInterface) {
        FactoryFacade.setCapabilityVerificationInterface(capabilityVerificationInterface);
    }

    /**
     * Retrieve a property from the configuration properties used to connect to
     * the middle tier.
     *
     * @param property
     *            The property name to retrieve.
     * @return The String value of the property.
     */
    public String getEnvironmentProperty(String property) {
        // This returns null until setEnvironmentProperties has copied the key.
        return environmentProperties.getProperty(property);
    }

    /**
     * Set up the information
     *
     * @param props
     *            the properties used to connect to the middle tier
     */
    public void setEnvironmentProperties(Properties props) {
        try {
            // Properties rejects null values with a NullPointerException, so a missing key stops
            // the copy at that point. Keys copied before it stay set, and the error is logged.
            environmentProperties.setProperty(SERVER_HOST, props.getProperty(SERVER_HOST));
            environmentProperties.setProperty(SERVER_PORT, props.getProperty(SERVER_PORT));
            environmentProperties.setProperty(SERVER_ID, props.getProperty(SERVER_ID));
            environmentProperties.setProperty(SERVER_PWD, props.getProperty(SERVER_PWD));
            environmentProperties.setProperty(AUTH_TYPE, props.getProperty(AUTH_TYPE));
            environmentProperties.setProperty(SERVER_REP_NAME, props.getProperty(SERVER_REP_NAME));
            // The password is left out of the debug output.
            logger.debug("configuration.SERVER_REP_NAME->" + environmentProperties.getProperty(SERVER_REP_NAME));
            logger.debug("configuration.SERVER_PORT->" + environmentProperties.getProperty(SERVER_PORT));
            logger.debug("configuration.SERVER_HOST->" + environmentProperties.getProperty(SERVER_HOST));
            logger.debug("configuration.AUTH_TYPE      ->" + environmentProperties.getProperty(AUTH_TYPE));
        } catch (Exception e) {//NOSONAR
            logger.error("Application initialization error. ",e);
        }
    }

    /**
     * Set the service to validate the MVA license.
     *
     * @param systemValidationService
     *            the system validation service
     */
    public void setSystemValidationService(SystemValidationServiceInterface systemValidationService) {
        systemValidation = systemValidationService;
    }

    /**
     * Performs the process of getting the product licenses for MVA and
     * MidTier.
     */
    private void setLicenses() {
        if (!isLicenseSet) {
            // systemValidation must be set before the first license check. isLicenseSet is only
            // set after the lookups finish, so if a lookup throws, the next call tries again. Once
            // it is set, the result is never refreshed.
            SASProduct mva = systemValidation.getProductInformation(MVA_SETINIT_NUM);
            logger.info("Is MVA SASProduct [" + MVA_SETINIT_NUM + "] null? " + (mva == null));
            if (mva != null) {
                logger.info("Is MVA SASProduct [" + MVA_SETINIT_NUM + "] licensed? " + mva.isLicensed());
            }
            // The MidTier product is only queried when MVA is missing or unlicensed.
            if (mva != null && mva.isLicensed()) {
                mvaLicensed = true;
                midTierLicensed = true;
            } else {
                logger.info("MVA SASProduct [" + MVA_SETINIT_NUM + "] was null and/or not licensed");
                SASProduct midTier = systemValidation.getProductInformation(SNAMID_SETINIT_NUM);
                logger.info("Is MidTier SASProduct [" + SNAMID_SETINIT_NUM + "] null? " + (midTier == null));
                if (midTier != null) {
                    logger.info("Is MidTier SASProduct [" + SNAMID_SETINIT_NUM + "] licensed? " + midTier.isLicensed());
                }
                if (midTier != null && midTier.isLicensed()) {
                    midTierLicensed = true;
                }
            }
            logger.info("configuration.mvaLicensed [" + mvaLicensed + "]");
            logger.info("configuration.midTierLicensed [" + midTierLicensed + "]");
            isLicenseSet = true;
        }
    }

    /**
     * Check the MVA license; the license lookup is only done once and then cached.
     *
     * @return The flag that states if MVA was licensed or not.
     */
    public boolean isMvaLicensed() {
        setLicenses();

        return mvaLicensed;
    }
    /**
     * Used to determine if the context checks should be turned on.
     * @return true if the context checks should be used, otherwise false.
     */
    public boolean getUseContextChecks() {
        if (useContextChecks == null) {
            // This is read without a context, so only the generic setting counts. The result is
            // cached. Only "n", in any case, turns the checks off, so "false" or a missing value
            // leaves them on.
            String flag = getProperty(USE_CONTEXT_CHECK, null);
            logger.debug("use context check flag: "+flag);
            if (flag != null && flag.equalsIgnoreCase("n")) {
                useContextChecks = false;
            } else {
                useContextChecks = true;
            }
           
        }
        return useContextChecks;
    }
}
