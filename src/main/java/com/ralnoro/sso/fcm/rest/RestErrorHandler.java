/*
 * Maps exceptions thrown by controllers to HTTP error responses. Each handler method is registered
 * for one exception type and passes its status to buildResponse, which logs the exception with its
 * stack trace and wraps its message in an Error body. NotFoundException gives 404,
 * QueryTimeoutException 500, UnprocessableEntityException 422 and BadRequestException 400.
 * Exceptions that are none of these four types, or subclasses of them, are not handled by this
 * class.
 */
package com.ralnoro.sso.fcm.rest;

import com.ralnoro.commons.rest.spring.ErrorResponseFactory;
import com.ralnoro.sso.fcm.rest.exception.BadRequestException;
import com.ralnoro.sso.fcm.rest.exception.NotFoundException;
import com.ralnoro.sso.fcm.rest.exception.UnprocessableEntityException;

import org.apache.log4j.Logger;
import org.springframework.dao.QueryTimeoutException;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 *
 * RestErrorHandler handles thrown exceptions and sets their respective http status code 
 * 
 *
 */
@ControllerAdvice
public class RestErrorHandler {
	private static final Logger LOGGER = Logger.getLogger(RestErrorHandler.class);

	/**
	 * Prints error message to the log and 
	 * builds an exception response with a given status
	 * @param status
	 * @param e the exception
	 * @return the error response
	 */
	protected ResponseEntity<com.ralnoro.commons.rest.util.Error> buildResponse(HttpStatus status, Exception e){
		// The log line is the exception's class name followed by a period, with the exception
		// attached so its stack trace is logged.
		LOGGER.error(String.format("%s.",e.getClass().getName()), e);
		HttpHeaders headers = new HttpHeaders();
		// The exception message becomes the error text and 0 is passed as the error code. The
		// remaining detail arguments are null and the headers start empty.
		return ErrorResponseFactory.newResponseEntity(status, 0, e.getMessage(), null, null, null, headers);
	}
	
	@ExceptionHandler(NotFoundException.class)
	@ResponseStatus(HttpStatus.NOT_FOUND)
	@ResponseBody
	public ResponseEntity<com.ralnoro.commons.rest.util.Error> handleNotFoundException(Exception e) {
		return buildResponse(HttpStatus.NOT_FOUND, e);
	}
	
	/**
	 * A database query timeout is reported as a server error, 500, rather than as a client error.
	 */
	@ExceptionHandler(QueryTimeoutException.class)
	@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
	@ResponseBody
	public ResponseEntity<com.ralnoro.commons.rest.util.Error> handleQueryTimeoutException(Exception e) {
		return buildResponse(HttpStatus.INTERNAL_SERVER_ERROR, e);
	}

	@ExceptionHandler(UnprocessableEntityException.class)
	@ResponseStatus(HttpStatus.UNPROCESSABLE_ENTITY)
	@ResponseBody
	public ResponseEntity<com.ralnoro.commons.rest.util.Error> handleUnprocessableEntityException(Exception e) {
		return buildResponse(HttpStatus.UNPROCESSABLE_ENTITY, e);
	}

	@ExceptionHandler(BadRequestException.class)
	@ResponseStatus(HttpStatus.BAD_REQUEST)
	@ResponseBody
	public ResponseEntity<com.ralnoro.commons.rest.util.Error> handleBadRequestException(Exception e) {
		return buildResponse(HttpStatus.BAD_REQUEST, e);
	}

}
