/*
 * Looks up external app entities through Hibernate by matching them against a sample entity. It
 * uses the session template, logger and class-level transaction handling inherited from the base
 * DAO.
 */
package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.sso.fraud.beans.hib.ExternalAppEntity;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.transaction.annotation.Transactional;

/**
 * Directive DAO implementation.
 */
@Transactional
public class DirectiveDAOImpl extends BaseDAOImpl implements DirectiveDAO {

	public static final String BEAN_NAME = "directiveDAOImpl";
	
	protected BeanFactory beanFactory;

	/** 
	 * Returns external apps for current domain and role.
	 * 
	 * @return external apps
	 * @throws DataAccessException in case of DAO problems.
	 */
	
	public List<ExternalAppEntity> getExternalApps(final ExternalAppEntity entity) throws DataAccessException {
		return getHibernateTemplate().executeFind(new HibernateCallback() {
			public Object doInHibernate(Session session) {
				logger.debug("find external apps for current domain and role"); 
				
				// Hibernate's Example matches on the sample's non-null simple properties. It skips
				// the identifier and associations, so only those plain fields narrow the result.
				Example ex = Example.create(entity);

				// DISTINCT_ROOT_ENTITY collapses repeated rows for the same root entity, which
				// joined fetches can produce, into one instance each; this happens in memory after
				// the query.
				List<ExternalAppEntity> returnList = session.createCriteria(entity.getClass()).setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY).add(ex)
						.list();
				return returnList;
			}
		});
	}
	
}
