// Stands in for the maker's platform (not served by any registry): a role.
package com.ralnoro.services.information.metadata;

public interface RoleInterface extends IdentityInterface {
}
