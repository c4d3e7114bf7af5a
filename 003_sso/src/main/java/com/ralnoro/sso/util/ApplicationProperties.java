package com.ralnoro.sso.util;

import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.sso.fraud.omr.FactoryFacade;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.validation.client.SASProduct;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;
import com.ralnoro.svcs.verification.client.CapabilityVerificationInterface;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;
import org.springframework.web.context.ServletContextAware;

/**
 * This class functions as a central repository for application runtime properties.  It populates an inner class, Configuration, with properties
 * derived from environment properties and property files - not to mention determines licensing criteria for the server to startup.
 * 
 *
 */
public class ApplicationProperties implements ServletContextAware {
	/**
	 * Log4j logger
	 */
	private static final Logger logger = Logger.getLogger(ApplicationProperties.class);
	/**
	 * SetinitNum checked for the presence of the MVA license
	 */
	private static final String MVA_SETINIT_NUM = "595"; 
	/**
	 * SetinitNum checked for the presence of the SNA Mid-tier license
	 */
	private static final String SNAMID_SETINIT_NUM = "665";
	
	/**
	 * This class contains runtime properties derived from environment properties, file properties and server data.<br>
	 * All properties contained in this class should be referenced using ApplicationProperties.configuration.&lt;property name&gt;.<br>
	 * This class should contain all necessary accessor methods for retrieving properties.
	 */
	public static final class Configuration {
		private static final String BI_APPLICATION_NAME = "BI Web Services for Java 9.3";  
		private static final String SOAP_APPLICATION_NAME= "Web Infra Platfrm Soap Svcs 9.3"; 
		private ConfigurationServiceInterface configurationServiceInterface = null;
		private SystemValidationServiceInterface systemValidation = null;
		private volatile boolean initialized = false;
		private String sas_webservice_url = null; // URL for Java Web Service 
		private String sas_ecmservice_url = null; // URL for ECM Web Service 
		private String sas_wipservice_url = null; // URL for C Web Service 
		private String sas_protocol_type = null; // Protocol Type (HTTP or HTTPS) for Java Web Service 
		private int sas_biwebservice_port = 0 ; // Port for Java Web Service 
		// Default locale
		public String DEFAULT_LOCALE = "en";
		private  PersistenceStrategy persistenceStrategy;		
		private boolean midTierLicensed = false;
		private boolean mvaLicensed = false;
		private Boolean hasCommentService = null;
	   
		// Server Host
		public String SERVER_HOST;
		// Server Port
		public String SERVER_PORT;
		// Content Server Host
			
		public String CONTENT_SERVER_HOST;
		// Content Server Port
			
		public String CONTENT_SERVER_PORT;
	    // Server user ID
		public String SERVER_ID;
		// User's password
		public String SERVER_PWD;
		// Server deployment name
		public String SERVER_DEPLOYMENT_NAME;
		// Server repository name
		public String SERVER_REP_NAME;
		// Auth Type & DOMAIN for SSO
		public String AUTH_TYPE;
		// Prefix for OMR library of alert input data
		public  String OMR_ALERT_INPUT_DATA_LIB_PREFIX; 
		// OMR Metadata locations
		public  String METADATA_INSTALL_PATH; 
		// OMR lib for data storage 
		public  String OMR_PROVIDER_LIBNAME; 
		// OMR SAS Include for data processing 
		public  String DATA_PREP_SAS_INCLUDE; 
		// Context Config
		public  String STATIC_CONTENT_PATH; 
		// incoming path for data import files
		public  String TRANSPORT_INCOMING_PATH;
		// stored process for pdf reports
		public  String STP_REPORT_PDF; 
		// stored process for listing pdf reports
		public  String STP_REPORT_LISTING_PDF; 
		// stored process for data import
		public  String STP_DATA_IMPORT;
		//classname that implements PersistanceStrategy
		public  String PERSISTOR_CLASS;
		// Flag that determines if we're using commentservices at all.
		public  Boolean USE_COMMENT_SERVICE;
		// Flag for using the anonymous web user
		public boolean useAnonymousWebUser;
		
