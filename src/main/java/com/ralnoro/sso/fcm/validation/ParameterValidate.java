package com.ralnoro.sso.fcm.validation;

import java.util.List;

/**
 * Parameter Validate - one check to run: the value, the key of its error message and the
 * validation type (IsValidSize with its maximum length).
 */
public class ParameterValidate {

	private Object value;
	private String message;
	private ValidationType type;
	private int maxLength;

	private ParameterValidate(Object value, String message, ValidationType type, int maxLength) {
		this.value = value;
		this.message = message;
		this.type = type;
		this.maxLength = maxLength;
	}

	//Adds a check of the given type
	public static void AddInto(List<ParameterValidate> list, Object value, String message, ValidationType type) {
		list.add(new ParameterValidate(value, message, type, 0));
	}

	//Adds a check that the value's text is at most maxLength long
	public static void AddInto(List<ParameterValidate> list, Object value, String message, int maxLength) {
		list.add(new ParameterValidate(value, message, ValidationType.IsValidSize, maxLength));
	}

	public Object getValue() {
		return value;
	}

	public String getMessage() {
		return message;
	}

	public ValidationType getType() {
		return type;
	}

	public int getMaxLength() {
		return maxLength;
	}
}
