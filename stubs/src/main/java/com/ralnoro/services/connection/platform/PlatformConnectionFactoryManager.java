// Stands in for the maker's platform (not served by any registry): hands out connection factories. A connection's workspace works on this
// machine's files; it fails once the connection is closed.
package com.ralnoro.services.connection.platform;

import com.ralnoro.iom.SAS.Workspace;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.user.UserContextInterface;

public final class PlatformConnectionFactoryManager {

	private PlatformConnectionFactoryManager() {
	}

	public static PlatformConnectionFactoryInterface getPlatformConnectionFactory(PlatformConnectionFactoryConfiguration configuration) {
		return new PlatformConnectionFactoryInterface() {
			public ConnectionInterface getConnection(UserContextInterface user) {
				return new ConnectionInterface() {
					private Workspace workspace = new Workspace();

					public org.omg.CORBA.Object getObject() {
						if (workspace == null) {
							throw new IllegalStateException("The connection is closed");
						}
						return workspace;
					}

					public void close() {
						workspace = null;
					}
				};
			}
		};
	}
}
