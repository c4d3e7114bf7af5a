/*
 * Drives the project DAO end to end. A project with calendar settings and one excluded holiday is
 * processed inside a bound request, and its stored calendar rows are read back as one compact
 * string to compare. The same project instance is then processed again with an earlier end date,
 * and the rows past that date must be gone. The helper reads a window wider than the run range, so
 * stray rows outside it would also show in the comparison.
 */
package com.ralnoro.sso.fcm.hib.dao;

import static org.junit.Assert.assertEquals;

import com.ralnoro.sso.fcm.beans.hib.ExclusionCalendar;
import com.ralnoro.sso.fcm.beans.hib.JobCalendar;
import com.ralnoro.sso.fcm.beans.hib.JobCalendarSettings;
import com.ralnoro.sso.fcm.beans.hib.Project;
import com.ralnoro.sso.fcm.providers.FCMEntityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.springframework.web.context.request.RequestContextHolder;

import testsupport.FcmRequest;
import testsupport.SiteContext;

/** Saving a project generates its job calendar in PostgreSQL by the settings' rules. */
public class ProjectDAOImplTest {

	/**
	 * Shared formatter for parsing and printing days. SimpleDateFormat keeps mutable state, so
	 * this relies on the test methods running one at a time.
	 */
	private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

	@After
	public void unbind() {
		// Clears the thread-bound request attributes that the test bound, so the next test starts
		// without them.
		RequestContextHolder.resetRequestAttributes();
	}

	@Test
	public void savedProjectGetsItsCalendarAndAChangedEndDateDropsTheLaterDays() throws Exception {
		// A POST request is bound to the thread before the DAO is fetched and called, and the
		// After method undoes it.
		FcmRequest.bind("POST");
		ProjectDAO dao = (ProjectDAO) SiteContext.get().getBean("projectDAOImpl");
		JobCalendarSettings s = new JobCalendarSettings();
		s.setStartDt(DAY.parse("2024-01-01")); // a Monday
		s.setEndDt(DAY.parse("2024-01-14"));
		s.setDailyRunFlag('E'); // every 2nd kept day
		s.setDailyNumber(2L);
		s.setWeeklyNumber(1L); // every Monday
		s.setMondayFlag('Y');
		// The other six weekday flags are set to 'N' by reflection. Each setter takes a Character,
		// which is why getMethod is given Character.class and invoke boxes the 'N'.
		for (String off : new String[] { "setSundayFlag", "setTuesdayFlag", "setWednesdayFlag", "setThursdayFlag", "setFridayFlag", "setSaturdayFlag" }) {
			JobCalendarSettings.class.getMethod(off, Character.class).invoke(s, 'N');
		}
		s.setMonthlyRunFlag('N'); // the 10th of every month
		s.setDayOfMonth(10L);
		s.setMonthlyFrequency(1L);
		ExclusionCalendar holiday = new ExclusionCalendar();
		holiday.setHolidayNm("Closed");
		holiday.setHolidayDt(DAY.parse("2024-01-03"));
		s.getExcludedCalendar().add(holiday);
		Project project = new Project();
		project.setProjectNm("Calendar " + System.nanoTime());
		project.setJobCalendarSettings(s);
		// Run on the whole graph before the first save, with the same arguments as the project
		// builder of the export test.
		FCMEntityUtil.setParentsRecursive(project, null, false, "Default");

		project = dao.process(project);

		// Worked trace: the 3rd is missing because it is the excluded holiday. D falls on the 1st,
		// 4th, 6th, 8th, 10th, 12th and 14th, because counting every 2nd day passes over the
		// excluded day: after the 1st, the 2nd counts as one and the 4th as two. W marks the two
		// Mondays, the 1st and the 8th. M marks only the 10th. Every flagged day also carries R,
		// and unflagged days carry no letter.
		assertEquals("2024-01-01 D W R|2024-01-02|2024-01-04 D R|2024-01-05|2024-01-06 D R|2024-01-07|"
				+ "2024-01-08 D W R|2024-01-09|2024-01-10 D M R|2024-01-11|2024-01-12 D R|2024-01-13|2024-01-14 D R",
				calendar(dao, project));

		// The same instance is processed again with its end moved back to the 9th. Rows from the
		// 10th on must disappear, and the earlier rows keep their flags unchanged.
		project.getJobCalendarSettings().setEndDt(DAY.parse("2024-01-09"));
		project = dao.process(project);
		assertEquals("2024-01-01 D W R|2024-01-02|2024-01-04 D R|2024-01-05|2024-01-06 D R|2024-01-07|2024-01-08 D W R|2024-01-09",
				calendar(dao, project));
	}

	/** The stored days in order, each with its daily, weekly, monthly and run flags that are on. */
	private static String calendar(ProjectDAO dao, Project project) throws Exception {
		// Reads from a month before the run range to a month after it, so rows written outside
		// that range would also appear.
		List<JobCalendar> rows = dao.findJobCalendars(project, DAY.parse("2023-12-01"), DAY.parse("2024-02-01"));
		// Keyed by calendar date, so the output comes out in date order whatever order the DAO
		// returns. Two rows for the same day would collapse into the last one read.
		java.util.TreeMap<Date, String> days = new java.util.TreeMap<Date, String>();
		for (JobCalendar c : rows) {
			// Each flag counts as on only when it is the char '1'. Its letter is appended in the
			// fixed order D, W, M, R.
			days.put(c.getCalendarDt(), DAY.format(c.getCalendarDt()) + (c.getDailyRunFlag() == '1' ? " D" : "")
					+ (c.getWeeklyRunFlag() == '1' ? " W" : "") + (c.getMonthlyRunFlag() == '1' ? " M" : "")
					+ (c.getRunDateFlag() == '1' ? " R" : ""));
		}
		StringBuilder b = new StringBuilder();
		for (String d : days.values()) {
			// The pipe goes before every entry except the first.
			b.append(b.length() > 0 ? "|" : "").append(d);
		}
		return b.toString();
	}
}
