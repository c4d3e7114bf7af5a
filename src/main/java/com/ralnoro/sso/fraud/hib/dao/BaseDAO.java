package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.sso.fraud.beans.hib.BaseEntity;

import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * Base DAO interface.
 */
public interface BaseDAO {

	/**
	 * Finds an object by the primary key.
	 * 
	 * @param clazz the class of the object to find.
	 * @param pk the value of the primary key.
	 * @throws DataAccessException if there's a problem accessing the data.
	 */
	public <T> T findByPk(final Class<T> clazz, final Object pk) throws DataAccessException;

	/**
	 * Finds all objects of a given class.
	 * 
	 * @param clazz the class of the object to find.
	 * @throws DataAccessException if there's a problem accessing the data.
	 */
	public <T> List<T> findAll(final Class<T> clazz) throws DataAccessException;

	/**
	 * Finds objects of a given class using a sample object.
	 * 
	 * @param entity an example object.
	 * @param ignoreCase if <code>true</code> case sensitiveness is ignored.
	 * @param enableLike if <code>true</code> like matching is enabled for string properties.
	 * @throws DataAccessException if there's a problem accessing the data.
	 */
	public <T extends BaseEntity> List<T> findByExample(final T entity, final boolean ignoreCase, final boolean enableLike)
			throws DataAccessException;

	/**
	 * Saves the object. If the object exists updates it, otherwise inserts a new object
	 * 
	 * @param entity object to save.
	 * @throws DataAccessException
	 */
	public <T extends BaseEntity> T merge(T entity) throws DataAccessException;
}
