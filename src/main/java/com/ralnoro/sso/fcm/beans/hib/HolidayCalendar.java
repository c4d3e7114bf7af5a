/*
 * Maps one row of FCM_JOB_CALENDAR_HOLIDAY to a holiday name, date and locale code, with the key
 * drawn from the FCM_CAL_HOLIDAY_SEQ sequence. Callers look holidays up through the named
 * date-range query and bind its three parameters by the name constants below. The segment filter
 * narrows the results only in sessions that enable it.
 */
package com.ralnoro.sso.fcm.beans.hib;

import com.ralnoro.sso.fcm.beans.BaseBean;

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
@Table(name="FCM_JOB_CALENDAR_HOLIDAY")
@Filters(value=
	{@Filter(name="SEGMENT_ID_FILTER")
	})
@NamedQueries(value = 
	{
		@NamedQuery(name="HolidayCalendar.selectByDateRange", query = "select hc from HolidayCalendar hc where hc.holidayDt between :startDt and :endDt and hc.localeCd = :locale")
	})
public class HolidayCalendar extends BaseBean
{
    private static final long serialVersionUID = 905580016211549992L;

    private String holidayNm;

    private Date holidayDt;

    private String localeCd;

    public static final String START_DT = "startDt";
    public static final String END_DT = "endDt";
    public static final String LOCALE = "locale";
    // The between test is inclusive at both ends, so a holiday dated exactly startDt or endDt is
    // returned. A null locale matches nothing, because SQL equality with null is never true.
    public static final String SELECT_BY_DATE_RANGE = "HolidayCalendar.selectByDateRange";


    // The annotations sit on getters, so with @Id here JPA uses property access and reads every
    // column through the getters; a mapping annotation placed on a field would be ignored.
    @Override
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO, generator="fcmJobCalHolidaySeq")
    @SequenceGenerator(
        name="fcmJobCalHolidaySeq",
        sequenceName="FCM_CAL_HOLIDAY_SEQ")
    @Column(name="JOB_CALENDAR_HOLIDAY_SK", unique = true, nullable = false, precision = 10, scale = 0)
    public Long getPrimarySk()
    {
        return primarySk;
    }

    @Override
    public void setPrimarySk(Long primarySk)
    {
        this.primarySk = primarySk;
    }

    @Column(name = "HOLIDAY_NM")
    public String getHolidayNm()
    {
        return holidayNm;
    }

    public void setHolidayNm(String holidayNm)
    {
        this.holidayNm = holidayNm;
    }

    @Column(name = "HOLIDAY_DT")
    public Date getHolidayDt()
    {
        return holidayDt;
    }

    public void setHolidayDt(Date holidayDt)
    {
        this.holidayDt = holidayDt;
    }

    @Column(name = "LOCALE_CD")
    public String getLocaleCd()
    {
        return localeCd;
    }

    public void setLocaleCd(String localeCd)
    {
        this.localeCd = localeCd;
    }


}
