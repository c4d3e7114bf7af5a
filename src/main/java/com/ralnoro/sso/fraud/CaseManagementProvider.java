package com.ralnoro.sso.fraud;

import java.util.List;

import org.apache.log4j.Logger;

public class CaseManagementProvider extends SNAProvider {

	private static final Logger logger = Logger.getLogger(CaseManagementProvider.class);

	public CaseManagementProvider() {
		logger.debug(adapter);
	}

	/**
	 * Delegates to the shared adapter, a subclass of this class made (licence checked) on the first
	 * referral, with no assignee and no comment.
	 */
	public List referToCaseManagement(String vertical, String role, List entities) throws Exception {
		if (adapter == null) {
			adapter = new SASEnterpriseCaseManagementAdapter();
		}
		return ((SASEnterpriseCaseManagementAdapter) adapter).referToCaseManagement(vertical, role, null, null, entities);
	}

	private static CaseManagementProvider adapter;
}
