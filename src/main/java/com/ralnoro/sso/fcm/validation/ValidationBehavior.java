package com.ralnoro.sso.fcm.validation;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.sso.fcm.beans.hib.Entity;
import com.ralnoro.sso.fcm.beans.hib.EntityVariable;
import com.ralnoro.sso.fcm.beans.hib.PrepTable;
import com.ralnoro.sso.fcm.beans.hib.Scenario;
import com.ralnoro.sso.fcm.beans.hib.ScenarioGroup;
import com.ralnoro.sso.fcm.i18n.Messages;
import com.ralnoro.sso.fcm.rest.exception.UnprocessableEntityException;
import com.ralnoro.sso.fcm.validation.message.RuleFormulaMessage;

import java.util.Set;

/**
 * Validation Behavior - validation filters, that contain the logic
 * to validate the business rules contracts model. 
 * 
 */

public class ValidationBehavior {
	
    public static final Long ONE_DAY_IN_MILLISECONDS = 24*60*60*1000L;
    private static RuleFormulaMessage ruleFormulaMessage = new RuleFormulaMessage();
	  
	//String, Object cheking if string or object is empty, and null
	public void IsEmptyOrNullOrSelectedString(String propertyMessage, Object property) 
	                                         throws UnprocessableEntityException{
		if (property==null || property.toString().isEmpty()){
			throw new UnprocessableEntityException(
					      Messages.get(propertyMessage, LocaleHolder.get()));
		}
	}
	
	//Cheking if date is empty, null or not a positive value
	public void IsEmptyOrNullOrInvalidDate(String propertyMessage, Object property) 
             throws UnprocessableEntityException{
		
		if (property == null || property.toString().isEmpty() || (long) property <= 0){
			throw new UnprocessableEntityException(
					      Messages.get(propertyMessage, LocaleHolder.get()));
		}
	}
	
	//Cheking if the value in milliseconds is at least one day
	public void IsMoreThanOneDay(String propertyMessage, Object property) 
			                    throws UnprocessableEntityException{

		if ((long)property < ONE_DAY_IN_MILLISECONDS){	
			throw new UnprocessableEntityException(
				      Messages.get(propertyMessage, LocaleHolder.get()));
		}
	}
	
	//Check if there are duplicate name values in the Scenario Group Names collection
	public void IsNameDuplicatedInScenarioGroup(String propertyMessage, Object property, 
												Set<ScenarioGroup> scenGroups) 
						                        throws UnprocessableEntityException{
		
		int counter=0;
		for(ScenarioGroup propSecond : scenGroups) { 
		     if(property.toString().equals(propSecond.getScenarioGroupNm())){
		        counter++;
		        if(counter>1){
				   throw new UnprocessableEntityException(
						   Messages.get(propertyMessage, LocaleHolder.get()));
		        }
		     }
		 }
	}
	
	//Check if there are duplicate name values in the Scenario Names collection
	public void IsNameDuplicatedInScenario(String propertyMessage, Object property, 
			                               Set<ScenarioGroup> scenarioGroups) 
			                               		throws UnprocessableEntityException{

		int counter=0;
		for (ScenarioGroup scenarioGroup: scenarioGroups){
			for (Scenario propSecond: scenarioGroup.getScenarios()){
	 			if(property.toString().equals(propSecond.getScenarioNm())){
			        counter++;
			        if(counter>1){
					   throw new UnprocessableEntityException(
							   Messages.get(propertyMessage, LocaleHolder.get()));
			        }		 
	 		    }
			}
		}
	}
	
	//Check if there are duplicate name values in the Entity Names collection
	public void IsNameDuplicatedInEntity(String propertyMessage, Set<Entity> entity) 
					throws UnprocessableEntityException{

		//Getting every entity name from the collection
		for (Entity propFirst: entity){ 
			int counter=0;	
			//Comparing the same entity name from the collection, if there are duplicate 
			//values it will be incremented
			for (Entity propSecond: entity){
				if(propFirst.getEntityNm().equals(propSecond.getEntityNm())){
					counter++;
					//If there are duplicate values it will throw an error 
					if(counter>1){
						throw new UnprocessableEntityException(
								Messages.get(propertyMessage, LocaleHolder.get()));
					}
				}
			}
		}
	}
	
