package com.ralnoro.sso.fcm.util;

import com.ralnoro.sso.fcm.beans.hib.ExclusionCalendar;
import com.ralnoro.sso.fcm.beans.hib.JobCalendar;
import com.ralnoro.sso.fcm.beans.hib.JobCalendarSettings;
import com.ralnoro.sso.fcm.beans.hib.Project;
import com.ralnoro.sso.fcm.hib.dao.exceptions.JobCalendarGenerationException;
import com.ralnoro.sso.fcm.validation.ValidationBehavior;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Expands a project's JobCalendarSettings into one JobCalendar per non-excluded day from start to
 * end date, inclusive.
 */
public final class JobCalendarUtil {

    private JobCalendarUtil(){}

    private static final String NULL_PROJECT_EXCEPTION_MESSAGE = "The Project was null";
    private static final String NULL_LIST_EXCEPTION_MESSAGE = "The delete list and/or the update list was null";
    private static final String NULL_SETTINGS_EXCEPTION_MESSAGE = "The project settings are null";
    private static final String NULL_SETTINGS__STARTDT_EXCEPTION_MESSAGE = "The project settings startdt is null";
    private static final String NULL_SETTINGS_ENDDT_EXCEPTION_MESSAGE = "The project settings enddt is null";

    /**
     * Keys are long English date strings with no time of day, so two Dates on the same day
     * collide. The instance is static and shared by all callers.
     */
    private static DateFormat df = DateFormat.getDateInstance(DateFormat.LONG,Locale.ENGLISH);

    public static final char DAILY_EVERY_N_DAYS = 'E';

    public static final char YES = 'Y';
    public static final char NO = 'N';
    public static final char FLAG_ON = '1';
    public static final char FLAG_OFF = '0';



    /**
     * Reconciles stored rows with freshly generated days. Stored rows with no generated day go to
     * deleteJobCalendars. Matched days take the stored primary key and go to jobCalendarUpdates,
     * and the remaining generated days are appended as new rows. dbJobCalendars must not be null.
     */
    public static void generateNewCalendar(
            final Project project,
            final List<JobCalendar> dbJobCalendars,
            final List<JobCalendar> deleteJobCalendars,
            final List<JobCalendar> jobCalendarUpdates) throws JobCalendarGenerationException{

        if(project == null) {
            throw new JobCalendarGenerationException(NULL_PROJECT_EXCEPTION_MESSAGE);
        }

        if(project.getPrimarySk() == null) {
            throw new JobCalendarGenerationException("The ProjectSK on the " + project + " was null");
        }


        // Both lists are appended to and never cleared.
        if(deleteJobCalendars == null || jobCalendarUpdates == null) {
            throw new JobCalendarGenerationException(NULL_LIST_EXCEPTION_MESSAGE);
        }


        final Map<String, JobCalendar> jobCalendars = generateNewCalendarHelper(project);

        for(final JobCalendar jobCal : dbJobCalendars) {
            final JobCalendar theJobCalendar = jobCalendars.get(formatKey(jobCal.getCalendarDt()));
            if(theJobCalendar == null) {
                deleteJobCalendars.add(jobCal);
            } else {
                theJobCalendar.setPrimarySk(jobCal.getPrimarySk());
                jobCalendarUpdates.add(theJobCalendar);
                // Removal leaves only unmatched days for the final addAll. A second stored row on
                // the same day finds no key and is therefore deleted.
                jobCalendars.remove(formatKey(jobCal.getCalendarDt()));
            }
        }

        // If the calendar has been expanded add them as updates
        jobCalendarUpdates.addAll(jobCalendars.values());
    }










