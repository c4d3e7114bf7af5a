// Stands in for the maker's platform (not served by any registry): a request's CSRF token, with
// the name of the form parameter that must carry it.
package com.ralnoro.svcs.security.authentication.web.csrf;

public interface CsrfToken {

	String getParameterName();

	String getToken();
}
