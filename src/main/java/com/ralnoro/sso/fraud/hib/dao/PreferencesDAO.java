package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.sso.fraud.beans.hib.ContextPreferenceEntity;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * DAO for performing select/update against Fraud Hub's data store;
 * focuses only on context preferences
 * 
 *
 */
public interface PreferencesDAO extends BaseDAO
{
   
    /**
     * Fetch preference list for a given domain
     * @param analyticDomain
     * @return list of preferences
     * @throws DataAccessException
     */
    List<ContextPreferenceEntity> findContextPreferences(final String analyticDomain) throws DataAccessException;

    /**
     * Update preferences for a given domain
     * @param preferenceMap
     * @throws DataAccessException
     */
    void setContextPreferences(final HashMap<String, String> preferenceMap) throws DataAccessException;

    /**
     * Update a single preference for a given domain
     * @param key
     * @param value
     * @param analyticContext
     */
    void setSingleContextPreference(final String key, final String value,
			final String analyticContext);

    /**
     * Fetch the preferences matching the given example entity.
     */
    List<ContextPreferenceEntity> getPreference(final ContextPreferenceEntity context) throws DataAccessException;
    
    /**
     * Fetch the first preference matching the given example entity, or null when none matches.
     */
    ContextPreferenceEntity getSinglePreference(final ContextPreferenceEntity context);
    
}
