package com.ralnoro.sso.util;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.sso.fraud.beans.hib.ContextPreferenceEntity;
import com.ralnoro.sso.fraud.flex.providers.JNDIProvider;
import com.ralnoro.sso.fraud.hib.dao.PreferencesDAO;
import com.ralnoro.sso.fraud.omr.FactoryFacade;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.config.client.Application;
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
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Singleton reached through getInstance(). Spring injects the services through the setters, and
 * init() loads the application settings lazily once the servlet context and configuration service
 * are both present.
 */
public class ApplicationProperties implements ServletContextAware {
	
	private static final Logger logger = Logger.getLogger(ApplicationProperties.class);
	private SystemValidationServiceInterface systemValidation = null;
	private ConfigurationServiceInterface configurationServiceInterface = null;
	private UrlGeneratorInterface urlGeneratorInterface = null;
	private ServletContext context;
	private Application application;
	private Properties allSNAProperties = new Properties();
	private String sas_webservice_url = null;
	//the 2 variables below will contain a boolean to tell us
	//if we are licensed for the mid/t only or if we have the 
	//mva license.
	private boolean isLicenseSet = false;
	private boolean midTierLicensed = false;
	private boolean mvaLicensed = false;

	/**
	 * Stays null until the capability has been checked once. After setHasCommentService runs it is
	 * never null again, so the check is not repeated.
	 */
	private Boolean hasCommentService = null; //commenting capability
	/** A flag to say if we should use context checks */
	private Boolean useContextChecks = null;
	
	private String SNA_APPLICATION_NAME;
	private static final String DEFAULT_CONTENT_SERVICE_BASE_URN="SASContentServer/repository/default/sasdav/Products/SNA/snapdf/";
	/**
	 * Joins an analytic context and a property name into a context-specific key. For example,
	 * context "ctx1" and property "LOCALE" give "ctx1.LOCALE".
	 */
	private static final String PROPERTY_KEY_SEPERATOR = ".";
	
	private static final String USE_COMMENT_SERVICE = "use.comment.services";
	private static final String MVA_SETINIT_NUM = "595";
	private static final String SNAMID_SETINIT_NUM = "665";
			
	
	public static final String DEFAULT_LOCALE = "LOCALE";

	//metadata server
	public static final String SERVER_HOST = "omr_host";
	public static final String SERVER_PORT = "omr_port";
	public static final String SERVER_ID = "omr_user";
	public static final String SERVER_PWD = "omr_password";
	public static final String SERVER_REP_NAME = "omr_repository";

	// authentication
	public static final String AUTH_TYPE = "metadata.domain";

	public static final String SNA_FOLDER_PATH = "SNA.Folder.Path";
	public static final String CONTENT_SERVER_HOST = "SAS.Content.Server.Host";
	public static final String CONTENT_SERVER_PORT ="SAS.Content.Server.Port";
	public static final String CONTENT_SERVER_URN ="SAS.Content.Server.URN";
	public static final String STATIC_CONTENT_PATH = "static.content.path";
	public static final String TRANSPORT_INCOMING_PATH = "transport.incoming.path";
	public static final String STP_REPORT_PDF = "storedprocess.report.pdf";
	public static final String STP_REPORT_LISTING_PDF = "storedprocess.reportlist.pdf";
	public static final String STP_DATA_IMPORT = "storedprocess.data.import";  //this is used for the java upload
	public static final String PERSISTOR_CLASS = "persistence.strategy.class";
	
	public static final String USE_ANONYMOUS_WEB_USER = "Use.Anonymous.Web";

	//property names in configuration services
	public static final String BI_WS_APPLICATION_NAME = "SAS.BI.WS.Application.Name";
    public static final String SELECTED_ANALYTIC_CONTEXT = "SELECTED_ANALYTIC_CONTEXT";
	public static final String CURRENCY_LIST_MAX_AGE = "CURRENCY_LIST_MAX_AGE";
	
	public static final String LEAFLET_SERVER = "leaflet_server";
	/** Boolean to say if we should use the context check * */
	public static final String USE_CONTEXT_CHECK = "use.alert.series.check";
	public static final String SAS_OSM_SERVER = "http://tiles.example/mq_lite/{z}/{x}/{y}.png/{c}";
	
