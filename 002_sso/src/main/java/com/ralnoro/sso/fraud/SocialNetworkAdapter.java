/*
 * Declares the contract for a network of nodes, links and groups that is built by loading from a
 * subject or growing from an entity, filtered by a logic name, filter string and optional date
 * range, with getters exposing the nodes, links, groups, color model, node measures and per-node
 * charts.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.Chart;
import com.ralnoro.sso.fraud.beans.ColorModel;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkGroup;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkLink;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkNode;
import com.ralnoro.sso.util.CustomMeasures;

import java.util.List;
import java.util.Map;

public interface SocialNetworkAdapter {
	public void loadNetwork(String logic, String subject, ActionableEntity thisEntity, String filter) throws Exception;
	public void growNetwork(String logic, String entity, String type, String dir, String value, String startDate, String endDate, String filter) throws Exception;
	public void loadDetails(String logic, String node, String type, String startDate, String endDate, String filter) throws Exception;
	/**
	 * Overload that takes details from a two-dimensional string array instead of query parameters.
	 */
	public void loadDetails(String[][] savedNetwork) throws Exception;
	public List<SocialNetworkNode> getNodes() throws Exception;
	public List<ColorModel> getColorModel() throws Exception;
	public List<SocialNetworkLink> getLinks() throws Exception;
	public CustomMeasures getNodeDetails() throws Exception;
	/**
	 * Charts come back keyed by name in a map.
	 */
	public Map<String, Chart> getNodeCharts(boolean generateCharts, String nodeId, String targetObject, String poi) throws Exception;
	public List<SocialNetworkGroup> getGroups() throws Exception;
}
