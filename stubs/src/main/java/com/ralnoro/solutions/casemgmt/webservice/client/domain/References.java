// Stands in for the maker's platform (not served by any registry): case management web service,
// the references of a create request (none are used).
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

public class References {
}
