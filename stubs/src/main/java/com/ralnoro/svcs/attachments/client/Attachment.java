// Stands in for the maker's platform (not served by any registry): a file attached to an object
// (objectType 6 with the comment's id as objectId: a comment's attachment).
package com.ralnoro.svcs.attachments.client;

import java.io.Serializable;
import java.util.Date;

public class Attachment implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String url;
	private Date createdOn;
	private String name;
	private String docType;
	private String contentsType;
	private byte[] contents;
	private String objectId;
	private long objectType;
	private String type;
	private String creator;
	private String description;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public void setUrl(String url) { this.url = url; }
	public Date getCreatedOn() { return createdOn; }
	public void setCreatedOn(Date createdOn) { this.createdOn = createdOn; }
	public void setName(String name) { this.name = name; }
	public void setDocType(String docType) { this.docType = docType; }
	public void setContentsType(String contentsType) { this.contentsType = contentsType; }
	public void setContents(byte[] contents) { this.contents = contents; }
	public String getObjectId() { return objectId; }
	public void setObjectId(String objectId) { this.objectId = objectId; }
	public long getObjectType() { return objectType; }
	public void setObjectType(long objectType) { this.objectType = objectType; }
	public void setType(String type) { this.type = type; }
	public String getCreator() { return creator; }
	public void setCreator(String creator) { this.creator = creator; }
	public void setDescription(String description) { this.description = description; }

	/** A copy that shares no state the store keeps. */
	public Attachment copy() {
		try {
			Attachment a = (Attachment) clone();
			a.contents = contents == null ? null : contents.clone();
			return a;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