	/**
	 * Used by isSaveEnabled. For example, vertical "ABC" gives the setting name
	 * "ABC.Save.Enabled".
	 */
	public static final String ENABLE_SAVE_NAME = "%s.Save.Enabled";
	public static final boolean datasourcePresent = JNDIProvider.hasJNDIDSDefined();
	
	/**
	 * This class serves as both the initialization on demand holder and the singleton.
	 * Since Java is a multithreaded environment and this is the singleton instance of the 
	 * class, there are no guarantees that the private constructor will only be invoked
	 * once.  We need to safely publish this instance.  To do this we use the 
	 * initialization on demand-holder idiom.  The INSTANCE constant is final which means
	 * it will not be changed, but is also initialized within a static class which is by 
	 * definition thread safe as the JVM will load and execute the static class during 
	 * class initialization.
	 */
	private static class ApplicationPropertiesHolder
	{
	   private static final ApplicationProperties INSTANCE = new ApplicationProperties();
	}

	/**
	 * The runtime properties that the older (Flex) classes read as
	 * ApplicationProperties.configuration. The fields are filled when the application settings
	 * are loaded; the methods answer from the singleton.
	 */
	public static final class Configuration {
		// Flag for using the anonymous web user
		public boolean useAnonymousWebUser;
		// OMR lib for data storage
		public String OMR_PROVIDER_LIBNAME;

		public static void checkLicense(boolean requireSFF) {
			getInstance().checkLicense(requireSFF);
		}

		public String getSas_webservice_url() {
			return getInstance().getSasBIWSURL();
		}

		/** The case management web service's address (setting SAS.ECM.WS.URL). */
		public String getSas_ecmservice_url() {
			return getInstance().getProperty("SAS.ECM.WS.URL");
		}

		/** The security token service's address (setting SAS.WIP.WS.URL). */
		public String getSas_wipservice_url() {
			return getInstance().getProperty("SAS.WIP.WS.URL");
		}

		public PersistenceStrategy getPersistenceStrategy() {
			return getInstance().getPersistenceStrategy();
		}
	}

	public static final Configuration configuration = new Configuration();
	
	public static ApplicationProperties getInstance()
	{ 
	   return ApplicationPropertiesHolder.INSTANCE;
	}
	
	private ApplicationProperties()
	{
		//nothing; no initialization to do here.
	}

    /**
     * A database preference matching the property and the session's analytic context wins. Without
     * one, the in-memory settings are used, preferring the context-specific key.
     */
    @SuppressWarnings("deprecation")
	public String getProperty(String property) {
		
		String analyticContext = null;
		HttpSession session = null;
		try {
			RequestAttributes attribs = RequestContextHolder.currentRequestAttributes();
			// getSession() creates a session if the request has none. Off a request thread,
			// currentRequestAttributes throws IllegalStateException, so the context stays null and
			// the lookup runs without it.
			session = ((ServletRequestAttributes) attribs).getRequest().getSession();
			analyticContext = (String) session.getAttribute(SELECTED_ANALYTIC_CONTEXT);
		}
		catch (IllegalStateException e) {
			logger.debug("It looks like we are trying to find a property" + property + ", but "
					+ "we are not from a web bound thread.", e);
		}
		//is analytic context available in session?
		return getProperty(property, analyticContext);
	}

	/**
	 * As above, for the given analytic context (may be null) instead of the session's.
	 */
	public String getProperty(String property, String analyticContext) {
		ContextPreferenceEntity example = getExampleEntityForDAO(property, analyticContext);
		PreferencesDAO dao = (PreferencesDAO) SpringComponentFacade.getInstance().getComponent("preferencesDAOImpl");
		ContextPreferenceEntity entity = dao.getSinglePreference(example);
		return entity == null ? getSettingsProperty(analyticContext, property) : entity.getPropertyValue();
	}
	
