/*
 * Returns the external apps defined for the session's selected analytic context that suit both the
 * request's locales and the user's roles, as HTML-escaped JSON. retrieveExternalApps loads the
 * apps through the DAO and records a locale flag and a role flag per app in two parallel arrays.
 * It narrows each locale-matching app's display names to the matched entry and then drops apps
 * that fail either check. Only a request with action=get, by GET or POST, produces output.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.sso.fraud.beans.hib.ExternalAppDisplayNameEntity;
import com.ralnoro.sso.fraud.beans.hib.ExternalAppEntity;
import com.ralnoro.sso.fraud.beans.hib.ExternalAppRoleEntity;
import com.ralnoro.sso.fraud.hib.dao.DirectiveDAO;
import com.ralnoro.sso.fraud.providers.AGPAdminProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.fraud.webapp.servlet.util.HtmlEscapingGson;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * This servlet presents a JSON representation of the external apps valid for the user.
 */
public class DirectiveServlet extends BaseServlet {

	private static final long serialVersionUID = 2753142539351786168L;
	private static final Logger logger = Logger.getLogger(DirectiveServlet.class);

	private DirectiveDAO directiveDAO = null;

	@Override
	public void init() throws ServletException {
		this.directiveDAO = (DirectiveDAO) SpringComponentFacade.getInstance().getComponent("directiveDAOImpl");
	}

	private void retrieveExternalApps(HttpServletRequest request,
			HttpServletResponse response) {
		
		//Authorize based on info from external app definitions
		SSOPrincipal principal = AGPAdminProvider.loadUserSessionInfo(request, ((SecurityContext)(request.getSession().getAttribute("waf_security"))).getKey());		
		// The session's selected analytic context becomes the filter on the example entity passed
		// to the DAO.
		String vertical = (String)request.getSession().getAttribute("SELECTED_ANALYTIC_CONTEXT");		
		
		ExternalAppEntity example = new ExternalAppEntity();
		example.setAnalyticContext(vertical);
				
		List<ExternalAppEntity> entityList = directiveDAO.getExternalApps(example);
		
		/*
		    Filter logic here
			1) entity list should only contain directives valid for the user's current locale
			2) entity list should only contain directives valid for the user's roles
			 
		 */
		
		boolean[] roleValid = new boolean[entityList.size()];
		boolean[] localeValid = new boolean[entityList.size()];
		
		// i indexes roleValid and localeValid in the same order as entityList, which is what lets
		// the removal loop match flags to apps.
		int i = 0;
		for(ExternalAppEntity entity: entityList) {
			boolean valid = false;
			
			boolean foundLocale = false;
			Enumeration<Locale> locales = request.getLocales();
				
			// Locales are taken in the request's preference order, and the search stops after the
			// first locale that has any matching display name.
			while(locales.hasMoreElements() && !foundLocale) {
				Locale l = locales.nextElement();
				   
				for(ExternalAppDisplayNameEntity e: entity.getDisplayNames()) { 					
					e.setExternalAppEntity(null); //Prevent cycle detection
					// Comparison ignores case on Locale.toString(), so a request locale en_US
					// matches a stored en_us.
					if(l.toString().toLowerCase().equals(e.getLocale().toLowerCase())) { 
						valid = true; 	
						
						Set<ExternalAppDisplayNameEntity> set = new HashSet<>();
						set.add(e);
						// The app then carries only the matched display name into the JSON.
						entity.setDisplayNames(set);
						
						foundLocale = true;
					} 
				}				
			} 
		 
			localeValid[i] = valid;
			valid = false;
			// An app passes the role check when any of its role names equals any principal role,
			// ignoring case.
			for(ExternalAppRoleEntity e: entity.getRoles()) {
				e.setExternalAppEntity(null); //Prevent cycle detection
				for(String r: principal.getRoles()) {
					if(r.toLowerCase().equals(e.getMetaDataRoleName().toLowerCase())) {
						valid = true;
					}
				}
			}
			
			roleValid[i] = valid;
			i++;
		}
		
		//Remove Invalid Entity Locales and Roles, from the end so indices stay aligned
		for(i = entityList.size() - 1; i >= 0; i--) {
			// An app stays only when both flags are true; an app with a matching locale but no
			// shared role is still removed.
			if(!roleValid[i] || !localeValid[i]) {
				entityList.remove(i);
			}
		}
		
		String directives = new HtmlEscapingGson().toJson(entityList);
		logger.debug(directives);
		try {
			response.getWriter().print(directives);
		} catch (IOException e) {
			logger.error("Could not negotiate a response. Caught IOException: " + e.getMessage(), e);
		}
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) {
		super.doPost(request, response);
		// POST is served exactly like GET.
		this.doGet(request, response);
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) {
		super.doGet(request, response);
		String action = request.getParameter("action");
		// Any other action, or none, leaves the response body empty.
		if ("get".equals(action)) {
			retrieveExternalApps(request, response);
		}
	}
}
