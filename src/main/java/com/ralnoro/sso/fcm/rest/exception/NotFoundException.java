package com.ralnoro.sso.fcm.rest.exception;

/**
 * Answered with status 404 by RestErrorHandler; the message is the error text sent to the client.
 */
public class NotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public NotFoundException(String message) {
		super(message);
	}
}
