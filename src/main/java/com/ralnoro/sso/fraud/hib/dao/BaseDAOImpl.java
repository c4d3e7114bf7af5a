/*
 * Provides generic lookups and a merge for any mapped entity. Each method runs as a callback
 * inside Spring's HibernateTemplate, so session binding and exception translation come from
 * HibernateDaoSupport. The class-level @Transactional covers every public method, and merge
 * restates it as read-write with REQUIRED propagation. The container injects the bean factory
 * through BeanFactoryAware and keeps it in a protected field for subclasses.
 */
package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.sso.fraud.beans.hib.BaseEntity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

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
 * Base DAO implementation.
 */
@Transactional
public class BaseDAOImpl extends HibernateDaoSupport implements BaseDAO, BeanFactoryAware {
	
	public static final String BEAN_NAME = "baseDAOImpl";
	
	protected BeanFactory beanFactory;

	/** (non-Javadoc)
	 * @see com.ralnoro.sso.fraud.hib.dao.BaseDAO#findByPk(java.lang.Class, java.lang.Object)
	 */
	
	@SuppressWarnings("unchecked")
	public <T> T findByPk(final Class<T> clazz, final Object pk) throws DataAccessException {
		return (T) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) {
				if (pk != null) {
					// idEq restricts on the mapped identifier. uniqueResult gives null when no row
					// matches.
					return session.createCriteria(clazz).add(Restrictions.idEq(pk)).uniqueResult();
				} else {
					// without a key a fresh instance is returned
					try {
						// With a null key, the class's no-argument constructor supplies a new
						// unsaved instance. If instantiation throws, the exception is dropped and
						// null is returned below.
						return clazz.newInstance();
					} catch (InstantiationException e) {
					} catch (IllegalAccessException e) {
					}
				}
				return null;
			}
		});
	}

	/** (non-Javadoc)
	 * @see com.ralnoro.sso.fraud.hib.dao.BaseDAO#findAll(java.lang.Class)
	 */
	
	public <T> List<T> findAll(final Class<T> clazz) throws DataAccessException {
		return getHibernateTemplate().executeFind(new HibernateCallback() {
			public Object doInHibernate(Session session) {
				Criteria criteria = session.createCriteria(clazz);
				// Removes repeated root instances that eager joins would otherwise return once per
				// joined row.
				criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
				return criteria.list();
			}
		});
	}

	/** (non-Javadoc)
	 * @see com.ralnoro.sso.fraud.hib.dao.BaseDAO#findByExample(com.ralnoro.sso.fraud.beans.hib.BaseEntity, boolean, boolean)
	 */
	
	public <T extends BaseEntity> List<T> findByExample(final T entity, final boolean ignoreCase, final boolean enableLike)
			throws DataAccessException {

		return getHibernateTemplate().executeFind(new HibernateCallback() {
			public Object doInHibernate(Session session) {
				Example ex = Example.create(entity);
				// Makes string property comparisons case-insensitive.
				if (ignoreCase) {
					ex.ignoreCase();
				}
				
				if (enableLike) {
					// Compares strings with like in Hibernate's default exact match mode, so
					// wildcards must be in the sample's values. For example, a name of "Ab%"
					// matches "Abc".
					ex.enableLike();
				}
				List returnList = session.createCriteria(entity.getClass()).add(ex).list();
				// remove duplicates while keeping the order
				Set listAsSet = new LinkedHashSet(returnList);
				// The LinkedHashSet drops entries equal to an earlier one, keeping first-seen
				// order. For example, [A, B, A] becomes [A, B].
				returnList = new ArrayList(listAsSet);
				return returnList;
			}
		});
	}

	/** (non-Javadoc)
	 * @see com.ralnoro.sso.fraud.hib.dao.BaseDAO#merge(com.ralnoro.sso.fraud.beans.hib.BaseEntity)
	 */
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public <T extends BaseEntity> T merge(final T object) throws DataAccessException {
		T returnObject = null;
		returnObject = getHibernateTemplate().execute(new HibernateCallback<T>() {
			@SuppressWarnings("unchecked")
			public T doInHibernate(Session session) {
				// merge copies the argument's state onto a persistent instance and returns that
				// instance. The argument itself is not attached, so callers must keep using the
				// returned object.
				return (T) session.merge(object);
			}
		});
		return returnObject;
	}

	@Override
	public void setBeanFactory(BeanFactory arg0) throws BeansException {
		// Called by the Spring container during bean initialization.
		this.beanFactory = arg0;
	}

}
