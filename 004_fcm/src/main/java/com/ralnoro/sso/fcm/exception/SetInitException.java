package com.ralnoro.sso.fcm.exception;

/**
 * Thrown when the product needed to run is not licensed.
 */
public class SetInitException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SetInitException(String message) {
		super(message);
	}
}
