/*
 * Reads analytic-domain permissions from the metadata server and copies the result onto an
 * SSOPrincipal. getAnalyticDomains calls loadAnalyticDomainPermissions, which treats each
 * subfolder of a configured root folder as one domain. It sorts the identities granted
 * ReadMetadata on that subfolder into user, group and role maps. The principal's domains are then
 * the union of what its id, groups and roles map to. A new permission snapshot is built on every
 * call, and all server access runs as the user context from SecurityUtil.
 */
package com.ralnoro.sso.fraud.omr;

import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.IdentityGroupInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.RoleInterface;
import com.ralnoro.services.security.PermissionInterface;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.fraud.security.SecurityUtil;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.sso.util.GenericComparator;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * <p>
 * This class is the center point of the Web Application Authorization model with
 * the Metadata server. It retrieves objects and permissions using the OMR API.
 * </p>
 * 
 */
public final class OmrProvider {
	
	private static final Logger logger = Logger.getLogger(OmrProvider.class);

	public OmrProvider() {
		super();
	}


	private UserContextInterface getMetaDataUser() {
		return SecurityUtil.getUserContextInterface();
	}

	/**
	 * Resolves bipURL as a metadata path on that user's server, casts the object found to a stored
	 * process and returns a new service object for running it.
	 */
	public StoredProcess2Interface getStoredProcessInterface(HttpServletRequest request, String bipURL) throws Exception {
		ServerInterface server=getMetaDataUser().getAuthServer();
		logger.debug(server.getName());
		logger.debug(server.getUserContext().getName());
		logger.debug(server.getUserContext().getAuthServer().getName());
		PathUrl pathURL = new PathUrl(bipURL);

		StoredProcessInterface stpInterface = (StoredProcessInterface)server.getObjectByPath(pathURL);
		return stpInterface.newServiceObject();
	}

	/**
	 * <p>
	 * This method loads the analytic domain permissions from the Metadata server
	 * and sets on the principal the domains allowed for the user, its groups and
	 * its roles, together with the peers.
	 * </p>
	 * 
	 * @param principal The caller making the request
	 */
	public void getAnalyticDomains(SSOPrincipal principal){
		// Reloaded from the server on each call; if loading failed, the maps are empty or partial,
		// so the principal just gets fewer domains.
		AnalyticDomainPermissions perm = loadAnalyticDomainPermissions();
		Set<String> result=new HashSet<String>();
		boolean isAdmin=false;

		if (principal != null) {
			//retrieve analytic domains for this user
			Set<String> userDomains=perm.userPermissions.get(principal.getId());
			if (userDomains!=null) {
				result.addAll(userDomains);
			}
			
			// Admin status is matched on the same id, group and role names, against the
			// root-folder WriteMetadata grants.
			if (perm.adminPermissions.contains(principal.getId())) isAdmin=true;
			
			//retrieve analytic domains for the group this user belongs to
			Iterator<String> iter=principal.getGroups().iterator();
			while (iter.hasNext()) {
				String groupName=iter.next();
				Set<String> groupDomains=perm.groupPermissions.get(groupName);
				if (groupDomains!=null) {
					result.addAll(groupDomains);

				}
				if (perm.adminPermissions.contains(groupName)) isAdmin=true;

			}
			
			//retrieve analytic domains for the role this user belongs to
			Iterator<String> iter1=principal.getRoles().iterator();
			while (iter1.hasNext()) {
				String roleName=iter1.next();
				Set<String> roleDomains=perm.rolePermissions.get(roleName);
				if (roleDomains!=null) {
					result.addAll(roleDomains);

				}
				if (perm.adminPermissions.contains(roleName)) isAdmin=true;

			}
			// Example: user u is in group G, G is granted read on folder Cards and u is granted
			// read directly on Loans, so domains become {Cards, Loans}. A domain reached by
			// several paths appears once, since result is a set.
			principal.setDomains(result);
			principal.setPeers(perm.peers);

			if (logger.isDebugEnabled()) {
				logger.debug("For user: " + principal.getId() + " isAdmin: " + isAdmin + " and the following business domains are allowed: " + result);
			}
		}
		
	}

