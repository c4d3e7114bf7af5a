// Stands in for the maker's platform (not served by any registry): a login identity, for example
// the one-time identity the metadata server generates.
package com.ralnoro.services.user;

public class UserIdentity implements UserIdentityInterface {

	private final String principal;
	private final String credential;

	public UserIdentity(String principal, String credential) {
		this.principal = principal;
		this.credential = credential;
	}

	public Object getPrincipal() {
		return principal;
	}

	public Object getCredential() {
		return credential;
	}
}
