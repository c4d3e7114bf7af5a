// Stands in for the maker's platform (not served by any registry): a comment on an object, or a
// reply (parentId is the id of the topic's first comment; 0 for a topic).
package com.ralnoro.svcs.comments.client;

import com.ralnoro.svcs.attachments.client.Attachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Comment implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private long id;
	private long parentId;
	private String objectId;
	private long objectType;
	private String elementId;
	private String subject;
	private String author;
	private String text;
	private Date createdOn;
	private Date retiredOn;
	private int priority;
	private List<Attachment> attachments = new ArrayList<Attachment>();

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public long getParentId() { return parentId; }
	public void setParentId(long parentId) { this.parentId = parentId; }
	public String getObjectId() { return objectId; }
	public void setObjectId(String objectId) { this.objectId = objectId; }
	public long getObjectType() { return objectType; }
	public void setObjectType(long objectType) { this.objectType = objectType; }
	public String getElementId() { return elementId; }
	public void setElementId(String elementId) { this.elementId = elementId; }
	public String getSubject() { return subject; }
	public void setSubject(String subject) { this.subject = subject; }
	public String getAuthor() { return author; }
	public void setAuthor(String author) { this.author = author; }
	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	public Date getCreatedOn() { return createdOn; }
	public void setCreatedOn(Date createdOn) { this.createdOn = createdOn; }
	public Date getRetiredOn() { return retiredOn; }
	public void setRetiredOn(Date retiredOn) { this.retiredOn = retiredOn; }
	public int getPriority() { return priority; }
	public void setPriority(int priority) { this.priority = priority; }
	public List<Attachment> getAttachments() { return attachments; }
	public void setAttachments(List<Attachment> attachments) { this.attachments = attachments; }

	public void addAttachment(Attachment attachment) {
		attachments.add(attachment);
	}

	/** A copy with its own, empty attachment list. */
	Comment copy() {
		try {
			Comment c = (Comment) clone();
			c.attachments = new ArrayList<Attachment>();
			return c;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
