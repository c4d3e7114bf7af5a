package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.sso.fraud.beans.hib.ExternalAppEntity;

import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Directive DAO interface that describes specific methods for directives.
 */
public interface DirectiveDAO extends BaseDAO {

	/** 
	 * Returns external apps for current domain and role.
	 * 
	 * @return external apps
	 * @throws DataAccessException in case of DAO problems.
	 */
	public List<ExternalAppEntity> getExternalApps(final ExternalAppEntity entity) throws DataAccessException;
	
}