	@SuppressWarnings("deprecation")
	public ContextPreferenceEntity getEntityFromDatabase(String property) {
		String analyticContext = null;
		HttpSession session = null;
		try {
			RequestAttributes attribs = RequestContextHolder.currentRequestAttributes();
			session = ((ServletRequestAttributes) attribs).getRequest().getSession();
			analyticContext = (String) session.getAttribute(SELECTED_ANALYTIC_CONTEXT);
		}
		catch (IllegalStateException e) {
			logger.debug("It looks like we are trying to find a property" + property + ", but "
					+ "we are not from a web bound thread.", e);
		}
		//is analytic context available in session?
		ContextPreferenceEntity example = getExampleEntityForDAO(property, analyticContext);
		PreferencesDAO dao = (PreferencesDAO) SpringComponentFacade.getInstance().getComponent("preferencesDAOImpl");
		return dao.getSinglePreference(example);
	}
	
	private ContextPreferenceEntity getExampleEntityForDAO(String property, String analyticContext) {
		ContextPreferenceEntity example = new ContextPreferenceEntity();
		example.setProperty(property);
		example.setAnalyticContext(analyticContext);
		return example;
	}
	
	/**
	 * Returns the value of "context.property" when the context is non-blank and that key exists.
	 * Otherwise it returns the plain property value, or null when neither is set.
	 */
	private String getSettingsProperty(String analyticContext, String property) {
		String value;
		// This must run first so the application settings are loaded. Until then, only the keys
		// from setEnvironmentProperties are present.
		init();
		//if there is no analytic context given try to find value for property without context
		value = allSNAProperties.getProperty(property);
		if( StringUtils.isNotBlank(analyticContext) ) {
			//if there is analytic context try to find this property value for this context first... use value as default
			value = allSNAProperties.getProperty(analyticContext + PROPERTY_KEY_SEPERATOR + property, value );
		}
		return value;
	}
	
	private synchronized void init() {
		
		// Loads the settings once, because SNA_APPLICATION_NAME stays set afterwards. It does
		// nothing until both the servlet context and configuration service are injected, leaving
		// application null. If the "application-name" init parameter is missing, the name stays
		// null and this block runs again on every call.
		if(context != null && configurationServiceInterface != null && SNA_APPLICATION_NAME==null) {
		
			//set the application name
			SNA_APPLICATION_NAME = context.getInitParameter("application-name");
			
			//get the application configuration name
			application = configurationServiceInterface.getApplication(SNA_APPLICATION_NAME);
				
			//set the property value that will be used in this application 
			Properties applicationSettings = application.getSettings();
				
			// Copies every setting; whichever of this and setEnvironmentProperties writes a key
			// last wins. The lines below then rewrite the listed keys with their own value, or
			// with the default when the setting is absent.
			allSNAProperties.putAll(application.getSettings());
			allSNAProperties.setProperty(SNA_FOLDER_PATH, applicationSettings.getProperty(SNA_FOLDER_PATH
						, "System/Applications/SAS Social Network Analysis/"+SNA_APPLICATION_NAME));
			allSNAProperties.setProperty(DEFAULT_LOCALE, applicationSettings.getProperty(DEFAULT_LOCALE,"en"));
			allSNAProperties.setProperty(USE_ANONYMOUS_WEB_USER, applicationSettings.getProperty(USE_ANONYMOUS_WEB_USER, "false"));
			allSNAProperties.setProperty(STATIC_CONTENT_PATH, applicationSettings.getProperty(STATIC_CONTENT_PATH, ""));
			allSNAProperties.setProperty(CONTENT_SERVER_URN, applicationSettings.getProperty(CONTENT_SERVER_URN, 
					"SASContentServer/repository/default/sasdav/Products/SNA/snapdf/"));
			configuration.useAnonymousWebUser = Boolean.valueOf(allSNAProperties.getProperty(USE_ANONYMOUS_WEB_USER));
			configuration.OMR_PROVIDER_LIBNAME = allSNAProperties.getProperty("OMR_PROVIDER_LIBNAME");
			
		}

	}
	
