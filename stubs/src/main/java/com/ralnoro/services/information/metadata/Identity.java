// Stands in for the maker's platform (not served by any registry): an identity of platform.json,
// a group when the "groups" section names it, a role when "roles" does, a user otherwise.
package com.ralnoro.services.information.metadata;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.platform.PlatformData;

public class Identity implements IdentityInterface {

	private final String name;

	Identity(String name) {
		this.name = name;
	}

	public static IdentityInterface of(String name) {
		if (PlatformData.byName("groups", name) != null) {
			return new Group(name);
		}
		return PlatformData.byName("roles", name) != null ? new Role(name) : new Identity(name);
	}

	public String getName() {
		return name;
	}

	/** Whether the array member of the entry holds the name. */
	public static boolean lists(JsonObject entry, String member, String name) {
		if (entry.has(member)) {
			for (JsonElement e : entry.getAsJsonArray(member)) {
				if (e.getAsString().equals(name)) {
					return true;
				}
			}
		}
		return false;
	}

	static class Group extends Identity implements IdentityGroupInterface {
		Group(String name) {
			super(name);
		}

		public List<String> getUsers() {
			List<String> users = new ArrayList<String>();
			for (JsonElement e : PlatformData.array("users")) {
				JsonObject u = e.getAsJsonObject();
				if (lists(u, "groups", getName())) {
					users.add(PlatformData.str(u, "name"));
				}
			}
			return users;
		}
	}

	static class Role extends Identity implements RoleInterface {
		Role(String name) {
			super(name);
		}
	}
}
