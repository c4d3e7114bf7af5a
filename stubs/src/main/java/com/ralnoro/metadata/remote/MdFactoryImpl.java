// Stands in for the maker's platform (not served by any registry): the metadata repository API's factory, over platform.json.
package com.ralnoro.metadata.remote;

public class MdFactoryImpl implements MdFactory {

	private final MdOMRConnection connection = new MdOMRConnection();
	private final MdUtil util = new MdUtil();

	public MdFactoryImpl(boolean remote) {
	}

	public void setDebug(boolean debug) {
	}

	public void setLoggingEnabled(boolean enabled) {
	}

	public MdUtil getUtil() {
		return util;
	}

	public MdOMRConnection getConnection() {
		return connection;
	}

	public MdOMIUtil getOMIUtil() {
		return new MdOMIUtil(connection);
	}

	public MdObjectStore createObjectStore() {
		return new MdObjectStore();
	}
}
