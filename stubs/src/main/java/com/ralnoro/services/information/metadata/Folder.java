// Stands in for the maker's platform (not served by any registry): a folder of the data file's
// "folders" section: {"path": "/A/B", "grant": {identity: [action...]}, "deny": {...}}.
package com.ralnoro.services.information.metadata;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnoro.services.security.PermissionInterface;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.platform.PlatformData;

public class Folder extends MetadataObject implements FolderInterface {

	private static final String[] TYPES = { "grant", "deny" };

	private final String path;

	private Folder(JsonObject data) {
		super(data, null);
		this.path = PlatformData.str(data, "path");
	}

	/** The folder at the path, or null. */
	public static Folder at(String path) {
		for (JsonElement e : PlatformData.array("folders")) {
			if (path.equals(PlatformData.str(e.getAsJsonObject(), "path"))) {
				return new Folder(e.getAsJsonObject());
			}
		}
		return null;
	}

	@Override
	public String getName() {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public List<IdentityInterface> getIdentities() {
		Set<String> names = new LinkedHashSet<String>();
		for (String type : TYPES) {
			if (data.has(type)) {
				for (Map.Entry<String, JsonElement> e : data.getAsJsonObject(type).entrySet()) {
					names.add(e.getKey());
				}
			}
		}
		List<IdentityInterface> identities = new ArrayList<IdentityInterface>();
		for (String name : names) {
			identities.add(Identity.of(name));
		}
		return identities;
	}

	public List<PermissionInterface> getPermissions(IdentityInterface identity) {
		List<PermissionInterface> permissions = new ArrayList<PermissionInterface>();
		for (String type : TYPES) {
			if (data.has(type) && data.getAsJsonObject(type).has(identity.getName())) {
				for (JsonElement action : data.getAsJsonObject(type).getAsJsonArray(identity.getName())) {
					permissions.add(new Permission(action.getAsString(), type.toUpperCase()));
				}
			}
		}
		return permissions;
	}

	public List<FolderInterface> getSubfolders() {
		List<FolderInterface> folders = new ArrayList<FolderInterface>();
		for (JsonElement e : PlatformData.array("folders")) {
			String p = PlatformData.str(e.getAsJsonObject(), "path");
			if (p.startsWith(path + "/") && p.indexOf('/', path.length() + 1) < 0) {
				folders.add(new Folder(e.getAsJsonObject()));
			}
		}
		return folders;
	}

	private static class Permission implements PermissionInterface {
		private final String action;
		private final String type;

		Permission(String action, String type) {
			this.action = action;
			this.type = type;
		}

		public String getAction() {
			return action;
		}

		public String getType() {
			return type;
		}
	}
}
