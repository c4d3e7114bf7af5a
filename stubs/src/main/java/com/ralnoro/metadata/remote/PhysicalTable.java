// Stands in for the maker's platform (not served by any registry): a table of a library entry: {"name", "columns": [...]}.
package com.ralnoro.metadata.remote;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.platform.PlatformData;

public class PhysicalTable extends CMetadata {

	PhysicalTable(JsonObject data) {
		super(data);
	}

	static AssociationList of(JsonObject library) {
		AssociationList tables = new AssociationList();
		if (library.has("tables")) {
			for (JsonElement t : library.getAsJsonArray("tables")) {
				tables.add(new PhysicalTable(t.getAsJsonObject()));
			}
		}
		return tables;
	}

	public String getTableName() {
		return PlatformData.str(data, "name");
	}

	public AssociationList getColumns() {
		AssociationList columns = new AssociationList();
		if (data.has("columns")) {
			for (JsonElement c : data.getAsJsonArray("columns")) {
				columns.add(new Column(c.getAsJsonObject()));
			}
		}
		return columns;
	}
}
