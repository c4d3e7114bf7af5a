/*
 * Adds an operation that advances a stored sequence row by its increment and returns the row.
 */
package com.ralnoro.sso.fcm.hib.dao;

import com.ralnoro.sso.fcm.beans.hib.Sequence;

import org.springframework.dao.DataAccessException;

/**
 * The <code>SequenceDAO</code> interface
 *
 */
public interface SequenceDAO extends BaseDAO {
    public Sequence incrementPool(Object sequencePk) throws DataAccessException;
}
