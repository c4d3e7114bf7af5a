/*
 * Reads and writes managed list entries, which are rows that share a managed list number and carry
 * a name and a display order. Both finders enable the segment filter for the current user, run one
 * criteria query and then disable the filter again. process saves a batch under a single list
 * number, drawing a new number from the sequencePool bean when the batch has none, and then
 * deletes a second batch, all in one transaction.
 */
package com.ralnoro.sso.fcm.hib.dao;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.sso.fcm.beans.hib.ManagedList;
import com.ralnoro.sso.fcm.util.SequencePool;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class ManagedListDAOImpl extends BaseDAOImpl implements ManagedListDAO {

	public static final String BEAN_NAME = "managedListDAOImpl";
	
	private BeanFactory beanFactory;
	
	@SuppressWarnings("unchecked")
	public List<ManagedList> findUniqueManagedListNames() throws DataAccessException {
		return (List<ManagedList>) getHibernateTemplate().executeFind(
				new HibernateCallback() {
					public Object doInHibernate(Session session) {
						List result = null;
						applySegmentIdFilter(session, null);
						Criteria criteria = session.createCriteria(ManagedList.class);
						// The distinct projection over name and number collapses all entries of
						// one list into a single row. aliasToBean fills only those two properties
						// of new ManagedList objects, which the session does not manage. Example:
						// three entries named Colours with number 7 give one object, Colours and
						// 7.
						criteria.setProjection(Projections.distinct(Projections.projectionList()
						                .add( Projections.property("managedListNm"), "managedListNm" )
						                .add( Projections.property("managedListNo"), "managedListNo" )))
						                .setResultTransformer(Transformers.aliasToBean(ManagedList.class))
						                .addOrder(Order.asc("managedListNm"));								
						result = criteria.list();
						// Disabled after the query so later work in the same session is not
						// limited to this segment.
						disableSegmentIdFilter(session);
						return result;
					}
				}
			);
	}
	
	@SuppressWarnings("unchecked")
	public List<ManagedList> findManagedList(final Long managedListNo) throws DataAccessException {
		return (List<ManagedList>) getHibernateTemplate().executeFind(
				new HibernateCallback() {
					public Object doInHibernate(Session session) {
						List result = null;
						applySegmentIdFilter(session, null);
						// Returns the entries of one list in display order. A null number matches
						// no rows, because the bound parameter is compared with NULL in SQL.
						Criteria criteria = session.createCriteria(ManagedList.class).add(Restrictions.eq("managedListNo", managedListNo)).addOrder(Order.asc("displayOrderNo"));
						result = criteria.list();
						disableSegmentIdFilter(session);
						return result;
					}
				}
			);
	}
	
	/**
	 * Saves all entries of the first list under one managed list number, taking a new number
	 * when the first entry has none, and deletes the entries of the second list.
	 */
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public List<ManagedList> process(final List<ManagedList> createOrUpdateList, List<ManagedList> deleteList) throws DataAccessException {
		Long managedListNo = null;
		// Only the first entry's number counts, and every entry is stamped with it, so an entry
		// from another list would be moved into this one. Example: the first entry has no number
		// and the pool gives 42, so every entry is saved under 42. With an empty save list the
		// number stays null and only the deletes run.
		if(createOrUpdateList.size() > 0) {
		    managedListNo = createOrUpdateList.get(0).getManagedListNo();
		    
		    if (managedListNo == null) {
		        managedListNo = getNewManagedListNo();
            }
		}
		List<ManagedList> returnList = new ArrayList<ManagedList>();
		for(ManagedList mlToCreateOrUpdate : createOrUpdateList) {
			mlToCreateOrUpdate.setManagedListNo(managedListNo);
			// super.process merges each entry, and the managed copies it returns, not the
			// arguments, go back to the caller.
			ManagedList ml = super.process(mlToCreateOrUpdate);
			returnList.add(ml);
		}
		// Deletes run after all saves; neither list argument may be null.
		for(ManagedList mlToDelete : deleteList) {
			super.delete(mlToDelete);
		}
		return returnList;
	}
	
	/**
	 * Takes the next MANAGED_LIST_NO value from the sequencePool bean. The value arrives as a
	 * string and is trimmed and parsed, so a non-numeric value throws NumberFormatException.
	 */
	public Long getNewManagedListNo(){
		 SequencePool pool = (SequencePool) SpringComponentFacade.getInstance().getComponent("sequencePool");
		 return Long.valueOf( pool.getNextVal("MANAGED_LIST_NO").trim() );
	}
}
