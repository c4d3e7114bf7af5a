// Stands in for the maker's platform (not served by any registry): the address of a metadata
// object, "SBIP://<server>/<folder path>(<type>)".
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.information.ServerInterface;

public class PathUrl {

	private final String path;
	private final String type;

	public PathUrl(String url) {
		String rest = url.replaceFirst("^SBIP://[^/]*", "");
		int open = rest.lastIndexOf('(');
		path = open < 0 ? rest : rest.substring(0, open);
		type = open < 0 ? null : rest.substring(open + 1, rest.length() - 1);
	}

	public static PathUrl newPathUrlFromAbsolutePath(ServerInterface server, String absolutePath) {
		return new PathUrl("SBIP://" + server.getName() + absolutePath);
	}

	/** The folder path, e.g. "/Products/Fraud/Stored Processes/Report". */
	public String getPath() {
		return path;
	}

	/** The type named in brackets, e.g. "Folder" or "StoredProcess"; null when none. */
	public String getType() {
		return type;
	}
}
