// Stands in for the maker's platform (not served by any registry): case management web service
// client. It records each created case with its fields and incidents (in this process) and
// answers with the id it gave each; it needs a token from the token service client.
package com.ralnoro.solutions.casemgmt.webservice.proxy;

import com.ralnoro.solutions.casemgmt.webservice.client.domain.Case;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateError;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateErrorCode;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateRequest;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateResponse;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateResult;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateWarning;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateWarningCode;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.Entity;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.Field;
import com.ralnoro.solutions.casemgmt.webservice.client.domain.Incident;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CaseManagementServiceInterfaceProxy {

	/** The created cases by id, and the incidents of each. */
	private static final Map<String, Case> CASES = new ConcurrentHashMap<String, Case>();
	private static final Map<String, List<Incident>> INCIDENTS = new ConcurrentHashMap<String, List<Incident>>();
	private static final AtomicInteger LAST_ID = new AtomicInteger();

	private SecurityTokenServiceClient stsClient;

	public CaseManagementServiceInterfaceProxy(String url) {
	}

	public void setStsClient(SecurityTokenServiceClient stsClient) {
		this.stsClient = stsClient;
	}

	public CreateResponse create(CreateRequest request) throws RemoteException {
		if (stsClient == null || stsClient.getToken() == null) {
			throw new RemoteException("No security token");
		}
		CreateResponse response = new CreateResponse();
		List<CreateResult> results = response.getCreateResults().getResultList();
		Map<String, String> caseIds = new HashMap<String, String>();
		for (Entity entity : request.getCreate().getEntityList()) {
			String refId = entity instanceof Case ? ((Case) entity).getRefId() : ((Incident) entity).getCaseRefId();
			String caseId = refId == null ? null : caseIds.get(refId);
			CreateResult result;
			if (refId == null) {
				result = new CreateResult(null, null);
				result.getErrorList().add(new CreateError(CreateErrorCode.MISSING_REF_ID, null));
			} else if (entity instanceof Case) {
				caseId = "CASE-" + LAST_ID.incrementAndGet();
				caseIds.put(refId, caseId);
				CASES.put(caseId, (Case) entity);
				INCIDENTS.put(caseId, new ArrayList<Incident>());
				result = new CreateResult(refId, caseId);
			} else if (caseId == null) {
				result = new CreateResult(refId, null);
				result.getErrorList().add(new CreateError(CreateErrorCode.UNKNOWN_CASE_REF_ID, "No case " + refId + " in the request"));
			} else {
				INCIDENTS.get(caseId).add((Incident) entity);
				result = new CreateResult(refId, caseId + "-" + INCIDENTS.get(caseId).size());
			}
			for (Field field : entity.getFieldList()) {
				if (field.getValue() == null && result.getId() != null) {
					result.getWarningList().add(new CreateWarning(CreateWarningCode.FIELD_WITHOUT_VALUE, field.getName() + " has no value"));
				}
			}
			results.add(result);
		}
		return response;
	}
}
