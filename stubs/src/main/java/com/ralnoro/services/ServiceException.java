// Stands in for the maker's platform (not served by any registry): the checked error of the
// platform's services.
package com.ralnoro.services;

public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;
}
