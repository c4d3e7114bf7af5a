// Stands in for the maker's platform (not served by any registry): a person, from the data file's "users".
package com.ralnoro.metadata.remote;

import com.google.gson.JsonObject;

public class Person extends CMetadata {

	Person(JsonObject data) {
		super(data);
	}

	public String getPublicType() {
		return "User";
	}

	public AssociationList getIdentityGroups() {
		return named("groups", "IdentityGroup");
	}
}
