/*
 * Stores one project's recurrence settings in FCM_JOB_CAL_SETTINGS_CONFIG: start and end dates,
 * daily, weekly and monthly run options with per-weekday flags, a holiday exclusion flag and a set
 * of exclusion calendars. The row links to its Project through a one-to-one foreign key and owns
 * its exclusion calendars, which are loaded eagerly and saved, updated and deleted along with it.
 * Settings are found by project through the named query. equals and hashCode compare the schedule
 * values rather than the database key, so two rows with identical settings count as equal.
 */
package com.ralnoro.sso.fcm.beans.hib;

import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonBackReference;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.NamedQueries;
import org.hibernate.annotations.NamedQuery;

@javax.persistence.Entity
@Table(name="FCM_JOB_CAL_SETTINGS_CONFIG")
@Filters(value =
	{@Filter(name="SEGMENT_ID_FILTER") 
	})
@NamedQueries(value =
	{
	    @NamedQuery(name="JobCalendarSettings.selectByProjectSk", query = "select jcs from JobCalendarSettings jcs where jcs.project = :project")
	})
public class JobCalendarSettings extends Auditable
{
    private static final long serialVersionUID = 90558001621154997L;

    public static final String JOB_CALENDAR_SETTINGS_SELECT_BY_PROJECT_SK_QUERY = "JobCalendarSettings.selectByProjectSk";

    // Despite its name, this is the query parameter name. The query compares the project
    // association itself, so the caller binds a Project entity and HQL matches it by its
    // identifier.
    public static final String PROJECT_SK = "project";
    
    private Date startDt;

    private Date endDt;

    // These flags and numbers have no defaults, unlike the calendar day rows, so an unset option
    // stays null and is stored as null.
    private Character dailyRunFlag;

    private Long dailyNumber;

    private Long weeklyNumber;

    private Character sundayFlag;

    private Character mondayFlag;

    private Character tuesdayFlag;

    private Character wednesdayFlag;

    private Character thursdayFlag;

    private Character fridayFlag;

    private Character saturdayFlag;

    private Character monthlyRunFlag;

    private Long dayOfMonth;

    private Long monthlyFrequency;

    private Long monthlyOrdinalDay;

    private Long monthlyDayOfWeek;

    private Character holidayExclusion;

    private Project project;

    // The set starts empty, so a new instance can take exclusion calendars without a null check;
    // the getter hands out this same set.
    private Set<ExclusionCalendar> excludedCalendar = new HashSet<>();

