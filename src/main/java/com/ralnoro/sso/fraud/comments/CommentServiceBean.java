/*
 * Holds the inputs and the result of a commenting check: identifiers and a name for the commented
 * object, a numeric object type, the principal, and the hasCommentService flag that the checker
 * overwrites.
 */
package com.ralnoro.sso.fraud.comments;

import com.ralnoro.sso.fraud.security.SSOPrincipal;

public class CommentServiceBean {



	private String objectId;
	private String objectTypeId;
	private String objectName;
	
	private int commentServiceObjectTypeId = 0;
	
	
	/**
	 * Stays false until the checker sets it, so a bean that was never checked reports commenting
	 * as unavailable.
	 */
	private boolean hasCommentService = false;
	
	/**
	 * Without a principal that has a non-null id, the checker denies commenting.
	 */
	private SSOPrincipal principal = null;
	
	public String getObjectId() {
		return objectId;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	public String getObjectTypeId() {
		return objectTypeId;
	}
	public void setObjectTypeId(String objectTypeId) {
		this.objectTypeId = objectTypeId;
	}
	
	public int getCommentServiceObjectTypeId() {
		return commentServiceObjectTypeId;
	}
	public void setCommentServiceObjectTypeId(int commentServiceObjectTypeId) {
		this.commentServiceObjectTypeId = commentServiceObjectTypeId;
	}
	public boolean isHasCommentService() {
		return hasCommentService;
	}
	public void setHasCommentService(boolean hasCommentService) {
		this.hasCommentService = hasCommentService;
	}
	public SSOPrincipal getPrincipal() {
		return principal;
	}
	public void setPrincipal(SSOPrincipal principal) {
		this.principal = principal;
	}
	public String getObjectName() {
		return objectName;
	}
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
	
	
	
}
