package com.ralnoro.sso.fcm.rest.exception;

/**
 * Answered with status 400 by RestErrorHandler; the message is the error text sent to the client.
 */
public class BadRequestException extends Exception {

	private static final long serialVersionUID = 1L;

	public BadRequestException(String message) {
		super(message);
	}
}
