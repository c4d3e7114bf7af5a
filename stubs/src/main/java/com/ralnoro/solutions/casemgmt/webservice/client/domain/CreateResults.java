// Stands in for the maker's platform (not served by any registry): case management web service,
// one result per case or incident of a create request.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

import java.util.ArrayList;
import java.util.List;

public class CreateResults {

	private final List<CreateResult> resultList = new ArrayList<CreateResult>();

	public List<CreateResult> getResultList() {
		return resultList;
	}
}
