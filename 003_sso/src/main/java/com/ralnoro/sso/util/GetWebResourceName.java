package com.ralnoro.sso.util;

import java.io.InputStream;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

/**
 * This Class is used get file names of Alert and Search flex config files dynamically
 * based on user name and locale
 * 
 *
 */
public class GetWebResourceName
{
   // Log4j logger
   private static final Logger logger = 
	   Logger.getLogger(GetWebResourceName.class);
   
   private static final String PREFIX = "/";

   /** 
    * Public constructor
    */
   public GetWebResourceName() 
   {
	      logger.debug("New getWebResourceName class....");
   }

   /**
    * getSearchResourceName 
    * @param analyticDomain
    * @param userid
    * @param locale
    * @return search_config Flex filename if found or null
    */
   public String getSearchResourceName(String analyticDomain, String userid, String locale)
   {
	   String baseFilename = "search_config";
	   return findActualFile(baseFilename, analyticDomain, userid, locale);
   }
   
   /**
    * getDispositionResourceName 
    * @param analyticDomain
    * @param userid
    * @param locale
    * @return alert_config Flex filename if found or null
    */
   public String getDispositionResourceName(String analyticDomain, String userid, String locale)
   {
	   String baseFilename = "alert_config";
	   return findActualFile(baseFilename, analyticDomain, userid, locale);
   }
   
   /**
    * findActualFile 
    * @param baseFileName
    * @param analyticDomain
    * @param userid
    * @param locale
    */
   private String findActualFile(String baseFileName, String analyticDomain, String userid, String locale)
   {
	   String[] fullFileNames= 
		   {PREFIX+analyticDomain+baseFileName+"_"+userid+"_"+locale+".xml",
		    PREFIX+analyticDomain+baseFileName+"_"+locale+".xml",
		    PREFIX+analyticDomain+baseFileName+".xml"};
	   
	   InputStream istream = null;
	   
	   try
	   {
		   ServletContext appContext = ApplicationProperties.getServletContext();	   
		   
		   for (String fileName: fullFileNames)
		   {
			   //try to read config file
			   logger.debug("Looking for file "+fileName);
			   istream = appContext.getResourceAsStream(fileName);
			   if(istream!=null && istream.available() > 0)
			   {
				   //found valid file
				   logger.debug("File found "+fileName);
				   return fileName.replaceFirst(PREFIX, "");
			   }
			   if(istream != null)
			   {
				   try { istream.close(); } catch(Exception e) { }
				   istream = null;
			   }
		   }
	   }
	      
	   catch (Exception eFlex)
	   {
		   //if we fail to read the file, user gets standard configs.
			logger.warn("Failed to find a file ", eFlex);
			return null;
	   }
	   finally
	   {
		    try
		    {
			    if(istream != null)
			    {
			    	istream.close();
			    }
			}
		    catch(Exception e)
		    {
		    }
	   }
	   
	   //if didn't find anything
	   return null;
   }
}