    @Override
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO, generator="fcmJobCalSettingsConfigSeq")
    @SequenceGenerator(
        name="fcmJobCalSettingsConfigSeq",
        sequenceName="FCM_JOB_CAL_SET_CONFIG_SEQ")
    @Column(name="JOB_CALENDAR_SETTINGS_SK", unique = true, nullable = false, precision = 10, scale = 0)
    public Long getPrimarySk()
    {
        return primarySk;
    }

    @Override
    public void setPrimarySk(Long primarySk)
    {
        this.primarySk = primarySk;
    }

    @Column(name = "START_DT")
    public Date getStartDt()
    {
        return startDt;
    }

    public void setStartDt(Date startDt)
    {
        this.startDt = startDt;
    }

    @Column(name = "END_DT")
    public Date getEndDt()
    {
        return endDt;
    }

    public void setEndDt(Date endDt)
    {
        this.endDt = endDt;
    }

    @Column(name = "DAILY_RUN_FLG")
    public Character getDailyRunFlag()
    {
        return dailyRunFlag;
    }

    public void setDailyRunFlag(Character dailyRunFlag)
    {
        this.dailyRunFlag = dailyRunFlag;
    }

    @Column(name = "DAILY_NUMBER")
    public Long getDailyNumber()
    {
        return dailyNumber;
    }

    public void setDailyNumber(Long dailyNumber)
    {
        this.dailyNumber = dailyNumber;
    }

    @Column(name = "WEEKLY_NUMBER")
    public Long getWeeklyNumber()
    {
        return weeklyNumber;
    }

    public void setWeeklyNumber(Long weeklyNumber)
    {
        this.weeklyNumber = weeklyNumber;
    }

    @Column(name = "SUNDAY_FLG")
    public Character getSundayFlag()
    {
        return sundayFlag;
    }

    public void setSundayFlag(Character sundayFlag)
    {
        this.sundayFlag = sundayFlag;
    }

    @Column(name = "MONDAY_FLG")
    public Character getMondayFlag()
    {
        return mondayFlag;
    }

    public void setMondayFlag(Character mondayFlag)
    {
        this.mondayFlag = mondayFlag;
    }

    @Column(name = "TUESDAY_FLG")
    public Character getTuesdayFlag()
    {
        return tuesdayFlag;
    }

    public void setTuesdayFlag(Character tuesdayFlag)
    {
        this.tuesdayFlag = tuesdayFlag;
    }

    @Column(name = "WEDNESDAY_FLG")
    public Character getWednesdayFlag()
    {
        return wednesdayFlag;
    }

    public void setWednesdayFlag(Character wednesdayFlag)
    {
        this.wednesdayFlag = wednesdayFlag;
    }

    @Column(name = "THURSDAY_FLG")
    public Character getThursdayFlag()
    {
        return thursdayFlag;
    }

    public void setThursdayFlag(Character thursdayFlag)
    {
        this.thursdayFlag = thursdayFlag;
    }

    @Column(name = "FRIDAY_FLG")
    public Character getFridayFlag()
    {
        return fridayFlag;
    }

    public void setFridayFlag(Character fridayFlag)
    {
        this.fridayFlag = fridayFlag;
    }

    @Column(name = "SATURDAY_FLG")
    public Character getSaturdayFlag()
    {
        return saturdayFlag;
    }

    public void setSaturdayFlag(Character saturdayFlag)
    {
        this.saturdayFlag = saturdayFlag;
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

    @Column(name = "DAY_OF_MONTH_NO")
    public Long getDayOfMonth()
    {
        return dayOfMonth;
    }

    public void setDayOfMonth(Long dayOfMonth)
    {
        this.dayOfMonth = dayOfMonth;
    }

    @Column(name = "MONTHLY_FREQUENCY_NO")
    public Long getMonthlyFrequency()
    {
        return monthlyFrequency;
    }

    public void setMonthlyFrequency(Long monthlyFrequency)
    {
        this.monthlyFrequency = monthlyFrequency;
    }

    @Column(name = "MONTHLY_ORDINAL_DAY_NO")
    public Long getMonthlyOrdinalDay()
    {
        return monthlyOrdinalDay;
    }

    public void setMonthlyOrdinalDay(Long monthlyOrdinalDay)
    {
        this.monthlyOrdinalDay = monthlyOrdinalDay;
    }

    @Column(name = "MONTHLY_DAY_OF_WEEK_NO")
    public Long getMonthlyDayOfWeek()
    {
        return monthlyDayOfWeek;
    }

    public void setMonthlyDayOfWeek(Long monthlyDayOfWeek)
    {
        this.monthlyDayOfWeek = monthlyDayOfWeek;
    }

    @Column(name = "HOLIDAY_EXCLUSION_FLG")
    public Character getHolidayExclusion()
    {
        return holidayExclusion;
    }

    public void setHolidayExclusion(Character holidayExclusion)
    {
        this.holidayExclusion = holidayExclusion;
    }

    // This entity owns the one-to-one link, so PROJECT_SK is written from this property. Jackson
    // leaves the property out when serializing, and @ParentReference marks it at runtime as the
    // pointer to the parent bean.
    @OneToOne
    @JoinColumn(name="PROJECT_SK")
    @JsonBackReference
    @ParentReference
    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    // The ExclusionCalendar side owns the foreign key through its jobCalendarSettings property, so
    // an element added here must also have that property set to this object, or its link is not
    // saved. With cascade ALL and delete-orphan, saving or deleting these settings does the same
    // to the children, and removing an element from the set deletes its row at flush.
    @OneToMany(mappedBy = "jobCalendarSettings", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Cascade({org.hibernate.annotations.CascadeType.DELETE_ORPHAN})
    public Set<ExclusionCalendar> getExcludedCalendar()
    {
        return excludedCalendar;
    }

    // On a loaded instance, change the contents of the existing set instead of passing a new one.
    // Hibernate tracks orphan removal on the collection it loaded and rejects one that is no
    // longer referenced.
    public void setExcludedCalendar(Set<ExclusionCalendar> excludedCalendar)
    {
        this.excludedCalendar = excludedCalendar;
    }

	// Compares every schedule field, both dates and the exclusion set, but not the key, the
	// project or anything inherited, so an unsaved copy of saved settings can equal them. The
	// exact class must match, so a subclass instance is never equal.
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		JobCalendarSettings other = (JobCalendarSettings) obj;
		if (!Objects.equals(dailyNumber, other.dailyNumber))
			return false;
		if (!Objects.equals(dailyRunFlag, other.dailyRunFlag))
			return false;
		if (!Objects.equals(dayOfMonth, other.dayOfMonth))
			return false;
		if (endDt == null) {
			if (other.endDt != null)
				return false;
		} else if (!endDt.equals(other.endDt))
			return false;
		// Set equality means the same size and containsAll, so this result depends on how
		// ExclusionCalendar defines equals.
		if (excludedCalendar == null) {
			if (other.excludedCalendar != null)
				return false;
		} else if (!excludedCalendar.equals(other.excludedCalendar))
			return false;
		if (!Objects.equals(fridayFlag, other.fridayFlag))
			return false;
		if (!Objects.equals(holidayExclusion, other.holidayExclusion))
			return false;
		if (!Objects.equals(mondayFlag, other.mondayFlag))
			return false;
		if (!Objects.equals(monthlyDayOfWeek, other.monthlyDayOfWeek))
			return false;
		if (!Objects.equals(monthlyFrequency, other.monthlyFrequency))
			return false;
		if (!Objects.equals(monthlyOrdinalDay, other.monthlyOrdinalDay))
			return false;
		if (!Objects.equals(monthlyRunFlag, other.monthlyRunFlag))
			return false;
		if (!Objects.equals(saturdayFlag, other.saturdayFlag))
			return false;
		if (startDt == null) {
			if (other.startDt != null)
				return false;
		} else if (!startDt.equals(other.startDt))
			return false;
		if (!Objects.equals(sundayFlag, other.sundayFlag))
			return false;
		if (!Objects.equals(thursdayFlag, other.thursdayFlag))
			return false;
		if (!Objects.equals(tuesdayFlag, other.tuesdayFlag))
			return false;
		if (!Objects.equals(wednesdayFlag, other.wednesdayFlag))
			return false;
		if (!Objects.equals(weeklyNumber, other.weeklyNumber))
			return false;
		return true;
	}

	// Hashes the same fields as equals except the exclusion set, which keeps equal objects at
	// equal hashes. For example, two settings that differ only in excluded calendars are unequal
	// but share a hash. Every input can change through a setter, so change no field while the
	// object sits in a hash-based collection, or it will not be found again.
	@Override
	public int hashCode() {
		return Objects.hash(startDt, endDt, dailyRunFlag, dailyNumber, weeklyNumber, sundayFlag,
				mondayFlag, tuesdayFlag, wednesdayFlag, thursdayFlag, fridayFlag, saturdayFlag,
				monthlyRunFlag, dayOfMonth, monthlyFrequency, monthlyOrdinalDay, monthlyDayOfWeek,
				holidayExclusion);
	}

}
