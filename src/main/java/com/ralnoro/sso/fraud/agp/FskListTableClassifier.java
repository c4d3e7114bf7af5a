/*
 * Hibernate-mapped classifier name belonging to one FskListTable, with audit fields and a
 * logical-delete flag. The reference to the owning table is a plain field, and setting it does not
 * add the classifier to the table's classifier set. getLogicalDeleteChildren returns an empty set,
 * so a logical delete goes no deeper than the classifier.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

public class FskListTableClassifier extends HibernateEntity implements LogicalDeleteInterface, AuditCreationInterface {

	private Integer listTableClassifierId;
	/**
	 * Setting this reference leaves FskListTable.fskListTableClassifiers untouched; both sides
	 * must be updated by the caller for the link to appear in both directions.
	 */
	private FskListTable fskListTable;	
	private String listClassifierName;
	private String createUserId;
	private Date createDate;
	private String lstupdateUserId;
    private Date lstupdateDate;
	private Character logicalDeleteInd;
	
	
	/**
	 * @return the listTableClassifierId
	 */
	public Integer getListTableClassifierId() {
		return listTableClassifierId;
	}
	/**
	 * @param listTableClassifierId the listTableClassifierId to set
	 */
	public void setListTableClassifierId(Integer listTableClassifierId) {
		this.listTableClassifierId = listTableClassifierId;
	}
	/**
	 * @return the fskListTable
	 */
	public FskListTable getFskListTable() {
		return fskListTable;
	}
	/**
	 * @param fskListTable the fskListTable to set
	 */
	public void setFskListTable(FskListTable fskListTable) {
		this.fskListTable = fskListTable;
	}
	/**
	 * @return the listClassifierName
	 */
	public String getListClassifierName() {
		return listClassifierName;
	}
	/**
	 * @param listClassifierName the listClassifierName to set
	 */
	public void setListClassifierName(String listClassifierName) {
		this.listClassifierName = listClassifierName;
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
	
	@Override
	protected void nullifyKeyAttribute() {
		// Only the classifier's id is cleared; the table reference and the name are kept.
		this.listTableClassifierId = null;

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
	 * The shared immutable empty set is returned; this entity has no children to cascade to.
	 */
	public Set getLogicalDeleteChildren()	{
		return Collections.emptySet();
	}
}
