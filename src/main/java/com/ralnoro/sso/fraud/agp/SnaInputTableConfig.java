/*
 * Holds an input table configuration: a table name, a segment id, audit user and date fields, a
 * logical-delete marker, a link to an FskHeader and a raw snaColumnConfigs set. The logical-delete
 * children it reports are that same set, which pairs with the back-reference that SnaColumnConfig
 * holds to this type.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SnaInputTableConfig extends HibernateEntity implements LogicalDeleteInterface,  AuditCreationInterface {

	private Integer inputTableConfigId;
	private String inputTableNm;
	private String segmentId;
    private String createUserId;    
    private Date createDate;   
    private String lstupdateUserId;    
    private Date lstupdateDate;    
    private Character logicalDeleteInd;


    private FskHeader fskHeader;
    
    /**
     * This set starts empty, not null. setSnaColumnConfigs replaces it wholesale, including with
     * null.
     */
    private Set snaColumnConfigs = new HashSet();
    
	/**
	 * This flag starts false and changes only through setDirty.
	 */
	private boolean isDirty = false; 
	
	public Integer getInputTableConfigId() {
		return inputTableConfigId;
	}
	public void setInputTableConfigId(Integer inputTableConfigId) {
		this.inputTableConfigId = inputTableConfigId;
	}
	public String getInputTableNm() {
		return inputTableNm;
	}
	public void setInputTableNm(String inputTableNm) {
		this.inputTableNm = inputTableNm;
	}
	public String getSegmentId() {
		return segmentId;
	}
	public void setSegmentId(String segmentId) {
		this.segmentId = segmentId;
	}
	public FskHeader getFskHeader() {
		return fskHeader;
	}
	public void setFskHeader(FskHeader fskHeader) {
		this.fskHeader = fskHeader;
	}
	public Set getSnaColumnConfigs() {
		return snaColumnConfigs;
	}
	public void setSnaColumnConfigs(Set snaColumnConfigs) {
		this.snaColumnConfigs = snaColumnConfigs;
	}
	public boolean isDirty() {
		return isDirty;
	}
	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
	}
	/**
	 * This clears only inputTableConfigId. The header link, the column set and all other fields
	 * are kept.
	 */
	@Override
	protected void nullifyKeyAttribute() {
		this.inputTableConfigId= null;
		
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
	 * This returns the live snaColumnConfigs set, not a copy, so code that walks the children sees
	 * the actual members and can change them. If null was stored through the setter, this returns
	 * null.
	 */
	@Override
	public Set getLogicalDeleteChildren() {
		return this.getSnaColumnConfigs();
	}

}
