// Stands in for the maker's platform (not served by any registry): a stored process of the data
// file's "storedProcesses" section: {"id", "path", "directory", "fileName", "parameters": [required names]}.
package com.ralnoro.services.storedprocess.metadata;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnoro.services.information.metadata.MetadataObject;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;
import com.ralnoro.services.storedprocess.StoredProcessRun;

import stubs.platform.PlatformData;

public class StoredProcess extends MetadataObject implements StoredProcessInterface {

	public StoredProcess(JsonObject data) {
		super(data, null);
	}

	/** The stored process at the path, or null. */
	public static StoredProcess at(String path) {
		for (JsonElement e : PlatformData.array("storedProcesses")) {
			if (path.equals(PlatformData.str(e.getAsJsonObject(), "path"))) {
				return new StoredProcess(e.getAsJsonObject());
			}
		}
		return null;
	}

	@Override
	public String getName() {
		String path = PlatformData.str(data, "path");
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public StoredProcess2Interface newServiceObject() {
		return new StoredProcessRun(getName(), data);
	}
}
