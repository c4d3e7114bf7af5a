package com.ralnoro.sso.fraud.webapp.servlet;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.sso.fraud.providers.AGPAdminProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.svcs.comments.client.Comment;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class SNACommentServlet extends CommentServlet {
	private static final long serialVersionUID = 4754517059527561758L;
	/**
	 * Gets the author of the comment from the request
	 * 
	 * @param request the current request
	 * @return the name of the session's principal
	 */
	@Override
	public String getAuthor(HttpServletRequest request) {
		SSOPrincipal principal = (SSOPrincipal)request.getSession().getAttribute("SSOPrincipal");
		if (principal == null) {
			principal = AGPAdminProvider.loadUserSessionInfo(request, null);
		}
		return principal.getName();		
	}

	/**
	 * Gets the date format for the comment date
	 * 
	 * @param l the locale to format for
	 * @return the long date format pattern for the locale
	 */
	@Override
	public String getDateFormat(Locale l) {
		PreferenceResolverInterface preferenceResolverInterface = (PreferenceResolverInterface)SpringComponentFacade.getInstance().getComponent("preferenceResolver");
		return preferenceResolverInterface.getLongDateFormat().getPattern(l);
	}
	
	@Override
	public boolean canUserEdit(Comment c) {
		// Overridden to keep users from editing comments in the SNA application
		return false;
	}
	
	@Override
	public boolean canUserDelete(Comment c) {
		// Overridden to keep users from deleting comments in the SNA application
		return false;
	}
}
