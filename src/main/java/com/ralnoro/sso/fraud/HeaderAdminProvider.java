/*
 * Holds two metadata collections, OMR libraries and distinct entity-level infos, and passes file
 * and directory requests through to a new OmrProvider each time. getHeaderAdminProvider does not
 * fill the instance it is called on; it builds and returns a separate populated instance. The
 * Hibernate SessionFactory is static and built lazily on first request, then shared by all
 * callers.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.sso.fcm.omr.OmrFile;
import com.ralnoro.sso.fcm.omr.OmrProvider;

import java.util.Collection;

import org.apache.log4j.Logger;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class HeaderAdminProvider extends SNAProvider {

    private static final Logger logger = Logger.getLogger( HeaderAdminProvider.class );

    private Collection            omrLibraries;
    private Collection            distinctEntityLevelInfos;
    private static SessionFactory sessionFactory;

    /**
     * Synchronized on the class so two threads calling at once cannot each build a factory; the
     * first call reads the default Hibernate configuration.
     */
    public static final synchronized SessionFactory getSessionFactory() {
        if (sessionFactory == null)
            sessionFactory = new Configuration().configure().buildSessionFactory();

        return sessionFactory;
    }

    public HeaderAdminProvider getHeaderAdminProvider() {
        logger.debug( "Reading metadata from OMR..." );

        // The receiver's own fields stay unchanged, so callers must use the returned object.
        HeaderAdminProvider headerAdminProvider = new HeaderAdminProvider();
        headerAdminProvider.setOmrLibraries( new OmrProvider().getOmrLibraries() );
        headerAdminProvider.setDistinctEntityLevelInfos( new AGPAdminProvider().getAllEntityLevelInfos() );
        return headerAdminProvider;
    }

    public Collection getOmrLibraries() {
        return omrLibraries;
    }

    public void setOmrLibraries( Collection omrLibraries ) {
        this.omrLibraries = omrLibraries;
    }

    public Collection getDistinctEntityLevelInfos() {
        return distinctEntityLevelInfos;
    }

    public void setDistinctEntityLevelInfos( Collection distinctEntityLevelInfos ) {
        this.distinctEntityLevelInfos = distinctEntityLevelInfos;
    }

    public OmrFile listDirectory( String path ) {
        return new OmrProvider().listDirectory( path, null );
    }

    public static String readFile( String path ) {
        return new OmrProvider().readFile( path );
    }

    public String getRepositoryRootUrl() {
        return new OmrProvider().getRepositoryRootUrl();
    }

}// End of the HeaderAdminProvider class.
