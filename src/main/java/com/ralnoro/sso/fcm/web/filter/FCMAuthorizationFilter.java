/*
 * Lets a request through only when the product license check passes and the session's principal is
 * an administrator; otherwise it forwards to /Logoff and invalidates the session. The license
 * result and the principal are cached as the session attributes FCMLicensed and SSOPrincipal, and
 * when either is missing both are computed under the session mutex. Building a principal loads its
 * analytic domains through omrProvider. setBizDomain then picks a segment id from the user's first
 * domain or from the SEGMENT.ID property.
 */
package com.ralnoro.sso.fcm.web.filter;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.sso.fcm.i18n.Messages;
import com.ralnoro.sso.fcm.providers.OmrProvider;
import com.ralnoro.sso.fcm.security.FCMSecurityUtil;
import com.ralnoro.sso.fcm.security.SSOPrincipal;
import com.ralnoro.sso.fcm.util.ApplicationProperties;
import com.ralnoro.sso.fcm.util.UserUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.validation.client.SASProduct;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.util.WebUtils;

/**
 * FCM authorization filter.
 * Forwards the user to the logoff page unless FCM is licensed and the user is an administrator.
 *
 */
public class FCMAuthorizationFilter implements Filter {
	/**
	 * LOGGER
	 */
	private static final Logger LOGGER = Logger.getLogger(FCMAuthorizationFilter.class);		
		
	@Autowired
	private OmrProvider omrProvider;
	
	@Autowired
	private SystemValidationServiceInterface systemValidationService;
    
	public void init(FilterConfig filterConfig) throws ServletException {
			//nothing to do
	}    
	
