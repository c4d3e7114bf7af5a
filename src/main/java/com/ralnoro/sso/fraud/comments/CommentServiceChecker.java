package com.ralnoro.sso.fraud.comments;

import com.ralnoro.sso.fraud.beans.CommentServiceBean;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.util.ApplicationProperties;

import org.apache.log4j.Logger;

public class CommentServiceChecker {

	private static final Logger logger = Logger.getLogger(CommentServiceChecker.class);

	/**
	 * Checks if commenting is available: the comment service must be configured
	 * and the principal of the bean must have an id.
	 * @param commentServiceBean 
	 * 
	 * @return the bean with the comment service flag set
	 */
	public CommentServiceBean isCommentingAllowed(CommentServiceBean commentServiceBean) {
		boolean isCommentServiceAvailable = ApplicationProperties.getInstance().hasCommentService(null);
		logger.debug("Comment service is available? ["+isCommentServiceAvailable+"]");
		boolean hasSessionBasedCommentingService = false;
		
		if(commentServiceBean!=null && commentServiceBean.getPrincipal()!=null) {
			SSOPrincipal user = commentServiceBean.getPrincipal();
			logger.debug("principal.getID() ["+user.getId()+"]");
			if(user.getId()!=null) {
				hasSessionBasedCommentingService = true;
			}
		}

		// A null bean is returned as null, and nothing is set on it.
		if(commentServiceBean!=null) {
			// The flag is true only when the service is configured and the principal has a
			// non-null id.
			commentServiceBean.setHasCommentService(isCommentServiceAvailable && hasSessionBasedCommentingService);
		}
		return commentServiceBean;
	}
}
