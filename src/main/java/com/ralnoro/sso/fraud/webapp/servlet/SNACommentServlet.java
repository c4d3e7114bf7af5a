/*
 * Adapts the comment servlet to this application. The author is taken from the session's
 * SSOPrincipal, or loaded through AGPAdminProvider when the session has none. The date format
 * comes from the user's preference resolver, and editing and deleting are refused for every
 * comment.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.sso.fraud.providers.AGPAdminProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.svcs.comments.client.Comment;

import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.context.support.SpringBeanAutowiringSupport;

public class SNACommentServlet extends CommentServlet{

	private static final long	serialVersionUID	= 4754517059527561758L;

	@Autowired 
	AGPAdminProvider agpAdminProvider;

	@Override
	public void init(ServletConfig config) throws ServletException {
		// CommentServlet does no injection: the provider is injected here, as BaseServlet does.
		SpringBeanAutowiringSupport.processInjectionBasedOnServletContext(this, config.getServletContext());
		// Injection runs first, so the provider field is already set when super.init executes.
		super.init(config);
	}

	@Override
	public String getAuthor(HttpServletRequest request) {
		// getSession() creates a session if none exists, so the lookup never runs against a
		// missing session.
		SSOPrincipal principal = (SSOPrincipal) request.getSession().getAttribute("SSOPrincipal");
		if(principal == null){
			// The fallback passes null as the provider's second argument.
			principal = agpAdminProvider.loadUserSessionInfo(request, null);
		}

		return principal.getName();
	}

	@Override
	public String getDateFormat(Locale l) {
		PreferenceResolverInterface preferenceResolverInterface = (PreferenceResolverInterface) SpringComponentFacade
				.getInstance().getComponent("preferenceResolver");
		
		// The pattern depends on the locale passed in, so the same preference can give different
		// formats for different locales.
		return preferenceResolverInterface.getTimeDateFormat().getPattern(l);
	}

	@Override
	public boolean canUserEdit(Comment c) {
		// Returns false for every comment, whoever its author is; canUserDelete does the same.
		return false;
	}

	@Override
	public boolean canUserDelete(Comment c) {
		return false;
	}

	
}
