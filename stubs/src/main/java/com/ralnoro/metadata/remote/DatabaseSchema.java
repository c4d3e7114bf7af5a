// Stands in for the maker's platform (not served by any registry): the database schema of a library entry with a "schema" member; it holds the
// library's tables.
package com.ralnoro.metadata.remote;

import com.google.gson.JsonObject;

import stubs.platform.PlatformData;

public class DatabaseSchema extends CMetadata {

	DatabaseSchema(JsonObject library) {
		super(library);
	}

	@Override
	public String getName() {
		return PlatformData.str(data, "schema");
	}

	public AssociationList getTables() {
		return PhysicalTable.of(data);
	}
}
