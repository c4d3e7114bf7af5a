package com.ralnoro.sso.fraud.beans.dialog;

import java.util.Map;

public class DynamicDateField extends DynamicElement {
	
	
	/**
	 * Type "date" with a null id. Only the common fields of the parent can take parameters.
	 */
	public DynamicDateField() {
		super ("date", null);
	}


	/**
	 * DateFields have no other parameters to replace.
	 */
	@Override
	protected void replaceOtherParameters(Map<String, String> parameterMap) {
		
	}
}
