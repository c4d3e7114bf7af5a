/*
 * Holds one alert email, made up of its recipients, copy list, subject and message body, and ties
 * it to an alert through alertId. It also carries creation and last-update audit fields and a
 * logical delete flag. It extends HibernateEntity and implements the logical delete and audit
 * creation interfaces, and every field has a plain getter and setter pair with no checks.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

public class FskAlertEmail extends HibernateEntity implements LogicalDeleteInterface, AuditCreationInterface {

		
	/**
	 * Integer wrapper, nullable until assigned.
	 */
	private Integer emailId;
	/**
	 * Long, while emailId is Integer; the two types must match whatever columns they are mapped
	 * to.
	 */
	private Long alertId;
	// TODO: is this a problem - long?
	private String emailToText;
	private String emailCcText;
	private String emailSubjectDesc;
	private String emailMessageText;
	private Date createDate;
	private String createUserId;
	private String lstupdateUserId;
	private Date lstupdateDate;
	private Character logicalDeleteInd;

	
	/**
	 * No-argument constructor, required for Hibernate to create instances.
	 */
	public FskAlertEmail(){
		
	}
	
	/**
	 * Empty body, so emailId is kept.
	 */
	@Override
	protected void nullifyKeyAttribute()
	{
	}
	
	public Integer getEmailId() {
		return emailId;
	}

	public void setEmailId(Integer emailId) {
		this.emailId = emailId;
	}

	public Long getAlertId() {
		return alertId;
	}

	public void setAlertId(Long alertId) {
		this.alertId = alertId;
	}

	public String getEmailToText() {
		return emailToText;
	}

	public void setEmailToText(String emailToText) {
		this.emailToText = emailToText;
	}

	public String getEmailCcText() {
		return emailCcText;
	}

	public void setEmailCcText(String emailCcText) {
		this.emailCcText = emailCcText;
	}

	public String getEmailSubjectDesc() {
		return emailSubjectDesc;
	}

	public void setEmailSubjectDesc(String emailSubjectDesc) {
		this.emailSubjectDesc = emailSubjectDesc;
	}

	public String getEmailMessageText() {
		return emailMessageText;
	}

	public void setEmailMessageText(String emailMessageText) {
		this.emailMessageText = emailMessageText;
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

	public Character getLogicalDeleteInd() {
		return logicalDeleteInd;
	}

	public void setLogicalDeleteInd(Character logicalDeleteInd) {
		this.logicalDeleteInd = logicalDeleteInd;
	}

	/**
	 * Returns the shared immutable empty set, so no children are followed on logical delete and
	 * callers must not modify it.
	 */
	public Set getLogicalDeleteChildren() {
		//TODO: Add to logical delete item child relation 
		return Collections.EMPTY_SET;
	}
	

	
}
