package com.ralnoro.sso.fcm.hib.dao.exceptions;

import org.springframework.dao.DataAccessException;

/**
 * This exception signals that an object could not be saved because its version
 * is out of date.
 */
public class VersionOutOfDateException extends DataAccessException {

	private static final long serialVersionUID = 6050654092658021521L;
	
	/**
	 * Unchecked, as a DataAccessException subclass, so no throws clauses are needed.
	 */
	public VersionOutOfDateException(String msg){
		super(msg);
	}

}
