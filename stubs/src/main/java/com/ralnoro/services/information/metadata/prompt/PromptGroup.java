// Stands in for the maker's platform (not served by any registry): a prompt group named in the
// "prompts" of a data file entry.
package com.ralnoro.services.information.metadata.prompt;

import com.ralnoro.prompts.groups.PromptGroupInterface;

public class PromptGroup implements OMRPromptGroupInterface, PromptGroupInterface {

	private final String name;

	public PromptGroup(String name) {
		this.name = name;
	}

	public PromptGroupInterface getPromptGroup() {
		return this;
	}

	public String getName() {
		return name;
	}
}
