// Stands in for the maker's platform (not served by any registry): the comment service, keeping
// the comments in memory and their attachments in the attachment service (object type 6, the
// comment's id as object id).
package com.ralnoro.svcs.comments.client;

import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.attachments.client.AttachmentService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

public class CommentService implements CommentServiceInterface, CommentAdminServiceInterface {

	public static final long COMMENT_OBJECT_TYPE = 6L;

	private final Map<Long, Comment> comments = new ConcurrentSkipListMap<Long, Comment>();
	private final AtomicLong ids = new AtomicLong();
	private AttachmentService attachmentService;

	public void setAttachmentService(AttachmentService attachmentService) {
		this.attachmentService = attachmentService;
	}

	public long create(Comment comment) {
		comment.setId(ids.incrementAndGet());
		comments.put(comment.getId(), comment.copy());
		storeAttachments(comment);
		return comment.getId();
	}

	public Comment getById(long id) {
		Comment c = comments.get(id);
		return c == null ? null : withAttachments(c);
	}

	public boolean exists(long id) {
		return comments.containsKey(id);
	}

	public List<Comment> find(Long objectType, String objectId) {
		return findWithText(objectType, objectId, null);
	}

	public List<Comment> findWithText(Long objectType, String objectId, String text) {
		List<Comment> found = new ArrayList<Comment>();
		for (Comment c : comments.values()) {
			if (c.getObjectType() == objectType && c.getObjectId().equals(objectId)
					&& (text == null || text.equals(c.getText()))) {
				found.add(withAttachments(c));
			}
		}
		return found;
	}

	public List<Attachment> getAttachmentsForComment(long commentId) {
		return attachmentService.find(COMMENT_OBJECT_TYPE, String.valueOf(commentId));
	}

	public void update(Comment comment, boolean ignoreAttachments) {
		if (comments.replace(comment.getId(), comment.copy()) != null && !ignoreAttachments) {
			storeAttachments(comment);
		}
	}

	public void delete(long id) {
		comments.remove(id);
		for (Attachment a : getAttachmentsForComment(id)) {
			attachmentService.delete(a.getId());
		}
	}

	/** Creates the comment's attachments that are not stored yet (id 0). */
	private void storeAttachments(Comment comment) {
		for (Attachment a : comment.getAttachments()) {
			if (a.getId() == 0) {
				a.setObjectType(COMMENT_OBJECT_TYPE);
				a.setObjectId(String.valueOf(comment.getId()));
				attachmentService.create(a);
			}
		}
	}

	private Comment withAttachments(Comment stored) {
		Comment c = stored.copy();
		c.setAttachments(getAttachmentsForComment(c.getId()));
		return c;
	}
}
