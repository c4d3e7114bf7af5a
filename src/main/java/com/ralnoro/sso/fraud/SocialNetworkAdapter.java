/*
 * Declares what a social network adapter offers: loading a network for an entity, growing it from
 * a node, loading node details, and reading back nodes, links, groups, colour model, node details
 * and charts. The get methods take no arguments, so they return what the implementor holds from
 * earlier load or grow calls.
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
	void loadNetwork(String sessionID, String userName,
			ActionableEntity ae, String requestArea) throws Exception;
	void growNetwork(String sessionID, String userName,
			String requestType, String requestNode, String accountType,
			String timeSlice, String requestArea, String requestLevel) throws Exception;
	void loadDetails(String sessionID, String userName,
			String requestType, String requestNode, String timeSlice, String requestArea) throws Exception;
	void loadDetails(String[][] loadCriteria) throws Exception;
	List<SocialNetworkNode> getNodes() throws Exception;
	List<ColorModel> getColorModel() throws Exception;
	List<SocialNetworkLink> getLinks() throws Exception;
	CustomMeasures getNodeDetails() throws Exception;
	/**
	 * The chart variants that an implementor lacks hand on to the next fuller one; the
	 * four-argument one, when not implemented, is not supported.
	 */
	default Map<String, Chart> getNodeCharts() throws Exception {
		// For example, getNodeCharts() calls (false, null), which calls (false, null, null, null).
		// Unless an implementor overrides one of these, the call ends in
		// UnsupportedOperationException.
		return getNodeCharts(false, null);
	}
	/**
	 * An implementor that overrides only the four-argument variant gets both shorter variants as
	 * well, with nodeLabel and locale passed as null.
	 */
	default Map<String, Chart> getNodeCharts(boolean needFilter, String requestNode) throws Exception {
		return getNodeCharts(needFilter, requestNode, null, null);
	}
	default Map<String, Chart> getNodeCharts(boolean needFilter, String requestNode, String nodeLabel, String locale) throws Exception {
		throw new UnsupportedOperationException();
	}
	List<SocialNetworkGroup> getGroups() throws Exception;
}