    private static Map<String, JobCalendar> generateNewCalendarHelper(final Project project) throws JobCalendarGenerationException {
        final Map<String, JobCalendar> jobCalendars = new HashMap<String, JobCalendar>();

        final JobCalendarSettings settings = project.getJobCalendarSettings();
        // Check to see if the job setting information was filled in
        if(settings == null) {
            throw new JobCalendarGenerationException(NULL_SETTINGS_EXCEPTION_MESSAGE);
        }

        if(settings.getStartDt() == null) {
            throw new JobCalendarGenerationException(NULL_SETTINGS__STARTDT_EXCEPTION_MESSAGE);
        }

        if(settings.getEndDt() == null ) {
            throw new JobCalendarGenerationException(NULL_SETTINGS_ENDDT_EXCEPTION_MESSAGE);
        }


        // The iterator keeps the start date's time of day, and the loop below includes the end
        // date. WEEK_OF_YEAR follows the default locale's first day of week.
        final Calendar calendarIter = Calendar.getInstance();
        calendarIter.setTime(settings.getStartDt());


        // Need to initialize some vars for later use
        int dailyNumber = 0;
        // Weeks and months are counted on from the start, so the every-N rules run on across a
        // year end.
        final long startingWeek = weekIndex(calendarIter);
        final int startingMonth = monthIndex(calendarIter);

        // Start the loop from the startdate to the enddate
        while(!settings.getEndDt().before(calendarIter.getTime())) {

            // Check to make sure this is not on the exclusion list.  We need to skip it if it is.
            if(isDateInExclusionList(calendarIter.getTime(),settings.getExcludedCalendar())) {
                // Skip this date
                calendarIter.add(Calendar.DATE, 1);
                // Excluded days add no map entry, so a stored row for that day is deleted. They
                // also do not advance dailyNumber: with N=2 and day 2 excluded, days 1 and 4 run.
                continue;
            }


            final JobCalendar jobCal = new JobCalendar();
            jobCal.setSegmentId(project.getSegmentId());
            jobCal.setCalendarDt(calendarIter.getTime());
            jobCal.setProjectSk(project.getPrimarySk());


            // First check the settings to see if it is a daily run type.
            if(settings.getDailyRunFlag() != null) {

                // if it is a daily every n days setting
                if(settings.getDailyRunFlag().charValue() == DAILY_EVERY_N_DAYS) {

                    // run the flag if this is the Nth day

                    if(settings.getDailyNumber() > 0
                            && (dailyNumber % settings.getDailyNumber().longValue()) == 0) {
                        // The count starts at 0 on the first kept day, so N=3 runs on kept days 0,
                        // 3 and 6.
                        jobCal.setdailyRunFlag(FLAG_ON);
                    } else {
                        jobCal.setdailyRunFlag(FLAG_OFF);
                    }


                } else {

                    // want to make sure that we don't run the flag on the weekends
                    if(calendarIter.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY && calendarIter.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                        // Any daily flag other than DAILY_EVERY_N_DAYS means weekdays only.
                        jobCal.setdailyRunFlag(FLAG_ON);
                    } else {
                        jobCal.setdailyRunFlag(FLAG_OFF);
                    }

                }
            }


            // Next go after the weekly settings
            if(settings.getWeeklyNumber() != null) {

                // if the weekly number is on
                jobCal.setWeeklyRunFlag(FLAG_OFF); // need to set this so it does default in the event this is not initialized

                // Make sure this is in the right week
                if(settings.getWeeklyNumber() > 0
                        && ((weekIndex(calendarIter) - startingWeek) % settings.getWeeklyNumber().longValue()) == 0) {
                    // now check the days of the week
                    final int dayOfWeek = calendarIter.get(Calendar.DAY_OF_WEEK);
                    // Once the weekly number is positive, each day flag must be non-null because
                    // charValue is called on it.
                    if(dayOfWeek == Calendar.SUNDAY && settings.getSundayFlag().charValue() == YES) jobCal.setWeeklyRunFlag(FLAG_ON);
                    if(dayOfWeek == Calendar.MONDAY && settings.getMondayFlag().charValue() == YES) jobCal.setWeeklyRunFlag(FLAG_ON);
                    if(dayOfWeek == Calendar.TUESDAY && settings.getTuesdayFlag().charValue() == YES) jobCal.setWeeklyRunFlag(FLAG_ON);
                    if(dayOfWeek == Calendar.WEDNESDAY && settings.getWednesdayFlag().charValue() == YES) jobCal.setWeeklyRunFlag(FLAG_ON);
                    if(dayOfWeek == Calendar.THURSDAY && settings.getThursdayFlag().charValue() == YES) jobCal.setWeeklyRunFlag(FLAG_ON);
                    if(dayOfWeek == Calendar.FRIDAY && settings.getFridayFlag().charValue() == YES) jobCal.setWeeklyRunFlag(FLAG_ON);
                    if(dayOfWeek == Calendar.SATURDAY && settings.getSaturdayFlag().charValue() == YES) jobCal.setWeeklyRunFlag(FLAG_ON);
                }

            }


            // Next check the monthly stuff
            jobCal.setMonthlyRunFlag(FLAG_OFF); // defaults to off in the event one is not set
            if(settings.getMonthlyRunFlag() != null) {
                // NO selects a fixed day of the month. Otherwise MonthlyDayOfWeek is zero-based
                // from Sunday (0 matches Calendar.SUNDAY, 1), and MonthlyOrdinalDay is a
                // zero-based occurrence: day 15 gives (15-1)/7+1 = 3, matching ordinal 2.
                if(settings.getMonthlyRunFlag().charValue() == NO) {
                    // if this is a simple version of the monthly run
                    if(settings.getDayOfMonth() > 0 && settings.getMonthlyFrequency() > 0
                         && ((monthIndex(calendarIter) - startingMonth) % settings.getMonthlyFrequency().longValue()) == 0) {
                        // check the day of the month
                        if(calendarIter.get(Calendar.DAY_OF_MONTH) == settings.getDayOfMonth().longValue()) {
                            jobCal.setMonthlyRunFlag(FLAG_ON);
                        }
                    }
                } else {
                    // if this is a more complex version of the monthly run
                    // check if it is the right day of the week
                    if(calendarIter.get(Calendar.DAY_OF_WEEK) == (settings.getMonthlyDayOfWeek().longValue() + 1)) {

                        // now check to see if it is the right occurrence of the day within the month
                        if((new Integer((calendarIter.get(Calendar.DAY_OF_MONTH) - 1) / 7 + 1).intValue()) == (settings.getMonthlyOrdinalDay().longValue() + 1)) {
                            jobCal.setMonthlyRunFlag(FLAG_ON);
                        }
                    }
                }
            }



            // in the event no other events were triggered, we need to make sure that the run flag gets set properly
            // Check the flags to see if we need to run.
            if(jobCal.getIntraDayFlag().charValue() == FLAG_ON
               || jobCal.getDailyRunFlag().charValue() == FLAG_ON
               || jobCal.getWeeklyRunFlag().charValue() == FLAG_ON
               || jobCal.getMonthlyRunFlag().charValue() == FLAG_ON) {

                // The intra-day flag is never set here, so its value comes from JobCalendar
                // itself. When no flag is on, the run date flag is left unchanged.
                jobCal.setRunDateFlag(FLAG_ON);
            }


            // increment our counters
            dailyNumber++;
            // Adding to DATE rolls over month and year boundaries.
            calendarIter.add(Calendar.DATE, 1);

            jobCalendars.put(formatKey(jobCal.getCalendarDt()), jobCal);

        }


        return jobCalendars;
    }






