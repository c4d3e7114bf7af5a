// Stands in for the maker's platform (not served by any registry): the configuration service and
// its address generator over the data file's "applications" (name, settings) and "registrations"
// (application, protocol, host, port, url). The folders named by settings ending in ".path" are
// made when the application is first read.
package com.ralnoro.svcs.config.client;

import java.io.File;
import java.util.Map;
import java.util.Properties;

import stubs.platform.PlatformData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ConfigurationService implements ConfigurationServiceInterface, UrlGeneratorInterface {

	public Application getApplication(String name) {
		JsonObject application = PlatformData.byName("applications", name);
		if (application == null) {
			return null;
		}
		Properties settings = new Properties();
		for (Map.Entry<String, JsonElement> e : application.getAsJsonObject("settings").entrySet()) {
			settings.setProperty(e.getKey(), e.getValue().getAsString());
			if (e.getKey().endsWith(".path")) {
				new File(e.getValue().getAsString()).mkdirs();
			}
		}
		return new Application(settings);
	}

	public String getRootUrl(String application) {
		for (JsonElement e : PlatformData.array("registrations")) {
			JsonObject r = e.getAsJsonObject();
			if (application != null && application.equals(PlatformData.str(r, "application"))) {
				return PlatformData.str(r, "protocol") + "://" + PlatformData.str(r, "host") + ":"
						+ PlatformData.str(r, "port") + PlatformData.str(r, "url");
			}
		}
		throw new IllegalArgumentException("No registration for application " + application);
	}
}
