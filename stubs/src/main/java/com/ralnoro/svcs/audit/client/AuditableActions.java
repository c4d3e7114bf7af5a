// Stands in for the maker's platform (not served by any registry): the kinds of audited change.
package com.ralnoro.svcs.audit.client;

public enum AuditableActions {
	CREATE, UPDATE, DELETE
}
