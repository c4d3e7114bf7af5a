// Stands in for the maker's platform (not served by any registry): a metadata folder.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.security.PermissionInterface;

import java.util.List;

public interface FolderInterface extends MetadataInterface {

	/** The identities with permissions set on this folder. */
	List<IdentityInterface> getIdentities();

	/** The permissions set on this folder for the identity. */
	List<PermissionInterface> getPermissions(IdentityInterface identity);

	/** The folders directly under this one. */
	List<FolderInterface> getSubfolders();
}
