// Stands in for the maker's platform (not served by any registry): the directory of a library entry with a "directory" member.
package com.ralnoro.metadata.remote;

import com.google.gson.JsonObject;

import stubs.platform.PlatformData;

public class Directory extends CMetadata {

	Directory(JsonObject library) {
		super(library);
	}

	public String getDirectoryName() {
		return PlatformData.str(data, "directory");
	}
}
