/*
 * Groups a top-level comment with its replies. The constructor copies the parent comment's fields,
 * and addComment collects replies in a set ordered by GenericComparator on getId. addComment also
 * tracks the latest creation date seen across the parent and its replies.
 */
package com.ralnoro.sso.fraud.beans;

import com.ralnoro.sso.util.GenericComparator;
import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.comments.client.Comment;

import java.util.Date;
import java.util.List;
import java.util.TreeSet;

public class CommentThread {

	private Date newestPostDate;

	private long id;

	private String subject;

	private String author;

	private String text;

	private String objectId;

	private long objectType;

	private long parentId;

	private Date createdOn;

	private int priority;

	private List<Attachment> attachments;

	private TreeSet<Comment> replies = new TreeSet<Comment>(new GenericComparator("getId", true));


	public CommentThread(Comment parentComment) {
		this.id = parentComment.getId();
		this.subject = parentComment.getSubject();
		this.author = parentComment.getAuthor();
		this.text = parentComment.getText();
		this.objectId = parentComment.getObjectId();
		this.objectType = parentComment.getObjectType();
		this.parentId = parentComment.getParentId();
		this.createdOn = parentComment.getCreatedOn();
		this.priority = parentComment.getPriority();
		// The newest post date begins as the parent's own creation date, which may be null.
		this.newestPostDate = parentComment.getCreatedOn();
		this.attachments = parentComment.getAttachments();
	}

	public void addComment(Comment comment) {

		replies.add(comment);
		// Only a non-null date that is later than the current newest replaces it. The null check
		// on newestPostDate covers a parent comment that had no creation date.
		if(comment.getCreatedOn()!=null && (newestPostDate==null || comment.getCreatedOn().after(newestPostDate))){
			newestPostDate = comment.getCreatedOn();
		}

	}

	/**
	 * @return the topicId
	 */
	public Long getTopicId() {
		// The primitive long id is autoboxed to Long, so this never returns null.
		return id;
	}

	/**
	 * @return newestPostDate
	 */
	public Date getNewestPostDate() {
		return newestPostDate;
	}

}
