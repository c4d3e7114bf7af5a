// Stands in for the maker's platform (not served by any registry): the context of a data-file
// user ("users": name, displayName), reaching the metadata server stand-in as that user.
package com.ralnoro.services.user;

import com.ralnoro.services.information.MetadataServer;
import com.ralnoro.services.information.ServerInterface;

import java.util.Collections;
import java.util.List;

import stubs.platform.PlatformData;

public class UserContext implements UserContextInterface {

	private final String name;

	public UserContext(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ServerInterface getAuthServer() {
		return new MetadataServer(this);
	}

	public PersonInterface getPerson() {
		final String displayName = PlatformData.str(PlatformData.byName("users", name), "displayName");
		return new PersonInterface() {
			public String getName() {
				return name;
			}

			public String getDisplayName() {
				return displayName == null ? name : displayName;
			}

			public List<String> getUserIds() {
				return Collections.singletonList(name);
			}
		};
	}
}