	//Check if there are duplicate PrepTables among the variables of each entity
	public void IsDuplicatedPrepTableInEntity(String propertyMessage, Set<Entity> entitys) 
			                   throws UnprocessableEntityException{

		for (Entity entity : entitys){
			Set<EntityVariable> entityVariable = entity.getEntityVariables();
			//Getting every entity variable from the collection
			for (EntityVariable propFirst: entityVariable){ 
				int counter=0;	
				//Comparing the same PrepTable name from the collection, if there are duplicate 
				//values it will be incremented
				for (EntityVariable propSecond: entityVariable){
					if(propFirst.getLibPathNm().equals(propSecond.getLibPathNm())&&
					   propFirst.getDatasetNm().equals(propSecond.getDatasetNm())){
						counter++;
						//If there are duplicate values it will throw an error 
						if(counter>1){
							throw new UnprocessableEntityException(
									Messages.get(propertyMessage, LocaleHolder.get()));
						}
					}
				}
			}
		}
	}
	
	//Check if there are duplicate name values in the PrepTable Names collection
	public void IsDuplicatedInPrepTables(String propertyMessage, Set<PrepTable> prepTables) 
			                   throws UnprocessableEntityException{

		for (PrepTable prepTableFirst: prepTables){ 
			int counter=0;	
			//Comparing the same PrepTable name from the collection, if there are duplicate 
			//values it will be incremented
			for (PrepTable prepTableSecond: prepTables){
				if(prepTableFirst.getLibPathNm().equals(prepTableSecond.getLibPathNm())&&
				   prepTableFirst.getDatasetNm().equals(prepTableSecond.getDatasetNm())){
					counter++;
					//If there are duplicate values it will throw an error 
					if(counter>1){
						throw new UnprocessableEntityException(
								Messages.get(propertyMessage, LocaleHolder.get()));
					}
				}
			}
		}
	}
	
	//Cheking if string or object is selected
	public void IsSelected(String propertyMessage, Object property) 
	                                         throws UnprocessableEntityException{
		if (property==null){
			throw new UnprocessableEntityException(
					      Messages.get(propertyMessage, LocaleHolder.get()));
		}
	}
	
	//Checking if the string insert has more than a valid size. Valid size is the amount of 
	// letter that the string could take.
	public void IsValidSize(String propertyMessage, Object property, int validSize) 
	               throws UnprocessableEntityException{	
		
		if (property.toString().length() > validSize){
			throw new UnprocessableEntityException(
					      Messages.get(propertyMessage, LocaleHolder.get()));
		}
	}
	
	//Checking the rule formula for empty rows and misplaced or repeated OR operators
	public void IsValidRuleFormula(Object property) 
			throws UnprocessableEntityException{	
		
		if (property.toString().contains("(  )")){
			throw new UnprocessableEntityException(
					      Messages.get(ruleFormulaMessage.EMPTY_ROW, LocaleHolder.get()));
		}
		
		if (property.toString().contains("( OR ")){
			throw new UnprocessableEntityException(
					      Messages.get(ruleFormulaMessage.FIRST_OR, LocaleHolder.get()));
		}
		
		if (property.toString().contains(" OR )")){
			throw new UnprocessableEntityException(
					      Messages.get(ruleFormulaMessage.LAST_OR, LocaleHolder.get()));
		}
		
		if (property.toString().contains(" OROR ")){
			throw new UnprocessableEntityException(
					      Messages.get(ruleFormulaMessage.MORE_THAN_ONE_OR, LocaleHolder.get()));
		}
	}
	
	//Checking if the list is null or empty (its string form has length 2, e.g. "[]")
	public void IsEmptyOrNullList(String propertyMessage, Object property) 
	                                         throws UnprocessableEntityException{
		if (property==null || property.toString().length()==2){
			throw new UnprocessableEntityException(
					      Messages.get(propertyMessage, LocaleHolder.get()));
		}
	}
}
