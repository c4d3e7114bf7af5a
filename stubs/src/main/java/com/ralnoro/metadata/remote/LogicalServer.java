// Stands in for the maker's platform (not served by any registry): a logical server, from the data file's "logicalServers": {"id", "name",
// "classIdentifier"}.
package com.ralnoro.metadata.remote;

import com.google.gson.JsonObject;

import stubs.platform.PlatformData;

public class LogicalServer extends CMetadata {

	LogicalServer(JsonObject data) {
		super(data);
	}

	public String getClassIdentifier() {
		return PlatformData.str(data, "classIdentifier");
	}
}
