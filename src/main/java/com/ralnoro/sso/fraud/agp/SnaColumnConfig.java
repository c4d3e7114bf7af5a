/*
 * Holds one column configuration entry: a variable name, an attributeOf string, cluster and
 * display integers, a crossmatch string, audit user and date fields, and a logical-delete marker.
 * It points back to its owning SnaInputTableConfig and also carries its own raw set. The accessors
 * store and return references unchanged. It meets the logical-delete contract by reporting no
 * children.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SnaColumnConfig extends HibernateEntity implements LogicalDeleteInterface,  AuditCreationInterface{

	private Integer columnConfigId;
	private String variable;		
	private String attributeOf;

	private Integer toCluster;
	private Integer toDisplay;
	private String crossmatch;	
    private String createUserId;    
    private Date createDate;   
    private String lstupdateUserId;    
    private Date lstupdateDate;    
    private Character logicalDeleteInd;

	/**
	 * This in-memory flag starts false. Only setDirty changes it, so callers must both set it and
	 * clear it themselves.
	 */
	private boolean isDirty = false; 
	
    private SnaInputTableConfig snaInputTableConfig;
    /**
     * This raw set starts empty. It is separate from what getLogicalDeleteChildren returns, so
     * members added here are never reported as logical-delete children.
     */
    private Set snaColumnConfigs = new HashSet();
    
	public SnaColumnConfig () {
		
	}
	/**
	 * This constructor sets only the key. Every other field keeps its default: null, false, or the
	 * empty set.
	 */
	public SnaColumnConfig (Integer columnConfigId) {
		this.columnConfigId = columnConfigId;
	}

    public Integer getColumnConfigId() {
		return columnConfigId;
	}
	public void setColumnConfigId(Integer columnConfigId) {
		this.columnConfigId = columnConfigId;
	}
	public String getVariable() {
		return variable;
	}
	public void setVariable(String variable) {
		this.variable = variable;
	}
	public String getAttributeOf() {
		return attributeOf;
	}
	public void setAttributeOf(String attributeOf) {
		this.attributeOf = attributeOf;
	}
	public Integer getToCluster() {
		return toCluster;
	}
	public void setToCluster(Integer toCluster) {
		this.toCluster = toCluster;
	}
	public Integer getToDisplay() {
		return toDisplay;
	}
	public void setToDisplay(Integer toDisplay) {
		this.toDisplay = toDisplay;
	}
	public String getCrossmatch() {
		return crossmatch;
	}
	public void setCrossmatch(String crossmatch) {
		this.crossmatch = crossmatch;
	}
	public boolean isDirty() {
		return isDirty;
	}
	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
	}

	public SnaInputTableConfig getSnaInputTableConfig() {
		return snaInputTableConfig;
	}
	public void setSnaInputTableConfig(SnaInputTableConfig snaInputTableConfig) {
		this.snaInputTableConfig = snaInputTableConfig;
	}




	public Set getSnaColumnConfigs() {
		return snaColumnConfigs;
	}


	public void setSnaColumnConfigs(Set snaColumnConfigs) {
		this.snaColumnConfigs = snaColumnConfigs;
	}
	/**
	 * This clears only columnConfigId. The link to SnaInputTableConfig and every other field stay
	 * as they were.
	 */
	@Override
	protected void nullifyKeyAttribute() {
		this.columnConfigId= null;
		
	}
	public String getCreateUserId() {
		return createUserId;
	}
	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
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
	@Override
	public Character getLogicalDeleteInd() {
		return logicalDeleteInd;
	}
	@Override
	public void setLogicalDeleteInd(Character logicalDeleteInd) {
		this.logicalDeleteInd = logicalDeleteInd;
	}
	/**
	 * This always returns the shared immutable Collections.EMPTY_SET, so callers see no children.
	 * Adding to the result throws UnsupportedOperationException.
	 */
	@Override
	public Set getLogicalDeleteChildren() {
		return Collections.EMPTY_SET;
	}


}
