/*
 * Hibernate-mapped list table record with a name, description, audit fields and logical-delete
 * flag, linked to a set of scenarios and a set of classifiers. Both sets start empty, and their
 * setters replace the whole set without touching the back references held by the members.
 * getLogicalDeleteChildren returns an empty set, so a logical delete reports neither the scenarios
 * nor the classifiers as children.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class FskListTable extends HibernateEntity implements
		LogicalDeleteInterface, AuditCreationInterface {

	private Integer listTableId;
	private String listTableDesc;
	private String listTableName;
	private Date createDate;
	private String createUserId;
	private String lstupdateUserId;
    private Date lstupdateDate;
	private Character logicalDeleteInd;
	
	/**
	 * Starts empty so a new list table can be read without null checks. No helper here links a
	 * scenario to this table; callers change the set directly.
	 */
	private Set fskScenarios = new HashSet();
	/**
	 * Each FskListTableClassifier points back to its table through setFskListTable. Adding a
	 * classifier to this set does not set that reference, so callers must keep the two sides in
	 * step.
	 */
	private Set fskListTableClassifiers = new HashSet();

	/**
	 * @return the fskListTableClassifiers
	 */
	public Set getFskListTableClassifiers() {
		return fskListTableClassifiers;
	}

	/**
	 * @param fskListTableClassifiers the fskListTableClassifiers to set
	 */
	public void setFskListTableClassifiers(Set fskListTableClassifiers) {
		this.fskListTableClassifiers = fskListTableClassifiers;
	}

	public Integer getListTableId() {
		return listTableId;
	}

	public void setListTableId(Integer listTableId) {
		this.listTableId = listTableId;
	}

	public String getListTableDesc() {
		return listTableDesc;
	}

	public void setListTableDesc(String listTableDesc) {
		this.listTableDesc = listTableDesc;
	}

	public String getListTableName() {
		return listTableName;
	}

	public void setListTableName(String listTableName) {
		this.listTableName = listTableName;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Set getFskScenarios() {
		return fskScenarios;
	}

	public void setFskScenarios(Set fskScenarios) {
		this.fskScenarios = fskScenarios;
	}

	@Override
	protected void nullifyKeyAttribute() {
		// Only the table's id is cleared; the scenario and classifier sets are left as they are.
		this.listTableId = null;

	}

	public String getLstupdateUserId() {
		return lstupdateUserId;
	}

	public void setLstupdateUserId(String lstupdateUserId) {
		this.lstupdateUserId = lstupdateUserId;
	}

	public Date getLstupdateDate() {
		return lstupdateDate;
	}

	public void setLstupdateDate(Date lstupdateDate) {
		this.lstupdateDate = lstupdateDate;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.sso.fraud.LogicalDeleteInterface#getLogicalDeleteInd()
	 */
	public Character getLogicalDeleteInd() {
		return this.logicalDeleteInd;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.sso.fraud.LogicalDeleteInterface#setLogicalDeleteInd(java.lang.Character)
	 */
	public void setLogicalDeleteInd(Character logicalDeleteInd) {
		this.logicalDeleteInd = logicalDeleteInd;
	}

	/**
	 * Returns the shared immutable empty set, even when classifiers exist, so callers must not add
	 * to it.
	 */
	public Set getLogicalDeleteChildren() {
		return Collections.emptySet();
	}

}
