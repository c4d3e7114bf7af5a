package com.ralnoro.sso.fraud.beans.omr;

import java.io.Serializable;

/**
 * A user or group found in the metadata server, with its id.
 */
public abstract class OmrIdentity implements OmrOwner, Serializable {

	private String id;
	private String name;
	private String displayName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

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
}
