// Stands in for the maker's platform (not served by any registry): the information service,
// answering from platform.json. A metadata type is the data file's section of that name
// (SASLibrary: "libraries", LogicalServer: "logicalServers", StoredProcess: "storedProcesses"),
// a property is the member of the same name with a lower-case first letter.
package com.ralnoro.services.information;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.MetadataObject;
import com.ralnoro.services.storedprocess.metadata.StoredProcess;
import com.ralnoro.services.user.UserContextInterface;

import java.util.ArrayList;
import java.util.List;

import stubs.platform.PlatformData;

public class InformationService implements InformationServiceInterface {

	public List searchProtocols(UserContextInterface user, List protocols, Filter filter) {
		FilterComponent c = filter.getFilterComponent();
		String member = Character.toLowerCase(c.getProperty().charAt(0)) + c.getProperty().substring(1);
		List<MetadataInterface> result = new ArrayList<MetadataInterface>();
		for (JsonElement e : PlatformData.array(section(filter.getType()))) {
			JsonObject o = e.getAsJsonObject();
			if (c.getValue() != null && c.getValue().equals(PlatformData.str(o, member))) {
				result.add(object(filter.getType(), o));
			}
		}
		return result;
	}

	/** The object of the given type and id, or null. */
	static MetadataInterface byId(String type, String id) {
		for (JsonElement e : PlatformData.array(section(type))) {
			if (id.equals(PlatformData.str(e.getAsJsonObject(), "id"))) {
				return object(type, e.getAsJsonObject());
			}
		}
		return null;
	}

	static String section(String type) {
		if ("SASLibrary".equals(type)) {
			return "libraries";
		}
		if ("LogicalServer".equals(type)) {
			return "logicalServers";
		}
		if ("StoredProcess".equals(type)) {
			return "storedProcesses";
		}
		throw new IllegalArgumentException("Unknown metadata type " + type);
	}

	static MetadataInterface object(String type, JsonObject o) {
		if ("StoredProcess".equals(type)) {
			return new StoredProcess(o);
		}
		if ("LogicalServer".equals(type)) {
			return new LogicalServer(o);
		}
		return new MetadataObject(o, MdOMIUtil.entity(type, o));
	}

	static class LogicalServer extends MetadataObject implements LogicalServerInterface {
		LogicalServer(JsonObject o) {
			super(o, MdOMIUtil.entity("LogicalServer", o));
		}
	}
}
