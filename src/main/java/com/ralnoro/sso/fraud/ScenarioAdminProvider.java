/*
 * Holds the lists shown on a scenario administration form and turns parameters extracted from a
 * SAS file into scenario parameter objects. loadScenarioAdminForm fills most of the collections at
 * once and returns the same instance, and each field can also be set on its own. Because the class
 * extends SNAProvider, its implicit constructor runs the license check with true.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.sso.fraud.agp.FskLov;
import com.ralnoro.sso.fraud.agp.FskScenarioParameter;
import com.ralnoro.sso.util.ParseUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScenarioAdminProvider extends SNAProvider {

	private Collection fskLovByScenarioCategory;
	private Collection fskRuleGroups;
	private Collection fskLovByScenarioStatus;
	private Collection fskLovByScenarioRunFrequency;
	private Collection uniqueProjectNames;
	private Map uniqueHeaderElementNames;
	
	/**
	 * @return Returns the fskRuleGroups.
	 */
	public Collection getFskRuleGroups() {
		return fskRuleGroups;
	}
	/**
	 * @param fskRuleGroups The fskRuleGroups to set.
	 */
	public void setFskRuleGroups(Collection fskRuleGroups) {
		this.fskRuleGroups = fskRuleGroups;
	}

	/**
	 * Each extracted string becomes an FskScenarioParameter with only its name set, in the
	 * parser's order; duplicates are kept.
	 */
	public List parseSASCodeAndFetchScenarioParameters(String sasFilePath) {
		List extractedParamsList = ParseUtil.parseFileAndExtractDelimeters(sasFilePath);
		List fskScenarioParameters = new ArrayList();
		Iterator iterator = extractedParamsList.iterator();
		while (iterator.hasNext()) {
			String parameter = (String) iterator.next();
			FskScenarioParameter fskScenarioParameter = new FskScenarioParameter();
			fskScenarioParameter.setParmName(parameter);
			fskScenarioParameters.add(fskScenarioParameter);
		}
		return fskScenarioParameters;

	}
	
	/**
	 * Categories and statuses come from list-of-values lookups by type name, and rule groups,
	 * project names and header element names come from AGPAdminProvider. The run-frequency
	 * collection is not touched, so it keeps its earlier value or null. Returns this so the call
	 * can be chained.
	 */
	public ScenarioAdminProvider loadScenarioAdminForm(){
		FskLov fskLov=new  FskLov();
		List fskLovByLovTypeName = fskLov.getFSKLovByLovTypeName("SCENARIO CATEGORY");
		this.setFskLovByScenarioCategory(fskLovByLovTypeName);
		this.setFskRuleGroups(new AGPAdminProvider().getAllRuleGroup());
		this.setFskLovByScenarioStatus(fskLov.getFSKLovByLovTypeName("SCENARIO STATUS"));
		this.setUniqueProjectNames(new AGPAdminProvider().getUniqueHeaderNames());
		this.setUniqueHeaderElementNames(new AGPAdminProvider().getUniqueHeaderElementNames());
		return this;
	}
	

	public Collection getFskLovByScenarioCategory() {
		return fskLovByScenarioCategory;
	}
	public void setFskLovByScenarioCategory(Collection fskLovByScenarioCategory) {
		this.fskLovByScenarioCategory = fskLovByScenarioCategory;
	}
	public Collection getFskLovByScenarioStatus() {
		return fskLovByScenarioStatus;
	}
	public void setFskLovByScenarioStatus(Collection fskLovByScenarioStatus) {
		this.fskLovByScenarioStatus = fskLovByScenarioStatus;
	}
	public Collection getFskLovByScenarioRunFrequency() {
		return fskLovByScenarioRunFrequency;
	}
	public void setFskLovByScenarioRunFrequency(Collection fskLovByScenarioRunFrequency) {
		this.fskLovByScenarioRunFrequency = fskLovByScenarioRunFrequency;
	}
	public Collection getUniqueProjectNames() {
		return uniqueProjectNames;
	}
	public void setUniqueProjectNames(Collection uniqueProjectNames) {
		this.uniqueProjectNames = uniqueProjectNames;
	}
	public Map getUniqueHeaderElementNames() {
		return uniqueHeaderElementNames;
	}
	public void setUniqueHeaderElementNames(Map uniqueHeaderElementNames) {
		this.uniqueHeaderElementNames = uniqueHeaderElementNames;
	}
	
}
