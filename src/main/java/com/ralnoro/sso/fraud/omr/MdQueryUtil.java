/*
 * Looks up users and groups on a metadata server for the currently logged-in user. The constructor
 * creates one factory, which every later call shares. Each query method first calls
 * connectToServer, which reads the host and port from application properties and signs in with a
 * one-time password made for the current user. It then reads the foundation repository and fetches
 * Person or IdentityGroup objects into a temporary object store. Matching objects become OmrUser
 * or OmrGroup beans. Failures are logged, not thrown: callers get false, null or an empty or
 * partial collection.
 */
package com.ralnoro.sso.fraud.omr;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.IdentityGroup;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdOMRConnection;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Person;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.sso.fraud.beans.omr.OmrGroup;
import com.ralnoro.sso.fraud.beans.omr.OmrUser;
import com.ralnoro.sso.fraud.security.SpringSecurityUtil;
import com.ralnoro.sso.util.ApplicationProperties;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_PERMISSION;

/**
 * Utility class for getting OMR (Open Metadata Repository) information
 */
public final class MdQueryUtil
{
	
	private static final Logger logger = Logger.getLogger(MdQueryUtil.class);
	
	/**
	 * Set by the constructor and used by every connection and query; stays null if creating the
	 * factory throws, because that exception is only logged.
	 */
	private MdFactory _factory = null;

	/**
	 * Creates a new instance of MdQueryUtil
	 */
	public MdQueryUtil(){
		initializeFactory();
	}

	/**
	 * This method is used to instantiate MdFactory
	 */
	private void initializeFactory(){
		// Any exception from factory creation is caught and logged, so constructing this class
		// never throws.
		try {

			//Create factory instance
			_factory = new MdFactoryImpl(false);
			
			/*
			 *  Set factory to not log anything 
			*/
		    final boolean debug = false;
			if(debug) {
			    
			    _factory.setDebug(false);
			    _factory.setLoggingEnabled(false);

			    _factory.getUtil().setOutputStream(System.out);
			    _factory.getUtil().setLogStream(System.out);			    
			}
			
		} catch (Exception e) {
			logger.error(e,e);
		}
	}

	/*
	 * Make connection to MetadataServer
	 */
	public boolean connectToServer(){
		
		  // Host and port are read again on every call, so each connection uses the current
		  // property values.
		  String serverName = ApplicationProperties.getInstance().getEnvironmentProperty("omr_host");
		  String serverPort = ApplicationProperties.getInstance().getEnvironmentProperty("omr_port");
		
		try{
			//We pass 'null' into 'generatePassword' because the user we want to
			//get the password for is the currently-logged in user
			
			UserContextInterface currentUser = SpringSecurityUtil.getUserContextInterface();
			// With no user context there is no identity to make a password for, so the server is
			// not contacted.
			if (currentUser == null) {
				return false;
			}
			ServerInterface si = currentUser.getAuthServer();
		    // Makes a one-time credential for the current user; its principal and credential are
		    // cast to String and used as the login for the connection.
		    final UserIdentityInterface genid = si.generatePassword(null);

			MdOMRConnection connection = _factory.getConnection();
			connection.makeOMRConnection(
					serverName,
					serverPort,
					(String)genid.getPrincipal(),
					(String)genid.getCredential());


		} catch (MdException e){
			// When the MdException wraps a cause, the severity and message are logged if present;
			// the full stack trace is logged in every case before returning false.
			Throwable t = e.getCause();
			if (t != null) {
				String ErrorType = e.getSASMessageSeverity();
				String ErrorMsg = e.getSASMessage();
				if( ErrorType != null ){
					logger.error(ErrorType + ": " + ErrorMsg);
				}
				if (t instanceof COMM_FAILURE) {
					logger.error(e.getLocalizedMessage());
				} else if (t instanceof NO_PERMISSION) {
					logger.error(e.getLocalizedMessage());
				}
			} else {
				logger.error(e.getLocalizedMessage());
			}
			logger.error(e,e);
			return false;
		} catch (RemoteException e){
			logger.error(e,e);
			return false;
		} catch (ServiceException e){
			// Thrown when the authentication server cannot make the one-time password.
			logger.error("Failed to generate a One-time Password", e);
			return false;
		}
		return true;
	}


	/**
	 * Returns null if either the metadata or the remote call fails.
	 */
	public CMetadata getFoundationRepository(){
		try{
			return _factory.getOMIUtil().getFoundationRepository();
		}catch (MdException e){
			logger.error(e,e);
		}catch (RemoteException e){
			logger.error(e,e);
		}
		return null;
	}
	
