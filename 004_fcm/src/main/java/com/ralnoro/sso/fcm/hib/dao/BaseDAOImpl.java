/*
 * Generic Hibernate data access shared by the DAO subclasses. Writes go through Session.merge or
 * Session.delete, and each finder runs inside a HibernateTemplate callback that first switches on
 * session filters and then queries. Every finder enables the segment filter, bound to the current
 * user's segment, and four scenario-group filters, each bound to one purpose code, so results are
 * narrowed by whatever conditions those filter definitions carry. Subclasses reuse merge, delete
 * and the filter helpers, and they may turn the segment filter off again after their own queries.
 * The container hands in its BeanFactory through setBeanFactory.
 */
package com.ralnoro.sso.fcm.hib.dao;

import com.ralnoro.sso.fcm.beans.hib.Auditable;
import com.ralnoro.sso.fcm.enums.ScenarioGroupPurposeCd;
import com.ralnoro.sso.fcm.security.FCMSecurityUtil;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The <code>BaseDAOImpl</code> class is a helper class that to provides convenient access to the 
 * persistent objects for various use cases.
 *
 * <p>
 * Its operations run within Spring-managed transactions.
 * </p>
 *
 * @see com.ralnoro.sso.fcm.beans.hib.Auditable
 */
@Transactional
public class BaseDAOImpl extends HibernateDaoSupport implements BaseDAO, BeanFactoryAware {
    
    /**
     * Bean name string for this class; each subclass declares its own BEAN_NAME, which hides this
     * one when it is read through the subclass.
     */
    public static final String BEAN_NAME = "baseDAOImpl";
    
	/**
	 * Set by setBeanFactory when the container creates the bean; protected so subclasses can reach
	 * it.
	 */
	protected BeanFactory beanFactory;
	
    /**
     * Filter names passed to Session.enableFilter; Hibernate throws when no filter definition has
     * the given name, so each string must match its definition exactly.
     */
    public static final String ROUTING_RULES_FILTER = "ROUTING_RULES_FILTER";
    
    public static final String SUPPRESION_RULES_FILTER = "SUPPRESION_RULES_FILTER";
    
    public static final String FRAUD_RULES_FILTER = "FRAUD_RULES_FILTER";
    
    public static final String SECOND_PASS_RULES_FILTER = "SECOND_PASS_RULES_FILTER";

