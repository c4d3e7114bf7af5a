/*
 * Serves the groups endpoint. getAll asks getGroups for the list, wraps it in a ResourceCollection
 * with its size as the count, and returns it with status 200. getGroups reads the groups from the
 * injected OmrProvider and copies name, display name and id into a new GroupRep, one per group, in
 * the provider's iteration order.
 */
package com.ralnoro.sso.fcm.rest;

import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.sso.fcm.omr.OmrGroup;
import com.ralnoro.sso.fcm.providers.OmrProvider;
import com.ralnoro.sso.fcm.representation.GroupRep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Used to list all groups
 * 
 * 
 */
@Controller
@RequestMapping(value = "groups")
public class GroupController {
	private final Logger LOGGER = Logger.getLogger(GroupController.class);

	@Autowired 
	private OmrProvider OmrProvider; 
	
	/**
	 * Gets all groups
	 * @return groups 
	 * @throws Exception 
	 */
	@RequestMapping(method = RequestMethod.GET, headers="!Accept-Item", 
			produces = {"application/vnd.sas.sso.fcm.template.group+json", MediaType.APPLICATION_JSON_VALUE})
	@ResponseStatus(HttpStatus.OK)
	public ResponseEntity<ResourceCollection<GroupRep>> getAll() throws Exception {
		ResourceCollection<GroupRep> resourceCollection = new ResourceCollection<GroupRep>();
		List<GroupRep> groups = new ArrayList<GroupRep>();
		groups = getGroups(); 
		resourceCollection.setItems(groups);
		// The count equals the number of items returned, so three groups give a count of 3.
		resourceCollection.setCount((long)groups.size());
		return new ResponseEntity<ResourceCollection<GroupRep>>(resourceCollection, HttpStatus.OK);
	}
	
	/**
	 * Fetch All Groups
	 * @return List of groups
	 */
	public List<GroupRep> getGroups(){
		List<GroupRep> groups = new ArrayList<GroupRep> ();
		
		 // The loop has no null check, so the provider must return a collection. An empty one
		 // yields an empty list and a count of 0.
		 Collection<OmrGroup> groupsProvider = OmrProvider.getOmrGroups();
		 for (OmrGroup groupProvider : groupsProvider) {
			 
			 GroupRep group = new GroupRep();
			 group.setName(groupProvider.getName());
			 group.setDisplayName(groupProvider.getDisplayName());
			 group.setId(groupProvider.getId());
			 
			 groups.add(group); 
		 }
		return groups; 
	}
}
