// Stands in for the maker's platform (not served by any registry): a server context, from the data file's "serverContexts": {"name", "servers":
// [ids of logical servers]}.
package com.ralnoro.metadata.remote;

import com.google.gson.JsonObject;

public class ServerContext extends CMetadata {

	ServerContext(JsonObject data) {
		super(data);
	}

	/** The logical servers of the context. */
	public AssociationList getUsingComponents() {
		return named("servers", "LogicalServer");
	}
}