	/**
	 * This method will check to see if the application is licensed at the correct software level
	 * If it is not then it will throw a runtime exception.
	 */
	public void checkLicense( boolean requireSFF )
	{
		//check license.
		setLicenses();
		
		//depending on which application is running, we are licensed for that level.
		boolean licensed = requireSFF ? this.mvaLicensed : this.midTierLicensed;
		
		// requireSFF checks the MVA flag; otherwise the mid-tier flag is checked. The mid-tier
		// flag is also true whenever MVA is licensed.
		if (!licensed)
		{
			logger.error("SAS Social Network Analysis is not licensed!  Please verify that your " +
					"license has not expired.");
			throw new RuntimeException("SAS Social Network Analysis is not licensed!");
		}
	}
	
	/**
	 * Returns the label translations for the given vertical as a map. It first looks for
	 * a bundle named [VERTICAL]NodeLabels for the locale; if none exists it falls back to
	 * the LabelsBundle bundle with the vertical encoded into the locale.
	 */
    public Map<String,String> getBundleAsMap(String vertical) {
		// With an empty locale, loadOldSchool takes the branch that uses the vertical alone as the
		// locale's language.
		return getBundleAsMap(vertical, new Locale(""));
	}

	public Map<String,String> getBundleAsMap(String vertical, Locale locale) {

		// A null vertical becomes "", so the first lookup is for the bundle "NodeLabels".
		if(vertical == null){
			vertical = "";
		}
		ResourceBundle rb;
		try {
			// For example, vertical " fraud" gives the bundle name "FRAUDNodeLabels".
			rb = ResourceBundle.getBundle(
					vertical.toUpperCase().trim() + "NodeLabels", locale);
		} catch (MissingResourceException e) {
			// retrofitting old labels file
			rb = loadOldSchool(vertical, locale);
		}
		return getBundleAsMap(rb);
	}

	/**
	 * Encodes the vertical into the LabelsBundle locale. With no country it becomes the country,
	 * or the language when the language is also empty; with a country it becomes the variant. For
	 * example, locale "en" and vertical "abc" give language "en" and country "ABC". A missing
	 * LabelsBundle throws MissingResourceException to the caller.
	 */
	private final ResourceBundle loadOldSchool(String vertical, Locale locale) {
		Locale l;
		if ("".equals(locale.getCountry())) {
			if ("".equals(locale.getLanguage())) {
				l = new Locale(vertical.toUpperCase());
			} else {
				l = new Locale(locale.getLanguage(), vertical.toUpperCase());
			}
		} else {
			l = new Locale(locale.getLanguage(), locale.getCountry(),
					vertical.toUpperCase());
		}
		return ResourceBundle.getBundle("LabelsBundle", l);
	}