	/**
	 * Walks only one level below the root: grants on the root folder give admins, grants on its
	 * direct subfolders give domains, and deeper folders are not read.
	 */
	private AnalyticDomainPermissions loadAnalyticDomainPermissions() {
		AnalyticDomainPermissions result = new AnalyticDomainPermissions();
		Map<String, Set<String>> tempGroupPermissions = new HashMap<String, Set<String>>();
		Map<String, Set<String>> tempUserPermissions = new HashMap<String, Set<String>>();
		Map<String, Set<String>> tempRolePermissions = new HashMap<String, Set<String>>();
		Set<String> tempAdminPermissions = new HashSet<String>();
		Map<String, Set<String>> tempPeers = new ConcurrentHashMap<String, Set<String>>();
		
		// The maps are attached before the try, so on any failure the caller still gets non-null
		// collections, possibly partly filled.
		result.groupPermissions = tempGroupPermissions;
		result.userPermissions = tempUserPermissions;
		result.rolePermissions = tempRolePermissions;
		result.adminPermissions = tempAdminPermissions;
		result.peers = tempPeers;
		

		try{
			ServerInterface server = getMetaDataUser().getAuthServer();

			// The JVM system property sas.sso.root.folder.location overrides the SNA.Folder.Path
			// application property.
			String rootPath=System.getProperty("sas.sso.root.folder.location",ApplicationProperties.getInstance().getProperty("SNA.Folder.Path"));
		
			PathUrl pathURL = PathUrl.newPathUrlFromAbsolutePath(server, rootPath +"(Folder)");
		
			FolderInterface folder=(FolderInterface)server.getObjectByPath(pathURL);
			
			// A missing root folder yields empty permissions rather than an error.
			if (folder == null){
				logger.error("Could not locate folder at path: " + rootPath);
				return result;
			}
			List<IdentityInterface> adminIdentities=folder.getIdentities();
		
			for (int i=0;i<adminIdentities.size();i++){
				IdentityInterface entry=adminIdentities.get(i);
				String identityName=entry.getName();
	
				List<PermissionInterface> permissions = folder.getPermissions(entry);
				for (int j=0;j<permissions.size();j++){
					PermissionInterface permission=permissions.get(j);
	
					// Only an explicit GRANT of WriteMetadata on the root marks an admin; denials
					// and other actions are ignored.
					if(permission.getAction().equals("WriteMetadata") && permission.getType().equals("GRANT")){
						tempAdminPermissions.add(identityName);
					}
				}
			}			
		
			List<FolderInterface> subTrees=folder.getSubfolders();
			Iterator iter=subTrees.iterator();
			while(iter.hasNext()){
	
				FolderInterface currentFolder=(FolderInterface)iter.next();		
				// The subfolder's name is used as the domain name.
				String currentAnalyticDomain=currentFolder.getName();
				
				List identities=currentFolder.getIdentities();
				for (int i=0;i<identities .size();i++){
					IdentityInterface entry=((IdentityInterface)identities.get(i));
					String identityName=entry.getName();
					// Skip the SASUSERS and PUBLIC groups.
					if (entry instanceof IdentityGroupInterface)
					{
						// Compared case-insensitively and only for groups, so a user or role with
						// one of these names is still mapped.
						if ((identityName.equalsIgnoreCase("SASUSERS")) || (identityName.equalsIgnoreCase("PUBLIC"))) 
						{
							continue;
						}
			
					}
		
					List<PermissionInterface> permissions = currentFolder.getPermissions(entry);
					for (int j=0;j<permissions.size();j++){
						PermissionInterface permission=permissions.get(j);
		
						// Each ReadMetadata grant goes into the map for its identity type;
						// anything that is neither a group nor a role is treated as a user.
						if (permission.getAction().equals("ReadMetadata") && permission.getType().equals("GRANT")){
							if (entry instanceof IdentityGroupInterface){
								addItemToPermissionsMap(identityName, currentAnalyticDomain, tempGroupPermissions);
							}else if (entry instanceof RoleInterface){
								addItemToPermissionsMap(identityName, currentAnalyticDomain, tempRolePermissions);
							}else{
								addItemToPermissionsMap(identityName, currentAnalyticDomain, tempUserPermissions);
							}
						}
					}
				}			
			}
	
			if (logger.isDebugEnabled()) {
				logger.debug("Administrators: " + tempAdminPermissions);
				Iterator<Map.Entry<String, Set<String>>> it = tempUserPermissions.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, Set<String>> entry = it.next();
					logger.debug("User: "+ entry.getKey() + "<-->" + " Analytic Domain:" + entry.getValue());
				}
				it = tempGroupPermissions.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, Set<String>> entry = it.next();
					logger.debug("Group: "+ entry.getKey() + "<-->" + " Analytic Domain:" + entry.getValue());
				}
				it = tempRolePermissions.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, Set<String>> entry = it.next();
					logger.debug("Role: "+ entry.getKey() + "<-->" + " Analytic Domain:" + entry.getValue());
				}
				
				
			}
		} catch (Exception e) {
        	// A server error stops the walk, and the collections keep whatever was added before
        	// it.
        	logger.error("Could not load permissions information", e);
		}
			
		return result;
	}

	/**
	 * Creates the set on the first use of a key; repeated grants of the same domain collapse in
	 * the set.
	 */
	private void addItemToPermissionsMap(String key, String val, Map<String, Set<String>> map) {
		Set<String> set=map.get(key);
		if(set==null){
			set=new HashSet<String>();
			map.put(key, set);
		}
		set.add(val);
	}
	
	/**
	 * Holds one load's results, keyed by identity name; the fields stay null until the loader sets
	 * them.
	 */
	class AnalyticDomainPermissions {
		Map<String, Set<String>> groupPermissions = null;
		Map<String, Set<String>> userPermissions = null;
		Map<String, Set<String>> rolePermissions = null;
		Set<String> adminPermissions = null;
		Map<String, Set<String>> peers = null;
	}

    @SuppressWarnings({ "unchecked", "static-access" })
	synchronized <T> Collection<T> sortList(List<T> list, String[] properties) {
        GenericComparator<T> comp = new GenericComparator<T>(properties,true);
        Collections.sort(list, comp);
        return list;
    }

}
