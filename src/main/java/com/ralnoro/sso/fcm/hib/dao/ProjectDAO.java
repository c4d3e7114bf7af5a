/*
 * Adds to the generic operations a lookup of a project's job calendar rows within a date range.
 */
package com.ralnoro.sso.fcm.hib.dao;

import com.ralnoro.sso.fcm.beans.hib.JobCalendar;
import com.ralnoro.sso.fcm.beans.hib.Project;

import java.util.Date;
import java.util.List;

/**
 * The <code>ProjectDAO</code> interface
 *
 */
public interface ProjectDAO extends BaseDAO {
	public List<JobCalendar> findJobCalendars(Project project, Date startDate, Date endDate);
}
