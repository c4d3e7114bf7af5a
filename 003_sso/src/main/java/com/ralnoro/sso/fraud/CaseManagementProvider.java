package com.ralnoro.sso.fraud;

import java.util.List;

import org.apache.log4j.Logger;

public class CaseManagementProvider extends SNAProvider {

	private static final Logger logger = Logger.getLogger(CaseManagementProvider.class);

	public CaseManagementProvider() {
		logger.debug(adapter);
	}

	/**
	 * Delegates to the shared adapter, which is a subclass of this class.
	 */
	public List referToCaseManagement(String vertical, String role, List entities) throws Exception {
		return adapter.referToCaseManagement(vertical, role, entities);
	}

	public static final CaseManagementProvider adapter = new SASEnterpriseCaseManagementAdapter();
}
