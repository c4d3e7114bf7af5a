// Stands in for the maker's platform (not served by any registry): the attachment service,
// keeping the attachments and their contents in memory.
package com.ralnoro.svcs.attachments.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

public class AttachmentService implements AttachmentServiceInterface {

	private final Map<Long, Attachment> attachments = new ConcurrentSkipListMap<Long, Attachment>();
	private final AtomicLong ids = new AtomicLong();

	public long create(Attachment attachment) {
		attachment.setId(ids.incrementAndGet());
		attachments.put(attachment.getId(), attachment.copy());
		return attachment.getId();
	}

	public Attachment getById(long id) {
		Attachment a = attachments.get(id);
		return a == null ? null : a.copy();
	}

	public Attachment getByIdForceRefresh(long id) {
		return getById(id);
	}

	public void delete(long id) {
		attachments.remove(id);
	}

	/** The attachments of the object, oldest first. */
	public List<Attachment> find(long objectType, String objectId) {
		List<Attachment> found = new ArrayList<Attachment>();
		for (Attachment a : attachments.values()) {
			if (a.getObjectType() == objectType && a.getObjectId().equals(objectId)) {
				found.add(a.copy());
			}
		}
		return found;
	}
}