		public void setConfigurationServiceInterface(ConfigurationServiceInterface configurationService)
		{
			this.configurationServiceInterface = configurationService;
		}
		
		/**
		 * Getter method for Java Web Services port
		 * @return
		 */
		public int getBIWebServicesPort() {
								
			if(this.sas_biwebservice_port != 0)
				return this.sas_biwebservice_port;
							
			if(configurationServiceInterface == null) {
				logger.error("Server initialization has not completed yet.");
				throw new RuntimeException("Server initialization not completed.");
			}
			
			this.sas_biwebservice_port = this.configurationServiceInterface.getRegistration(BI_APPLICATION_NAME).getPort();
									
			return this.sas_biwebservice_port;
		}
		
		/**
		 * Getter method for Java Web Services Protocol type (HTTP or HTTPS) 
		 * @return
		 */
		public String getProtocol() {
										
			if(this.sas_protocol_type != null)
				return this.sas_protocol_type;
							
			if(configurationServiceInterface == null) {
				logger.error("Server initialization has not completed yet.");
				throw new RuntimeException("Server initialization not completed.");
			}
			
			this.sas_protocol_type = this.configurationServiceInterface.getRegistration(BI_APPLICATION_NAME).getProtocol();	//	HTTP/HTTPS
									
			return this.sas_protocol_type;
		}
		/**
		 * Getter method for Java Web Services web_service_url
		 */
		public String getSas_webservice_url() {
			
			if(this.sas_webservice_url != null)
				return this.sas_webservice_url;
				
			if(configurationServiceInterface == null) {
				logger.error("Server initialization has not completed yet.");
				throw new RuntimeException("Server initialization not completed.");
			}
			// Build the URL from what the registration has returned.
			this.sas_webservice_url = this.configurationServiceInterface.getRegistration(BI_APPLICATION_NAME).getUrl()+"/services/";
				
			if(logger.isDebugEnabled())
				logger.debug("configuration.sas_webservice_url="+ApplicationProperties.configuration.getSas_webservice_url());
				
			return this.sas_webservice_url;
		}
		
		/**
		 * Getter method for C Web Service url  
		 */
		public String getSas_wipservice_url() {
			
			if(this.sas_wipservice_url != null)
				return this.sas_wipservice_url;
				
			if(configurationServiceInterface == null) {
				logger.error("Server initialization has not completed yet.");
				throw new RuntimeException("Server initialization not completed.");
			}
			// Build the URL from what the registration has returned.
			this.sas_wipservice_url = this.configurationServiceInterface.getRegistration(SOAP_APPLICATION_NAME).getUrl()+"/services/ServiceRegistry";
				
			if(logger.isDebugEnabled())
				logger.debug("configuration.sas_wipservice_url="+ApplicationProperties.configuration.getSas_wipservice_url());
				
			return this.sas_wipservice_url;
		}		
		
		public  PersistenceStrategy getPersistenceStrategy(){
			return persistenceStrategy;
		}
		public void setSystemValidation(SystemValidationServiceInterface systemValidation) {
			this.systemValidation = systemValidation;			
		}
		
