// Stands in for the maker's platform (not served by any registry): a metadata object of the repository API, made from a data file entry.
package com.ralnoro.metadata.remote;

import com.google.gson.JsonObject;

import stubs.platform.PlatformData;

public class CMetadata {

	protected final JsonObject data;

	CMetadata(JsonObject data) {
		this.data = data;
	}

	public String getName() {
		return PlatformData.str(data, "name");
	}

	public String getId() {
		String id = PlatformData.str(data, "id");
		return id != null ? id : String.format("%s.%08X", MdOMIUtil.REPOSITORY, getName().hashCode());
	}

	public String getFQID() {
		return getId();
	}

	public String getDisplayName() {
		return PlatformData.str(data, "displayName");
	}

	/** The entries of an array member, each named in the given type's section. */
	AssociationList named(String member, String type) {
		AssociationList list = new AssociationList();
		if (data.has(member)) {
			for (com.google.gson.JsonElement e : data.getAsJsonArray(member)) {
				list.add(MdOMIUtil.named(type, e.getAsString()));
			}
		}
		return list;
	}
}
