// Stands in for the maker's platform (not served by any registry): a metadata object made from
// an entry of platform.json ("name", plain members as properties, "prompts" as prompt group names).
package com.ralnoro.services.information.metadata;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnoro.services.information.metadata.prompt.PromptGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.platform.PlatformData;

public class MetadataObject implements MetadataInterface {

	protected final JsonObject data;
	private final Object entity;

	public MetadataObject(JsonObject data, Object entity) {
		this.data = data;
		this.entity = entity;
	}

	public String getName() {
		return PlatformData.str(data, "name");
	}

	public Map<String, String> getPropertyBag() {
		Map<String, String> bag = new LinkedHashMap<String, String>();
		for (Map.Entry<String, JsonElement> e : data.entrySet()) {
			if (e.getValue().isJsonPrimitive()) {
				bag.put(e.getKey(), e.getValue().getAsString());
			}
		}
		return bag;
	}

	public List getPrompts() {
		List<PromptGroup> prompts = new ArrayList<PromptGroup>();
		if (data.has("prompts")) {
			for (JsonElement e : data.getAsJsonArray("prompts")) {
				prompts.add(new PromptGroup(e.getAsString()));
			}
		}
		return prompts;
	}

	public Object getRepositoryEntity() {
		return entity;
	}
}
