package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.sso.fraud.beans.hib.TableMetadataEntity;

import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * DAO for performing select/update against Fraud Hub's data store;
 * focuses only on table and column's metadata
 * 
 *
 */
public interface TableMetadataDAO extends BaseDAO
{

    /**
     * Fetches a list of table metadata for a given analytic domain
     * 
     * @param analyticDomain the analytic domain for which table's metadata is looked up.
     * @return list of table metadata for the analytic domain
     * @throws DataAccessException
     */
    List<TableMetadataEntity> findTableMetadataForAnalyticDomain(final String analyticDomain) throws DataAccessException;

}
