/*
 * Reads users, groups and libraries from the metadata server and turns them into the OmrUser,
 * OmrGroup and OmrLibrary objects used by the rest of the application. Each of the three query
 * methods first calls connectToServer, which logs in with a one-time password generated for the
 * current user. It then fetches the foundation repository and reads one metadata type into a
 * temporary object store, which is disposed in a finally block. All metadata access goes through
 * the single _factory created in the constructor, and every failure is logged rather than thrown,
 * so callers get an empty or partial collection instead of an exception.
 */
package com.ralnoro.sso.fcm.omr;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.IdentityGroup;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdOMRConnection;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Person;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.sso.fcm.security.FCMSecurityUtil;
import com.ralnoro.sso.fcm.util.ApplicationProperties;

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
 * This class provides several methods to aid in various tasks which require
 *   querying the OMR for various objects.
 */
public final class MdQueryUtil
{
	
	/**
	 * One static logger is shared by all instances; every caught MdException and RemoteException
	 * is reported through it.
	 */
	private static final Logger logger = Logger.getLogger(MdQueryUtil.class);

	/**
	 * Created once by the constructor and reused for the connection, the object stores and the OMI
	 * queries of this instance.
	 */
	private MdFactory _factory = null;
	
	/**
	 * Constructor of MdQueryUtil
	 *
	 */
	public MdQueryUtil() {
	    initializeFactory();
	}
	
	// Initialize the MdFactory
	private void initializeFactory()
	{
		try {
	        _factory = new MdFactoryImpl(false);

	        // Enable advanced debugging features in MdFactory
	        boolean debug = false;
	        if (debug) {
    			_factory.setDebug(false);
    			_factory.setLoggingEnabled(false);
    			_factory.getUtil().setOutputStream(System.out);
    			_factory.getUtil().setLogStream(System.out);
	        }
		} catch (Exception e) {
			// A construction failure is only logged and leaves _factory null, so the problem
			// surfaces later, when connectToServer dereferences it.
			logger.error(e,e);
		}
	}
	
