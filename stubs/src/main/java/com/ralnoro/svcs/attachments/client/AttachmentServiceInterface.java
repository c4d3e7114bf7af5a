// Stands in for the maker's platform (not served by any registry): the attachment service.
package com.ralnoro.svcs.attachments.client;

public interface AttachmentServiceInterface {

	/** Stores the attachment under a new id and answers the id. */
	long create(Attachment attachment);

	/** The stored attachment, or null. */
	Attachment getById(long id);

	/** The stored attachment read again from the store, or null. */
	Attachment getByIdForceRefresh(long id);

	void delete(long id);
}
