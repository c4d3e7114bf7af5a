// Stands in for the maker's platform (not served by any registry): the audit service, keeping the
// records in memory, oldest first.
package com.ralnoro.svcs.audit.client;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AuditService {

	private static final AuditService INSTANCE = new AuditService();

	private final List<Audit> records = new CopyOnWriteArrayList<Audit>();

	private AuditService() {
	}

	public static AuditService getInstance() {
		return INSTANCE;
	}

	public void add(Audit record) {
		records.add(record);
	}

	/** The records of the object type (e.g. "FCM/Project"), and of the object id unless null. */
	public List<Audit> find(String objectType, String objectId) {
		List<Audit> found = new ArrayList<Audit>();
		for (Audit a : records) {
			if (objectType.equals(a.getObjectType()) && (objectId == null || objectId.equals(a.getObjectId()))) {
				found.add(a);
			}
		}
		return found;
	}
}
