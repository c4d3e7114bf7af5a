package com.ralnoro.sso.fraud;

import com.ralnoro.sso.util.CustomMeasures;

import java.util.List;
import java.util.Map;

/**
 * This interface is used to decouple the SNA data retrieval from the SNA visualization API.
 *
 */
public interface SocialNetworkAdapter {
	/**
	 * Loads the social network of the given actionable entity.
	 *
	 * @param vertical
	 * @param userid
	 * @param ae
	 * @param locale
	 * @throws Exception
	 */
	public void loadNetwork(String vertical, String userid, ActionableEntity ae, String locale) throws Exception;


	/**
	 * Growing the networks, if any, related to the passed in node
	 */
	public void growNetwork(String vertical, String userid, String entityType, String entityID, String startDate, String endDate, String nodeType, String linkType) throws Exception;

	/**
	 * Loads details for one entity, selected by detailType.
	 */
	public void loadDetails(String vertical, String userid, String entityType, String entityID, String locale, String detailType) throws Exception;

	/**
	 * Overload for details already held as a two-dimensional array.
	 */
	public void loadDetails(String[][] details) throws Exception;

	/**
	 * Fetch the list of nodes of the loaded network
	 * @return
	 * @throws Exception
	 */
	public List<SocialNetworkNode> getNodes() throws Exception;

	public List<ColorModel> getColorModel() throws Exception;

	public List<SocialNetworkLink> getLinks() throws Exception;

	public CustomMeasures getNodeDetails() throws Exception ;

	/**
	 * Charts keyed by chart id.
	 */
	public Map<String, Chart> getNodeCharts()  throws Exception;

	public List<SocialNetworkGroup> getGroups() throws Exception;
}
