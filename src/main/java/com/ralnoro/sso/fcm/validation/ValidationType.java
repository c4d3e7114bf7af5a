package com.ralnoro.sso.fcm.validation;

/**
 * Validation Type - contains all the possible validations types, each matching
 * a behavior in the ValidationBehavior class used to validate the property.
 * 
 */

public enum ValidationType {
	//String, Object cheking if string or object is empty, and null
	IsEmptyOrNullOrSelectedString("IsEmptyOrNullOrSelectedString"),
	
	//Cheking if the value in milliseconds is at least one day
	IsMoreThanOneDay("IsMoreThanOneDay"),
	
	//Checking if the string insert has more than a valid size. Valid size is the amount of 
	// letter that the string could take.	
	IsValidSize("IsValidSize"),
		
	//Cheking if string or object is selected
	IsSelected("IsSelected"),
	
	//Check if there are duplicate name values in the Scenario Group Names collection
	IsNameDuplicatedInScenarioGroup("IsNameDuplicatedInScenarioGroup"),
	
	//Check if there are duplicate name values in the Scenario Names collection
	IsNameDuplicatedInScenario("IsNameDuplicatedInScenario"),
		
	//Cheking if date is empty, null or not a positive value
	IsEmptyOrNullOrInvalidDate("IsEmptyOrNullOrInvalidDate"),
		
	//Checking the rule formula for empty rows and misplaced or repeated OR operators
	IsValidRuleFormula("IsValidRuleFormula"),
	
	//Checking if the list is null or empty
	IsEmptyOrNullList("IsEmptyOrNullList"),
	
	//Check if there are duplicate name values in the Entity Names collection
	IsNameDuplicatedInEntity("IsNameDuplicatedInEntity"),
	
	//Check if there are duplicate values in the PrepTable collection
	IsDuplicatedInPrepTables("IsDuplicatedInPrepTables"),
	
	//Check if there are duplicate name values in the prepTable Names collection
	IsDuplicatedPrepTableInEntity("IsDuplicatedPrepTableInEntity");

	private final String value;

	ValidationType(String value) 
	{
		this.value = value;
	}

	public String getValue()
	{
		return this.value;
	}

	@Override
	public String toString() 
	{
		return value;
	}
	
	public static ValidationType valueOfCode(String code)
	{
		if (code.equals(IsEmptyOrNullOrSelectedString.value)) 
		{
			return IsEmptyOrNullOrSelectedString;
		}
		else if (code.equals(IsMoreThanOneDay.value)) 
		{
			return IsMoreThanOneDay;
		}
		else if (code.equals(IsValidSize.value)) 
		{
			return IsValidSize;
		}
		else if (code.equals(IsSelected.value)) 
		{
			return IsSelected;
		}
		else if (code.equals(IsNameDuplicatedInScenarioGroup.value)) 
		{
			return IsNameDuplicatedInScenarioGroup;
		}
		else if (code.equals(IsNameDuplicatedInScenario.value)) 
		{
			return IsNameDuplicatedInScenario;
		}
		else if (code.equals(IsEmptyOrNullOrInvalidDate.value)) 
		{
			return IsEmptyOrNullOrInvalidDate;
		}
		else if (code.equals(IsValidRuleFormula.value)) 
		{
			return IsValidRuleFormula;
		}
		else if (code.equals(IsEmptyOrNullList.value)) 
		{
			return IsEmptyOrNullList;
		}
		else if (code.equals(IsNameDuplicatedInEntity.value)) 
		{
			return IsNameDuplicatedInEntity;
		}
		else if (code.equals(IsDuplicatedInPrepTables.value)) 
		{
			return IsDuplicatedInPrepTables;
		}
		else if (code.equals(IsDuplicatedPrepTableInEntity.value)) 
		{
			return IsDuplicatedPrepTableInEntity;
		}
		throw new IllegalArgumentException(
				code + " is not a valid Validation Type.");
	}
	
}
