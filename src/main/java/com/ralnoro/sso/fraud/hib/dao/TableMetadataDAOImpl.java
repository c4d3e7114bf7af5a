/*
 * Returns the table metadata rows for one analytic context through a HibernateCallback run by the
 * inherited Hibernate template; the bean factory it receives is kept but not read in this class.
 */
package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.sso.fraud.beans.hib.TableMetadataEntity;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.transaction.annotation.Transactional;

/**
 * DAO implementation for performing searches against Fraud Hub's
 * data store; specifically for table metadata.
 * 
 *
 */
@Transactional
public class TableMetadataDAOImpl extends BaseDAOImpl implements TableMetadataDAO
{

    /**
     * Name of this bean as defined in Spring's configuration file.
     */
    public static final String BEAN_NAME = "tableMetadataDAOImpl";

    /**
     * Assigned by setBeanFactory and not read anywhere in this class.
     */
    protected BeanFactory beanFactory;
 
    /* (non-Javadoc)
     * @see com.ralnoro.sso.fraud.hib.dao.TableMetadataDAO#findTableMetadataForAnalyticDomain(java.lang.String)
     */
    public List<TableMetadataEntity> findTableMetadataForAnalyticDomain(final String analyticDomain)
    throws DataAccessException
    {
        List<TableMetadataEntity> tmList = getHibernateTemplate().executeFind(new HibernateCallback() {

            public Object doInHibernate(final Session session)
            {
                logger.debug("findTableMetadataForDomain for analytic domain [" + analyticDomain + "]");
                final Criteria criteria = session.createCriteria(TableMetadataEntity.class);
                // The context must match exactly, so an unknown or differently cased domain gives
                // an empty list rather than an exception.
                final Criterion domainEq = Restrictions.eq("analyticContext", analyticDomain);
                criteria.add(domainEq);
                // Removes repeated instances of the same metadata entity from the list before it
                // is returned.
                criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
                return criteria.list();
            }

        });
        return tmList;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.sso.fraud.hib.dao.BaseDAO#setBeanFactory(org.springframework.
     * beans.factory.BeanFactory)
     */
    @Override
    public void setBeanFactory(final BeanFactory beanFactory) throws BeansException
    {
        // Only stores the factory; this class never calls it, so this setter has no effect on
        // lookups.
        this.beanFactory = beanFactory;
    }

}
