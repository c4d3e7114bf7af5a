/*
 * Plain mutable holder for a group's name, display name and id; each accessor reads or writes its
 * field directly, with no checks, copies or defaults.
 */
package com.ralnoro.sso.fcm.representation;

/**
 * This class contains information about a metadata group.
 */
public class GroupRep {

	private String name;
	private String displayName;
	private String id;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
}