		/**
		 * Verifies the licensing status of this application; throws a RuntimeException if it is not licensed.
		 *
		 */		 
		public static void checkLicense(boolean requireSFF) {
			logger.info("SNA checkLicense(boolean) called");
			if (Boolean.getBoolean("sas.development.mode")) {
				logger.info("sas.development.mode was true returning");
				return;
			}
			
			if (!ApplicationProperties.configuration.initialized) {
				logger.info("SNA begining setinit checks");
				// it is okay to use a lock on the object we are initlizing here
				// if we are in the middle of an initlize we will simply block
				// the next caller.
				synchronized (ApplicationProperties.configuration) {
					if (!ApplicationProperties.configuration.initialized) {						
						SASProduct mva = ApplicationProperties.configuration.systemValidation.getProductInformation(MVA_SETINIT_NUM);	
						
						logger.info("Is MVA SASProduct [" + MVA_SETINIT_NUM + "] null? " + (mva == null) );
						if(mva != null) //need to test here to avoid NullPointerException in if
							logger.info("Is MVA SASProduct [" + MVA_SETINIT_NUM + "] licensed? " + mva.isLicensed() );
						if(mva == null || !mva.isLicensed()) {
							logger.info("MVA SASProduct [" + MVA_SETINIT_NUM + "] was null and/or not licensed");
							SASProduct midTier = ApplicationProperties.configuration.systemValidation.getProductInformation(SNAMID_SETINIT_NUM);								
							logger.info("Is MidTier SASProduct [" + SNAMID_SETINIT_NUM + "] null? " + (midTier == null) );
							if(midTier != null) //need to test here to avoid NullPointerException in if
								logger.info("Is MidTier SASProduct [" + SNAMID_SETINIT_NUM + "] licensed? " + midTier.isLicensed() );
							if(midTier != null && midTier.isLicensed()) {
								ApplicationProperties.configuration.midTierLicensed = true;
							} 							
						} else {
							ApplicationProperties.configuration.mvaLicensed = true;
							ApplicationProperties.configuration.midTierLicensed = true;
						}
						
						logger.info("configuration.mvaLicensed [" + ApplicationProperties.configuration.mvaLicensed + "]");
						logger.info("configuration.midTierLicensed [" +ApplicationProperties.configuration.midTierLicensed + "]");
						
						ApplicationProperties.configuration.initialized = true;						
					}
				}
			}
			
			boolean licensed = (requireSFF) ? ApplicationProperties.configuration.mvaLicensed : ApplicationProperties.configuration.midTierLicensed;
			
			if (!licensed) {
				logger.error("SAS Social Network Analysis is not licensed!  Please verify that your license has not expired.");
				throw new RuntimeException("SAS Social Network Analysis is not licensed!");
			}
		}
		
		public boolean hasCommentService() {
			if (this.hasCommentService == null && Boolean.TRUE.equals(this.USE_COMMENT_SERVICE)) {
				logger.debug("Comment Services hasCommentService flag was null checking the Capability Verification Interface");
				CapabilityVerificationInterface capabilityVerificationInterface = FactoryFacade.getCapabilityVerificationInterface();
				
				this.setHasCommentService(capabilityVerificationInterface);				
			}
			
			return  (this.hasCommentService == null) ? false : this.hasCommentService.booleanValue();
		}
		
		/**
		 * Checks the capability verification service for the Comment Services capability.
		 * 
		 */
		private void setHasCommentService (CapabilityVerificationInterface capabilityVerificationInterface) {
			logger.debug("Prepareing to check for the Comment Services capability.");
			
			if (capabilityVerificationInterface != null) {
				this.hasCommentService = capabilityVerificationInterface.verify("CommentService");
			}
			
			if (this.hasCommentService != null && this.hasCommentService) {
				logger.debug("Comment Services capability was found");
			} else {
				this.hasCommentService = false;
				logger.debug("Comment Services capability _NOT_ found");
			}
		}
	}
	
	/**
	 * Default public constructor
	 */
	public ApplicationProperties() {
		super();
	}
	
	// **** Standard configurations ****
	public static final Configuration configuration = new Configuration();		
		