	/**
	 * 
	 * @return true if successful, false when not
	 */
	public boolean connectToServer()
	{
	    // Host and port come from application configuration, but no login credentials are stored
	    // here; they are generated fresh on every call.
	    String serverName = ApplicationProperties.configuration.SERVER_HOST;
	    String serverPort = ApplicationProperties.configuration.SERVER_PORT;
		UserContextInterface currentUser = FCMSecurityUtil.getUserContextInterface();
		try {
			// Without a user context no one-time password can be generated, so the method reports
			// failure without contacting the server.
			if (currentUser == null) {
				return false;
			}
			ServerInterface si = currentUser.getAuthServer();
			// The current user's authentication server issues a one-time password, and its
			// principal and credential, cast to String, become the metadata login.
			UserIdentityInterface genid = si.generatePassword(null);
			MdOMRConnection connection = _factory.getConnection();
			connection.makeOMRConnection(
					serverName,
					serverPort,
					(String)genid.getPrincipal(),
					(String)genid.getCredential());
		} catch (MdException e) {

			// The cause is set when the failure came from the underlying CORBA layer; the server's
			// severity and message are logged when present, and the full exception is logged after
			// this block in every case.
			Throwable t = e.getCause();
		    if (t != null) {
		        String ErrorType = e.getSASMessageSeverity();
		        String ErrorMsg = e.getSASMessage();
	
		        if (ErrorType != null) {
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
		} catch (RemoteException e) {
			logger.error(e,e);
			return false;
		} catch (ServiceException e) {
			logger.error("Failed to generate a One-time Password", e);
			return false;
		}
		// Reached only when makeOMRConnection returned without throwing.
		return true;
	}
	
	/**
	 * 
	 * @return CMetadata repository
	 */
	public CMetadata getFoundationRepository()
	{
		try
		{
			// On error this method logs and returns null, and each query method treats null as a
			// reason to return its empty result.
			return _factory.getOMIUtil().getFoundationRepository();
		}
		catch (MdException e)
		{
			logger.error(e,e);
		}
		catch (RemoteException e)
		{
			logger.error(e,e);
		}
		return null;
	}
	
	/**
	 * 
	 * This method uses a provide regex property to filter OMR Users by
	 * IdentityGroups (A.K.A Group) 
	 * 
	 * @return Collection<OmrUser>
	 */
	public Collection<OmrUser> getOmrUsers()
	{
		// The result is returned on every path: empty if the connection or repository lookup
		// fails, and holding whatever was added before an exception if the loop is interrupted.
		Collection<OmrUser> result = new ArrayList<OmrUser>();
		boolean connected = connectToServer();
		if (!connected)
		{
			logger.error("Could not connect to OMR server, returning no results.");
			return result;
		}
		CMetadata repository = getFoundationRepository();
		if (repository == null)
		{
			return result;
		}
		MdObjectStore store = null;
		try
		{
			String reposID = repository.getFQID();
			
			// Create MdObjectStore
			store = _factory.createObjectStore();

			// Get the Person Objects
			int flags = 264;
			// Loads every Person of the foundation repository into the store; all three query
			// methods pass the same flag value and empty final argument and differ only in the
			// type name.
			List items = _factory.getOMIUtil().getMetadataObjectsSubset(
					store,
					reposID,
					"Person",
					flags,
					"");

			// Iterate over all the requested Metadata Objects
			Iterator i = items.iterator();
			while (i.hasNext())
			{
				Person person = (Person) i.next();
				// Only Person objects whose public type is exactly "User" are examined; any other
				// public type is skipped.
				if (person.getPublicType().equals("User"))
				{	
					AssociationList identityGroupList = person.getIdentityGroups();
					boolean inFcmGroup = false;
					Iterator groupsIterator = identityGroupList.iterator();
					while (groupsIterator.hasNext())
					{
						IdentityGroup ig = ((IdentityGroup)groupsIterator.next());
						if (ig != null)
						{
							// String.matches must match the whole name: with a regex of "FCM.*",
							// "FCM Admins" passes but "Old FCM Admins" does not. The first
							// matching group marks the user and stops the scan.
							if (ig.getName().matches(ApplicationProperties.configuration.OMR_INDENTITYGROUPS_NAME_FILTER_REGEX)) {
								inFcmGroup = true;
								break;
							}
						}
					}
					if (inFcmGroup) {
						String name = person.getName();
						OmrUser omrUser = new OmrUser();
						omrUser.setName(name);
						String displayName = person.getDisplayName();
						omrUser.setDisplayName((StringUtils.isBlank(displayName)) ? name : displayName); // Not all users have Display Names - use Name as alternative.
						// Users are identified by their name, whereas groups use the metadata
						// object id.
						omrUser.setId(name);
						result.add(omrUser);
					}
				}
			}
		}
		catch (MdException e)
		{
			logger.error(e,e);
		}
		catch (RemoteException e)
		{
			logger.error(e,e);
		}
		finally
		{
			try
			{
				// The store is disposed whether the query succeeded or failed; a failure to
				// dispose is logged without its stack trace and does not affect the returned
				// result.
				if (store != null) store.dispose();
			}
			catch (RemoteException e)
			{
				logger.error(e);
			}
		}
		return result;
	}
	
	/**
	 * 
	 * This method uses a provide regex property to filter OMR IndenityGroups
	 * (A.K.A. Groups)
	 * 
	 * @return Collection<OmrGroup>
	 */
	public Collection<OmrGroup> getOmrGroups()
	{
		Collection<OmrGroup> result = new ArrayList<OmrGroup>();
		boolean connected = connectToServer();
		if (!connected)
		{
			logger.error("Could not connect to OMR server, returning no results.");
			return result;
		}
		CMetadata repository = getFoundationRepository();
		if (repository == null)
		{
			return result;
		}
		MdObjectStore store = null;
		try
		{
			String reposID = repository.getFQID();
			
			// Create MdObjectStore
			store = _factory.createObjectStore();

			// Get the IdentityGroup Objects
			int flags = 264;
			List items = _factory.getOMIUtil().getMetadataObjectsSubset(
					store,
					reposID,
					"IdentityGroup",
					flags,
					"");

			// Iterate over all the requested Metadata Objects
			Iterator i = items.iterator();
			while (i.hasNext())
			{
				IdentityGroup ig = (IdentityGroup) i.next();
				// A group is kept only if its public type is "UserGroup" and its whole name
				// matches the same regex used for user membership in getOmrUsers.
				if (ig.getPublicType().equals("UserGroup") && ig.getName().matches(ApplicationProperties.configuration.OMR_INDENTITYGROUPS_NAME_FILTER_REGEX))
				{					
					String groupName = ig.getName();
					OmrGroup omrGroup = new OmrGroup();
					omrGroup.setName(groupName);
					String displayName = ig.getDisplayName();
					omrGroup.setDisplayName((StringUtils.isBlank(displayName)) ? groupName : displayName); // Not all groups have Display Names - use Name as alternative.
					// Unlike users, groups carry the metadata object id rather than their name as
					// id.
					omrGroup.setId(ig.getId());
					result.add(omrGroup);
				}
			}
		}
		catch (MdException e)
		{
			logger.error(e,e);
		}
		catch (RemoteException e)
		{
			logger.error(e,e);
		}
		finally
		{
			try
			{
				if (store != null) store.dispose();
			}
			catch (RemoteException e)
			{
				logger.error(e);
			}
		}
		return result;
	}
	
	/**
	 * 
	 * This method uses a provide a regex property to filter OMR User Libraries A.K.A. SASLibraries
	 * 
	 * @return Collection<OmrLibrary> List of SASLibraries
	 */
	public Collection<OmrLibrary> getOmrLibraries()
	{
		Collection<OmrLibrary> result = new ArrayList<OmrLibrary>();
		boolean connected = connectToServer();
		if (!connected)
		{
			logger.error("Could not connect to OMR server, returning no results.");
			return result;
		}
		CMetadata repository = getFoundationRepository();
		if (repository == null)
		{
			return result;
		}
		MdObjectStore store = null;
		try
		{
			String reposID = repository.getFQID();
			
			// Create MdObjectStore
			store = _factory.createObjectStore();

			// Get the Library Objects
			int flags = 264;
			List libraries = _factory.getOMIUtil().getMetadataObjectsSubset(
					store,
					reposID,
					"SASLibrary",
					flags,
					"");
			
			// Iterate over libraries
			Iterator iter = libraries.iterator();
			
			while (iter.hasNext())
			{	
				// Create SASLibrary
				SASLibrary sasLibrary = (SASLibrary) iter.next();
				String libRefName = sasLibrary.getLibref();

				// Don't return the provider library (defined in properties)
				if (ApplicationProperties.configuration.OMR_PROVIDER_LIBNAME.equalsIgnoreCase(libRefName))
				{
					continue;
				}
				// Skip librefs which don't match the configured filter regex (a null libref is kept)
				if (libRefName != null && !libRefName.matches(ApplicationProperties.configuration.OMR_LIB_NAME_FILTER_REGEX))
				{
					continue;
				}
				// Build up return data structure
				OmrLibrary omrLibrary = new OmrLibrary();
				// The library's metadata name becomes the library name, while the libref is kept
				// separately for display and filtering.
				omrLibrary.setLibraryName(sasLibrary.getName());
				omrLibrary.setLibref(libRefName);
				omrLibrary.setEngine(sasLibrary.getEngine());
				
				AssociationList tableAssocList = sasLibrary.getTables();
				
				// Add the tables of any DatabaseSchema used by the library
				List<Object> usingList = sasLibrary.getUsingPackages();
				
				for (Object usingObject : usingList) {
					if (usingObject instanceof DatabaseSchema)
					{
						DatabaseSchema s = (DatabaseSchema) usingObject;
						// Tables of each DatabaseSchema package are appended to the list from
						// getTables, so the library's own tables come before schema tables; other
						// package types are ignored and duplicates are not removed.
						tableAssocList.addAll(s.getTables());
					}
				}
				
				List<OmrTable> omrTableList = new ArrayList<OmrTable>();
				Iterator ti = tableAssocList.iterator();
				
				while (ti.hasNext())
				{
					// Create Table
					PhysicalTable ptable = (PhysicalTable) ti.next();
					
					OmrTable omrTable = new OmrTable();
					// Each table keeps a reference to its owning library, and the library later
					// receives the sorted table list, so the two objects point at each other.
					omrTable.setOmrLibrary(omrLibrary);
					omrTable.setTableName(ptable.getTableName());
					
					List<OmrColumn> omrColumnList = new ArrayList<OmrColumn>();
					Iterator ci = ptable.getColumns().iterator();
					
					while (ci.hasNext())
					{
						// Create OmrColumn
						Column column = (Column) ci.next();
						OmrColumn omrColumn = new OmrColumn();
						omrColumn.setColumnName(column.getColumnName());
						// The column label is taken from the metadata Name, while the column name
						// comes from ColumnName.
						omrColumn.setColumnLabel(column.getName());
						omrColumn.setColumnLength(column.getColumnLength());
						omrColumn.setColumnFormat(column.getSASFormat());
						omrColumn.setColumnTypeCode(column.getSASColumnType());
						omrColumnList.add(omrColumn);
					}
					
					// Sort Columns by ColumnName
					OmrProvider omrProvider = new OmrProvider();
					// Columns are ordered by the value returned by getColumnName, which is named
					// here by its method-name string.
					omrProvider.sortList(omrColumnList, new String[] {"getColumnName"});
					omrTable.setOmrColumns(omrColumnList);
					omrTableList.add(omrTable);
				}
				// Sort Tables
				OmrProvider omrProvider = new OmrProvider();
				// Tables are sorted by getTableName only after every table has been built; the
				// libraries themselves keep the order the repository returned.
				omrProvider.sortList(omrTableList, new String[] {"getTableName"});
				omrLibrary.setOmrTables(omrTableList);
				result.add(omrLibrary);
			}
		}
		catch (MdException e)
		{
			logger.error(e,e);
		}
		catch (RemoteException e)
		{
			logger.error(e,e);
		}
		finally
		{
			try
			{
				if (store != null) store.dispose();
			}
			catch (RemoteException e)
			{
				logger.error(e);
			}
		}
		// May hold only the libraries completed before an exception, since each library is added
		// only after all of its tables and columns are built.
		return result;
	}

}
