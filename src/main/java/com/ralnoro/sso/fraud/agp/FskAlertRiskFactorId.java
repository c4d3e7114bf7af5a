/*
 * Groups alertId, scenarioId and entityNumber into the composite key that FskAlertRiskFactor holds
 * as its id.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.HibernateEntity;

public class FskAlertRiskFactorId extends HibernateEntity
{

	private Long alertId;
	private Integer scenarioId;
	private String entityNumber;
	
	
	public FskAlertRiskFactorId()
	{
		
	}

	/**
	 * Empty body, so all three key fields are kept.
	 */
	@Override
	protected void nullifyKeyAttribute()
	{
		//TODO: null out the appropriate key attributes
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
	public String getEntityNumber() 
	{
		return entityNumber;
	}
	public void setEntityNumber(String entityNumber) 
	{
		this.entityNumber = entityNumber;
	}
	
	
	
}
