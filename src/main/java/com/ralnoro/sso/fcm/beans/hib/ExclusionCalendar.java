/*
 * Persistent holiday row in FCM_EXCLUSION_CALENDAR that belongs to one JobCalendarSettings. It
 * stores a holiday name and date. A named query selects all holidays whose date falls in a range
 * given by two parameters. equals and hashCode compare the date, the name and the key together.
 * The SEGMENT_ID_FILTER filter can limit loaded rows.
 */
package com.ralnoro.sso.fcm.beans.hib;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonBackReference;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;
import org.hibernate.annotations.NamedQueries;
import org.hibernate.annotations.NamedQuery;

@javax.persistence.Entity
@Table(name = "FCM_EXCLUSION_CALENDAR")
@Filters(
	{
		@Filter(name="SEGMENT_ID_FILTER")
	 }
)
@NamedQueries({
	// HQL between includes both ends, so binding startDt and endDt to the same day returns that
	// day's holidays.
	@NamedQuery(name=ExclusionCalendar.SELECT_BY_DATE_RANGE,
			query="select ec from ExclusionCalendar ec where ec.holidayDt between :"+ExclusionCalendar.START_DT+" and :"+ExclusionCalendar.END_DT)
})
public class ExclusionCalendar extends Auditable {
	
	// Parameter names used inside the query string; callers bind values under these same constants
	// so the names always match.
	public static final String START_DT = "startDt";
	public static final String END_DT = "endDt";
	
    private static final long serialVersionUID = 905580016211549992L;
    
    // Name under which the date-range query is registered, passed to the session to look it up.
    public static final String SELECT_BY_DATE_RANGE = "ExclusionCalendar.selectByDateRange";

    // Fields
 	private String	holidayNm;
	// When loaded, this may be a Timestamp; BaseBean.fixSets replaces it through setHolidayDt with
	// a plain Date of the same millisecond.
	private Date	holidayDt;
	private JobCalendarSettings jobCalendarSettings;

    
    @Override
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO, generator="fcmExclusionCalendarSeq")
    @SequenceGenerator(name="fcmExclusionCalendarSeq", sequenceName="FCM_EXCLUSION_CALENDAR_SEQ")
    @Column(name="EXCLUSION_CALENDAR_SK", unique=true, nullable=false, precision=10, scale=0)
    public Long getPrimarySk() {

    		return primarySk;
    }

    @Override
    public void setPrimarySk(Long primarySk) {

    		this.primarySk = primarySk;
    }

    @Column(name = "HOLIDAY_NM")
    public String getHolidayNm() {
		return holidayNm;
	}

	public void setHolidayNm(String holidayNm) {
		this.holidayNm = holidayNm;
	}

	@Column(name = "HOLIDAY_DT")
    public Date getHolidayDt() {
		return holidayDt;
	}

	public void setHolidayDt(Date holidayDt) {
		this.holidayDt = holidayDt;
	}

	// @ParentReference stops fixSets from recursing into the settings, and @JsonBackReference
	// leaves it out of JSON output.
	@ManyToOne
	@JoinColumn(name="JOB_CALENDAR_SETTINGS_SK")
	@JsonBackReference
	@ParentReference
	public JobCalendarSettings getJobCalendarSettings() {
		return jobCalendarSettings;
	}

	public void setJobCalendarSettings(JobCalendarSettings jobCalendarSettings) {
		this.jobCalendarSettings = jobCalendarSettings;
	}

	// Uses the same three fields as equals, so equal objects share a hash. Because primarySk is
	// included, the hash changes when a key is assigned or cleared by nullifyKeyAttributes.
	@Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((holidayDt == null) ? 0 : holidayDt.hashCode());
        result = prime * result + ((holidayNm == null) ? 0 : holidayNm.hashCode());
        result = prime * result + ((primarySk == null) ? 0 : primarySk.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // An exact class match is required, so an instance of any subclass never equals an
        // ExclusionCalendar.
        if (getClass() != obj.getClass())
            return false;
        final ExclusionCalendar other = (ExclusionCalendar) obj;
        if (holidayDt == null) {
            if (other.holidayDt != null)
                return false;
        } else if (!holidayDt.equals(other.holidayDt))
            return false;
        if (holidayNm == null) {
            if (other.holidayNm != null)
                return false;
        } else if (!holidayNm.equals(other.holidayNm))
            return false;
        // Two unsaved rows, both with a null key, that share a name and date are equal; saved rows
        // with different keys are not.
        if (primarySk == null) {
            if (other.primarySk != null)
                return false;
        } else if (!primarySk.equals(other.primarySk))
            return false;
        return true;
    }
}
