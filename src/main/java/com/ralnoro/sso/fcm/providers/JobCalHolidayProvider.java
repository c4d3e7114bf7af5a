package com.ralnoro.sso.fcm.providers;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.sso.fcm.beans.hib.HolidayCalendar;
import com.ralnoro.sso.fcm.beans.hib.JobCalendar;
import com.ralnoro.sso.fcm.beans.hib.Project;
import com.ralnoro.sso.fcm.hib.dao.JobCalHolidayDAO;
import com.ralnoro.sso.fcm.hib.dao.ProjectDAO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class JobCalHolidayProvider {
	
	private static final Logger logger = Logger.getLogger(JobCalHolidayProvider.class);
	
	
	public List<HolidayCalendar> findByDateRange(Date startDt, Date endDt, String[] locales){
		logger.debug("Looking for Holidays in [" + Arrays.toString(locales) + "] for startDt [" + startDt + "] endDt [" + endDt + "] first locale with results wins!");
		final JobCalHolidayDAO jobCalHolidayDAO = (JobCalHolidayDAO)SpringComponentFacade.getInstance().getComponent("jobCalHolidayDAOImpl");
		
		List<HolidayCalendar> result = null;
		// Locales are tried in array order, and the first one whose DAO result is non-empty is
		// returned at once, so later locales are never queried. A null locales array throws here.
		for (String locale: locales){
			logger.debug("Looking for [" + locale + "] Holidays startDt [" + startDt + "] endDt [" + endDt + "]");
			result = jobCalHolidayDAO.findByDateRange(startDt, endDt, locale);
			
			if (null == result || result.isEmpty()){
				logger.debug("Found no Holidays for locale [" + locale + "] in range startDt [" + startDt + "] endDt [" + endDt + "]");
			}
			else{
				logger.debug("Found [" + result.size() + "] Holidays for locale [" + locale + "] in range startDt [" + startDt + "] endDt [" + endDt + "]");
				return result;
			}
		}
		// No locale had holidays, or the array was empty: the caller gets a new empty list, never
		// null.
		return new ArrayList<HolidayCalendar>();
	}
	
	
	public boolean hasAlertStatusBetweenDates(Project project, Date startDate, Date endDate) {
		boolean hasAlertStatusBetweenDates = false;
		final ProjectDAO projectDAO = (ProjectDAO) SpringComponentFacade.getInstance().getComponent("projectDAOImpl");
		
		// Find all job calendar records between the start and end date range associated to the given project.
		final List<JobCalendar> dbJobCalendars = projectDAO.findJobCalendars(project, startDate, endDate);
		
		// At least one status flag for the given project and date range must be set to '1' to be an alert status day.
		if (dbJobCalendars != null){
			for (final JobCalendar jobCalendar : dbJobCalendars){
				final Character statusFlag = jobCalendar.getStatusFlag();
				// A null flag counts as no alert. Only the character '1' does, so any other value
				// is ignored.
				if (statusFlag != null && statusFlag.charValue() == '1'){
					hasAlertStatusBetweenDates = true;
					break;	// Break out of for loop since we found at least one.
				}
			}
		}
		
		return hasAlertStatusBetweenDates;
	}
}
