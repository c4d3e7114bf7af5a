/*
 * Holds one alert document's metadata (name, MIME type, storage location, file name and
 * description) together with creation and last-update audit fields and a logical delete flag.
 * HibernateEntity is its base class, and it implements the logical delete and audit creation
 * interfaces. Every field is exposed through a plain getter and setter pair, and no setter
 * validates or converts its value.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

public class FskAlertDocument extends HibernateEntity implements LogicalDeleteInterface, AuditCreationInterface {

	/**
	 * Public no-argument constructor, which Hibernate needs in order to instantiate the class when
	 * loading rows.
	 */
	public FskAlertDocument(){
		
	}
	
	/**
	 * Wrapper type, so the id can be null until a value has been assigned.
	 */
	private Integer documentId;
	private String documentName;
	private String documentMimeTypeDesc;
	private String documentLocationDesc;
	private String documentFileName;
	private String documentDesc;
	private Date createDate;
	private String createUserId;
	/**
	 * Character rather than char, so an unset flag stays null instead of defaulting to the zero
	 * character.
	 */
	private Character logicalDeleteInd;
	private String lstupdateUserId;
	private Date lstupdateDate;

	/**
	 * Empty body, so documentId is left as it is.
	 */
	@Override
	protected void nullifyKeyAttribute()
	{
	}
	
	public Integer getDocumentId() {
		return documentId;
	}

	public void setDocumentId(Integer documentId) {
		this.documentId = documentId;
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}

	public String getDocumentMimeTypeDesc() {
		return documentMimeTypeDesc;
	}

	public void setDocumentMimeTypeDesc(String documentMimeTypeDesc) {
		this.documentMimeTypeDesc = documentMimeTypeDesc;
	}

	public String getDocumentLocationDesc() {
		return documentLocationDesc;
	}

	public void setDocumentLocationDesc(String documentLocationDesc) {
		this.documentLocationDesc = documentLocationDesc;
	}

	public String getDocumentFileName() {
		return documentFileName;
	}

	public void setDocumentFileName(String documentFileName) {
		this.documentFileName = documentFileName;
	}

	public String getDocumentDesc() {
		return documentDesc;
	}

	public void setDocumentDesc(String documentDesc) {
		this.documentDesc = documentDesc;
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

	public Character getLogicalDeleteInd() {
		return logicalDeleteInd;
	}

	public void setLogicalDeleteInd(Character logicalDeleteInd) {
		this.logicalDeleteInd = logicalDeleteInd;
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

	/**
	 * Collections.EMPTY_SET is immutable and shared, so callers must not try to add to it; logical
	 * deletion reaches no child records from here.
	 */
	public Set getLogicalDeleteChildren() {
		//TODO: Add to logical delete item childrens relation 
		return Collections.EMPTY_SET;
	}
	
	

	
}
