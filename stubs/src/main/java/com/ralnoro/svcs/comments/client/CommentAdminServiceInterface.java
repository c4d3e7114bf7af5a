// Stands in for the maker's platform (not served by any registry): the comment service's
// changing operations.
package com.ralnoro.svcs.comments.client;

public interface CommentAdminServiceInterface {

	/** Stores the comment's new state; its new attachments too unless ignoreAttachments. */
	void update(Comment comment, boolean ignoreAttachments);

	/** Removes the comment and its attachments. */
	void delete(long id);
}
