/*
 * Generic Hibernate DAO that works through Spring's HibernateTemplate: it saves by merge, deletes,
 * and loads entities by example, by key or all at once. Before each find query it enables the
 * segment filter with the segment id from FCMSecurityUtil, along with four purpose-code filters,
 * so results are narrowed by the filter conditions that entities such as ScenarioGroup declare.
 * These filters stay enabled on the session after the call; disableSegmentIdFilter turns the
 * segment filter off. The class-level @Transactional puts these operations inside a transaction.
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

@Transactional
public class BaseDAOImpl extends HibernateDaoSupport implements BaseDAO, BeanFactoryAware {

	public static final String BEAN_NAME = "baseDAOImpl";

	/**
	 * Filled by Spring through setBeanFactory after construction, and left protected for
	 * subclasses.
	 */
	protected BeanFactory beanFactory;
		
	public static final String ROUTING_RULES_FILTER = "ROUTING_RULES_FILTER";
	public static final String SUPPRESION_RULES_FILTER = "SUPPRESION_RULES_FILTER";
	public static final String FRAUD_RULES_FILTER = "FRAUD_RULES_FILTER";
	public static final String SECOND_PASS_RULES_FILTER = "SECOND_PASS_RULES_FILTER";
		
	public BaseDAOImpl() {
		super();
	} 

	/**
	 * Returns the merged, session-attached copy, not the argument. Callers must go on with the
	 * returned object, and for a new entity only that copy carries the generated key. A
	 * DataAccessException is logged and rethrown unchanged, so the transaction still rolls back.
	 */
	@Override
	@Transactional(readOnly = false, propagation=Propagation.REQUIRED)
	public <T extends Auditable> T process(final T o) throws DataAccessException {
		
		T createdOrUpdatedObject = null;
	
		try {
			
			createdOrUpdatedObject = merge(o);
					
		}
		
		catch (DataAccessException e) {
			
			logger.error("Caught DataAccessException: " + e);
			
			throw e;
			
		}
		
		return createdOrUpdatedObject;
		
	}


	/**
	 * Session.merge copies the object's state onto the persistent instance with the same id,
	 * loading or creating that instance, and returns it; the argument itself stays detached.
	 */
	@Transactional(readOnly = false, propagation=Propagation.REQUIRED)
	@SuppressWarnings({ "unchecked" })
	protected <T> T merge(final T object) throws DataAccessException {

		T returnObject = null;
		
		returnObject = (T) getHibernateTemplate().execute(
			new HibernateCallback<Object>() {
				@Override
				public T doInHibernate(Session session) {
					return (T) session.merge(object);
				}
			}
		);
		
		return returnObject;
	}  


	/**
	 * Removes the entity in the template's session, and cascades mapped on it, such as
	 * ScenarioGroup's scenarios, go with it. The returned TRUE is discarded.
	 */
	@Override
	@Transactional(readOnly = false, propagation=Propagation.REQUIRED)
	public <T> void delete(final T o) throws DataAccessException {

		final T object = o;
		getHibernateTemplate().execute(
			new HibernateCallback<Object>() {
				public Object doInHibernate(Session session) {
					session.delete(object);
					return Boolean.TRUE;
				}
			}
		);
	}


	/**
	 * Hibernate's Example matches only on the bean's non-null simple properties and ignores the
	 * identifier and associations, so setting only primarySk or project does not narrow the
	 * result.
	 */
	@Override
	public <T>List<T> findByExample(final T bean) throws DataAccessException {
		return (List<T>)getHibernateTemplate().execute(new HibernateCallback<Object>() {
			@Override
			public Object doInHibernate(Session session) {
				applySegmentIdFilter(session, null);
				applyProjectScenarioGroupFilters(session);
				Example example = Example.create(bean);
				return session.createCriteria(bean.getClass()).add(example).list();
			}
		});
	}


	@Override
	public <T> T findByPk(final Class<T> klass, final Object key) throws DataAccessException {

		return (T) getHibernateTemplate().execute(new HibernateCallback<Object>() {

			@Override
			public T doInHibernate(Session session) {

				// With no key, nothing is queried: a fresh instance from the no-arg constructor is
				// returned, or null if that constructor cannot be called.
				if (key != null) {
					applySegmentIdFilter(session, null);
					applyProjectScenarioGroupFilters(session);
					// uniqueResult gives null when no row matches, which includes rows hidden by
					// the enabled filters, and throws when more than one row matches.
					return (T) session.createCriteria(klass).add(Restrictions.idEq(key)).uniqueResult();
				} else {
					try {
						return klass.newInstance();
					} catch (InstantiationException e) {
					} catch (IllegalAccessException e) {
					}
					return null;
				}
			}
		});
	}


	@Override
	public  <T>List<T> findAll(final Class<T> klass) throws DataAccessException {
		return getHibernateTemplate().executeFind(
			new HibernateCallback<Object>() {

				@SuppressWarnings("unchecked")
				public Object doInHibernate(Session session) {

					logger.debug("findAll for Class [" + klass.getName() + "]");

					applySegmentIdFilter(session, null);	
					applyProjectScenarioGroupFilters(session);

					Criteria criteria = session.createCriteria(klass);

					// When eager collections are fetched by join, as ScenarioGroup's scenarios
					// are, each root comes back once per child row. This transformer collapses
					// those rows to one object per root entity.
					criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);

					return criteria.list();
					
				}

			}
		);
	}


	protected void applySegmentIdFilter(Session session, String segmentId) {

		// A null argument means the segment id is taken from FCMSecurityUtil; every find in this
		// class passes null.
		if (segmentId == null) {
			segmentId = FCMSecurityUtil.getSegmentId();
		}

		// The filter stays enabled for the rest of the session, so later queries in that session
		// are narrowed too until disableSegmentIdFilter is called.
		session.enableFilter("SEGMENT_ID_FILTER").setParameter("segmentId", segmentId);
	}

	
	/*
	 * Enables one hibernate filter per ScenarioGroup purpose so that only the
	 * ScenarioGroups of the matching purpose code are retrieved.
	 */
	private void applyProjectScenarioGroupFilters(Session session) {
		
		// All four filters take the same parameter name, scenarioRulePurposeCd, and each is bound
		// to a different purpose value.
		session.enableFilter(FRAUD_RULES_FILTER).setParameter("scenarioRulePurposeCd", ScenarioGroupPurposeCd.FRAUD_RULE.getValue());
		session.enableFilter(ROUTING_RULES_FILTER).setParameter("scenarioRulePurposeCd", ScenarioGroupPurposeCd.ROUTING_RULE.getValue());
		session.enableFilter(SUPPRESION_RULES_FILTER).setParameter("scenarioRulePurposeCd", ScenarioGroupPurposeCd.SUPPRESSION_RULE.getValue());
		session.enableFilter(SECOND_PASS_RULES_FILTER).setParameter("scenarioRulePurposeCd", ScenarioGroupPurposeCd.SECOND_PASS.getValue());
		
	}
	
	
	protected void disableSegmentIdFilter(Session session) {
		session.disableFilter("SEGMENT_ID_FILTER");
	}

	/**
	 * Spring calls this because the class implements BeanFactoryAware.
	 */
	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		this.beanFactory = beanFactory;
	}


}