	public void destroy(){
		//nothing to do
	}

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	@Override
	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse,
			FilterChain filterChain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) servletRequest;
        // getSession(true) creates a session if none exists, so the cached attributes can always
        // be read and later stored.
        HttpSession httpSession = ((HttpServletRequest) servletRequest).getSession(true);
        final ServletContext servletContext = httpSession.getServletContext();
		
		if (LOGGER.isDebugEnabled()){
			String ipAddress = request.getRemoteAddr();
			LOGGER.debug("IP: " + ipAddress); 
			String url = request.getRequestURL().toString();
			LOGGER.debug("URL: " + url);
		}
		Boolean isLicensed = (Boolean) httpSession.getAttribute("FCMLicensed");
		SSOPrincipal ssoPrincipal = (SSOPrincipal) httpSession.getAttribute("SSOPrincipal");
		
		// When only the principal is missing, the license is still checked again, because
		// validateLicense queries the service on every call.
		if(isLicensed == null || ssoPrincipal == null)
		{
			Object mutex = WebUtils.getSessionMutex(httpSession);
			synchronized (mutex) {
				try {
					isLicensed = validateLicense(httpSession);
					ssoPrincipal = validateSSOPrincipal(httpSession, ssoPrincipal);
				} catch (Exception e) {
					LOGGER.error(e.getLocalizedMessage());
				}
			}
		}
		// Boolean.TRUE.equals treats a null license result as unlicensed.
		if (Boolean.TRUE.equals(isLicensed) && ssoPrincipal != null && ssoPrincipal.isAdmin()) {
			filterChain.doFilter(servletRequest, servletResponse);
		} else {
			String redirectURL = "/Logoff";			
			servletContext.getRequestDispatcher(redirectURL).forward(request, servletResponse); 
			// The session is invalidated only after the forward returns, so the /Logoff target
			// still runs with the old session and its cached attributes.
			httpSession.invalidate();
		}
	}

	private Boolean validateLicense(HttpSession httpSession) {
		Boolean isLicensed = isLicensed();
		// The result is cached in the session, so requests that find both attributes skip the
		// service lookup.
		httpSession.setAttribute("FCMLicensed",isLicensed);
		return isLicensed;
	}

	private boolean isLicensed() {
			boolean isLicensed = true;
			// Check the license
			SASProduct fcm = systemValidationService.getProductInformation("697");
			LOGGER.debug("Is FCM SASProduct [697] null? " + (fcm == null));
			// A product that the validation service does not return counts as unlicensed.
			if(fcm != null)
			{
				isLicensed = fcm.isLicensed();
			}
			else
			{				
				isLicensed = false;
			}
			if(!isLicensed)
			{
				LOGGER.error(Messages.get("logger.error.is.not.licensed.fmt", LocaleHolder.get()));			
			}
			return isLicensed;
		}

	private SSOPrincipal validateSSOPrincipal(HttpSession httpSession, SSOPrincipal ssoPrincipal) {
		if(ssoPrincipal != null)
		{
			return ssoPrincipal;
		}
		else
		{
			SSOPrincipal newSSOPrincipal = initializeSSOPrincipal(httpSession);
			// The new principal is cached even when it is not an administrator; the denial in
			// doFilter then invalidates the session that holds it.
			httpSession.setAttribute("SSOPrincipal", newSSOPrincipal);			
			if(!newSSOPrincipal.isAdmin())
			{
				LOGGER.error(Messages.get("logger.error.is.not.authorized.fmt", LocaleHolder.get(), new Object[]{UserUtils.getCurrentUser()}));
			}
			return newSSOPrincipal;
		}
	}
	
	private SSOPrincipal initializeSSOPrincipal(HttpSession httpSession) {
		// The principal is built from whatever the session holds under waf_security.
		SecurityContext securityContext = (SecurityContext) httpSession.getAttribute("waf_security");        
		SSOPrincipal ssoPrincipal = new SSOPrincipal(securityContext);
		omrProvider.initializeAnalyticDomains(ssoPrincipal);
		String segmentId = ApplicationProperties.getInstance().getProperty("SEGMENT.ID", null);
		if(CollectionUtils.isNotEmpty(ssoPrincipal.getDomains())){
			// The first element in the domain collection's iteration order overrides the
			// configured SEGMENT.ID default; with no domains, the default stays.
			segmentId = (String) ssoPrincipal.getDomains().toArray()[0];
		}
		setBizDomain(ssoPrincipal, segmentId);
		return ssoPrincipal;
	}   	

	
	/**
	 * Sets the segmentId to use, taken from the user's domains or config.properties
	 * 
	 * @param ssoPrincipal information needed to determine which segments the user has permission to
	 * @param segmentId of domain user wants to use
	 * 
	 */
	private void setBizDomain(SSOPrincipal ssoPrincipal, String segmentId)
	{
		try
		{
			String rootPath = System.getProperty("sas.sso.root.folder.location",
					ApplicationProperties.getInstance().getProperty("PROJECT.FOLDER", null));
			// When a root folder is configured (the system property first, then PROJECT.FOLDER),
			// the segment id is applied only if it is one of the user's domains. Otherwise the
			// configured SEGMENT.ID is applied without checking domains.
			if (StringUtils.isNotBlank(rootPath)){
				if (ssoPrincipal != null && ssoPrincipal.getDomains() != null)
				{
					if (ssoPrincipal.getDomains().contains(segmentId))
					{			    		
						FCMSecurityUtil.setSegmentId(segmentId);			    		
					}
					else if (segmentId != null && !segmentId.equals(ApplicationProperties.getInstance().getProperty("SEGMENT.ID", null)))
					{
						LOGGER.debug("User " + ssoPrincipal.getId() + " doesn't have readMetadata access to " + segmentId + " in " + rootPath);
						LOGGER.debug("Leaving segmentId " + FCMSecurityUtil.getSegmentId() + " for user " + ssoPrincipal.getId());
					}
				}
			}
			else
			{
				FCMSecurityUtil.setSegmentId(ApplicationProperties.getInstance().getProperty("SEGMENT.ID", null));				
				LOGGER.debug("Using segmentId " + FCMSecurityUtil.getSegmentId() + " from config.properties for user " + ssoPrincipal.getId());
			}
		}
		catch (Exception e) 
		{
			if(ssoPrincipal != null)
			{
				LOGGER.debug("An attempt was made to set the segmentId to " + segmentId + " on user " + ssoPrincipal.getId() + " ", e);
			}
			else
			{
				LOGGER.debug("An attempt was made to set the segmentId to " + segmentId + " ", e);		
			}
		}	
	}

}
