package com.ralnoro.sso.fraud.security;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.authorization.client.AuthorizationHelper;

import java.rmi.RemoteException;
import java.util.Set;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * Spring Security utility methods.
 *
 */
public class SpringSecurityUtil {

	public static String LOCAL_USER_SERVICE_BEAN_NAME = "userSessionFactory";
	
	/**
	 * Find all roles and groups for the current user.
	 *
	 * @param securityContext	The security context parameter come from SPRING Security Context.
	 * @param rolesOutputSet	Output - list of roles the user is a member of.
	 * @param groupsOutputSet	Output - list of groups the user is a member of.
	 */
	public static void addRolesAndGroups(SecurityContext securityContext, Set<GrantedAuthority> rolesOutputSet, Set<GrantedAuthority> groupsOutputSet) {
		AuthorizationHelper helper = new AuthorizationHelper(null);
		// Results are added to the caller's sets; entries already there are kept.
		rolesOutputSet.addAll(helper.getRolesForContext(securityContext));
		groupsOutputSet.addAll(helper.getGroupsForContext(securityContext));
	}
	
	/**
	 * Find all roles and groups for the current user.
	 *
	 * @param securityContext	The security context parameter come from SPRING Security Context.
	 * @param rolesOutputSet	Output - list of roles the user is a member of.
	 * @param groupsOutputSet	Output - list of groups the user is a member of.
	 */
	public static void addRoleAndGroupStrings(SecurityContext securityContext, Set<String> rolesOutputSet, Set<String> groupsOutputSet) {
		AuthorizationHelper helper = new AuthorizationHelper(null);
		
		for (GrantedAuthority role : helper.getRolesForContext(securityContext)) {
			// Roles keep their authority string unchanged, unlike groups below.
			rolesOutputSet.add(role.getAuthority());
		}
		
		for (GrantedAuthority group : helper.getGroupsForContext(securityContext)) {
			// The GROUP_ prefix is dropped, e.g. "GROUP_Admins" becomes "Admins". replace removes
			// every occurrence, so "GROUP_A_GROUP_B" becomes "A_B".
			if (group.getAuthority().startsWith("GROUP_")) {
				groupsOutputSet.add(group.getAuthority().replace("GROUP_", ""));
			} else {
				groupsOutputSet.add(group.getAuthority());
			}
		}
	}
	/**
	 * Get the {@link UserContextInterface} for the currently logged in user.
	 *
	 * @return	Currently logged in user.
	 * @throws RemoteException
	 */
	public static UserContextInterface getUserContextInterface() throws RemoteException {
		/* retrieves the local user from the user session factory bean */
		UserSessionFactory userService = (UserSessionFactory) SpringComponentFacade.getInstance().getComponent(LOCAL_USER_SERVICE_BEAN_NAME);
		// The bean is looked up by name on every call; a bean of another type fails the cast.
		return userService.getLocalUser();
	}
	
	/**
	 * Get the username for the currently logged in user.
	 *
	 * @return	Username of the currently logged in user.
	 */
	public static String getLoggedInUsername() {
		/* Get the 'logged-in' user's identification */
		UserDetails userDetails = (UserDetails) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		// The cast above needs an authenticated principal that is a UserDetails; a null
		// authentication throws NullPointerException.
		return userDetails.getUsername();

	}
	
}
