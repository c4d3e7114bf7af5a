/*
 * Holds one alert reminder: when it is due, whether it has been sent, and the FskUser it belongs
 * to. It also carries creation and last-update audit fields and a logical delete flag. The class
 * extends HibernateEntity and implements the logical delete and audit creation interfaces, and
 * each field is reached only through a plain getter and setter pair.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

public class FskAlertReminder extends HibernateEntity implements LogicalDeleteInterface, AuditCreationInterface {

	
	public FskAlertReminder(){
		
	}
	
	/**
	 * Nullable wrapper, empty until a value is assigned.
	 */
	private Integer alertReminderId;
	private Date reminderDate;
	/**
	 * Character, so "not yet set" can be null as distinct from any flag value.
	 */
	private Character reminderSentInd;
	/**
	 * Holds the associated user object itself rather than a user id.
	 */
	private FskUser fskUser;
	private String createUserId;
	private Date createDate;
	private String lstupdateUserId;
	private Date lstupdateDate;
	private Character logicalDeleteInd;

	/**
	 * Empty body, so alertReminderId is kept.
	 */
	@Override
	protected void nullifyKeyAttribute()
	{
	}
	
	public Integer getAlertReminderId() {
		return alertReminderId;
	}

	public void setAlertReminderId(Integer alertReminderId) {
		this.alertReminderId = alertReminderId;
	}

	public Date getReminderDate() {
		return reminderDate;
	}

	public void setReminderDate(Date reminderDate) {
		this.reminderDate = reminderDate;
	}

	public Character getReminderSentInd() {
		return reminderSentInd;
	}

	public void setReminderSentInd(Character reminderSentInd) {
		this.reminderSentInd = reminderSentInd;
	}

	public FskUser getFskUser() {
		return fskUser;
	}

	public void setFskUser(FskUser fskUser) {
		this.fskUser = fskUser;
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

	public Character getLogicalDeleteInd() {
		return logicalDeleteInd;
	}

	public void setLogicalDeleteInd(Character logicalDeleteInd) {
		this.logicalDeleteInd = logicalDeleteInd;
	}

	/**
	 * Shared immutable empty set, so the user is not reached through logical delete and callers
	 * must not add to it.
	 */
	public Set getLogicalDeleteChildren() {
		//TODO: Add to logical delete item child relation 
		return Collections.EMPTY_SET;
	}
	
	
	
	
}
