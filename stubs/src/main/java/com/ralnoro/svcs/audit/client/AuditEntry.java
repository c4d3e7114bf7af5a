// Stands in for the maker's platform (not served by any registry): one property of an audited
// object and its value.
package com.ralnoro.svcs.audit.client;

public class AuditEntry {

	private final String name;
	private final String value;

	public AuditEntry(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
