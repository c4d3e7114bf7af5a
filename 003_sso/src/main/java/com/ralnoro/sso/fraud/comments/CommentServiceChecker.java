/*
 * Decides whether commenting is enabled for a request by combining a configuration flag with
 * whether the bean's principal carries a non-null id, and writes the result back into the same
 * bean.
 */
package com.ralnoro.sso.fraud.comments;

import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.util.ApplicationProperties;

import org.apache.log4j.Logger;

public class CommentServiceChecker {

	private static final Logger logger = Logger.getLogger(CommentServiceChecker.class);
	
	public CommentServiceBean isCommentingAllowed(CommentServiceBean commentServiceBean){
		
		boolean hasCommentService = ApplicationProperties.configuration.hasCommentService();
		
		logger.debug("Comment service is available? [" + hasCommentService + "]");
		
		boolean isUserAllowed = false;

		if(commentServiceBean!=null && commentServiceBean.getPrincipal()!=null){
			SSOPrincipal principal = commentServiceBean.getPrincipal();
			logger.debug("principal.getID() [" + principal.getId() + "]");
		
			if(principal.getId()!=null){
				isUserAllowed = true;
			}
			
		}
		
		if(commentServiceBean!=null){
			// True only when both hold; a null bean skips this write and is returned as null.
			commentServiceBean.setHasCommentService(hasCommentService && isUserAllowed);
		}
		
		return commentServiceBean;
		
		
	}
	
	
}