    /**
     * Returns the managed copy that merge produces, not the argument, so later changes must be
     * made on the returned object. A DataAccessException is logged and rethrown unchanged; being
     * unchecked, it still reaches the REQUIRED transaction, which rolls back.
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    public <T extends Auditable> T process(final T object) throws DataAccessException {
        T createdOrUpdatedObject = null;
        try {
            createdOrUpdatedObject = merge(object);
        } catch (DataAccessException e) {
            logger.error("Caught DataAccessException: " + e);
            throw e;
        }

        return createdOrUpdatedObject;
    }
    
    /**
     * Unlike process, accepts any type and does no logging; subclasses call it directly for
     * entities they save as side effects.
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    protected <T> T merge(final T object) throws DataAccessException {
        T returnObject = null;
        // Session.merge copies the argument's state onto the persistent instance with the same
        // identifier, loading or creating that instance, and returns it; the argument itself stays
        // detached.
        returnObject = getHibernateTemplate().execute(
                    new HibernateCallback<T>() {
                        @Override
                        public T doInHibernate(Session session) {
                            T ro = (T) session.merge(object);
                            return ro;
                        }
                    }
                );
        return returnObject;
    }

    /**
     * Session.delete schedules removal of the given entity, and the row goes when the session
     * flushes; the object must carry its identifier.
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    @SuppressWarnings("unchecked")
	public <T> void delete(final T object) throws DataAccessException {
        getHibernateTemplate().execute(
            new HibernateCallback() {
                public Object doInHibernate(Session session) {
                    session.delete(object);
                    return Boolean.TRUE;
                }
            }
        );
    }

    /**
     * Hibernate's Example matches only non-null simple properties and by default ignores the
     * identifier and associations, so a bean with every property null matches every row the
     * filters let through.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> findByExample(final T bean) throws DataAccessException {
        return getHibernateTemplate().executeFind(
            new HibernateCallback() {
                public Object doInHibernate(Session session) {
                    // Null asks applySegmentIdFilter for the current user's segment.
                    applySegmentIdFilter(session, null);
                    
                    // apply all project Scenario group filters
                    applyProjectScenarioGroupFilters(session);
                    
                    Example example = Example.create(bean);
                    List results = session.createCriteria(bean.getClass()).add(example).list();
                    return results;
                }
            }
        );
    }
    
    /**
     * Loads the entity with the given primary key, or returns a new instance when the key is null.
     */
    @SuppressWarnings("unchecked")
    public <T> T findByPk(final Class<T> klass, final Object pk) throws DataAccessException {
        return (T) getHibernateTemplate().execute( 
            new HibernateCallback() {
                @SuppressWarnings("deprecation")
				public Object doInHibernate(Session session) {
                    if (pk != null) {
                        applySegmentIdFilter(session, null);
                        
                        // apply all project Scenario group filters
                        applyProjectScenarioGroupFilters(session);
                        
                        // A criteria query is used because Hibernate applies enabled filters to
                        // queries but not to Session.get, so an entity outside the user's segment
                        // comes back as null here.
                        Object returnVal = session.createCriteria(klass).add(Restrictions.idEq(pk)).uniqueResult();
                        return returnVal;
                    } else {
                        try {
                            return klass.newInstance();
						} catch (InstantiationException e) {} 
						catch (IllegalAccessException e) {} 
                        return null;
                    }
                }
            }
        );
    }
    
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(final Class<T> klass) throws DataAccessException {
        return (List<T>) getHibernateTemplate().executeFind(
            new HibernateCallback() {
                public Object doInHibernate(Session session) {
                    logger.debug("findAll for Class [" + klass.getName() + "]");
                
                    applySegmentIdFilter(session, null);
                    
                    // apply all project Scenario group filters
                    applyProjectScenarioGroupFilters(session);
                    
                    Criteria criteria = session.createCriteria(klass);
                    // When mappings fetch collections by join, the root entity comes back once per
                    // joined row; DISTINCT_ROOT_ENTITY drops those repeats in memory, so an entity
                    // joined to three child rows appears once.
                    criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);

                    List<T> list = criteria.list();
                    return list;
                }
            }
        );
    }

    /**
     * Applies the segmentID filter.
     * 
     * @param session the Session instance.
     * @param segmentId the segmentId or null to apply the current user.
     */
    protected void applySegmentIdFilter(Session session, String segmentId) {
        // Example: with segmentId null and the current user in segment S1, the filter is bound to
        // S1 and limits filtered entities in this session until disableSegmentIdFilter is called.
        if (segmentId == null) {
            segmentId = FCMSecurityUtil.getSegmentId();
        }
        session.enableFilter("SEGMENT_ID_FILTER").setParameter("segmentId", segmentId);
    }
    
    /**
     * This method applies the Project Scenario Group Filters which will restrict a project's
     * scenario groups to specific types - i.e. FRAUD RULES only.
     * 
     * @param session the session object.
     */
    private void applyProjectScenarioGroupFilters(Session session) {
        
        // Each filter gets a different one-letter code from ScenarioGroupPurposeCd, F, R, S and P,
        // under the same parameter name, so each scenario group purpose has its own filter.
        session.enableFilter(FRAUD_RULES_FILTER)
            .setParameter("scenarioRulePurposeCd", ScenarioGroupPurposeCd.FRAUD_RULE.getValue());
        
        session.enableFilter(ROUTING_RULES_FILTER)
            .setParameter("scenarioRulePurposeCd", ScenarioGroupPurposeCd.ROUTING_RULE.getValue());
        
        session.enableFilter(SUPPRESION_RULES_FILTER)
            .setParameter("scenarioRulePurposeCd", ScenarioGroupPurposeCd.SUPPRESSION_RULE.getValue());

        session.enableFilter(SECOND_PASS_RULES_FILTER)
            .setParameter("scenarioRulePurposeCd", ScenarioGroupPurposeCd.SECOND_PASS.getValue());

    }
    
    /**
     * Disables the segmentID filter.
     * 
     * @param session the Session instance.
     */
    protected void disableSegmentIdFilter(Session session) {
        // After this, later queries in the same session are no longer limited to one segment.
        session.disableFilter("SEGMENT_ID_FILTER");
    }    
    
    /**
     * {@inheritDoc}
     */
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        // Called by the Spring container after construction and before the bean is used.
        this.beanFactory = beanFactory;
    }
}
