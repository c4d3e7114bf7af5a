/*
 * Reads users, groups and libraries from a metadata server through one MdFactory built in the
 * constructor. Each public query method first calls connectToServer, which signs in with a
 * one-time password taken from the current user's context. It then looks up the foundation
 * repository, loads objects of one type into a new object store, filters them with configured name
 * patterns, copies them into Omr value objects and disposes the store in finally. MdException and
 * RemoteException are logged, and the method returns whatever it had collected, possibly nothing.
 * Every query reconnects, so callers need no particular call order.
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

public final class MdQueryUtil {
	private static final Logger logger = Logger.getLogger(MdQueryUtil.class);

	/**
	 * Stays null if MdFactoryImpl construction throws, because initializeFactory only logs the
	 * error.
	 */
	private MdFactory _factory = null;

	public MdQueryUtil() {
		initializeFactory();
	}

	/**
	 * Any exception from building the factory is logged and swallowed, so the constructor never
	 * fails on it.
	 */
	private void initializeFactory() {
		try {
			_factory = new MdFactoryImpl(false);
			boolean debug = false;
			if (debug) {
				_factory.setDebug(false);
				_factory.setLoggingEnabled(false);
				_factory.getUtil().setOutputStream(System.out);
				_factory.getUtil().setLogStream(System.out);
			}
		} catch (Exception e) {
			logger.error(e, e);
		}
	}

	/**
	 * Returns true only after makeOMRConnection completes. It returns false when there is no user
	 * context or when a metadata, remote or service exception occurs. Host and port are reread
	 * from the environment properties on every call.
	 */
	public boolean connectToServer() {

		String SERVER_NAME = ApplicationProperties.getInstance().getEnvironmentProperty(
				"omr_host");
		String SERVER_PORT = ApplicationProperties.getInstance().getEnvironmentProperty(
				"omr_port");

		try {
			UserContextInterface currentUser = FCMSecurityUtil.getUserContextInterface();
			if (currentUser == null) {
				return false;
			}

			ServerInterface si = currentUser.getAuthServer();
			// The generated identity supplies the principal and credential for the connection,
			// both cast to String.
			UserIdentityInterface genid = si.generatePassword(null);

			MdOMRConnection connection = _factory.getConnection();
			connection.makeOMRConnection(SERVER_NAME, SERVER_PORT, (String) genid
					.getPrincipal(), (String) genid.getCredential());
			return true;

		} catch (MdException e) {
			// When there is a cause, the server severity and message are logged if a severity
			// exists, and the localized message is logged for COMM_FAILURE or NO_PERMISSION
			// causes. Without a cause, only the localized message is logged. The full stack trace
			// follows in every case.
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
			logger.error(e, e);
			return false;
		} catch (RemoteException e) {
			logger.error(e, e);
			return false;
		} catch (ServiceException e) {
			logger.error("Failed to generate a One-time Password", e);
			return false;
		}
	}

	/**
	 * Returns null when either exception is raised, so callers must check the result before use.
	 */
	public CMetadata getFoundationRepository() {
		CMetadata repository = null;
		try {
			repository = _factory.getOMIUtil().getFoundationRepository();
		} catch (MdException e) {
			logger.error(e, e);
		} catch (RemoteException e) {
			logger.error(e, e);
		}
		return repository;
	}

	/**
	 * Keeps Person objects whose public type is "User" and who belong to at least one identity
	 * group whose name fully matches OMR.INDENTITYGROUPS.NAME.FILTER.REGEX. Name and id are both
	 * the login name, and a blank display name falls back to it. Example: person "u01" with
	 * display name "" in a matching group gives name u01, display name u01, id u01.
	 */
	public Collection<OmrUser> getOmrUsers() {

		Collection<OmrUser> result = new ArrayList<OmrUser>();

		boolean connected = connectToServer();
		if (!connected) {
			logger.error("Could not connect to OMR server, returning no results.");
			return result;
		}

		CMetadata repository = getFoundationRepository();
		if (repository == null) {
			logger.error("Could not get the foundation repository, returning no results.");
			return result;
		}
		MdObjectStore store = null;
		try {
			String reposID = repository.getFQID();

			store = _factory.createObjectStore();

			// Call to getMetadataObjectsSubset() - the Person(s) to be obtained are specific to a repository
			// OMI query flags
			int flags = 264;
			List items = _factory.getOMIUtil().getMetadataObjectsSubset(store, reposID, "Person",
					flags, "");

			// The property default is null, and the value is read once per query rather than once
			// per person.
			String INDENTITYGROUPS_NAME_FILTER_REGEX = ApplicationProperties.getInstance()
					.getProperty("OMR.INDENTITYGROUPS.NAME.FILTER.REGEX", null);
			Iterator i = items.iterator();
			while (i.hasNext()) {
				Person person = (Person) i.next();

				// 只获取普通用户（并忽略所属用户组）
				if (!person.getPublicType().equals("User")) {
					continue;
				}

				AssociationList identityGroupList = person.getIdentityGroups();

				// 仅添加与FCM相关用户
				boolean inFcmGroup = false;
				for (Iterator groupsIterator = identityGroupList.iterator(); groupsIterator.hasNext();) {
					IdentityGroup ig = (IdentityGroup) groupsIterator.next();
					// String.matches needs the whole group name to match the pattern, not just a
					// part of it. Null group entries are skipped, and the first match ends the
					// loop.
					if (ig != null && ig.getName().matches(INDENTITYGROUPS_NAME_FILTER_REGEX)) {
						inFcmGroup = true;
						break;
					}
				}

				if (inFcmGroup) {

					// 登录用户名
					String name = person.getName();
					OmrUser omrUser = new OmrUser();
					omrUser.setName(name);

					String displayName = person.getDisplayName();
					omrUser.setDisplayName(StringUtils.isBlank(displayName) ? name : displayName);

					omrUser.setId(name);
					result.add(omrUser);
				}
			}

		} catch (MdException e) {
			logger.error(e, e);
		} catch (RemoteException e) {
			logger.error(e, e);
		} finally {
			try {
				if (store != null) {
					store.dispose();
				}
			} catch (RemoteException e1) {
				logger.error(e1);
			}
		}

		return result;
	}

	/**
	 * Keeps IdentityGroup objects whose public type is "UserGroup" and whose full name matches the
	 * same group pattern that getOmrUsers uses. Unlike users, the id here is the metadata id, not
	 * the name.
	 */
	public Collection<OmrGroup> getOmrGroups() {
		Collection<OmrGroup> result = new ArrayList<OmrGroup>();

		boolean connected = connectToServer();
		if (!connected) {
			logger.error("Could not connect to OMR server, returning no results.");
			return result;
		}

		CMetadata repository = getFoundationRepository();
		MdObjectStore store = null;
		try {
			String reposID = repository.getFQID();
			// Is an object store
			store = _factory.createObjectStore();

			// Call to getMetadataObjectsSubset()
			// - the IdentityGroup(s) to be obtained are specific to a repository
			int flags = 264;
			List items = _factory.getOMIUtil().getMetadataObjectsSubset(store, reposID,
					"IdentityGroup", flags, "");

			String INDENTITYGROUPS_NAME_FILTER_REGEX = ApplicationProperties.getInstance()
					.getProperty("OMR.INDENTITYGROUPS.NAME.FILTER.REGEX", null);
			Iterator i = items.iterator();
			while (i.hasNext()) {
				IdentityGroup ig = (IdentityGroup) i.next();

				// 仅获取用户组
				if (!ig.getPublicType().equals("UserGroup")) {
					continue;
				}

				// 仅获取与FCM有关的群组
				if (!ig.getName().matches(INDENTITYGROUPS_NAME_FILTER_REGEX)) {
					continue;
				}

				String groupName = ig.getName();
				OmrGroup omrGroup = new OmrGroup();
				omrGroup.setName(groupName);
				String displayName = ig.getDisplayName();
				omrGroup.setDisplayName(StringUtils.isBlank(displayName) ? groupName : displayName);
				omrGroup.setId(ig.getId());
				result.add(omrGroup);
			}

		} catch (MdException e) {
			logger.error(e, e);
		} catch (RemoteException e) {
			logger.error(e, e);
		} finally {
			try {
				if (store != null) {
					store.dispose();
				}
			} catch (RemoteException e1) {
				logger.error(e1);
			}
		}

		return result;
	}

	/**
	 * Builds one OmrLibrary per SASLibrary, with its tables and their columns sorted by name. A
	 * library is skipped if its libref equals OMR.PROVIDER.LIBNAME ignoring case, or if it does
	 * not fully match OMR.LIB.NAME.FILTER.REGEX. A null libref is never skipped. Example: with
	 * LIBNAME "PROV" and pattern "FCM.*", librefs "prov" and "XYZ" are skipped, while "FCMDATA" is
	 * kept.
	 */
	public Collection<OmrLibrary> getOmrLibraries() {

		Collection<OmrLibrary> result = new ArrayList<OmrLibrary>();

		boolean connected = connectToServer();
		if (!connected) {
			logger.error("Could not connect to OMR server, returning no results.");
			return result;
		}

		CMetadata repository = getFoundationRepository();
		MdObjectStore store = null;
		try {
			String reposID = repository.getFQID();
			// Is an object store
			store = _factory.createObjectStore();

			// Call to getMetadataObjectsSubset()
			// - the Table(s) to be obtained are specific to a repository
			int flags = 264;
			List libraries = _factory.getOMIUtil().getMetadataObjectsSubset(store, reposID,
					"SASLibrary", flags, "");

			String LIBNAME = ApplicationProperties.getInstance().getProperty("OMR.PROVIDER.LIBNAME", null);
			String LIB_NAME_FILTER_REGEX = ApplicationProperties.getInstance().getProperty("OMR.LIB.NAME.FILTER.REGEX", null);

			Iterator iter = libraries.iterator();
			while (iter.hasNext()) {
				SASLibrary sasLibrary = (SASLibrary) iter.next();

				String libRefName = sasLibrary.getLibref();
				if ((libRefName != null && libRefName.equalsIgnoreCase(LIBNAME))
						|| (libRefName != null && !libRefName.matches(LIB_NAME_FILTER_REGEX))) {
					continue;
				}

				OmrLibrary omrLibrary = new OmrLibrary();
				omrLibrary.setLibraryName(sasLibrary.getName());
				omrLibrary.setLibref(libRefName);
				omrLibrary.setEngine(sasLibrary.getEngine());

				// Tables come from the library itself plus the tables of every DatabaseSchema
				// among its using packages. Those are appended into the list that getTables
				// returned, and other package types are ignored.
				AssociationList tableAssocList = sasLibrary.getTables();
				List<Object> usingList = sasLibrary.getUsingPackages();
				Iterator usingIterator = usingList.iterator();
				while (usingIterator.hasNext()) {
					Object usingObject = usingIterator.next();
					if (usingObject instanceof DatabaseSchema) {
						DatabaseSchema s = (DatabaseSchema) usingObject;
						tableAssocList.addAll(s.getTables());
					}
				}

				// iterate extract all tables
				List<OmrTable> omrTableList = new ArrayList<OmrTable>();
				Iterator ti = tableAssocList.iterator();
				while (ti.hasNext()) {

					// Each entry of the combined list is cast to PhysicalTable.
					PhysicalTable ptable = (PhysicalTable) ti.next();

					OmrTable omrTable = new OmrTable();
					// Each table keeps a reference back to the library object being built.
					omrTable.setOmrLibrary(omrLibrary);
					omrTable.setTableName(ptable.getTableName());

					List<OmrColumn> omrColumnList = new ArrayList<OmrColumn>();

					Iterator ci = ptable.getColumns().iterator();
					while (ci.hasNext()) {
						Column column = (Column) ci.next();

						OmrColumn omrColumn = new OmrColumn();
						omrColumn.setColumnName(column.getColumnName());
						// The label comes from the column's metadata name, while the column name
						// comes from getColumnName, so the two can differ.
						omrColumn.setColumnLabel(column.getName());
						omrColumn.setColumnLength(column.getColumnLength());
						omrColumn.setColumnFormat(column.getSASFormat());
						omrColumn.setColumnTypeCode(column.getSASColumnType());
						omrColumnList.add(omrColumn);
					}

					// Columns are ordered by the value their getColumnName getter returns, and
					// tables are ordered by getTableName below.
					String[] omrColumnComparings = { "getColumnName" };
					OmrSortUtil.sortList(omrColumnList, omrColumnComparings);
					omrTable.setOmrColumns(omrColumnList);
					omrTableList.add(omrTable);
				}

				String[] comparings = { "getTableName" };
				OmrSortUtil.sortList(omrTableList, comparings);
				omrLibrary.setOmrTables(omrTableList);
				result.add(omrLibrary);
			}

		} catch (MdException e) {
			logger.error(e, e);
		} catch (RemoteException e) {
			logger.error(e, e);
		} finally {
			try {
				if (store != null) {
					store.dispose();
				}
			} catch (RemoteException e1) {
				logger.error(e1);
			}
		}

		return result;
	}
}
