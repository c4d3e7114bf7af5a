/*
 * Saves holidays under two fresh locale codes straight through a HibernateTemplate, then asks the
 * holiday provider for several date ranges with different locale lists. The assertions pin which
 * locale answers: the first listed locale that has holidays inside the range wins, and an unknown
 * code is passed over. A range with no holidays in any listed locale gives an empty list.
 */
package com.ralnoro.sso.fcm.providers;

import static org.junit.Assert.assertEquals;

import com.ralnoro.sso.fcm.beans.hib.HolidayCalendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.SessionFactory;
import org.junit.Test;
import org.springframework.orm.hibernate3.HibernateTemplate;

import testsupport.SiteContext;

/** The holidays of a date range come from the first of the given locales that has any there. */
public class JobCalHolidayProviderTest {

	private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

	@Test
	public void firstLocaleWithHolidaysInTheRangeAnswers() throws Exception {
		// The nanoTime suffixes make the locale codes unique to this run, so holidays saved by
		// earlier runs do not match them.
		String fr = "fr" + System.nanoTime(), en = "en" + System.nanoTime();
		HibernateTemplate db = new HibernateTemplate((SessionFactory) SiteContext.get().getBean("sessionFactory"));
		db.save(holiday(fr, "2031-07-14"));
		db.save(holiday(en, "2031-07-04"));
		db.save(holiday(en, "2031-12-25"));
		JobCalHolidayProvider provider = (JobCalHolidayProvider) SiteContext.get().getBean("jobCalHolidayProvider");

		// Both locales have a holiday in July. fr is the first code in the list that has any,
		// after the unknown xx, so only its day is returned. The range end counts, because the
		// 14th itself is found.
		assertEquals("[2031-07-14]", days(provider.findByDateRange(DAY.parse("2031-07-01"), DAY.parse("2031-07-14"), new String[] { "xx", fr, en })));
		// fr has nothing in the last week of December, so the answer comes from en, the next
		// locale in the list.
		assertEquals("[2031-12-25]", days(provider.findByDateRange(DAY.parse("2031-12-25"), DAY.parse("2031-12-31"), new String[] { fr, en })));
		// Neither locale has an August holiday, so the result is an empty list, not null.
		assertEquals("[]", days(provider.findByDateRange(DAY.parse("2031-08-01"), DAY.parse("2031-08-31"), new String[] { fr, en })));
	}

	private static HolidayCalendar holiday(String locale, String day) throws Exception {
		HolidayCalendar h = new HolidayCalendar();
		h.setLocaleCd(locale);
		h.setHolidayNm("Holiday");
		h.setHolidayDt(DAY.parse(day));
		return h;
	}

	/**
	 * Formats the dates in the order the provider returned them, so each assertion also checks
	 * that order.
	 */
	private static String days(List<HolidayCalendar> holidays) {
		List<String> days = new ArrayList<String>();
		for (HolidayCalendar h : holidays) {
			days.add(DAY.format(h.getHolidayDt()));
		}
		return days.toString();
	}
}
