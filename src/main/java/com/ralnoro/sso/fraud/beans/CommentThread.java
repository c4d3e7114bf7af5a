/*
 * Groups a top-level comment with its replies. The constructor copies the parent comment's fields
 * into the thread. addComment collects replies in a set ordered by comment id and keeps the latest
 * creation date seen across the parent and every reply added. Only the date string and the author
 * can be overwritten afterwards.
 */
package com.ralnoro.sso.fraud.beans;

import com.ralnoro.sso.util.GenericComparator;
import com.ralnoro.svcs.attachments.client.Attachment;

import java.util.Date;
import java.util.List;
import java.util.TreeSet;

public class CommentThread {
	
	private Date newestPostDate;
	private long id;
	private boolean editable;
	private boolean deletable;
	private String subject;
	private String author;
	private String text;
	private String objectId;
	private long objectType;
	private long parentId;
	private Date createdOn;
	private String createdOnString;
	private String dateString;
	private int priority;
	private List<Attachment> attachments;
	
	/**
	 * A TreeSet keeps only one of any replies that its comparator ranks equal, so a reply the
	 * getId comparator sees as matching one already present is not added.
	 */
	private TreeSet<MutableComment> replies = new TreeSet<MutableComment>(new GenericComparator("getId", true));
	
	public CommentThread(MutableComment parentComment) {
		this.id = parentComment.getId();
		this.subject = parentComment.getSubject();
		this.author = parentComment.getAuthor();
		this.text = parentComment.getText();
		this.editable = parentComment.isEditable();
		this.deletable = parentComment.isDeletable();
		this.objectId = parentComment.getObjectId();
		this.objectType = parentComment.getObjectType();
		this.parentId = parentComment.getParentId();
		this.createdOn = parentComment.getCreatedOn();
		// The parent's creation date must be non-null, because calling toString on it throws
		// NullPointerException otherwise.
		this.createdOnString = parentComment.getCreatedOn().toString();
		this.priority = parentComment.getPriority();
		this.newestPostDate = parentComment.getCreatedOn();
        this.attachments = parentComment.getAttachments();
	}
	
	public void addComment(MutableComment comment) {
		this.replies.add(comment);
		// Only a non-null, strictly later date advances the newest date; for example, replies
		// created at 10:00 and then 09:00 leave it at 10:00.
		if(comment.getCreatedOn() != null && (this.newestPostDate == null || comment.getCreatedOn().after(this.newestPostDate))) {
			this.newestPostDate = comment.getCreatedOn();
		}
	}

	public Long getTopicId() {
		return id;
	}
	
	public Date getNewestPostDate() {
		return newestPostDate;
	}
	
	public Date getCreatedOn() {
		return createdOn;
	}
	
	public String getDateString() {
		return dateString;
	}
	
	public void setDateString(String s) {
		dateString = s;
	}
	
	public void setAuthor(String s) {
		this.author = s;
	}
	
	public String getAuthor() {
		return author;
	}
	
	public boolean isEditable() {
		return editable;
	}
	
	public boolean isDeletable() {
		return deletable;
	}
	
	public TreeSet<MutableComment> getReplies() {
		return replies;
	}
}
