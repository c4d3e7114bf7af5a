/*
 * Rebuilds a project's day-by-day job calendar from its JobCalendarSettings and reconciles it with
 * the rows already stored. generateNewCalendarHelper walks each day from the start date to the end
 * date and skips excluded holidays. For every other day it builds a JobCalendar and sets its
 * daily, weekly, monthly and overall run flags. generateNewCalendar then matches these against the
 * stored rows by formatted date and fills the delete and update lists the caller supplies.
 */
package com.ralnoro.sso.fcm.util;

import com.ralnoro.sso.fcm.beans.hib.ExclusionCalendar;
import com.ralnoro.sso.fcm.beans.hib.JobCalendar;
import com.ralnoro.sso.fcm.beans.hib.JobCalendarSettings;
import com.ralnoro.sso.fcm.beans.hib.Project;
import com.ralnoro.sso.fcm.hib.dao.exceptions.JobCalendarGenerationException;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public final class JobCalendarUtil {

	private static final String NULL_PROJECT_EXCEPTION_MESSAGE = "The Project was null";
	private static final String NULL_LIST_EXCEPTION_MESSAGE = "The delete list and/or the update list was null";
	private static final String NULL_SETTINGS_EXCEPTION_MESSAGE = "The project settings are null";
	private static final String NULL_SETTINGS__STARTDT_EXCEPTION_MESSAGE = "The project settings startdt is null";
	private static final String NULL_SETTINGS_ENDDT_EXCEPTION_MESSAGE = "The project settings enddt is null";
	/**
	 * Days are keyed by their long English date text, so matching ignores time of day.
	 */
	private static DateFormat df = DateFormat.getDateInstance(DateFormat.LONG, Locale.ENGLISH);
	public static final char DAILY_EVERY_N_DAYS = 'E';
	public static final char YES = 'Y';
	public static final char NO = 'N';
	public static final char FLAG_ON = '1';
	public static final char FLAG_OFF = '0';
	private final static Logger logger = Logger.getLogger(JobCalendarUtil.class);

	private JobCalendarUtil() {
	}

	/**
	 * dbJobCalendars is not null-checked and must be non-null. A stored row whose day is in the
	 * new calendar lends its primary key to the generated entry, which goes to the update list.
	 * Other stored rows go to the delete list. Generated days with no stored row are appended to
	 * updates last, as new rows.
	 */
	public static void generateNewCalendar(Project project, List<JobCalendar> dbJobCalendars, List<JobCalendar> deleteJobCalendars,
			List<JobCalendar> jobCalendarUpdates) throws JobCalendarGenerationException {
		if (project == null) {
			throw new JobCalendarGenerationException(NULL_PROJECT_EXCEPTION_MESSAGE);
		} else if (project.getPrimarySk() == null) {
			throw new JobCalendarGenerationException("The ProjectSK on the " + project + " was null");
		} else if ((deleteJobCalendars == null) || (jobCalendarUpdates == null)) {
			throw new JobCalendarGenerationException(NULL_LIST_EXCEPTION_MESSAGE);
		} else {
			Map<String, JobCalendar> jobCalendars = generateNewCalendarHelper(project);
			for (JobCalendar jobCal : dbJobCalendars) {
				JobCalendar theJobCalendar = jobCalendars.get(df.format(jobCal.getCalendarDt()));
				if (theJobCalendar == null) {
					deleteJobCalendars.add(jobCal);
				} else {
					theJobCalendar.setPrimarySk(jobCal.getPrimarySk());
					jobCalendarUpdates.add(theJobCalendar);
					// Removing the matched day means a second stored row for the same day finds
					// nothing and is deleted. It also keeps that day from being appended again as
					// new.
					jobCalendars.remove(df.format(jobCal.getCalendarDt()));
				}
			}
			jobCalendarUpdates.addAll(jobCalendars.values());
		}
	}

	private static Map<String, JobCalendar> generateNewCalendarHelper(Project project) throws JobCalendarGenerationException {
		Map<String, JobCalendar> jobCalendars = new HashMap<String, JobCalendar>();
		JobCalendarSettings settings = project.getJobCalendarSettings();
		JobCalendar jobCal;
		if (settings == null) {
			throw new JobCalendarGenerationException(NULL_SETTINGS_EXCEPTION_MESSAGE);
		} else if (settings.getStartDt() == null) {
			throw new JobCalendarGenerationException(NULL_SETTINGS__STARTDT_EXCEPTION_MESSAGE);
		} else if (settings.getEndDt() == null) {
			throw new JobCalendarGenerationException(NULL_SETTINGS_ENDDT_EXCEPTION_MESSAGE);
		} else {
			// Iteration keeps the start's time of day, so the end date is included only if its
			// time is not earlier than that.
			Calendar calendarIter = Calendar.getInstance();
			calendarIter.setTime(settings.getStartDt());
			// a first week with at least one day counts as week one
			calendarIter.setMinimalDaysInFirstWeek(1);

			// dailyNumber counts only days that received an entry, so excluded holidays do not
			// shift an every-N-days cycle. weekIndex counts calendar weeks whether or not their
			// days are excluded.
			int dailyNumber = 0;
			int weekIndex = 0;
			// An absolute month number, year times 12 plus month, so monthly gaps work across year
			// ends.
			int startingMonth = calendarIter.get(Calendar.YEAR) * 12 + calendarIter.get(Calendar.MONTH);

			// Do this for every day
			while (!settings.getEndDt().before(calendarIter.getTime())) {
				// Excluded holidays get no entry at all, so generateNewCalendar deletes any stored
				// row for them.
				if (settings.getHolidayExclusion() != YES
						|| !isDateInExclusionList(calendarIter.getTime(), settings.getExcludedCalendar())) {
					jobCal = new JobCalendar();
					jobCal.setSegmentId(project.getSegmentId());
					jobCal.setCalendarDt(calendarIter.getTime());
					jobCal.setProjectSk(project.getPrimarySk());

					if (settings.getDailyRunFlag() != null) {
						if (settings.getDailyRunFlag() == DAILY_EVERY_N_DAYS) {
							// Runs every N included days counting from the first: with N = 3, the
							// 1st, 4th and 7th included days run, and a non-positive N runs none.
							// Any other non-null mode runs Monday to Friday. A null mode leaves
							// the flag unset.
							if ((settings.getDailyNumber() > 0) && ((dailyNumber % settings.getDailyNumber()) == 0)) {
								jobCal.setdailyRunFlag(FLAG_ON);
							} else {
								jobCal.setdailyRunFlag(FLAG_OFF);
							}
						} else if ((calendarIter.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY)
								&& (calendarIter.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)) {
							jobCal.setdailyRunFlag(FLAG_ON);
						} else {
							jobCal.setdailyRunFlag(FLAG_OFF);
						}
					}

					if (settings.getWeeklyNumber() != null) {
						jobCal.setWeeklyRunFlag(FLAG_OFF);
						// Week 0 is the week holding the start date, even a partial one. With
						// weeklyNumber 2, weeks 0, 2 and 4 are eligible, and within them only days
						// whose flag is YES run.
						if ((settings.getWeeklyNumber() > 0)
								&& (weekIndex % settings.getWeeklyNumber()) == 0) {
							// day of week is 1 = sunday, 7 = sat
							int dayOfWeek = calendarIter.get(Calendar.DAY_OF_WEEK);
							if (dayOfWeek == Calendar.SUNDAY) {
								if (settings.getSundayFlag() == YES) {
									jobCal.setWeeklyRunFlag(FLAG_ON);
								}
							}
							if (dayOfWeek == Calendar.MONDAY) {
								if (settings.getMondayFlag() == YES) {
									jobCal.setWeeklyRunFlag(FLAG_ON);
								}
							}
							if (dayOfWeek == Calendar.TUESDAY) {
								if (settings.getTuesdayFlag() == YES) {
									jobCal.setWeeklyRunFlag(FLAG_ON);
								}
							}
							if (dayOfWeek == Calendar.WEDNESDAY) {
								if (settings.getWednesdayFlag() == YES) {
									jobCal.setWeeklyRunFlag(FLAG_ON);
								}
							}
							if (dayOfWeek == Calendar.THURSDAY) {
								if (settings.getThursdayFlag() == YES) {
									jobCal.setWeeklyRunFlag(FLAG_ON);
								}
							}
							if (dayOfWeek == Calendar.FRIDAY) {
								if (settings.getFridayFlag() == YES) {
									jobCal.setWeeklyRunFlag(FLAG_ON);
								}
							}
							if (dayOfWeek == Calendar.SATURDAY) {
								if (settings.getSaturdayFlag() == YES) {
									jobCal.setWeeklyRunFlag(FLAG_ON);
								}
							}
						}
					}

					jobCal.setMonthlyRunFlag(FLAG_OFF);
					// if there is no monthly settings, skip it
					if ((settings.getMonthlyRunFlag() != null)) {
						logger.debug("Monthly Run Flag:" + settings.getMonthlyRunFlag());
						// NO means a fixed day every monthlyFrequency months, counted from the
						// start month. Day 15 with frequency 3 runs in the start month, then three
						// and six months later. Any other value is the nth-weekday rule: day of
						// week 1 and ordinal 2 give the third Monday.
						if (settings.getMonthlyRunFlag() == NO) {
							// fixed day of month every n months
							if (((settings.getDayOfMonth() > 0)) && (settings.getMonthlyFrequency() > 0)
									&& (((calendarIter.get(Calendar.YEAR) * 12 + calendarIter.get(Calendar.MONTH)) - startingMonth) % settings.getMonthlyFrequency()) == 0
									&& (calendarIter.get(Calendar.DAY_OF_MONTH) == settings.getDayOfMonth())) {
								jobCal.setMonthlyRunFlag(FLAG_ON);
							}
						} else if ((calendarIter.get(Calendar.DAY_OF_WEEK) == settings.getMonthlyDayOfWeek() + 1)
								&& ((calendarIter.get(Calendar.DAY_OF_WEEK_IN_MONTH) == settings.getMonthlyOrdinalDay() + 1))) {
							// nth weekday of the month; the settings are zero-based
							jobCal.setMonthlyRunFlag(FLAG_ON);
						}
					}

					// The overall run flag turns on when any single schedule flag is on; otherwise
					// it keeps whatever value a new JobCalendar holds.
					if ((jobCal.getIntraDayFlag() == FLAG_ON) || (jobCal.getDailyRunFlag() == FLAG_ON)
							|| (jobCal.getWeeklyRunFlag() == FLAG_ON) || (jobCal.getMonthlyRunFlag() == FLAG_ON)) {
						jobCal.setRunDateFlag(FLAG_ON);
					}
					dailyNumber = dailyNumber + 1;
					jobCalendars.put(df.format(jobCal.getCalendarDt()), jobCal);
				}

				// weekIndex steps whenever the next day begins a new week, by the default locale's
				// first day of the week.
				calendarIter.add(Calendar.DATE, 1);
				if (calendarIter.get(Calendar.DAY_OF_WEEK) == calendarIter.getFirstDayOfWeek()) {
					weekIndex = weekIndex + 1;
				}
			}
			return jobCalendars;
		}

	}

	/**
	 * Matches with Date.equals, so a holiday counts only if its timestamp equals the day's to the
	 * millisecond, time of day included. A null set means no exclusions.
	 */
	private static boolean isDateInExclusionList(Date date, Set<ExclusionCalendar> exclusions) {
		boolean isDateInExclusionList = false;
		if (exclusions != null) {
			for (ExclusionCalendar exclusionCalendar : exclusions) {
				if (date.equals(exclusionCalendar.getHolidayDt())) {
					isDateInExclusionList = true;
					break;
				}
			}
		}
		return isDateInExclusionList;
	}

}
