/*
 * Adds no fields to HibernateEntity, and its nullifyKeyAttribute override contains no statements.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.HibernateEntity;

public class FskAlertEntity extends HibernateEntity {

	public FskAlertEntity(){
		
	}
	

	@Override
	protected void nullifyKeyAttribute()
	{
		// TODO: null key attribute
	}
	

}
