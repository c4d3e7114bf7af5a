// Part of the stand-ins for the maker's platform (not served by any registry): reads the one
// data file, platform.json, that feeds every stand-in in stubs/.
package stubs.platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;

public final class PlatformData {

	private static final String RESOURCE = "/platform.json";
	private static JsonObject data;

	private PlatformData() {
	}

	/** The whole data file, parsed once. */
	public static synchronized JsonObject get() {
		if (data == null) {
			try {
				Reader in = new InputStreamReader(PlatformData.class.getResourceAsStream(RESOURCE), "UTF-8");
				try {
					data = new JsonParser().parse(in).getAsJsonObject();
				} finally {
					in.close();
				}
			} catch (Exception e) {
				throw new IllegalStateException("Cannot read " + RESOURCE, e);
			}
		}
		return data;
	}

	/** A top-level array of the data file, empty when absent. */
	public static JsonArray array(String section) {
		JsonElement e = get().get(section);
		return e == null ? new JsonArray() : e.getAsJsonArray();
	}

	/** A top-level object of the data file, empty when absent. */
	public static JsonObject object(String section) {
		JsonElement e = get().get(section);
		return e == null ? new JsonObject() : e.getAsJsonObject();
	}

	/** The first element of a top-level array whose "name" member equals the name, or null. */
	public static JsonObject byName(String section, String name) {
		for (JsonElement e : array(section)) {
			JsonObject o = e.getAsJsonObject();
			if (o.has("name") && o.get("name").getAsString().equals(name)) {
				return o;
			}
		}
		return null;
	}

	/** A string member, or null when absent. */
	public static String str(JsonObject o, String member) {
		JsonElement e = o == null ? null : o.get(member);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}
}
