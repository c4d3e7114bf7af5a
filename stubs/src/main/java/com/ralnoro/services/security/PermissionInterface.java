// Stands in for the maker's platform (not served by any registry): a permission set on a metadata
// object: an action such as "ReadMetadata" and its type, "GRANT" or "DENY".
package com.ralnoro.services.security;

public interface PermissionInterface {

	String getAction();

	String getType();
}
