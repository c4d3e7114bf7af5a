package com.ralnoro.sso.fcm.rest.exception;

/**
 * Answered with status 422 by RestErrorHandler; the message is the error text sent to the client.
 */
public class UnprocessableEntityException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnprocessableEntityException(String message) {
		super(message);
	}
}
