/*
 * Ties a UI permission to a user or a group as a Hibernate entity with a description, audit fields
 * and a logical-delete flag, and offers three read queries over these rows. Each query method
 * opens its own session and transaction, runs an HQL query filtered on permission 100000 and a -1
 * value on the user or group side, and commits. The session is closed in finally whether or not
 * the query succeeded. Any Throwable is printed and an empty ArrayList comes back, so callers
 * can't tell a failure from no matching rows. None of the query methods reads the fields of the
 * instance it is called on.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AGPAdminProvider;
import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.Transaction;

public class FskUiAuthorization extends HibernateEntity implements LogicalDeleteInterface, AuditCreationInterface {

	private Integer authorizationId;

	private String authorizationDesc;

	private FskUiPermission fskUiPermission;

	/**
	 * The query methods compare one of these two links with -1 to pick which rows they return.
	 */
	private FskUser fskUser; 

	private FskGroup fskGroup;

	private String createUserId;

	private Date createDate;

	private String lstupdateUserId;

	private Date lstupdateDate;

	private Character logicalDeleteInd;

	/**
	 * @return Returns the fskUser.
	 */
	public FskUser getFskUser() {
		return fskUser;
	}

	/**
	 * @param fskUser The fskUser to set.
	 */
	public void setFskUser(FskUser fskUser) {
		this.fskUser = fskUser;
	}
	public String getAuthorizationDesc() {
		return this.authorizationDesc;
	}

	public void setAuthorizationDesc(String authorizationDesc) {
		this.authorizationDesc = authorizationDesc;
	}

	public FskUiPermission getFskUiPermission() {
		return this.fskUiPermission;
	}

	public void setFskUiPermission(FskUiPermission fskUiPermission) {
		this.fskUiPermission = fskUiPermission;
	}

	/**
	 * @param authorizationId The authorizationId to set.
	 */
	public void setAuthorizationId(Integer authorizationId) {
		this.authorizationId = authorizationId;
	}
	
	/**
	 * @return Returns the authorizationId.
	 */
	public Integer getAuthorizationId() {
		return authorizationId;
	}

	/**
	 * @return Returns the fskGroup.
	 */
	public FskGroup getFskGroup() {
		return fskGroup;
	}

	/**
	 * @param fskGroup The fskGroup to set.
	 */
	public void setFskGroup(FskGroup fskGroup) {
		this.fskGroup = fskGroup;
	}

	/**
	 * Returns the fskUser of each row with permission 100000 and group -1, the same query
	 * getEntityByPermission runs for "User".
	 */
	public List getUIAuthorizationByPermissionIdGroupid() {
		Session session = null;
		try {
			session = AGPAdminProvider.getSessionFactory().openSession();
			Transaction transaction = session.beginTransaction();
			
			String sqlQuery = "select fskUiAuthorization.fskUser from " +
					"FskUiAuthorization as fskUiAuthorization where " +
					"fskUiAuthorization.fskUiPermission = 100000 and " +
					" fskUiAuthorization.fskGroup = -1";	
			
			// The list is returned after finally has closed the session, so its elements are
			// detached from it.
			List results = session.createQuery(sqlQuery).list();			
			transaction.commit();
			return results;
		} catch (Throwable t) {
			t.printStackTrace();
			return new ArrayList();
		} finally {
			if (session != null) {
				session.close();
			}
		}
	}
	
	/**
	 * entityName is matched ignoring case. "User" returns the fskUser of each row with permission
	 * 100000 and group -1, and "Group" returns the fskGroup of each row with permission 100000 and
	 * user -1. A null entityName throws at the first comparison and gives an empty list; any other
	 * value leaves sqlQuery null when it reaches createQuery.
	 */
	public List getEntityByPermission(String entityName) {
		Session session = null;
		try {
			session = AGPAdminProvider.getSessionFactory().openSession();
			Transaction transaction = session.beginTransaction();
			String sqlQuery = null;
			if(entityName.equalsIgnoreCase("User")){
			 sqlQuery = "select fskUiAuthorization.fskUser from " +
					"FskUiAuthorization as fskUiAuthorization where " +
					"fskUiAuthorization.fskUiPermission = 100000 and " +
					" fskUiAuthorization.fskGroup = -1";	
			}else if(entityName.equalsIgnoreCase("Group")){
			 sqlQuery = "select fskUiAuthorization.fskGroup from " +
					"FskUiAuthorization as fskUiAuthorization where " +
					"fskUiAuthorization.fskUiPermission = 100000 and" +
					" fskUiAuthorization.fskUser = -1";	
			}
			List results = session.createQuery(sqlQuery).list();			
			transaction.commit();
			return results;
		} catch (Throwable t) {
			t.printStackTrace();
			return new ArrayList();
		} finally {
			if (session != null) {
				session.close();
			}
		}
	}

	/**
	 * Unlike the other two, this selects whole authorization rows, here those with permission
	 * 100000 and user -1, so each result still carries its group link and audit fields.
	 */
	public List getUIAuthorizationByPermissionIdUserId() {
		Session session = null;
		try {
			session = AGPAdminProvider.getSessionFactory().openSession();
			Transaction transaction = session.beginTransaction();

			String sqlQuery = "from FskUiAuthorization as fskUiAuthorization where " +
									"fskUiAuthorization.fskUiPermission = 100000 and" +
									" fskUiAuthorization.fskUser = -1";

			List results = session.createQuery(sqlQuery).list();

			transaction.commit();

			return results;
		} catch (Throwable t) {
			t.printStackTrace();
			return new ArrayList();
		} finally {
			if (session != null) {
				session.close();
			}
		}
	}

	/**
	 * Clears only authorizationId; the user, group and permission links keep their values.
	 */
	protected void nullifyKeyAttribute() {
		this.authorizationId = null;
	}

	public String getCreateUserId() {
		return this.createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getLstupdateUserId() {
		return this.lstupdateUserId;
	}

	public void setLstupdateUserId(String lstupdateUserId) {
		this.lstupdateUserId = lstupdateUserId;
	}

	public Date getLstupdateDate() {
		return this.lstupdateDate;
	}

	public void setLstupdateDate(Date lstupdateDate) {
		this.lstupdateDate = lstupdateDate;
	}

	public Character getLogicalDeleteInd() {
		return this.logicalDeleteInd;
	}

	public void setLogicalDeleteInd(Character logicalDeleteInd) {
		this.logicalDeleteInd = logicalDeleteInd;
	}

	/**
	 * Returns the shared immutable empty set, so the result can't be added to.
	 */
	public Set getLogicalDeleteChildren() {
		return Collections.emptySet();
	}

}
