// Stands in for the maker's platform (not served by any registry): reads a signed-in user's roles
// and groups from Spring Security's context. Groups are the authorities named "GROUP_<group>";
// every other authority is a role (see PlatformUserDetailsService).
package com.ralnoro.svcs.authorization.client;

import com.ralnoro.services.user.UserContextInterface;

import java.util.ArrayList;
import java.util.List;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContext;

public class AuthorizationHelper {

	public static final String GROUP_PREFIX = "GROUP_";

	/** The user is the one of the security context passed to each call. */
	public AuthorizationHelper(UserContextInterface user) {
	}

	public List<GrantedAuthority> getRolesForContext(SecurityContext context) {
		return authorities(context, false);
	}

	public List<GrantedAuthority> getGroupsForContext(SecurityContext context) {
		return authorities(context, true);
	}

	private static List<GrantedAuthority> authorities(SecurityContext context, boolean groups) {
		List<GrantedAuthority> out = new ArrayList<GrantedAuthority>();
		Authentication authentication = context == null ? null : context.getAuthentication();
		if (authentication != null) {
			for (GrantedAuthority a : authentication.getAuthorities()) {
				if (a.getAuthority().startsWith(GROUP_PREFIX) == groups) {
					out.add(a);
				}
			}
		}
		return out;
	}
}
