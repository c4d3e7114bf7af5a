package com.ralnoro.sso.fcm.validation;

import java.util.ArrayList;

/**
 * Valid Type - contains the valid type for a class type of property, that should
 * be validated, using a set of behaviors .
 */

public class ValidType{

	private ArrayList<String> validType;

	public ValidType(String validType){
		
		ArrayList<String> list = new ArrayList<String>();
		list.add(validType);		
		this.validType = list;
	}
	

	public ArrayList<String> getValidType(){
		return this.validType;
	}

}
