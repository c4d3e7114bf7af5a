// Stands in for the maker's platform (not served by any registry): a group of users, from the data file's "groups".
package com.ralnoro.metadata.remote;

import com.google.gson.JsonObject;

public class IdentityGroup extends CMetadata {

	IdentityGroup(JsonObject data) {
		super(data);
	}

	public String getPublicType() {
		return "UserGroup";
	}
}
