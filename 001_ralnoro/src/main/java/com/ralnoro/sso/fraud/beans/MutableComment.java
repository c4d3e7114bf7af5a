package com.ralnoro.sso.fraud.beans;

import com.ralnoro.svcs.comments.client.Comment;

/**
 * 
 * Display version of a comment. Adds a date string used to cache the 
 * formatted date of the comment, and "editable" and "deletable" flags 
 * for use by the UI.
 * 
 */
public class MutableComment extends Comment {

	private static final long serialVersionUID = 1L;
	private boolean editable; 
	private boolean deletable;
	/**
	 * Cached display text, null until set. Neither constructor fills it.
	 */
	private String dateString;
	
	public MutableComment() {
		super();
	}
	
	/**
	 * Constructor for cloning all the variables from the non-display version 
	 * of comment into a mutable version.
	 * 
	 * @param c comment that needs cloning
	 */
	public MutableComment(Comment c, boolean deletable, boolean editable) {
		super();
		setAttachments(c.getAttachments());
		setAuthor(c.getAuthor());
		setCreatedOn(c.getCreatedOn());
		setDeletable(deletable);
		setEditable(editable);
		setElementId(c.getElementId());
		setId(c.getId());
		setObjectId(c.getObjectId());
		setObjectType(c.getObjectType());
		setParentId(c.getParentId());
		setPriority(c.getPriority());
		setRetiredOn(c.getRetiredOn());
		setSubject(c.getSubject());
		setText(c.getText());
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isDeletable() {
		return deletable;
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}

	public String getDateString() {
		return dateString;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}
	
}