	/**
	 * Any exception stops the copy and returns the entries copied so far. A null bundle, or a
	 * value that is not a String, ends it this way, and a null bundle yields an empty map.
	 */
	public Map<String,String> getBundleAsMap(ResourceBundle bundle) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			Enumeration<String> e = bundle.getKeys();
			while (e.hasMoreElements()) {
				String key = e.nextElement();
				// TODO: convert to UTF-8??
				map.put(key, bundle.getString(key));
			}
		} catch (Exception e) {
			// silent.. we just got a failure we can't do anything about
		}
		return map;
	}
	
	public String getSasBIWSURL() {
		// The URL is cached after the first successful build and reused from then on.
		if (sas_webservice_url != null) {
			return sas_webservice_url;
		}
		
		if (urlGeneratorInterface == null) {
			logger.error("Server initialization has not completed yet.");
			throw new RuntimeException("Server initialization not completed.");
		}
		
		// application must already be loaded, which needs the servlet context and configuration
		// service to have been injected. The result is the BI web service application's root URL
		// plus "/services/".
		init();
		String biWSAppName = this.application.getSetting(BI_WS_APPLICATION_NAME);
		sas_webservice_url = urlGeneratorInterface.getRootUrl(biWSAppName) + "/services/";
		
		if (logger.isDebugEnabled()) {
            logger.debug("configuration.sas_webservice_url="+sas_webservice_url);
		}
		
		return sas_webservice_url;
	}
		
	/**
	 * Save stays enabled unless the setting equals "false", ignoring case. A missing setting
	 * counts as enabled.
	 */
	public boolean isSaveEnabled(String vertical) {
		init();
		// String.format turns a null vertical into "null.Save.Enabled".
		String propertyValue = application.getSetting(String.format(ENABLE_SAVE_NAME, vertical));
		return (propertyValue == null || !propertyValue.equalsIgnoreCase("false"));
	}
	
	public boolean hasCommentService(String analyticContext) {
		// Reads only the in-memory settings and skips database preferences. Only "true", ignoring
		// case, counts as set.
		boolean useCommentService = Boolean.valueOf(getSettingsProperty(analyticContext, USE_COMMENT_SERVICE));
		// The capability service is queried at most once, and only when the setting asks for it.
		if (hasCommentService == null && useCommentService) {
			logger.debug("Comment Services hasCommentService flag was null checking the Capability Verification Interface");
			CapabilityVerificationInterface cvi = FactoryFacade.getCapabilityVerificationInterface();
			setHasCommentService(cvi);
		}	
		return (hasCommentService !=null && hasCommentService) ? useCommentService : false;
	}
	
	/**
	 * A missing verifier, or a null or false answer, stores false so the check is not repeated.
	 */
	private void setHasCommentService(CapabilityVerificationInterface cvi) {
		logger.debug("Prepareing to check for the Comment Services capability.");
		if (null != cvi) {
			hasCommentService = cvi.verify("CommentService");
		}
		if (hasCommentService != null && hasCommentService) {
			logger.debug("Comment Services capability was found");
		} else {
			hasCommentService = false;
			logger.debug("Comment Services capability _NOT_ found");
		}
	}
	 
	/**
	 * Returns null when the property is blank, or when the class cannot be loaded or created. It
	 * also returns null when the class does not implement PersistenceStrategy. The class needs an
	 * accessible no-argument constructor, and exceptions thrown by that constructor are not caught
	 * here.
	 */
	public PersistenceStrategy getPersistenceStrategy() {
		
		String persisterClass = getProperty(PERSISTOR_CLASS);
		// A value made only of whitespace counts as unset.
		if (persisterClass==null || persisterClass.trim().length()<=0) {
			return null;
		}
		PersistenceStrategy ps = null;
	    try {
	    	logger.debug("Binding with Persistence Strategy...");
	        Class<?> clazz = Class.forName(persisterClass);
	        Object o = clazz.newInstance();
	        if (!(o instanceof PersistenceStrategy)) {
	        	logger.debug("...Failed. to load Persistence Strategy "+persisterClass);
	        	return null;
	        }
	        logger.debug( o);
	        ps = (PersistenceStrategy)o;
	    } catch(ClassNotFoundException cnfe) { 
	    	logger.error(cnfe);
	    	return null;
	    } catch(InstantiationException ie) {
	    	logger.error(ie);
	    	return null;
	    } catch(IllegalAccessException ie) {
	    	logger.error(ie);
	    	return null;
	     }
		return ps;
	}
	
	public ServletContext getServletContext() {
		return this.context;
	}
	
	public void setServletContext(ServletContext servletContext) {
		context = servletContext;
	}
	
	/**
	 * These setters pass the services on to FactoryFacade; this instance keeps no reference to
	 * them.
	 */
	public void setAuthenticationService(AuthenticationServiceInterface authenticationService) {
		FactoryFacade.setAuthenticationService(authenticationService);
	}
	
	public void setConfigurationService(ConfigurationServiceInterface configurationService) {
		configurationServiceInterface = configurationService;
	}
	
	public void setUrlGeneratorInterface(UrlGeneratorInterface urlGenerator) {
		this.urlGeneratorInterface = urlGenerator;
	}
	
	public void setInformationService(InformationServiceInterface informationService) {
		FactoryFacade.setInformationService(informationService);
	}
	
	public void setSessionService(SessionServiceInterface sessionService) {
		FactoryFacade.setSessionServiceInterface(sessionService);
	}
	
	public void setCapabilityVerificationService(CapabilityVerificationInterface capabilityVerificationInterface) {
		FactoryFacade.setCapabilityVerificationInterface(capabilityVerificationInterface);
	}
	
	/**
	 * Properties.setProperty throws NullPointerException on a null value. A missing key therefore
	 * stops the copy at that point, keeping the earlier keys and skipping the rest, and only logs
	 * the error.
	 */
	public void setEnvironmentProperties(Properties props) {
		
		try {
			allSNAProperties.setProperty(SERVER_HOST, props.getProperty(ApplicationProperties.SERVER_HOST));
	        allSNAProperties.setProperty(SERVER_PORT, props.getProperty(ApplicationProperties.SERVER_PORT));
	        allSNAProperties.setProperty(SERVER_ID, props.getProperty(ApplicationProperties.SERVER_ID));
	        allSNAProperties.setProperty(SERVER_PWD, props.getProperty(ApplicationProperties.SERVER_PWD));
	        allSNAProperties.setProperty(AUTH_TYPE, props.getProperty(ApplicationProperties.AUTH_TYPE));
	        allSNAProperties.setProperty(SERVER_REP_NAME, props.getProperty(ApplicationProperties.SERVER_REP_NAME));
	        
	        logger.debug("configuration.SERVER_REP_NAME->"+props.getProperty(ApplicationProperties.SERVER_REP_NAME));
	        logger.debug("configuration.AUTH_TYPE      ->"+props.getProperty(ApplicationProperties.AUTH_TYPE));
	        
		} catch(Exception e) {
			logger.error("Application initialization error. ", e);
		}
		
	}
	
	/**
	 * Retrieve a property from the configuration properties used to connect to
	 * the middle tier; null until setEnvironmentProperties has copied the key.
	 */
	public String getEnvironmentProperty(String property) {
		return allSNAProperties.getProperty(property);
	}

	public void setSystemValidationService(SystemValidationServiceInterface systemValidationService) {
		this.systemValidation = systemValidationService;
	}
	

	/**
	 * Determines once which licenses are present and sets the
	 * mva and mid-tier license flags accordingly.
	 */
	private void setLicenses() {
		
		// Queries the products once and then reuses the flags. An MVA license sets both flags, and
		// the mid-tier product is then not queried. setSystemValidationService must have been
		// called first.
		if(! isLicenseSet)
		{
			SASProduct mva = systemValidation.getProductInformation(MVA_SETINIT_NUM);
			
			logger.info("Is MVA SASProduct ["+MVA_SETINIT_NUM+"] null? " + (mva == null));
			if (mva != null)
			{
				logger.info("Is MVA SASProduct ["+MVA_SETINIT_NUM+"] licensed? " + mva.isLicensed());
			}

			//we may have the business analyst licenses are such that we have a mid/t license
			//but not the sff, so we will check for the mid/t license, but if we have the mva (sff)
			//we must be sff and the latter (sff) implies we have the mid/t license as well.
			if ( mva != null && mva.isLicensed())
			{
				mvaLicensed = true;
				midTierLicensed = true;
			}
			else //do we at least have the mid/t license
			{
				logger.info("MVA SASProduct ["+MVA_SETINIT_NUM+"] was null and/or not licensed");
				SASProduct midTier = systemValidation.getProductInformation(SNAMID_SETINIT_NUM);
					
				logger.info("Is MidTier SASProduct ["+SNAMID_SETINIT_NUM+"] null? " + (midTier == null));
				if (midTier != null)
				{
					logger.info("Is MidTier SASProduct ["+SNAMID_SETINIT_NUM+"] licensed? " + midTier.isLicensed());
				}
	
				if ( midTier != null && midTier.isLicensed())
				{
					midTierLicensed = true;
				}	
			}
			logger.info("configuration.mvaLicensed [" + mvaLicensed + "]");
			logger.info("configuration.midTierLicensed [" + midTierLicensed + "]");
			// This is set only after both checks finish. An exception from the validation service
			// leaves it false, so the next call checks again.
			isLicenseSet = true;
		}
		
	}
	
	/**
	 * If this is true, then we have at least SFF, which is a
	 * superset of mid.
	 */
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

	public boolean isMvaLicensed()
	{
		this.setLicenses();
		return this.mvaLicensed;
	}
	
}
