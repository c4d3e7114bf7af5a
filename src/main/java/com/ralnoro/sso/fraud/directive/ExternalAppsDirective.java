/*
 * Looks up the external apps stored for a vertical and keeps only those this user may see. An app
 * must have a display name in one of the requested locales and a role matching one of the
 * principal's roles. Rejected apps are removed from the DAO's list in place, and that same list is
 * returned. Each kept app is left with only its matched display name.
 */
package com.ralnoro.sso.fraud.directive;

import com.ralnoro.sso.fraud.beans.hib.ExternalAppDisplayNameEntity;
import com.ralnoro.sso.fraud.beans.hib.ExternalAppEntity;
import com.ralnoro.sso.fraud.beans.hib.ExternalAppRoleEntity;
import com.ralnoro.sso.fraud.hib.dao.DirectiveDAO;
import com.ralnoro.sso.fraud.security.SSOPrincipal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ExternalAppsDirective {
	
	private static final Logger logger = Logger.getLogger(ExternalAppsDirective.class);
	
	@Autowired
	private DirectiveDAO directiveDAO = null;	

	public List<ExternalAppEntity> retrieveExternalApps(SSOPrincipal principal, String vertical, Enumeration<Locale> locales) {
		ExternalAppEntity example = new ExternalAppEntity();
		example.setAnalyticContext(vertical);
		
		List<ExternalAppEntity> entityList = directiveDAO.getExternalApps(example);
		List<ExternalAppEntity> removalList = new ArrayList<>();
		
		// A null locale enumeration gives an empty result. An empty one leaves every app without a
		// locale match, so all of them are removed.
		if(locales == null) {
			return new ArrayList<>();
		}

		List<Locale> localeList = Collections.list(locales);
		for(ExternalAppEntity entity : entityList) {
			boolean roleValid = false;
			boolean localeValid = false;
			boolean foundLocale = false;
			
			// Are we looking for a particular locale? check presence of one of the specified locales
			for(ExternalAppDisplayNameEntity e : entity.getDisplayNames()) {
				for(Locale l : localeList) {
					e.setExternalAppEntity(null);
					// Locale.toString() is compared ignoring case, so en_US matches a stored
					// "en_us". On a match the display names become a one-element set holding just
					// that name, and the outer loop stops after this name.
					if (l.toString().toLowerCase().equals(e.getLocale().toLowerCase())) {
						localeValid = true;
						Set<ExternalAppDisplayNameEntity> set = new HashSet<ExternalAppDisplayNameEntity>();
						set.add(e);
						entity.setDisplayNames(set);
						foundLocale = true;
					}
				}	
				if (foundLocale) break;
			}
			
			// Does the logged in user have a role that the link can use?
			for(ExternalAppRoleEntity e : entity.getRoles()) {
				e.setExternalAppEntity(null); // needed to remove cyclic reference issues
				for(String role : principal.getRoles()) {
					if(role.toLowerCase().equals(e.getMetaDataRoleName().toLowerCase())) {
						roleValid = true;
					}
				}
			}
			
			if (!roleValid || !localeValid) {
				removalList.add(entity);
			}
			
		}
		
		// Removal waits until here because removing from entityList inside the for-each over it
		// would break that iteration.
		for(ExternalAppEntity e : removalList) {
			entityList.remove(e);
		}
		
		return entityList;
	}
}
