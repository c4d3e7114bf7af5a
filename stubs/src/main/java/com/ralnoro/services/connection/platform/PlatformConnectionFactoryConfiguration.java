// Stands in for the maker's platform (not served by any registry): which logical server a connection factory connects to.
package com.ralnoro.services.connection.platform;

import com.ralnoro.services.information.metadata.LogicalServerInterface;

public class PlatformConnectionFactoryConfiguration {

	public PlatformConnectionFactoryConfiguration(LogicalServerInterface server) {
		if (server == null) {
			throw new IllegalArgumentException("No logical server");
		}
	}
}
