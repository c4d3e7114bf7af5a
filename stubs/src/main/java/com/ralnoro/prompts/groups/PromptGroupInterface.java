// Stands in for the maker's platform (not served by any registry): a group of prompts.
package com.ralnoro.prompts.groups;

public interface PromptGroupInterface {

	String getName();
}
