// Stands in for the maker's platform (not served by any registry): a library, from the data file's "libraries": {"id", "name", "libref", "engine",
// "server": server context, "directory": folder of its files, "tables": [...], "schema": name of the
// database schema that holds the tables instead of the library}.
package com.ralnoro.metadata.remote;

import com.google.gson.JsonObject;

import stubs.platform.PlatformData;

public class SASLibrary extends CMetadata {

	SASLibrary(JsonObject data) {
		super(data);
	}

	public String getLibref() {
		return PlatformData.str(data, "libref");
	}

	public String getEngine() {
		return PlatformData.str(data, "engine");
	}

	public AssociationList getTables() {
		return data.has("schema") ? new AssociationList() : PhysicalTable.of(data);
	}

	/** The library's directory and database schema. */
	public AssociationList getUsingPackages() {
		AssociationList packages = new AssociationList();
		if (data.has("directory")) {
			packages.add(new Directory(data));
		}
		if (data.has("schema")) {
			packages.add(new DatabaseSchema(data));
		}
		return packages;
	}

	/** The server context the library is deployed on. */
	public AssociationList getDeployedComponents() {
		AssociationList servers = new AssociationList();
		servers.add(MdOMIUtil.named("ServerContext", PlatformData.str(data, "server")));
		return servers;
	}
}
