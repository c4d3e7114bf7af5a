// Stands in for the maker's platform (not served by any registry): the sign-in service's user
// store for Spring Security's form login, read from the data file's "users". Each user is granted
// its roles by name and its groups as "GROUP_<group>".
package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.svcs.authorization.client.AuthorizationHelper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

import stubs.platform.PlatformData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class PlatformUserDetailsService implements UserDetailsService {

	public UserDetails loadUserByUsername(String name) throws UsernameNotFoundException {
		JsonObject user = PlatformData.byName("users", name);
		if (user == null) {
			throw new UsernameNotFoundException(name);
		}
		List<GrantedAuthority> authorities = new ArrayList<GrantedAuthority>();
		for (JsonElement role : user.getAsJsonArray("roles")) {
			authorities.add(new SimpleGrantedAuthority(role.getAsString()));
		}
		for (JsonElement group : user.getAsJsonArray("groups")) {
			authorities.add(new SimpleGrantedAuthority(AuthorizationHelper.GROUP_PREFIX + group.getAsString()));
		}
		return new User(name, PlatformData.str(user, "password"), authorities);
	}
}
