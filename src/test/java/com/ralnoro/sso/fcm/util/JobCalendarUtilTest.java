/*
 * Calls the calendar generator directly with a weekly rule of every fifth Monday and a monthly
 * rule of the 4th of every fifth month, both crossing a year end. It passes two empty lists and a
 * third list that receives the generated rows. The dates flagged weekly and monthly are collected
 * into sorted sets and compared.
 */
package com.ralnoro.sso.fcm.util;

import static org.junit.Assert.assertEquals;

import com.ralnoro.sso.fcm.beans.hib.JobCalendar;
import com.ralnoro.sso.fcm.beans.hib.JobCalendarSettings;
import com.ralnoro.sso.fcm.beans.hib.Project;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;

/** The every-N-weeks and every-N-months rules run on across a year end. */
public class JobCalendarUtilTest {

	private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

	@Test
	public void everyNWeeksAndMonthsCountOnAcrossTheYearEnd() throws Exception {
		JobCalendarSettings s = new JobCalendarSettings();
		s.setStartDt(DAY.parse("2024-11-04")); // a Monday
		s.setEndDt(DAY.parse("2025-05-31"));
		s.setWeeklyNumber(5L); // every 5th week, on Mondays
		// All seven weekday flags are set by reflection, 'Y' for Monday and 'N' for the rest,
		// through the Character setters.
		for (String flag : new String[] { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" }) {
			JobCalendarSettings.class.getMethod("set" + flag + "Flag", Character.class).invoke(s, flag.equals("Monday") ? 'Y' : 'N');
		}
		s.setMonthlyRunFlag('N'); // the 4th of every 5th month
		s.setDayOfMonth(4L);
		s.setMonthlyFrequency(5L);
		Project project = new Project();
		project.setPrimarySk(1L);
		project.setJobCalendarSettings(s);
		List<JobCalendar> rows = new ArrayList<JobCalendar>();

		// The rows come back in the last list. The two empty lists stand for no earlier rows.
		JobCalendarUtil.generateNewCalendar(project, new ArrayList<JobCalendar>(), new ArrayList<JobCalendar>(), rows);

		TreeSet<String> weekly = new TreeSet<String>();
		TreeSet<String> monthly = new TreeSet<String>();
		// Collected into TreeSets, so the strings compare in date order whatever order the rows
		// arrive in.
		for (JobCalendar c : rows) {
			if (c.getWeeklyRunFlag() == '1') {
				weekly.add(DAY.format(c.getCalendarDt()));
			}
			if (c.getMonthlyRunFlag() == '1') {
				monthly.add(DAY.format(c.getCalendarDt()));
			}
		}
		// Five weeks is 35 days, and each date is 35 days after the one before. For example,
		// 2024-12-09 plus 35 days is 2025-01-13, so the count carries over the year end. The next
		// date after 2025-04-28 would be 2025-06-02, which is past the end.
		assertEquals("[2024-11-04, 2024-12-09, 2025-01-13, 2025-02-17, 2025-03-24, 2025-04-28]", weekly.toString());
		// The run starts on the 4th, which counts as the first month. Five months on is April, and
		// the next, September, is past the end.
		assertEquals("[2024-11-04, 2025-04-04]", monthly.toString());
	}
}