	/**
	 * A null matcher becomes ".*", which matches every name. String.matches needs the whole name
	 * to match, so "adm.*" matches "admin" but "adm" does not.
	 */
	public Collection<OmrUser> getOmrUsers(String matcher){
		String regexMatch = ".*";
		if (matcher != null) {
			regexMatch = matcher;
		}
		Collection<OmrUser> result = new ArrayList<OmrUser>();

		
		// Every query reconnects rather than reusing an earlier connection.
		boolean connected = connectToServer();
		//Connect to server
		if (!connected) {
			logger.error("Could not connect to OMR server, returning no results.");
			return result;
		}

		//Now get the foundation repository
		CMetadata repository = getFoundationRepository();

		MdObjectStore store = null;
		
		try{
			String reposID = repository.getFQID();
			String objType;


			//Create an object store to hold the returned metadata objects
			store = _factory.createObjectStore();

			//Search on a repository for instances of object Person
			objType = "Person";
			//Search template flags
			final int flags = 264;
			//The search string on the metadata attributes
			List items = _factory.getOMIUtil().getMetadataObjectsSubset(store, reposID,
					objType, flags, "");
			// Only objects whose public type is "User" and whose name matches the pattern are
			// kept.
			Iterator i = items.iterator();
			while (i.hasNext()) {
				Person	person = (Person) i.next();
				if (person.getPublicType().equals("User") && person != null && person.getName().matches(regexMatch)) {
					String name = person.getName();
					OmrUser omrUser = new OmrUser();
					omrUser.setName(name);
					String displayName = person.getDisplayName();
					// A blank display name falls back to the account name, so every bean has a
					// display name.
					omrUser.setDisplayName(StringUtils.isBlank(displayName) ? name : displayName);
					// For users the id is the account name; groups use the metadata object id
					// instead.
					omrUser.setId(name);
					result.add(omrUser);
				}
			}


			
		} catch (MdException e){
			logger.error(e,e);
		} catch (RemoteException e){
			logger.error(e,e);
		} finally {
			// The store holding the fetched objects is disposed of in finally, so it is released
			// whether the search succeeds or fails; a failure to dispose is only logged.
			try {
				if (store != null) {
					store.dispose();
				}
			} catch (RemoteException e) {
				logger.error(e);
			}
		}
		
		return result;
	}

	/**
	 * Works like getOmrUsers but for IdentityGroup objects, keeping those whose public type is
	 * "UserGroup"; null matcher means ".*".
	 */
	public Collection<OmrGroup> getOmrGroups(String matcher){
		String regexMatcher = ".*";
		if (matcher != null) {
			regexMatcher = matcher;
		}
		Collection<OmrGroup> result = new ArrayList<OmrGroup>();

		
		boolean connected = connectToServer();
		//Connect to server
		if (!connected) {
			logger.error("Could not connect to OMR server, returning no results.");
			return result;
		}

		//Now get the foundation repository
		CMetadata repository = getFoundationRepository();

		MdObjectStore store = null;
		
		try{
			String reposID = repository.getFQID();
			String objType;


			//Create an object store to hold the returned metadata objects
			store = _factory.createObjectStore();

			//Search on a repository for instances of object IdentityGroup
			objType = "IdentityGroup";
			//Search template flags
			final int flags = 264;
			//The search string on the metadata attributes
			List items = _factory.getOMIUtil().getMetadataObjectsSubset(store, reposID,	objType, flags, "");
			Iterator i = items.iterator();
			while (i.hasNext()) {
				IdentityGroup ig = (IdentityGroup) i.next();
				if (ig.getPublicType().equals("UserGroup") && ig.getName().matches(regexMatcher)) {
					String groupName = ig.getName();
					OmrGroup omrGroup = new OmrGroup();
					omrGroup.setName(groupName);
					String displayName = ig.getDisplayName();
					omrGroup.setDisplayName(StringUtils.isBlank(displayName) ? groupName : displayName);
					// The id is the metadata object id, not the group name.
					omrGroup.setId(ig.getId());
					result.add(omrGroup);
				}
			}


			
		} catch (MdException e){
			logger.error(e,e);
		} catch (RemoteException e){
			logger.error(e,e);
		} finally {
			try {
				if (store != null) {
					store.dispose();
				}
			} catch (RemoteException e) {
				logger.error(e);
			}
		}
		
		return result;
	}
}
