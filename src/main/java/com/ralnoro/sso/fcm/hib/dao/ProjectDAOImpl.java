/*
 * Persists projects and keeps their job calendar rows in step with their calendar settings.
 * process compares the stored settings with the incoming ones before merging. For a new project or
 * changed settings, it then loads the existing calendar rows, lets JobCalendarUtil work out which
 * rows to delete and which to write, and applies both lists in the same transaction. delete
 * removes a project's calendar rows with a bulk query before removing the project itself. The
 * finders read settings and calendars through named queries keyed by the project's primary key.
 */
package com.ralnoro.sso.fcm.hib.dao;

import com.ralnoro.sso.fcm.beans.hib.Auditable;
import com.ralnoro.sso.fcm.beans.hib.JobCalendar;
import com.ralnoro.sso.fcm.beans.hib.JobCalendarSettings;
import com.ralnoro.sso.fcm.beans.hib.Project;
import com.ralnoro.sso.fcm.util.JobCalendarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The <code>ProjectDAOImpl</code> class
 *
 */
public class ProjectDAOImpl extends BaseDAOImpl implements ProjectDAO {
    public static final String BEAN_NAME = "projectDAOImpl";

    /**
     * The argument must be a Project; the cast fails for any other Auditable.
     */
    @Override
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    public <T extends Auditable> T process(final T o) throws DataAccessException {
        T createdOrUpdatedObject = null;
        try {
            Project project = (Project)o;
            boolean isJobCalendarOutOfDate = false;
            
            // A project with no primary key has never been stored, so its calendar must be
            // generated.
            if (project.getPrimarySk() == null) {
                isJobCalendarOutOfDate = true;
                
            } else {
                // Read before the merge, so the comparison sees the stored settings and not the
                // ones merge is about to copy in. A missing settings row, or settings that differ
                // by equals, marks the calendar out of date.
                JobCalendarSettings dbJobCalendarSettings = findJobCalendarSettings(project);
                if (dbJobCalendarSettings == null ||
                        !dbJobCalendarSettings.equals(project.getJobCalendarSettings())) {
                    isJobCalendarOutOfDate = true;
                }
            }
                
            // The steps below use the merged project, which carries the assigned key even when the
            // project is new.
            createdOrUpdatedObject = merge(o);
            project = (Project)createdOrUpdatedObject;
            
            // If the project is new or its JobCalendarSettings were changed, regenerate the project's Job Calendar.
            if (isJobCalendarOutOfDate) {
                List<JobCalendar> deleteJobCalendars = new ArrayList<JobCalendar>();
                List<JobCalendar> jobCalendarUpdates = new ArrayList<JobCalendar>();
                List<JobCalendar> dbJobCalendars = findJobCalendars(project);
                
                // The util receives the stored rows and two empty lists, and the loops below apply
                // whatever it puts into them, deletes first.
                JobCalendarUtil.generateNewCalendar(project, dbJobCalendars, 
                        deleteJobCalendars, jobCalendarUpdates);
                
                // Apply the calendar deletes and updates.
                for (JobCalendar jobCal : deleteJobCalendars) {
                    // super.delete is needed because this class's own delete casts its argument to
                    // Project and would fail on a JobCalendar.
                    super.delete(jobCal);
                }
                for (JobCalendar jobCal : jobCalendarUpdates) {
                    super.merge(jobCal);
                }
            }
            
        } catch (DataAccessException e) {
            logger.error("Caught DataAccessException: " + e);
            throw e;
        }        
        return createdOrUpdatedObject;
    }
    
    /**
     * {@inheritDoc}
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    @SuppressWarnings("unchecked")
	@Override
	public <T> void delete(final T object) throws DataAccessException {
        getHibernateTemplate().execute(
            new HibernateCallback() {
                @Override
                public Object doInHibernate(Session session) {
                    // Bulk-deletes every calendar row of the project before the project itself, so
                    // the object must be a Project with a primary key. Bulk updates bypass the
                    // session, so calendar objects already loaded in it are not marked as removed.
                    Query query = session.getNamedQuery("JobCalendar.delete");
                    query.setLong("projectSk", ((Project)object).getPrimarySk());
                    query.executeUpdate();
                    
                    session.delete(object);
                    return Boolean.TRUE;
                }
            }
        );
    }
    
    private JobCalendarSettings findJobCalendarSettings(final Project project) {
        return (JobCalendarSettings) getHibernateTemplate().execute(
            new HibernateCallback() {
                public Object doInHibernate(Session session) {
                    Query query = session.getNamedQuery("JobCalendarSettings.selectByProjectSk");
                    query.setLong("project", project.getPrimarySk());
                    List list = query.list();
                    // Returns the first settings row, or null when none exists; extra rows are
                    // ignored.
                    return (list != null && list.size() > 0 ? list.get(0) : null);
                }
            }
        );
    }
    
    @SuppressWarnings("unchecked")
	private List<JobCalendar> findJobCalendars(final Project project) {
        return (List<JobCalendar>) getHibernateTemplate().execute(
            new HibernateCallback() {
                public Object doInHibernate(Session session) {
                    Query query = session.getNamedQuery("JobCalendar.select");
                    query.setLong("projectSk", project.getPrimarySk());
                    return query.list();
                }
            }
        );
    }
    
    /**
     * This method loads a Project's JobCalendars within a given date range.
     * 
     * @param project The project whose jobCalendars should be loaded.
     * @param startDate the Date when the list should start.
     * @param endDate the Date when the list should end.
     * @return List of JobCalendar objects within the specified date range.
     */
    @SuppressWarnings("unchecked")
	@Override
    public List<JobCalendar> findJobCalendars(final Project project,
            final Date startDate, final Date endDate) {
        return (List<JobCalendar>) getHibernateTemplate().execute(
            new HibernateCallback() {
                @Override
                public Object doInHibernate(Session session) {
                    List<JobCalendar> jobCalendars = null;
                    
                    // Returns null, not an empty list, when the project or either date is null.
                    // Otherwise the dates are bound with Hibernate's DATE type, which drops the
                    // time of day.
                    if (project != null && startDate != null && endDate != null) {
                        Query query = session.getNamedQuery("JobCalendar.selectProjAndDate");
                        query.setLong("projectSk", project.getPrimarySk());
                        query.setDate("calendarDtStart", startDate);
                        query.setDate("calendarDtEnd", endDate);
                        jobCalendars = query.list();
                    }
                    return jobCalendars;
                }
            }
        );
    }
}
