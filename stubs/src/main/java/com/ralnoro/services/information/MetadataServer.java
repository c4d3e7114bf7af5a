// Stands in for the maker's platform (not served by any registry): the metadata server as one
// signed-in user reaches it, answering from platform.json. It also issues the one-time
// passwords that the other stand-ins (repository connection, token service) accept once.
package com.ralnoro.services.information;

import com.ralnoro.services.information.metadata.Folder;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.storedprocess.metadata.StoredProcess;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentity;
import com.ralnoro.services.user.UserIdentityInterface;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MetadataServer implements ServerInterface {

	public static final String NAME = "METASERVER";

	/** One-time passwords issued and not yet used, to the name of their user. */
	private static final Map<String, String> ONE_TIME = new ConcurrentHashMap<String, String>();

	private final UserContextInterface user;

	public MetadataServer(UserContextInterface user) {
		this.user = user;
	}

	public String getName() {
		return NAME;
	}

	public UserContextInterface getUserContext() {
		return user;
	}

	public RepositoryInterface getFoundationRepository() {
		return new RepositoryInterface() {
			public MetadataInterface fetch(String id) {
				return InformationService.byId("StoredProcess", id.split("/")[0]);
			}
		};
	}

	/** A path without a type names a stored process, or else a folder. */
	public MetadataInterface getObjectByPath(PathUrl path) {
		String type = path.getType();
		MetadataInterface found = type == null || "StoredProcess".equals(type) ? StoredProcess.at(path.getPath()) : null;
		return found == null && (type == null || "Folder".equals(type)) ? Folder.at(path.getPath()) : found;
	}

	public UserIdentityInterface generatePassword(UserContextInterface who) {
		String principal = (who == null ? user : who).getName();
		String credential = UUID.randomUUID().toString();
		ONE_TIME.put(credential, principal);
		return new UserIdentity(principal, credential);
	}

	/** Whether the password was issued to the user and not used before; it is used up by this. */
	public static boolean usePassword(String principal, String credential) {
		return credential != null && principal != null && principal.equals(ONE_TIME.remove(credential));
	}
}
