/*
 * Exposes the repository's user list and the identity of the logged-in user as REST resources
 * under "users". getAll delegates to getUsers, which copies name, display name and id from each
 * OmrUser the provider returns into a UserRep, and wraps the result in a ResourceCollection whose
 * count equals its item count. getCurrentUser reads the person from the security user context
 * instead of the provider and takes the person's first user id as the id.
 */
package com.ralnoro.sso.fcm.rest;

import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.services.ServiceException;
import com.ralnoro.sso.fcm.omr.OmrUser;
import com.ralnoro.sso.fcm.providers.OmrProvider;
import com.ralnoro.sso.fcm.representation.UserRep;
import com.ralnoro.sso.fcm.security.FCMSecurityUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@Controller
@RequestMapping(value = "users")
public class UserController {
    
    private final Logger LOGGER = Logger.getLogger(UserController.class);
    
    @Autowired
    private OmrProvider OmrProvider;
    
    @RequestMapping(method=RequestMethod.GET, headers="!Accept-Item",
        produces = {"application/vnd.sas.sso.fcm.template.user+json", "application/json" })
    @ResponseStatus(HttpStatus.OK)
    public ResponseEntity<ResourceCollection<UserRep>> getAll() throws Exception {
        ResourceCollection<UserRep> resourceCollection = new ResourceCollection<UserRep>();
        List<UserRep> users = new ArrayList<UserRep>();
        // The list allocated above is discarded; getUsers always builds and returns a new one.
        users = getUsers();
        
        resourceCollection.setItems(users);
        // The count is the size of this unpaged list, so it always matches the number of items
        // returned.
        resourceCollection.setCount((long)users.size());
        
        return new ResponseEntity<ResourceCollection<UserRep>>(resourceCollection, HttpStatus.OK);
    }
    
    
    
    /**
     * Produces one UserRep per OmrUser in the collection's iteration order; an empty provider
     * collection gives an empty list.
     */
    public List<UserRep> getUsers(){
        List<UserRep> users = new ArrayList<UserRep>();
        
        Collection<OmrUser> usersProvider = OmrProvider.getOmrUsers();
        
        for (OmrUser userProvider: usersProvider) {
            UserRep user =  new UserRep();
            user.setName(userProvider.getName());
            user.setDisplayName(userProvider.getDisplayName());
            user.setId(userProvider.getId());
            users.add(user);
        }
        
        return users;
    }
    
    @RequestMapping(value="/current", method=RequestMethod.GET, headers="!Accept-Item")
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public ResponseEntity<UserRep> getCurrentUser() throws ServiceException, RemoteException {
        UserRep user = new UserRep();
        user.setName(FCMSecurityUtil.getUserContextInterface().getPerson().getName());
        user.setDisplayName(FCMSecurityUtil.getUserContextInterface().getPerson().getDisplayName());
        
        // The list is raw, so its elements are turned into the id through toString rather than a
        // typed getter.
        List idsList = FCMSecurityUtil.getUserContextInterface().getPerson().getUserIds();
        
        // the first user id of the person is used as the id
        if(!idsList.isEmpty() && idsList.size() > 0) {
            // When the person has no user ids, the id is left unset and the response carries only
            // the name and display name.
            user.setId(idsList.get(0).toString());
        }
        return new ResponseEntity<UserRep>(user, HttpStatus.OK);
    }
}