    /** The number of the calendar's week, counted from the week of 1970-01-01 (a Thursday). */
    private static long weekIndex(final Calendar calendar) {
        final long day = (calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / ValidationBehavior.ONE_DAY_IN_MILLISECONDS;
        return (day + Calendar.THURSDAY - calendar.getFirstDayOfWeek()) / 7;
    }

    /** Formats a date key with the shared formatter, one caller at a time. */
    private static String formatKey(final Date date) {
        synchronized(df) {
            return df.format(date);
        }
    }

    /** The number of the calendar's month, counted from year 0. */
    private static int monthIndex(final Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
    }

    /**
     * This method does a linear lookup to see if the date is included in the exclusion list
     * @param date The date to check if it is in the list
     * @param exclusions The list of exclusions to look through
     * @return true if the inputed date is in the exclusions list
     */
    private static boolean isDateInExclusionList(final Date date, final Set<ExclusionCalendar> exclusions) {
        boolean isDateInExclusionList = false;

        if(exclusions != null) {
            for(final ExclusionCalendar exclusionCalendar : exclusions) {
                // Date.equals compares milliseconds, so a holiday matches only if its time equals
                // the iterator's time of day.
                if(date.equals(exclusionCalendar.getHolidayDt())) {
                    isDateInExclusionList = true;
                    break;
                }
            }
        }

        return isDateInExclusionList;
    }





}
