/*
 * Extends the comments-service Comment with display state: whether the viewer may edit or delete
 * it, plus preformatted date strings. The copying constructor takes each listed field from a
 * fetched Comment and the two permission flags from the caller, so the same stored comment can be
 * wrapped with different permissions.
 */
package com.ralnoro.sso.fraud.beans;

import com.ralnoro.svcs.comments.client.Comment;

public class MutableComment extends Comment {

	private static final long serialVersionUID = 1L;

	private boolean editable;
	private boolean deletable;
	private String dateString;
	private String createdOnString;

	public MutableComment() {
	}

	public MutableComment(Comment c, boolean deletable, boolean editable) {
		this.setAttachments(c.getAttachments());
		this.setAuthor(c.getAuthor());
		this.setCreatedOn(c.getCreatedOn());
		// Uses the Date's default toString, so a comment with no creation date throws
		// NullPointerException here.
		this.setCreatedOnString(c.getCreatedOn().toString());
		this.setDeletable(deletable);
		this.setEditable(editable);
		this.setElementId(c.getElementId());
		this.setId(c.getId());
		this.setObjectId(c.getObjectId());
		this.setObjectType(c.getObjectType());
		this.setParentId(c.getParentId());
		this.setPriority(c.getPriority());
		this.setRetiredOn(c.getRetiredOn());
		this.setSubject(c.getSubject());
		this.setText(c.getText());
	}

	public boolean isEditable() {
		return this.editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public boolean isDeletable() {
		return this.deletable;
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}

	public String getDateString() {
		return dateString;
	}

	public void setDateString(String s) {
		this.dateString = s;
	}

	public String getCreatedOnString() {
		return createdOnString;
	}

	public void setCreatedOnString(String s) {
		this.createdOnString = s;
	}
}
