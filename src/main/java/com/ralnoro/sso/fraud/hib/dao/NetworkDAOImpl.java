package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.hib.CustomMeasureEntity;
import com.ralnoro.sso.fraud.beans.hib.CustomMeasureItemSavedEntity;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkCluster;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkGroup;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkLink;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkNode;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * DAO implementation for performing searches and updates/inserts against Fraud
 * Hub's data store; specifically for the social network chart tab
 * contents.
 */
@Transactional
public class NetworkDAOImpl extends BaseDAOImpl implements NetworkDAO {

    /**
     * Name of this bean as defined in Spring's configuration file.
     */
    public static final String BEAN_NAME = "networkDAOImpl";

    // used with removeAll() to strip null elements from the given lists
    private static final List LIST_OF_ONE_NULL_ELEMENT = Collections.singletonList( null );
    
    protected BeanFactory beanFactory;

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.sso.fraud.hib.dao.BaseDAO#setBeanFactory(org.springframework.
     * beans.factory.BeanFactory)
     */
    @Override
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        this.beanFactory = beanFactory;
    }

    /**
     * Load list of clusters from data store matching the actionable entity
     * information
     * 
     * @param actionableEntityId
     *            The unique ID that identifies the entity against which FD
     *            processed links and produced network analytics (this is the
     *            comparing ID)
     * @param actionableEntityType
     *            The particular dataset type that defines the target pool of
     *            entities
     * @return list of clusters matching the actionable entity information
     * @throws DataAccessException
     *             Generic parent Spring DataAccessException
     */
    @SuppressWarnings("unchecked")
    public List<SocialNetworkCluster> loadClusters(final String actionableEntityId, final String actionableEntityType)
        throws DataAccessException {
        logger.debug( "entering loadClusters() with params actionableEntityId=" + actionableEntityId
                      + ", actionableEntityType=" + actionableEntityType );
        return getHibernateTemplate().executeFind( new HibernateCallback() {

            public Object doInHibernate(Session session) {
                // The stored type and ID are upper-cased before comparison but the parameters are
                // not, so callers must pass both in upper case to get a match. Results come newest
                // first, so element 0 is the latest saved version and its lastUpdateDttm is the
                // key the link, group and node loaders need.
                List clusterResults = session.createQuery(
                        "from SocialNetworkCluster as snac"
                                + " where upper(snac.actionableEntityType)=:actionableEntityType"
                                + "  and upper(snac.actionableEntityId)=:actionableEntityId"
                                + " order by snac.lastUpdateDttm desc" )
                    .setParameter( "actionableEntityId", actionableEntityId )
                    .setParameter( "actionableEntityType", actionableEntityType ).list();

                return clusterResults;
            }

        } );

    }

    /**
     * 
     * Load list of links (connections) from data store matching the actionable
     * entity information and the cluster to which the link belongs. The same
     * clusterId can be re-processed/re-created sometimes but with a different
     * lastUpdateDttm, so we are also after the lastUpdateDttm of interest.
     * 
     * @param clusterId
     *            cluster ID using which the clustered FD data is retrieved
     * @param lastUpdateDttm
     *            Date at which the clustered FD data was last updated
     * @return list of links (connections)
     * @throws DataAccessException
     *             Generic parent Spring DataAccessException
     */
    @SuppressWarnings("unchecked")
    public List<SocialNetworkLink> loadLinks(final String clusterId, final Date lastUpdateDttm)
        throws DataAccessException {
        logger.debug( "entering loadLinks() with params clusterId=" + clusterId
                      + ", lastUpdateDttm=" + lastUpdateDttm );
        return getHibernateTemplate().executeFind( new HibernateCallback() {

            public Object doInHibernate(Session session) {
                // Only the stored clusterId is upper-cased. lastUpdateDttm must equal exactly the
                // time stamp saveNetwork gave the whole network, so pass the value read from the
                // cluster row rather than a rebuilt date.
                List linkResults = session.createQuery( "from SocialNetworkLink as snal"
                                                        + " where upper(snal.clusterId)=:clusterId "
                                                        + " and snal.lastUpdateDttm=:lastUpdateDttm" )
                    .setParameter( "clusterId", clusterId )
                    .setParameter( "lastUpdateDttm", lastUpdateDttm ).list();

                return linkResults;
            }

        } );
    }

    /**
     * Load list of groups from data store matching the cluster to which the
     * group belongs. The same clusterId can be re-processed/re-created
     * sometimes but with a different lastUpdateDttm, so we are also after the
     * lastUpdateDttm of interest.
     * 
     * @param clusterId
     *            cluster ID using which the clustered FD data is retrieved
     * @param lastUpdateDttm
     *            Date at which the clustered FD data was last updated
     * @return list of groups
     */
    @SuppressWarnings("unchecked")
    public List<SocialNetworkGroup> loadGroups(final String clusterId, final Date lastUpdateDttm) {
        logger.debug( "entering loadGroups() with params clusterId=" + clusterId
                      + ", lastUpdateDttm=" + lastUpdateDttm );
        return getHibernateTemplate().executeFind( new HibernateCallback() {

            public Object doInHibernate(Session session) {
                // Same matching rules as loadLinks: clusterId in upper case, and lastUpdateDttm
                // exactly as stored on the cluster row.
                List groupResults = session.createQuery( "from SocialNetworkGroup as snag"
                                                         + " where upper(snag.clusterId)=:clusterId "
                                                         + " and snag.lastUpdateDttm=:lastUpdateDttm" )
                    .setParameter( "clusterId", clusterId )
                    .setParameter( "lastUpdateDttm", lastUpdateDttm ).list();

                return groupResults;
            }

        } );
    }

    /**
     * Load list of nodes (entities, objects) from data store matching the node
     * at the beginning of the link(s) that will have been processed
     * 
     * @param fromNodeId
     *            Unique ID that is associated to the entity represented by this
     *            node at the beginning of the link(s). The very same entity
     *            could be at the end of another link(s) (see toNodeId param),
     *            within the same network of as many links.
     * @param lastUpdateDttm
     *            Date at which the clustered FD data was last updated
     * @return list of nodes from which the link(s) originate
     */
    @SuppressWarnings("unchecked")
    public List<SocialNetworkNode> loadNodesFrom(final String fromNodeId, final Date lastUpdateDttm) {
        logger.debug( "entering loadNodesFrom() with params fromNodeId=" + fromNodeId
                      + ", lastUpdateDttm=" + lastUpdateDttm );
        return getHibernateTemplate().executeFind( new HibernateCallback() {

            public Object doInHibernate(Session session) {
                // Matches on the node uid and the save time stamp. A node saved with several
                // evolutions yields one row per change date, all sharing that time stamp. No
                // ordering is applied here, unlike loadNodesTo.
                List nodeResults = session.createQuery( "from SocialNetworkNode as snan"
                                                        + " where upper(snan.uid)=:from_node_uid "
                                                        + " and snan.lastUpdateDttm=:lastUpdateDttm" )
                    .setParameter( "from_node_uid", fromNodeId )
                    .setParameter( "lastUpdateDttm", lastUpdateDttm ).list();

                return nodeResults;
            }

        } );
    }

    /**
     * Load list of nodes (entities, objects) from data store matching the node
     * at the end of the link(s) that will have been processed
     * 
     * @param toNodeId
     *            Unique ID that is associated to the entity represented by this
     *            node at the end of the link(s). The very same entity could be
     *            at the beginning of another link(s) (see fromNodeId param),
     *            within the same network of as many links.
     * @param lastUpdateDttm
     *            Date at which the clustered FD data was last updated
     * @return list of nodes to which the link(s) point to, ordered by change date
     */
    @SuppressWarnings("unchecked")
    public List<SocialNetworkNode> loadNodesTo(final String toNodeId, final Date lastUpdateDttm) {
        logger.debug( "entering loadNodesTo() with params toNodeId=" + toNodeId
                      + ", lastUpdateDttm=" + lastUpdateDttm );
        return getHibernateTemplate().executeFind( new HibernateCallback() {

            public Object doInHibernate(Session session) {
                // Ordered by changeDt ascending, so a node's evolutions come back oldest change
                // first. changeDt is the integer parsed from the evolution key in saveNetwork.
                List nodeResults = session.createQuery( "from SocialNetworkNode as snan"
                                                        + " where upper(snan.uid)=:to_node_uid "
                                                        + " and snan.lastUpdateDttm=:lastUpdateDttm"
                                                        + " order by snan.changeDt" )
                    .setParameter( "to_node_uid", toNodeId )
                    .setParameter( "lastUpdateDttm", lastUpdateDttm ).list();

                return nodeResults;
            }

        } );
    }

    /**
     * 
     * Load list of custom measures values (edited by user) from data store
     * matching the list of analytics (objects/entities) displayed in the
     * related Tables tab
     * 
     * @param objectType
     *            Object/entity type for which custom measures were selected
     * @param objectIdSet
     *            Object/entity ID set corresponding to the list of analytics
     *            that should have the custom measures displayed with, provided
     *            the objects are present in this set
     * @param analyticDomain
     *            The dataset domain at hand
     * @return list of custom measure values which are candidates to be modified
     */
    @SuppressWarnings("unchecked")
    public List<CustomMeasureEntity> loadCustomMeasures(final String objectType,
                                                        final Set<String> objectIdSet,
                                                        final String analyticDomain) {
        logger.debug( "entering loadCustomMeasures() with params objectType="
                      + objectType + ", objectIdSet=" + objectIdSet + ", analyticDomain="
                      + analyticDomain );
        return getHibernateTemplate().executeFind( new HibernateCallback() {

            public Object doInHibernate(Session session) {
                Criteria criteria = session.createCriteria( CustomMeasureEntity.class );
                criteria.add( Restrictions.eq( "objectType", objectType ) );
                // objectId must be one of the IDs in objectIdSet.
                criteria.add( Restrictions.in( "objectId", objectIdSet ) );
                criteria.add( Restrictions.eq( "analyticContext", analyticDomain ) );
                // DISTINCT_ROOT_ENTITY drops repeated instances of the same entity from the result
                // list in memory. The SQL itself is not made distinct.
                criteria.setResultTransformer( Criteria.DISTINCT_ROOT_ENTITY );
                return criteria.list();
            }

        } );
    }

    /**
     * 
     * Load list of saved custom measures values (edited by user) from data
     * store matching the date at which the saved values were last updated.
     * 
     * @param lastUpdateDttm
     *            Date at which the saved custom measures values were last
     *            updated during a save operation in the interactive mode
     * @return list of custom measure values which are candidates to be modified
     */
    @SuppressWarnings("unchecked")
    public List<CustomMeasureItemSavedEntity> loadCustomMeasuresSaved(final Date lastUpdateDttm) {
        logger.debug( "entering loadCustomMeasuresSaved() with param lastUpdateDttm="
                      + lastUpdateDttm );
        return getHibernateTemplate().executeFind( new HibernateCallback() {

            public Object doInHibernate(Session session) {
                Criteria criteria = session.createCriteria( CustomMeasureItemSavedEntity.class );
                // Equality on the exact time stamp. saveNetwork stamps every saved item of one
                // save with the same Date, so this returns exactly the items written by that save.
                criteria.add( Restrictions.eq( "lastUpdateDttm", lastUpdateDttm ) );
                criteria.setResultTransformer( Criteria.DISTINCT_ROOT_ENTITY );
                return criteria.list();
            }

        } );
    }

    /**
     * 
     * Store the social network of the given actionable entity: a new cluster
     * row, one node row per node evolution, and new link, group and saved
     * custom measure rows.
     * 
     * @param ae
     *            The actionable entity object for which new nodes data should
     *            be stored
     * @param snaNodeObjList
     *            Entity objects list representing the node rows
     * @param snaLinkObjList
     *            Entity objects list representing the link rows
     * @param snaGroupObjList
     *            Entity objects list representing the group rows
     * @param customMeasureItemSavedList
     *            list of saved custom measures values to be merged in the data
     *            store
     * @param userId
     *            ID of the user saving the network; must not be null
     * 
     * @throws DataAccessException
     *             on data access error
     */

    public void saveNetwork(final ActionableEntity ae,
                                        List<SocialNetworkNode> snaNodeObjList,
                                        List<SocialNetworkLink> snaLinkObjList,
                                        List<SocialNetworkGroup> snaGroupObjList,
                                        List<CustomMeasureItemSavedEntity> customMeasureItemSavedList,
                                        final String userId) throws DataAccessException {
        // A null list is treated as empty, so no rows of that kind are written.
        if ( snaNodeObjList == null ) {
            snaNodeObjList = Collections.EMPTY_LIST;
        }
        if ( snaLinkObjList == null ) {
            snaLinkObjList = Collections.EMPTY_LIST;
        }
        if ( snaGroupObjList == null ) {
            snaGroupObjList = Collections.EMPTY_LIST;
        }
        if ( customMeasureItemSavedList == null ) {
            customMeasureItemSavedList = Collections.EMPTY_LIST;
        }
        // Nulls are removed in place from the caller's lists; a shared empty list has nothing to
        // remove. A list passed in must therefore be modifiable if it holds a null. Once the nulls
        // are gone, the loops below can dereference every element.
        snaNodeObjList.removeAll( LIST_OF_ONE_NULL_ELEMENT );
        snaLinkObjList.removeAll( LIST_OF_ONE_NULL_ELEMENT );
        snaGroupObjList.removeAll( LIST_OF_ONE_NULL_ELEMENT );
        customMeasureItemSavedList.removeAll( LIST_OF_ONE_NULL_ELEMENT );        
        
        // This check runs after the lists have been stripped, so a call rejected here has still
        // modified the caller's lists.
        if ( userId == null ) {
            throw new NullPointerException( "parameter 'userId' cannot be null" );
        }

        // get time-stamp
        final Date now = new Date();

        // Nodes - resets their version IDs to null
        for ( SocialNetworkNode node : snaNodeObjList ) {
            if ( node != null ) {
                // With the version ID cleared, each copy made below carries a null identifier, so
                // merge stores it as a new row instead of updating the row it came from. The
                // caller's objects keep the cleared IDs after the call.
                node.setNodeVersionId( null );
            }
        }

        // Links - ditto
        for ( SocialNetworkLink link : snaLinkObjList ) {
            if ( link != null ) {
                link.setLinkVersionId( null );
            }
        }

        // Groups - ditto
        for ( SocialNetworkGroup group : snaGroupObjList ) {
            if ( group != null ) {
                group.setGroupVersionId( null );
            }
        }

        // Saved custom measures - reset their primary keys to null
        for ( CustomMeasureItemSavedEntity cmItem : customMeasureItemSavedList ) {
            // Same for saved custom measures: a null primary key makes merge store a new row.
            cmItem.setPrimarySk( null );
        }
        
        //the user network save operation is done along with its supported saved custom measures
        { 
            //start inserting the new records now
            
            // Clusters
            final SocialNetworkCluster snaCluster = new SocialNetworkCluster( ae );
            // The cluster ID is the actionable entity ID. Every save for the same entity reuses
            // one clusterId, and only lastUpdateDttm tells the versions apart.
            final String clusterId = ae.getActionableEntityId();
            snaCluster.setUserId( userId );
            snaCluster.setCreateDttm( now );
            // The same now is stamped on every row written below. The load methods match on it by
            // exact equality, which ties all rows of one save together.
            snaCluster.setLastUpdateDttm( now );
            snaCluster.setClusterId( clusterId );
            merge( snaCluster );
    
            // Nodes
            for ( SocialNetworkNode snaNodeObj : snaNodeObjList ) {
                //
                // 1 new row per evolution
                //
                final Map evolutionMap = snaNodeObj.getEvolutions();
                // A node with an empty evolution map writes no row at all; one with n entries
                // writes n rows.
                Iterator iterator = evolutionMap.entrySet().iterator();
                while ( iterator.hasNext() ) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    final String key = (String) entry.getKey();
                    final Object value = entry.getValue();
    
                    final SocialNetworkNode newNode = new SocialNetworkNode();
                    // Copies every property, including any old dates and the evolutions map,
                    // before the fields below overwrite some of them.
                    BeanUtils.copyProperties( snaNodeObj, newNode );
    
                    // A create date copied from the source node is kept; only the last update date
                    // is forced to now.
                    setCreateAndLastUpdateDates( newNode, now );
                    newNode.setValidFromDt( now );
                    // Valid-from and valid-to are both set to the save time.
                    newNode.setValidToDt( now );                
                                    
                    // decode the evolution map values to set the node properties;
                    // the evolution key is the change date
                    final Object[] valueArray = (Object[]) value;
                    // The key must be a decimal integer string, for example "7" gives changeDt 7.
                    // Anything else throws NumberFormatException out of saveNetwork.
                    newNode.setChangeDt( Integer.parseInt( key ) );
                    
                    // The value must be an Object[] of at least ten elements, with the types cast
                    // here at indices 1, 3, 5, 7 and 9; the even indices are not read. A shorter
                    // array or another type throws out of saveNetwork.
                    final String nodeColor = (String) valueArray[1];
                    final Double latitude = (Double) valueArray[3];
                    final Double longitude = (Double) valueArray[5];
                    final String nodeSymbol = (String) valueArray[7];
                    final String nodeBorderColor = (String) valueArray[9];
                    newNode.setNodeColor(nodeColor);
                    newNode.setBorderColor(nodeBorderColor);
                    newNode.setLatitude(latitude);
                    newNode.setLongitude(longitude);
                    newNode.setNodeSymbol(nodeSymbol);
    
                    merge( newNode );
                }
            }
    
            // Links - ditto
            for ( SocialNetworkLink snaLinkObj : snaLinkObjList ) {
                final SocialNetworkLink newLink = new SocialNetworkLink();
                BeanUtils.copyProperties( snaLinkObj, newLink );
                setCreateAndLastUpdateDates( newLink, now );
                newLink.setValidFromDt( now );
                newLink.setValidEndDt( now );
                // The copied clusterId is overwritten, so every link belongs to the cluster
                // written above, whatever the source object held.
                newLink.setClusterId( clusterId );
                merge( newLink );
            }
    
            // Groups - ditto
            for ( SocialNetworkGroup snaGroupObj : snaGroupObjList ) {
                final SocialNetworkGroup newGroup = new SocialNetworkGroup();
                BeanUtils.copyProperties( snaGroupObj, newGroup );
                setCreateAndLastUpdateDates( newGroup, now );
                newGroup.setValidFromDt( now );
                newGroup.setValidToDt( now );
                // As for links, the copied clusterId is replaced by the cluster written above.
                newGroup.setClusterId( clusterId );
                merge( newGroup );
            }            
    
            // Custom measures - ditto
            for ( CustomMeasureItemSavedEntity cmItem : customMeasureItemSavedList ) {
                final CustomMeasureItemSavedEntity newCMItem = new CustomMeasureItemSavedEntity();
                BeanUtils.copyProperties( cmItem, newCMItem );
                // Only the last update date is set here, not create or valid dates. This shared
                // time stamp is what loadCustomMeasuresSaved matches on.
                setLastUpdateDate( newCMItem, now );
                merge( newCMItem );
            }
        }
    }

    /**
     * 
     * Set the create date if none is set yet, and set the last update date.
     * 
     * @param n
     *            node whose dates are set
     * @param date
     *            date to set
     * 
     */
    private void setCreateAndLastUpdateDates(final SocialNetworkNode n, final Date date) {
        //NOTE: an existing create date is preserved
        if ( n.getCreateDttm() == null ) {
            // Keeps a create date copied from an earlier version, so a re-saved row keeps its
            // first creation time while its last update date moves on.
            n.setCreateDttm( date ); 
        }
        n.setLastUpdateDttm( date );
    }

    /**
     * 
     * Set the create date if none is set yet, and set the last update date.
     * 
     * @param link
     *            link whose dates are set
     * @param date
     *            date to set
     * 
     */
    private void setCreateAndLastUpdateDates(final SocialNetworkLink link, final Date date) {
        //NOTE: an existing create date is preserved
        if ( link.getCreateDttm() == null ) {
            link.setCreateDttm( date ); 
        }
        link.setLastUpdateDttm( date );
    }

    /**
     * 
     * Set the create date if none is set yet, and set the last update date.
     * 
     * @param group
     *            group whose dates are set
     * @param date
     *            date to set
     * 
     */
    private void setCreateAndLastUpdateDates(final SocialNetworkGroup group, final Date date) {
        //NOTE: an existing create date is preserved
        if ( group.getCreateDttm() == null ) {
            group.setCreateDttm( date ); 
        }
        group.setLastUpdateDttm( date );
    }
    
    /**
     * 
     * Set the last update date.
     * 
     * @param cmItem
     *            saved custom measure item whose last update date is set
     * @param date
     *            date to set
     * 
     */
    private void setLastUpdateDate(final CustomMeasureItemSavedEntity cmItem, final Date date) {
        cmItem.setLastUpdateDttm( date );
    }
   
}
