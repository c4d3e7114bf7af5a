/*
 * Implements the holiday lookup with one named query, on top of the generic operations inherited
 * from BaseDAOImpl.
 */
package com.ralnoro.sso.fcm.hib.dao;

import com.ralnoro.sso.fcm.beans.hib.HolidayCalendar;

import java.util.Date;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateCallback;

/**
 * The <code>JobCalHolidayDAOImpl</code> class
 *
 */
public class JobCalHolidayDAOImpl extends BaseDAOImpl implements JobCalHolidayDAO {
    public static final String BEAN_NAME = "jobCalHolidayDAOImpl";
    
	/**
	 * Loads the holidays for the given locale within the given date range.
	 */
	@SuppressWarnings("unchecked")
	public List<HolidayCalendar> findByDateRange(final Date startDt, final Date endDt, final String locale) throws DataAccessException {
		return (List<HolidayCalendar>) getHibernateTemplate().execute(
			new HibernateCallback() {
				public Object doInHibernate(Session session) {
					// The named query must declare the parameters startDt, endDt and locale.
					// setDate binds each date with Hibernate's DATE type, so any time of day in
					// the arguments is dropped.
					Query query = session.getNamedQuery("HolidayCalendar.selectByDateRange");
					query.setDate("startDt", startDt);
					query.setDate("endDt", endDt);
					query.setString("locale", locale);
					return query.list();
				}
			}
		);
	}

}
