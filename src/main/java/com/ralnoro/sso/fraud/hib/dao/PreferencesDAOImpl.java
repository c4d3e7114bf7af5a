/*
 * Reads and writes context preference rows keyed by analytic context and property name, with each
 * query run inside a HibernateCallback through the inherited Hibernate template. Lookups filter by
 * context, by context plus property, or by an example entity that falls back to the "default"
 * context. getSinglePreference narrows that example lookup to its first row.
 * setSingleContextPreference depends on getPrimaryKey to find the key of the existing row before
 * it merges the new value onto it.
 */
package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.sso.fraud.beans.hib.ContextPreferenceEntity;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.transaction.annotation.Transactional;

/**
 * DAO implementation for performing searches and updates against Fraud Hub's
 * data store; specifically for the user preferences
 * 
 */
@Transactional
public class PreferencesDAOImpl extends BaseDAOImpl implements PreferencesDAO
{

    /**
     * Name of this bean as defined in Spring's configuration file.
     */
    public static final String BEAN_NAME = "preferencesDAOImpl";

    /**
     * Set by setBeanFactory; no method in this class reads it.
     */
    protected BeanFactory beanFactory;

    public List<ContextPreferenceEntity> findContextPreferences(final String analyticDomain )
        throws DataAccessException {
        List<ContextPreferenceEntity> preferenceList = getHibernateTemplate()
            .executeFind( new HibernateCallback() {

                public Object doInHibernate(final Session session) {
                    logger.debug( "find context preferences for current domain" );
                    final Criteria criteria = session.createCriteria( ContextPreferenceEntity.class );
                    // The match is exact on analyticContext, with no case folding, so a domain
                    // that differs only in letter case returns an empty list.
                    final Criterion domainEq = Restrictions.eq( "analyticContext", analyticDomain );
                    criteria.add( domainEq );
                    // DISTINCT_ROOT_ENTITY collapses repeated instances of the same entity, so
                    // each preference row appears once in the returned list.
                    criteria.setResultTransformer( Criteria.DISTINCT_ROOT_ENTITY );
                    return criteria.list();
                }

            } );
        return preferenceList;
    }
    
    public void setContextPreferences( HashMap<String, String> preferenceMap )
        throws DataAccessException {        
        getHibernateTemplate().executeFind( new HibernateCallback() {

            public Object doInHibernate(final Session session)
                throws HibernateException, SQLException {
                
                return null;
            }

        } );
        
    }
        
    /**
     * Replaces the value of one existing preference. It builds a new entity that carries the
     * primary key of the matching row and merges it, so that row is overwritten instead of a
     * second row being added. The follow-up query's result is dropped, because this method returns
     * void.
     */
    public void setSingleContextPreference( final String key,
                                            final String value,
                                            final String analyticContext ) {
        getHibernateTemplate().execute( new HibernateCallback() {

            public Object doInHibernate(final Session session)
                throws HibernateException, SQLException {
                logger.debug("Setting "+key+" to "+value+" for "+analyticContext);
                Criteria criteria = session.createCriteria( ContextPreferenceEntity.class );

                try
                {
                    final ContextPreferenceEntity cpe = new ContextPreferenceEntity();
                    // Requires that a row for this context and key already exists. On an empty
                    // result, get(0) throws IndexOutOfBoundsException, which is not a
                    // HibernateException and so is not caught below.
                    cpe.setPrimarySk( getPrimaryKey( analyticContext, key ).get( 0 )
                        .getPrimarySk() );
                    cpe.setAnalyticContext( analyticContext );
                    cpe.setProperty( key );
                    cpe.setPropertyValue( value );
                    // Merge copies the new state onto the persistent instance with the same
                    // primary key and returns that instance; cpe itself stays detached.
                    session.merge( cpe );
                }
                catch ( HibernateException e )
                {
                    // Hibernate failures during the merge are logged and not rethrown, so the
                    // caller gets no sign that the update failed.
                    logger.error( e, e );
                }
                finally
                {
                    session.close();
                }

                // SELECT
                criteria = session.createCriteria( ContextPreferenceEntity.class );
                final Criterion domainEq = Restrictions.eq( "analyticContext", analyticContext );
                criteria.add( domainEq );
                criteria.setResultTransformer( Criteria.DISTINCT_ROOT_ENTITY );
                return criteria.list();
            }
        } );
    }

    /**
     * Filters on both context and property. setSingleContextPreference treats element 0 of this
     * list as the row to update.
     */
    public List<ContextPreferenceEntity> getPrimaryKey( final String analyticContext,
                                                               final String property )
    throws DataAccessException
    {
        List<ContextPreferenceEntity> preferenceList = getHibernateTemplate()
            .executeFind( new HibernateCallback() {
 
                public Object doInHibernate(final Session session) {
                    logger.debug("find primary key for " + analyticContext + "'s property " + property);
                    final Criteria criteria = session
                        .createCriteria( ContextPreferenceEntity.class );
                    final Criterion domainEq = Restrictions.eq( "analyticContext", analyticContext );  
                    final Criterion propertyEq = Restrictions.eq( "property", property ); 
                    criteria.add( domainEq );
                    criteria.add( propertyEq );
                    criteria.setResultTransformer( Criteria.DISTINCT_ROOT_ENTITY );
                    return criteria.list();
                }

            } );
        return preferenceList;
    }
    
    

    @Override
    public void setBeanFactory(final BeanFactory beanFactory) throws BeansException {
        this.beanFactory = beanFactory;
    }
    
    /**
     * Returns the first row from getPreference, which may come from the "default" fallback, or
     * null when even that finds nothing.
     */
    public ContextPreferenceEntity getSinglePreference( final ContextPreferenceEntity example ) {
        final List<ContextPreferenceEntity> list = getPreference(example);
        return (list!=null && list.size()>0)?list.get(0):null;
    }

    /**
     * Get ContextPreference entities matching an example entity; falls back to
     * the "default" analytic context when nothing matches
     * @param entity
     * @return list of matching preferences
     * @throws DataAccessException
     */
    public List<ContextPreferenceEntity> getPreference( final ContextPreferenceEntity entity ) throws DataAccessException {
        return getHibernateTemplate().executeFind( new HibernateCallback() {

            public Object doInHibernate(final Session session) {
                // Example.create turns the entity's non-null properties into equality
                // restrictions, so only the fields the caller filled in narrow the match.
                Example example = Example.create(entity);
                List<ContextPreferenceEntity> list = session.createCriteria(entity.getClass())
                    .add(example).list();
                if(list.size() == 0 || list == null){
                    // Changes the caller's own entity to the "default" context, and the object
                    // keeps that value after the call. Its other filled properties still apply:
                    // for example, context "retail" with property "theme" and no hits is retried
                    // as "default" plus "theme".
                    entity.setAnalyticContext("default");
                    example = Example.create(entity);
                    list = session.createCriteria(entity.getClass())
                        .add(example).list();
                }
                return list;
            }

        });
    }

}
