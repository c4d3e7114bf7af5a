/*
 * Advances a sequence row kept in the database. The row is read under a row lock, its last value
 * is recorded as the current value and moved on by the increment, and the result is saved in a
 * transaction of its own.
 */
package com.ralnoro.sso.fcm.hib.dao;

import com.ralnoro.sso.fcm.beans.hib.Sequence;

import java.math.BigInteger;

import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The <code>SequenceDAOImpl</code> class
 * 
 */
@Transactional
public class SequenceDAOImpl extends BaseDAOImpl implements SequenceDAO {
    public static final String BEAN_NAME = "sequenceDAOImpl";
    
    /**
     * {@inheritDoc}
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRES_NEW)
	@Override
    public Sequence incrementPool(final Object key) throws DataAccessException {
        // REQUIRES_NEW runs this in its own transaction, which commits when the method returns.
        // The lock taken below is therefore held only for this call, and the advance stays even if
        // the caller's transaction rolls back.
        return (Sequence) getHibernateTemplate().execute(
            new HibernateCallback() {
                @Override
                public Object doInHibernate( Session session ) {
                    if ( key != null ) {
                        // LockMode.UPGRADE reads the row with SELECT ... FOR UPDATE where the
                        // database supports it, so concurrent callers wait instead of reading the
                        // same last value.
                        Sequence returnVal = (Sequence) session.createCriteria(Sequence.class)
                                        .setLockMode(LockMode.UPGRADE)
                                        .add(Restrictions.idEq(key)).uniqueResult();
                        // Example: a last value of 100 and an increment of 20 give a current value
                        // of 100 and a new last value of 120. A null last value stays null.
                        returnVal.setCurrentValue( returnVal.getLastVal() );
                        BigInteger bigInt = returnVal.getLastVal();
                        
                        if (bigInt != null) {
                            bigInt = bigInt.add( BigInteger.valueOf(returnVal.getIncBy()) );
                        }
                        returnVal.setLastVal(bigInt);
                        session.saveOrUpdate(returnVal);
                        return returnVal;
                    } else {
                        // A null key returns null without touching the database.
                        return null;
                    }
                }
            }
        );
    }

}
