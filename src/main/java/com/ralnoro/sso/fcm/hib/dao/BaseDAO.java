/*
 * Contract for the generic operations that BaseDAOImpl implements: saving Auditable entities,
 * deleting, and finding by example, by primary key or all rows of a class.
 */
package com.ralnoro.sso.fcm.hib.dao;

import com.ralnoro.sso.fcm.beans.hib.Auditable;

import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * This interface provides generic DAO operations.
 */
public interface BaseDAO {
	public <T extends Auditable> T process(T object) throws DataAccessException;
	public <T> void delete(T object) throws DataAccessException;
	public <T> List<T> findByExample(T exampleBean) throws DataAccessException;
	public <T> T findByPk(Class<T> klass, Object pk) throws DataAccessException;
	public <T> List<T> findAll(Class<T> klass) throws DataAccessException;
}
