// Stands in for the maker's platform (not served by any registry): a column of a table entry: {"name", "label", "type": "N" or "C", "length",
// "format"}. Its metadata name is its label.
package com.ralnoro.metadata.remote;

import com.google.gson.JsonObject;

import stubs.platform.PlatformData;

public class Column extends CMetadata {

	Column(JsonObject data) {
		super(data);
	}

	public String getColumnName() {
		return PlatformData.str(data, "name");
	}

	@Override
	public String getName() {
		return data.has("label") ? PlatformData.str(data, "label") : getColumnName();
	}

	/** The length, or null when the entry gives none. */
	public Integer getColumnLength() {
		return data.has("length") ? Integer.valueOf(data.get("length").getAsInt()) : null;
	}

	public String getSASFormat() {
		return PlatformData.str(data, "format");
	}

	public String getSASColumnType() {
		return PlatformData.str(data, "type");
	}
}
