/*
 * Looks up entity-level records through Hibernate and table lists through OmrProvider, and bundles
 * the two into an EntityRelation. Each query method opens its own session from one lazily built,
 * static SessionFactory, runs an HQL query inside a transaction, commits, and closes the session
 * in a finally block. Errors are printed and turned into a default result (false or an empty
 * list), so callers never see an exception. getEntityRelation fetches the entity rows first and
 * the table list second.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fcm.omr.OmrProvider;
import com.ralnoro.sso.util.ApplicationProperties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

public class EntityAdminProvider
{
   /**
    * Shared by every instance and built only on the first getSessionFactory call.
    */
   private static SessionFactory sessionFactory;

    /**
     * Synchronized so that threads racing on the first call cannot each build a factory;
     * configure() loads Hibernate's default configuration resource.
     */
    public static final synchronized SessionFactory getSessionFactory() {
      if (sessionFactory == null) {
    	  sessionFactory = new Configuration().configure().buildSessionFactory();
      }
      return sessionFactory;
    }

    
    public Collection getLibraryTables() {		
		return new OmrProvider().getOmrTables(ApplicationProperties.configuration.OMR_PROVIDER_LIBNAME);
	}
    
	/**
	 * Returns true when at least one FskEntityLevelInfo row has primaryEntityLevelCode equal to
	 * entityCode. Any failure, including one while opening the session, also yields false, so
	 * "absent" and "lookup failed" look the same to callers.
	 */
	public boolean isEntityCodeExists(String entityCode){
		
      try {
       { 
			Session session = getSessionFactory().openSession();
			Transaction tx = null;
			List result;
			try {
			tx = session.beginTransaction();
			
			final String sqlQuery="from FskEntityLevelInfo as entityLevelInfo where entityLevelInfo.primaryEntityLevelCode=:entityCode";
			
			result  = session.createQuery(sqlQuery).setParameter("entityCode", entityCode).list();
			
		    tx.commit();
			} catch (RuntimeException e) {
				// Rolls back before rethrowing; the outer catch then prints the error and returns
				// false.
				if (tx != null) tx.rollback();
				throw e;
			} finally {
		    // Runs on success and failure, and result is read only after the session is closed.
		    session.close();
			}

			if(result.size() == 0){
				return false;
			}
			else 
			{
				return true;
			}
		}
      }
		catch (Throwable t) {
			t.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Returns the rows whose lowEntityLevelInd is 1, or an empty ArrayList if anything fails.
	 */
	public Collection getRelatedEntity(){
		try {
			Session session = getSessionFactory().openSession();
			Transaction tx = null;
			try {
			tx = session.beginTransaction();
			final String sqlQuery="from FskEntityLevelInfo as entityLevelInfo where entityLevelInfo.lowEntityLevelInd=1";
		    Collection col = session.createQuery(sqlQuery).list();
			tx.commit();
		    return col;
			} catch (RuntimeException e) {
				if (tx != null) tx.rollback();
				throw e;
			} finally {
			session.close();
			}
		} catch (Throwable t) {
			t.printStackTrace();
			return new ArrayList();
		}
	}
	
	public Collection getRelatedEntityBridge(){		
		return new OmrProvider().getOmrTables(ApplicationProperties.configuration.OMR_PROVIDER_LIBNAME);
	}
	
	/**
	 * Uses a fresh provider rather than this one; both share the static factory.
	 */
	public EntityRelation getEntityRelation(){
		EntityAdminProvider entityAdminProvider = new EntityAdminProvider();
		EntityRelation entityRelation = new EntityRelation();
		entityRelation.setEntityRelations( entityAdminProvider.getRelatedEntity());
		entityRelation.setEntityRelationBridges( entityAdminProvider.getRelatedEntityBridge());
		return entityRelation;
	}
	  
}
