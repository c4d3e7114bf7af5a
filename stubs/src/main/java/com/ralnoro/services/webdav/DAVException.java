// Stands in for the maker's platform (not served by any registry): an error of the content server.
package com.ralnoro.services.webdav;

public class DAVException extends Exception {

	private static final long serialVersionUID = 1L;

	public DAVException(String message) {
		super(message);
	}
}
