/*
 * Seeds four external apps under a context name that is new on each run, then asks the
 * ExternalAppsDirective bean for that context's apps as a signed-in user with an ordered list of
 * request locales. Exactly one app is expected back. Each seeded app differs from the expected one
 * in a single respect: its role, its locale or its context.
 */
package com.ralnoro.sso.fraud.directive;

import static org.junit.Assert.assertEquals;

import com.ralnoro.sso.fraud.beans.hib.ExternalAppDisplayNameEntity;
import com.ralnoro.sso.fraud.beans.hib.ExternalAppEntity;
import com.ralnoro.sso.fraud.beans.hib.ExternalAppRoleEntity;
import com.ralnoro.sso.fraud.hib.dao.BaseDAO;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.svcs.authentication.helper.PlatformUserDetailsService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextImpl;
import org.springframework.security.core.userdetails.UserDetails;

import testsupport.SiteContext;

/** The external apps of a context that DirectiveServlet answers: those of the user's roles, named in the request's locale. */
public class ExternalAppsDirectiveTest {

	/**
	 * Builds one app with exactly one role and one display name, and sets each one's back
	 * reference to the app before merging. Because each set holds a single element, the assertions
	 * can read the display name with iterator().next().
	 */
	private static ExternalAppEntity app(String context, String url, String role, String locale, String name) {
		ExternalAppEntity app = new ExternalAppEntity();
		app.setAnalyticContext(context);
		app.setUrl(url);
		ExternalAppRoleEntity r = new ExternalAppRoleEntity();
		r.setMetaDataRoleName(role);
		r.setExternalAppEntity(app);
		app.setRoles(new HashSet<ExternalAppRoleEntity>(Collections.singleton(r)));
		ExternalAppDisplayNameEntity n = new ExternalAppDisplayNameEntity();
		n.setLocale(locale);
		n.setDisplayName(name);
		n.setExternalAppEntity(app);
		app.setDisplayNames(new HashSet<ExternalAppDisplayNameEntity>(Collections.singleton(n)));
		return app;
	}

	@Test
	public void appsOfTheUsersRolesNamedInTheRequestLocale() {
		// The nanoTime suffix keeps this run's apps apart from rows merged by earlier runs,
		// because nothing here removes them.
		String context = "Directives" + System.nanoTime();
		BaseDAO dao = (BaseDAO) SiteContext.get().getBean("fraudBaseDAOImpl");
		// The expected app's role is written in lower case while the others use "Fraud Analyst",
		// so the assertion holds only if role names match regardless of case.
		dao.merge(app(context, "http://localhost/cases", "fraud analyst", "en_US", "Cases"));
		dao.merge(app(context, "http://localhost/admin", "Scenario Administrator", "en_US", "Admin"));
		dao.merge(app(context, "http://localhost/dossiers", "Fraud Analyst", "fr", "Dossiers"));
		dao.merge(app("Other" + context, "http://localhost/other", "Fraud Analyst", "en_US", "Other"));

		// The loaded user's authorities become the token's authorities, and SSOPrincipal is built
		// from the security context that holds the token.
		UserDetails user = SiteContext.get().getBean(PlatformUserDetailsService.class).loadUserByUsername("analyst");
		SecurityContextImpl security = new SecurityContextImpl();
		security.setAuthentication(new UsernamePasswordAuthenticationToken(user, null, user.getAuthorities()));
		// Germany comes first and no app has a German name, so the expected result depends on
		// en_US being tried next; "dossiers", named only in fr, drops out.
		List<ExternalAppEntity> apps = SiteContext.get().getBean(ExternalAppsDirective.class).retrieveExternalApps(
				new SSOPrincipal(security), context, Collections.enumeration(Arrays.asList(Locale.GERMANY, Locale.US)));

		assertEquals(1, apps.size());
		assertEquals("http://localhost/cases", apps.get(0).getUrl());
		assertEquals("Cases", apps.get(0).getDisplayNames().iterator().next().getDisplayName());
	}
}
