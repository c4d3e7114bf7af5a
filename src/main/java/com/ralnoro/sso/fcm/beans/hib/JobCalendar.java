/*
 * Persists one calendar day of a project's job schedule in FCM_JOB_CALENDAR: the date, several
 * single-character flags, a business day count and the owning project key, held as a plain number
 * rather than an association. Named queries select a project's days, select them within an
 * inclusive date window, or delete all of them, each bound through the name constants below. Flags
 * start as '0' and the count as 0, so a row saved without setting them stores those values instead
 * of nulls.
 */
package com.ralnoro.sso.fcm.beans.hib;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.NamedQueries;
import org.hibernate.annotations.NamedQuery;

@javax.persistence.Entity
@Table(name="FCM_JOB_CALENDAR")
@Filters(value=
	{@Filter(name="SEGMENT_ID_FILTER")
	})
@NamedQueries(value = 
	{
		@NamedQuery(name="JobCalendar.delete", query = "delete from JobCalendar where projectSk = :projectSk"),
	    @NamedQuery(name="JobCalendar.select", query = "select jc from JobCalendar jc where jc.projectSk = :projectSk"),
	    @NamedQuery(name="JobCalendar.selectProjAndDate",
	                query = "select jc from JobCalendar jc where jc.projectSk = :projectSk and jc.calendarDt >= :calendarDtStart and jc.calendarDt <= :calendarDtEnd")
	    
	    }) 
public class JobCalendar extends SegmentedBean
{
    private static final long serialVersionUID = 90558001621154999L;

    // This is a bulk HQL delete that runs straight against the table. It skips cascades and leaves
    // any JobCalendar already loaded in the session unchanged, so reload afterwards.
    public static final String JOB_CALENDAR_DELETE_QUERY = "JobCalendar.delete";
    public static final String JOB_CALENDAR_SELECT_BY_PROJECT_SK_QUERY = "JobCalendar.select";
    // The date window takes calendarDtStart and calendarDtEnd as its parameter names, and both
    // bounds are inclusive. Passing the same value for both returns only the rows whose calendarDt
    // equals that value.
    public static final String JOB_CALENDAR_SELECT_BY_PROJECT_AND_DATE_SK_QUERY = "JobCalendar.selectProjAndDate";
    public static final String PROJECT_SK = "projectSk";
    // Names the mapped property; it matches neither parameter name of the date-window query.
    public static final String CALENDAR_DT = "calendarDt";

    private Date calendarDt;

    private Character runDateFlag = '0';

    private Character intraDayFlag = '0';

    private Character dailyRunFlag = '0';

    private Character weeklyRunFlag = '0';

    private Character monthlyRunFlag = '0';

    private Character statusFlag = '0';

    private Long businessDayCount = 0L;

	// The project is held as a raw key, so the mapping makes no join and the queries compare this
	// column directly.
	private Long projectSk;

    // getPrimarySk and setPrimarySk override the inherited pair only to attach the id mapping and
    // FCM_JOB_CALENDAR_SEQ generator; the value still lives in the inherited primarySk field.
    @Override
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO, generator="fcmJobCalendarSeq")
    @SequenceGenerator(
        name="fcmJobCalendarSeq",
        sequenceName="FCM_JOB_CALENDAR_SEQ")
    @Column(name="JOB_CALENDAR_SK", unique = true, nullable = false, precision = 10, scale = 0)
    public Long getPrimarySk()
    {
        return primarySk;
    }

    @Override
    public void setPrimarySk(Long primarySk)
    {
        this.primarySk = primarySk;
    }

    @Column(name = "CALENDAR_DT")
    public Date getCalendarDt()
    {
        return calendarDt;
    }

    public void setCalendarDt(Date calendarDt)
    {
        this.calendarDt = calendarDt;
    }

    @Column(name = "RUNDATE_FLG")
    public Character getRunDateFlag()
    {
        return runDateFlag;
    }

    public void setRunDateFlag(Character runDateFlag)
    {
        this.runDateFlag = runDateFlag;
    }

    @Column(name = "INTRA_DAY_FLG")
    public Character getIntraDayFlag()
    {
        return intraDayFlag;
    }

    public void setIntraDayFlag(Character intraDayFlag)
    {
        this.intraDayFlag = intraDayFlag;
    }

    @Column(name = "DAILY_RUN_FLG")
    public Character getDailyRunFlag()
    {
        return dailyRunFlag;
    }

    public void setdailyRunFlag(Character dailyRunFlag)
    {
        this.dailyRunFlag = dailyRunFlag;
    }

    @Column(name = "WEEKLY_RUN_FLG")
    public Character getWeeklyRunFlag()
    {
        return weeklyRunFlag;
    }

    public void setWeeklyRunFlag(Character weeklyRunFlag)
    {
        this.weeklyRunFlag = weeklyRunFlag;
    }

    @Column(name = "MONTHLY_RUN_FLG")
    public Character getMonthlyRunFlag()
    {
        return monthlyRunFlag;
    }

    public void setMonthlyRunFlag(Character monthlyRunFlag)
    {
        this.monthlyRunFlag = monthlyRunFlag;
    }

    @Column(name = "STATUS_FLG")
    public Character getStatusFlag()
    {
        return statusFlag;
    }

    public void setStatusFlag(Character statusFlag)
    {
        this.statusFlag = statusFlag;
    }

    @Column(name = "BUSINESS_DAY_CNT")
    public Long getBusinessDayCount()
    {
        return businessDayCount;
    }

    public void setBusinessDayCount(Long businessDayCount)
    {
        this.businessDayCount = businessDayCount;
    }


    @Column(name = "PROJECT_SK")
    public Long getProjectSk() {
        return projectSk;
    }
    
   public void setProjectSk(Long projectSk) {
       this.projectSk = projectSk;
   }

}
