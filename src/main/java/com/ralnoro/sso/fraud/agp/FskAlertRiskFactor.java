/*
 * Holds one risk factor recorded against an alert: the scenario, version, entity level code and
 * the actual values text. The row has a composite key in id, and alertId and scenarioId are also
 * held as separate fields beside it. An FskScenario reference, creation and last-update audit
 * fields, and a logical delete flag complete it. It extends HibernateEntity and implements the
 * logical delete and audit creation interfaces.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

public class FskAlertRiskFactor extends HibernateEntity implements LogicalDeleteInterface, AuditCreationInterface 
{

	/**
	 * No-argument constructor, needed for Hibernate to instantiate the class.
	 */
	public FskAlertRiskFactor()
	{
		
	}
	
	
	/**
	 * Kept separately from id.getAlertId(); setting one does not change the other.
	 */
	private Long alertId;
	/**
	 * Independent of both id.getScenarioId() and fskScenario, so each must be set on its own.
	 */
	private Integer scenarioId;
	private String versionNumber;
	private String entityLevelCode;
	private String actualValuesText;
	/**
	 * Composite key object whose fields are alertId, scenarioId and entityNumber; entityNumber has
	 * no counterpart field here, while this class holds entityLevelCode instead.
	 */
	private FskAlertRiskFactorId id;
	/**
	 * Holds the scenario object itself, apart from the numeric scenarioId.
	 */
	private FskScenario fskScenario;
	private String createUserId;
	private Date createDate;
	private String lstupdateUserId;
	private Date lstupdateDate;
	private Character logicalDeleteInd;

	/**
	 * Empty body, so neither id nor the loose key fields are cleared.
	 */
	@Override
	protected void nullifyKeyAttribute()
	{
	}
	
	public FskAlertRiskFactorId getId()
	{
		return id;
	}
	
	public void setId(FskAlertRiskFactorId id)
	{
		this.id = id;
	}
	
	public Long getAlertId() 
	{
		return alertId;
	}

	public void setAlertId(Long alertId) 
	{
		this.alertId = alertId;
	}

	public Integer getScenarioId() 
	{
		return scenarioId;
	}

	public void setScenarioId(Integer scenarioId) 
	{
		this.scenarioId = scenarioId;
	}

	public String getVersionNumber() 
	{
		return versionNumber;
	}

	public void setVersionNumber(String versionNumber) 
	{
		this.versionNumber = versionNumber;
	}

	public String getEntityLevelCode() 
	{
		return entityLevelCode;
	}

	public void setEntityLevelCode(String entityLevelCode) 
	{
		this.entityLevelCode = entityLevelCode;
	}

	public String getActualValuesText() 
	{
		return actualValuesText;
	}

	public void setActualValuesText(String actualValuesText) 
	{
		this.actualValuesText = actualValuesText;
	}

	public FskScenario getFskScenario() 
	{
		return fskScenario;
	}

	public void setFskScenario(FskScenario fskScenario) 
	{
		this.fskScenario = fskScenario;
	}

	public String getCreateUserId() 
	{
		return createUserId;
	}

	public void setCreateUserId(String createUserId) 
	{
		this.createUserId = createUserId;
	}

	public Date getCreateDate() 
	{
		return createDate;
	}

	public void setCreateDate(Date createDate) 
	{
		this.createDate = createDate;
	}

	public String getLstupdateUserId() 
	{
		return lstupdateUserId;
	}

	public void setLstupdateUserId(String lstupdateUserId) 
	{
		this.lstupdateUserId = lstupdateUserId;
	}

	public Date getLstupdateDate() 
	{
		return lstupdateDate;
	}

	public void setLstupdateDate(Date lstupdateDate) 
	{
		this.lstupdateDate = lstupdateDate;
	}

	public Character getLogicalDeleteInd() 
	{
		return logicalDeleteInd;
	}

	public void setLogicalDeleteInd(Character logicalDeleteInd) 
	{
		this.logicalDeleteInd = logicalDeleteInd;
	}

	/**
	 * Returns the shared immutable empty set, so the scenario is not reached through logical
	 * delete.
	 */
	public Set getLogicalDeleteChildren() 
	{
		//TODO: add to logical delete item childrens relation
		return Collections.EMPTY_SET;
	}
	
}