	/**
	 * Holds the objects servlet context
	 */
	private static ServletContext context;
	/**
	 * init method called by spring after bean instantiation
	 * populates configuration with the environment properties and config.properties.
	 * @param props environment properties
	 */
	public void setEnvironmentProperties(Properties props) {
		
		try{
			// Get the Server details passed as Environment variables
			configuration.SERVER_HOST = props.getProperty("omr_host");
			configuration.SERVER_PORT = props.getProperty("omr_port");
			configuration.SERVER_ID = props.getProperty("omr_user");
			configuration.SERVER_PWD = props.getProperty("omr_password");
			configuration.AUTH_TYPE = props.getProperty("metadata.domain");
			configuration.SERVER_REP_NAME = props.getProperty("omr_repository");
			System.out.println("configuration.SERVER_REP_NAME->" + configuration.SERVER_REP_NAME);
			System.out.println("configuration.AUTH_TYPE      ->" + configuration.AUTH_TYPE);
			
	        // This code is used to get properties from config.properties file
	        String filename = "config.properties";
	        Properties configProps = new Properties();
	        InputStream propFile = this.getClass().getResourceAsStream("/" + filename);
	        try {
	        	configProps.load(propFile);
	        } finally {
	        	if (propFile != null) {
	        		propFile.close();
	        	}
	        }
	         
	        //reading property values and assigning them to the class variables
	        configuration.CONTENT_SERVER_HOST = configProps.getProperty("CONTENT_SERVER_HOST");
	        configuration.CONTENT_SERVER_PORT = configProps.getProperty("CONTENT_SERVER_PORT");
	        configuration.SERVER_DEPLOYMENT_NAME = configProps.getProperty("SERVER_DEPLOYMENT_NAME", "Remote Services");
	        configuration.OMR_ALERT_INPUT_DATA_LIB_PREFIX = configProps.getProperty("OMR_ALERT_INPUT_DATA_LIB_PREFIX");
	        configuration.OMR_PROVIDER_LIBNAME = configProps.getProperty("OMR_PROVIDER_LIBNAME");
	        configuration.DATA_PREP_SAS_INCLUDE = configProps.getProperty("DATA_PREP_SAS_INCLUDE");
			configuration.DEFAULT_LOCALE = configProps.getProperty("LOCALE", configuration.DEFAULT_LOCALE);
			configuration.sas_webservice_url = configProps.getProperty("SASBIWS_URL");
	        configuration.useAnonymousWebUser = Boolean.valueOf(configProps.getProperty("USE_ANONYMOUS_WEB", "FALSE"));
	        
			configuration.STATIC_CONTENT_PATH = configProps.getProperty("static.content.path") == null ? "" : configProps.getProperty("static.content.path");
			configuration.TRANSPORT_INCOMING_PATH = configProps.getProperty("transport.incoming.path");
			configuration.STP_REPORT_PDF = configProps.getProperty("storedprocess.report.pdf");
			configuration.STP_REPORT_LISTING_PDF = configProps.getProperty("storedprocess.reportlist.pdf");
			configuration.STP_DATA_IMPORT = configProps.getProperty("storedprocess.data.import");
			configuration.PERSISTOR_CLASS = configProps.getProperty("persistence.strategy.class");
			configuration.USE_COMMENT_SERVICE = new Boolean(configProps.getProperty("use.commentservices"));
			
			if(configuration.PERSISTOR_CLASS != null && configuration.PERSISTOR_CLASS.trim().length() > 0){
	               System.out.print("Binding with Persistence Strategy...");
					Class persistenceClass = Class.forName(configuration.PERSISTOR_CLASS);
					Object persistence = persistenceClass.newInstance();
					if(persistence instanceof PersistenceStrategy){
			            configuration.persistenceStrategy = (PersistenceStrategy)persistence;
			            System.out.println(persistence);
					} else {
						System.out.println("...Failed.");
					}
	        }

		}catch(Exception e) {
			logger.error("Application initialization error. ",e);
		}
		
	}

	/**
	 * setter method injected into instantiation by spring
	 */	
	public void setAuthenticationService(AuthenticationServiceInterface authenticationService)
	{
		FactoryFacade.setAuthenticationService(authenticationService);
	}
	/**
	 * setter method injected into instantiation by spring
	 */
	public void setConfigurationService(ConfigurationServiceInterface configurationService)
	{
		ApplicationProperties.configuration.setConfigurationServiceInterface(configurationService); 
	}
	
	/**
	 * setter method injected into instantiation by spring
	 */
	public void setInformationService(InformationServiceInterface informationService)
	{
		FactoryFacade.setInformationService(informationService);
	}
		
	/**
	 * setter method injected into instantiation by spring
	 */
	public void setSessionService(SessionServiceInterface sessionService) {
		FactoryFacade.setSessionServiceInterface(sessionService);
	}
	
