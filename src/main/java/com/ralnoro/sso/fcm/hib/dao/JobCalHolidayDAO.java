/*
 * Adds to the generic operations a lookup of holiday calendar rows by date range and locale.
 */
package com.ralnoro.sso.fcm.hib.dao;

import com.ralnoro.sso.fcm.beans.hib.HolidayCalendar;

import java.util.Date;
import java.util.List;

import org.springframework.dao.DataAccessException;

public interface JobCalHolidayDAO extends BaseDAO {
	public List<HolidayCalendar> findByDateRange(Date startDt, Date endDt, String locale) throws DataAccessException;
}
