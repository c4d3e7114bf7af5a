// Stands in for the maker's platform (not served by any registry): a prompt group stored with a
// metadata object.
package com.ralnoro.services.information.metadata.prompt;

import com.ralnoro.prompts.groups.PromptGroupInterface;

public interface OMRPromptGroupInterface {

	PromptGroupInterface getPromptGroup();
}