	/**
	 * setter method injected into instantiation by spring
	 */
	public void setSystemValidationService(SystemValidationServiceInterface systemValidation) {
		ApplicationProperties.configuration.setSystemValidation(systemValidation);
	}
	
	public void setCapabilityVerificationService(CapabilityVerificationInterface capabilityVerificationInterface) {
		FactoryFacade.setCapabilityVerificationInterface(capabilityVerificationInterface);
	}
	
	/**
	 * convenience to simply call getBundleAsMap(vertical, new Locale("", "")).
	 */
	public static Map getBundleAsMap(String vertical) {
		return getBundleAsMap(vertical, new Locale("", ""));
	}
	
	/**
	 * Returns a java.util.ResourceBundle as a java.util.Map.
	 * <br>
	 * a.) attempts to read a properties file with the following naming convention.<br>
	 * <code>&lt;VERTICAL in Upper Case&gt;NodeLabels_&lt;locale language&gt;_&lt;locale country&gt;.properties</code><br>
	 * Ex: GJNodeLabels_en_US.properties<br>
	 * <br>
	 * if not found then <br>
	 * <br>
	 * b.) logs a warning and reads the old naming convention, with the vertical in upper case as the locale variant.<br>
	 * <code>LabelsBundle_&lt;locale language&gt;_&lt;locale country&gt;_&lt;vertical in Upper Case&gt;.properties</code><br>
	 * Ex: LabelsBundle_en_US_GJ.properties<br>
	 * 
	 * @param vertical
	 * @param locale
	 * @return
	 */
	public static Map getBundleAsMap(String vertical, Locale locale) {
		// sanity check
		if(vertical==null) {
			vertical="";
		}
		
		ResourceBundle rb;
	
		try {
			rb = ResourceBundle.getBundle(vertical.toUpperCase().trim()+"NodeLabels", locale);
		} 
		// This makes it backward compatible with old file naming convention.
		catch(MissingResourceException mre) {
			logger.warn("Please use the format <DATA>NodeLabels[_xx[_XX]].properties instead of LabelsBundle_xx_XX_<DATA>.properties for resource file names.");
			rb = loadOldSchool(vertical,locale);
		}
		
		return getBundleAsMap(rb);
	}
	
	/**
	 * loads the LabelsBundle so we are backward compatible.
	 *
	 */
	private static final ResourceBundle loadOldSchool(String vertical, Locale locale) {
		Locale resultLocale;
		
		if("".equals(locale.getCountry())) {
			if("".equals(locale.getLanguage())) {
				resultLocale = new Locale(vertical.toUpperCase());
			} 
			else {
				resultLocale = new Locale(locale.getLanguage(),vertical.toUpperCase()); 
			}
		} 
		else {
			resultLocale = new Locale(locale.getLanguage(),locale.getCountry(),vertical.toUpperCase());	
		}
		
		return ResourceBundle.getBundle("LabelsBundle", resultLocale );			
	}
	
	/**
	 * Returns the keys and values from a ResourceBundle object as java.util.Map.
	 * @param bundle
	 * @return Map (nevers returns null) 
	 */
	public static Map getBundleAsMap(ResourceBundle bundle) {
		  //Creating HashMap 
		  Map map = new HashMap();
		  try {
			  Enumeration keys = bundle.getKeys();
			  while (keys.hasMoreElements()) {
				  String key = (String)keys.nextElement();
				  map.put(key, bundle.getString(key));
			  }
		  } 
		  catch(Exception e) {
			  // our contract dictates that we return a map even if we are empty.
			  return map;
		  }
		  return map;
	}



	public void setServletContext(ServletContext servletContext) {
		context = servletContext;
		configuration.METADATA_INSTALL_PATH = "System/Applications/SAS Social Network Analysis/" + servletContext.getInitParameter("application-name");
		System.out.println("configuration.METADATA_INSTALL_PATH->" + configuration.METADATA_INSTALL_PATH);
	}
	
	/**
	 * Getter for servlet context
	 * 
	 * @return servletContext
	 */
	public static ServletContext getServletContext(){
		return context;
	}

}
