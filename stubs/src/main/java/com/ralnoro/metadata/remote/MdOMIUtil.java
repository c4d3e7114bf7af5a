// Stands in for the maker's platform (not served by any registry): queries of the metadata repository, answered from platform.json once a
// connection is signed in. A metadata type is a section of the data file (Person: "users",
// IdentityGroup: "groups", SASLibrary: "libraries", LogicalServer: "logicalServers",
// ServerContext: "serverContexts"); an object's id is its "id" member, or made from its name.
package com.ralnoro.metadata.remote;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import stubs.platform.PlatformData;

public class MdOMIUtil {

	static final String REPOSITORY = "A5ANK094";
	static final String FOUNDATION = "A0000001." + REPOSITORY;

	private final MdOMRConnection connection;

	MdOMIUtil(MdOMRConnection connection) {
		this.connection = connection;
	}

	public CMetadata getFoundationRepository() throws MdException, RemoteException {
		signedIn();
		JsonObject o = new JsonObject();
		o.addProperty("id", FOUNDATION);
		o.addProperty("name", "Foundation");
		return new CMetadata(o);
	}

	/** Every object of the type in the repository, also kept in the store. */
	public List getMetadataObjectsSubset(MdObjectStore store, String repository, String type, int flags, String template)
			throws MdException, RemoteException {
		signedIn();
		if (!FOUNDATION.equals(repository)) {
			throw new MdException("No repository " + repository, null);
		}
		List<CMetadata> objects = new ArrayList<CMetadata>();
		for (JsonElement e : PlatformData.array(section(type))) {
			objects.add(entity(type, e.getAsJsonObject()));
		}
		store.add(objects);
		return objects;
	}

	private void signedIn() throws MdException {
		if (connection.getUser() == null) {
			throw new MdException("Not connected to the metadata server", null);
		}
	}

	private static String section(String type) {
		String[][] sections = { { "Person", "users" }, { "IdentityGroup", "groups" }, { "SASLibrary", "libraries" },
				{ "LogicalServer", "logicalServers" }, { "ServerContext", "serverContexts" } };
		for (String[] s : sections) {
			if (s[0].equals(type)) {
				return s[1];
			}
		}
		throw new IllegalArgumentException("Unknown metadata type " + type);
	}

	/** The object of the type made from its data file entry. */
	public static CMetadata entity(String type, JsonObject o) {
		if ("Person".equals(type)) {
			return new Person(o);
		}
		if ("IdentityGroup".equals(type)) {
			return new IdentityGroup(o);
		}
		if ("SASLibrary".equals(type)) {
			return new SASLibrary(o);
		}
		if ("LogicalServer".equals(type)) {
			return new LogicalServer(o);
		}
		if ("ServerContext".equals(type)) {
			return new ServerContext(o);
		}
		throw new IllegalArgumentException("Unknown metadata type " + type);
	}

	/** The object of the type whose entry has the name. */
	static CMetadata named(String type, String name) {
		for (JsonElement e : PlatformData.array(section(type))) {
			if (name.equals(PlatformData.str(e.getAsJsonObject(), "name")) || name.equals(PlatformData.str(e.getAsJsonObject(), "id"))) {
				return entity(type, e.getAsJsonObject());
			}
		}
		throw new IllegalStateException("platform.json names a missing " + type + " " + name);
	}
}
