/*
 * Looks up stored external app entities by example: the caller fills in a template entity and gets
 * back the matching rows of the same class, inside a Spring-managed transaction.
 */
package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.sso.fraud.beans.hib.ExternalAppEntity;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Example;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class DirectiveDAOImpl extends BaseDAOImpl implements DirectiveDAO
{
	/**
	 * Retrieves the external apps
	 * @param externalAppTemplate the template external app entity object
	 * @return the list of external apps
	 * @throws DataAccessException
	 */
	public List<ExternalAppEntity> getExternalApps(final ExternalAppEntity externalAppTemplate) throws DataAccessException
	{
		// executeFind runs the callback on a Hibernate session obtained through the template and
		// hands back the List it returns unchanged.
		return getHibernateTemplate().executeFind(
			new HibernateCallback()
			{
				@SuppressWarnings("unchecked")
				public Object doInHibernate(Session session)
				{
					logger.debug("find external apps for current domain and role");
					Example nodeExample = Example.create(externalAppTemplate);
					// The criteria targets the template's runtime class. Example leaves
					// null-valued template properties out of the match, and DISTINCT_ROOT_ENTITY
					// removes duplicate root entities from the list in memory.
					List<ExternalAppEntity> extArray = (List<ExternalAppEntity>) session.createCriteria(externalAppTemplate.getClass())
					.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY)
					.add(nodeExample).list();
						
					return extArray;
				}
			}
		);
	}

}
