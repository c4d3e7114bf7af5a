// Stands in for the maker's platform (not served by any registry): the comment service.
package com.ralnoro.svcs.comments.client;

import com.ralnoro.svcs.attachments.client.Attachment;

import java.util.List;

public interface CommentServiceInterface {

	/** Stores the comment and its attachments under new ids; answers the comment's id. */
	long create(Comment comment);

	/** The stored comment with its attachments, or null. */
	Comment getById(long id);

	boolean exists(long id);

	/** The comments on the object, oldest first. */
	List<Comment> find(Long objectType, String objectId);

	/** The comments on the object with exactly that text, oldest first. */
	List<Comment> findWithText(Long objectType, String objectId, String text);

	List<Attachment> getAttachmentsForComment(long commentId);
}
