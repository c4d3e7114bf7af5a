package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.hib.CustomMeasureEntity;
import com.ralnoro.sso.fraud.beans.hib.CustomMeasureItemSavedEntity;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkCluster;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkGroup;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkLink;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkNode;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.springframework.dao.DataAccessException;

/**
 * Network DAO interface that describes specific methods for social networks.
 */
public interface NetworkDAO extends BaseDAO {

	/** 
	 * Returns all clusters.
	 * 
	 * @return clusters
	 * @throws DataAccessException in case of DAO problems.
	 */
	public List<SocialNetworkCluster> loadClusters(final String domain, final String role) throws DataAccessException;

	/** 
	 * Returns link entities.
	 * 
	 * @param date date by which links are filtered.
	 * @return links
	 * @throws DataAccessException in case of DAO problems.
	 */
	public List<SocialNetworkLink> loadLinks(final String domain, final Date date) throws DataAccessException;

	/** 
	 * Returns groups entities.
	 * 
	 * @param date date by which groups are filtered.
	 * @return groups
	 * @throws DataAccessException in case of DAO problems.
	 */
	public List<SocialNetworkGroup> loadGroups(final String domain, final Date date) throws DataAccessException;

	/** 
	 * Returns nodes from link entities.
	 * 
	 * @param date date by which links are filtered.
	 * @return nodes from
	 * @throws DataAccessException in case of DAO problems.
	 */
	public List<SocialNetworkNode> loadNodesFrom(final String domain, final Date date) throws DataAccessException;

	/** 
	 * Returns nodes to link entities.
	 * 
	 * @param date date by which links are filtered.
	 * @return nodes to
	 * @throws DataAccessException in case of DAO problems.
	 */
	public List<SocialNetworkNode> loadNodesTo(final String domain, final Date date) throws DataAccessException;

	/** 
	 * Returns all custom measures entities.
	 * 
	 * @return all custom measures items
	 * @throws DataAccessException in case of DAO problems.
	 */
	public List<CustomMeasureEntity> loadCustomMeasures(final String domain, final Set<String> accountIds, final String userName) throws DataAccessException;


	/** 
	 * Returns all custom measures items saved values entities.
	 * 
	 * @return all custom measures items saved values
	 * @throws DataAccessException in case of DAO problems.
	 */
	public List<CustomMeasureItemSavedEntity> loadCustomMeasuresSaved(final Date date) throws DataAccessException;
	
	/**
	 * This method do save changes to db.
	 * 
	 * @param entity actionable entity the network belongs to
	 * @throws DataAccessException in case there is a problem persisting the object.
	 */
	public void saveNetwork(final ActionableEntity entity, final List<SocialNetworkNode> nodesTo,
			final List<SocialNetworkLink> links, final List<SocialNetworkGroup> groups, final List<CustomMeasureItemSavedEntity> savedMeasures, final String domain) throws DataAccessException;

}
