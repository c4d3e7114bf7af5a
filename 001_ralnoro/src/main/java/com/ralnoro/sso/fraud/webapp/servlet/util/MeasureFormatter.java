package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.sso.fraud.beans.measures.AlertSeverityPropertyObject;
import com.ralnoro.sso.fraud.beans.measures.ImagePropertyObject;
import com.ralnoro.sso.fraud.beans.measures.SpecialPropertyObject;
import com.ralnoro.sso.fraud.beans.measures.UrlPropertyObject;
import com.ralnoro.sso.fraud.tablemetadata.ColumnMetadata;
import com.ralnoro.sso.fraud.tablemetadata.FlexCurrencyFactory;
import com.ralnoro.text.SASDateTimeFormat;
import com.ralnoro.text.SASFormat;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

@SuppressWarnings("deprecation")
public class MeasureFormatter {

	private static final Logger logger = Logger.getLogger(MeasureFormatter.class);
	/**
	 * Maps short SAS format names to full SAS format names that SASFormat handles.
	 */
	private static Map<String, String> dateFormats;
	/**
	 * Maps SAS format names to SimpleDateFormat patterns, bypassing SASFormat entirely.
	 */
	private static Map<String, String> simpleDateFormats;

	private MeasureCurrencyFormatter currencyFormatter;

	static {
		dateFormats = new HashMap<String, String>();
		dateFormats.put("DDMMYY", "DDMMYY10");
		dateFormats.put("MMDDYY", "MMDDYY10");
		dateFormats.put("MMYY", "MMYYS");
		dateFormats.put("WEEKDATE", "DOWNAME");
		dateFormats.put("WEEKDATX", "DOWNAME");
		dateFormats.put("DTWKDATX", "DOWNAME");
		dateFormats.put("WORDDATE", "MONNAME");
		dateFormats.put("WORDDATX", "MONNAME");
		dateFormats.put("MONTH", "MONNAME");
		dateFormats.put("JULIAN", "JULIAN7");
		dateFormats.put("YYMM", "YYMMS");

		simpleDateFormats = new HashMap<String, String>();
		simpleDateFormats.put("DATE", "MMM/dd/yyyy");
		simpleDateFormats.put("YYMON", "MMMyy");
		simpleDateFormats.put("YYMMDD", "yyyy/MM/dd");
		simpleDateFormats.put("DATEAMPM", "MMM dd, yyyy hh:mm a");
		simpleDateFormats.put("DATETIME", "MMM dd, yyyy hh:mm a");
		simpleDateFormats.put("TOD", "hh:mm:ss a");
	}

	public MeasureFormatter() {
		currencyFormatter = new MeasureCurrencyFormatter(FlexCurrencyFactory.getInstance());
	}

	public MeasureFormatter(final FlexCurrencyFactory currencyFactory) {
		currencyFormatter = new MeasureCurrencyFormatter(currencyFactory);
	}

	/**
	 * Format measure value based on type (text, date, etc)
	 */
	public Object[] generateMeasureValue(int measureIndex, ColumnMetadata metadata, String[] columns, String[] values, Locale locale) {
		// A null array or a null entry yields three nulls instead of the usual display triple.
		if (values == null || values[measureIndex] == null) { return new Object[] { null, null, null }; }

		String measureValue = values[measureIndex];
		// Layout: [raw value, display text, third slot, optional property object]. Branches that
		// return early replace this default.
		Object[] newValue = new String[] { "", measureValue, "" };

		// check for special string, these are not dates
		// object details special text [text|url]
		Pattern pattern = Pattern.compile("\\[(.*)\\|(.*:.*)\\]");
		Matcher matcher = pattern.matcher(measureValue);
		boolean matchFound = matcher.find();
		if (matchFound) {
			String text = matcher.group(1);
			String url = matcher.group(2);
			SpecialPropertyObject additional = new UrlPropertyObject(url);
			newValue = new Object[] { measureValue, text, "", additional };
			return newValue;
		}

		// object image special value (!...!) containing a url
		if (measureValue.startsWith("!") && measureValue.endsWith("!") && measureValue.contains(":")) {
			SpecialPropertyObject additional = new ImagePropertyObject(measureValue.replace("!", ""));
			newValue = new Object[] { measureValue, "", "", additional };
			return newValue;
		}

		// Search in metadata for dates
		if (columns[measureIndex] != null && metadata != null && metadata.getDataType() != null
				&& metadata.getDataType().equals("datetime")) {
			if (metadata.getFormatSpec() == null) {
				logger.warn("No format spec found for locale \"" + locale + "\", column name \"" + metadata.getColumnName() + "\", data type \""
						+ metadata.getDataType() + "\"");
				logger.warn("Falling back to SAS format spec \"DATETIME\"");
				metadata.setFormatSpec("DATETIME");
			}
			return new Object[] { measureValue, formatDateTime(metadata.getFormatSpec(), measureValue, locale), "" };
		}

		String columnName = columns[measureIndex] != null ? columns[measureIndex] : "";
		// Name-based datetime detection, used only when the metadata is not "datetime".
		if (columnName.startsWith("dttm_") || columnName.equals("alertTriggerDttm")
				|| columnName.startsWith("_dttm_")) {
			return new Object[] { measureValue, formatDateTime("DATETIME", measureValue, locale), "" };
		} else if (metadata != null && metadata.getDataType() != null && metadata.getDataType().equals("date")) {			
			if (metadata.getFormatSpec() == null) {
				logger.warn("No format spec found for locale \"" + locale + "\", column name \"" + metadata.getColumnName() + "\", data type \""
						+ metadata.getDataType() + "\"");
				logger.warn("Falling back to SAS format spec \"DATE\"");
				metadata.setFormatSpec("DATE");
			}
			newValue = new Object[] { measureValue, formatDate(metadata.getFormatSpec(), measureValue, locale), "" };
		} else if (columnName.toLowerCase().contains("date")) {
			newValue = new Object[] { measureValue, formatDate("DATE", measureValue, locale), "" };
		} else if (columnName.toLowerCase().contains("alert_severity")
				|| columnName.toLowerCase().contains("alert severity")
				|| (metadata != null && metadata.getDataType() != null && metadata.getDataType().equals("severity"))) {
			return generateAlertSeverityChart(measureIndex, metadata, columns, values);
		} else if (columnName.toLowerCase().equals("rating")) {
			return generateKpiChart(measureIndex, metadata, columns, values);
		} else {
			// Check for numbers and format them
			NumberFormat formatter = NumberFormat.getInstance();
			ParsePosition pos = new ParsePosition(0);
			formatter.parse(measureValue, pos);
			if (pos.getIndex() == measureValue.length()) {
				// The string measureValue is a number
				newValue = new String[] { measureValue, measureValue, "" };
				// A "currency" data type checked below overrides this "usd" result.
				if (columnName.startsWith("usd_") || columnName.startsWith("_usd_")) {
					newValue[1] = currencyFormatter.formatCurrency("usd", measureValue);
				}
				if (metadata != null && metadata.getDataType() != null && metadata.getDataType().equals("currency")) {
					// When the metadata has no spec, a null spec is passed to the currency
					// factory.
					String formatSpec = null;
					if (metadata.getFormatSpec() == null) {
						logger.warn("No format spec found for locale \"" + locale + "\", column name \"" + metadata.getColumnName() + "\", data type \""
								+ metadata.getDataType() + "\"");
						logger.warn("Falling back to default currency formatter");
					} else {
						formatSpec = metadata.getFormatSpec();
					}
					newValue[1] = currencyFormatter.formatCurrency(formatSpec, measureValue);
				}
			}
			return newValue;
		}
		return newValue;
	}

	@Deprecated
	public String formatDateTime(String formatSpec, String dateString) {
		// A non-numeric string throws NumberFormatException to the caller. This overload does not
		// catch it.
		Date date = new Date(SASDateTimeFormat.SASDateTimeToJavaDate(Double.parseDouble(dateString)));

		return formatDate(formatSpec, date);
	}

	public String formatDateTime(String formatSpec, String dateString, Locale locale) {
		Date date = null;
		try {
			date = new Date(SASDateTimeFormat.SASDateTimeToJavaDate(Double.parseDouble(dateString)));
		} catch (NumberFormatException e) {
			// Can't parse a datetime from the dateString, so we just return the input
			return dateString;
		}

		return formatDate(formatSpec, date, locale);
	}

	/**
	 * Converts a Date object into a string formatted according the given SAS format string. If the given date format is not
	 * found or is not valid, the date is instead formatted using the simple default format "MMM/dd/yyyy".
	 * 
	 * @param formatSpec
	 *            The SAS format string specifying how to format the given date
	 * @param date
	 *            The date to format
	 * @return The date as a string formatted according to the given format string
	 */
	public String formatDate(String formatSpec, Date date, Locale locale) {

		// Fall back to simple default date format
		SimpleDateFormat format = new SimpleDateFormat("MMM/dd/yyyy");

		// Attempt to use special mapping from our simple SAS date format to a full SAS date format
		if (dateFormats.containsKey(formatSpec)) {
			// The remapped name replaces formatSpec. Only NullPointerException falls back to the
			// default pattern here; other exceptions reach the caller.
			formatSpec = dateFormats.get(formatSpec);
			try {
				SASFormat sasFormat = SASFormat.getInstance(formatSpec, locale);
				return sasFormat.format(date).trim();
			} catch (NullPointerException e) {
				// Use default date format
				return format.format(date);
			}
		} else if (simpleDateFormats.containsKey(formatSpec)) {
			// SimpleDateFormat built from a pattern alone uses the JVM default locale, not the
			// locale argument.
			format = new SimpleDateFormat(simpleDateFormats.get(formatSpec));
			return format.format(date);
		}

		if (formatSpec.equals("YYQC") || formatSpec.equals("DTYYQC")) {
			SASFormat sasFormat = SASFormat.getInstance("YYQC", locale);
			String result = sasFormat.format(date).trim();
			// Takes the characters at positions 2–3 and the text after ':'. A result shaped like
			// "2015:3" yields "Q3 15".
			String year = result.substring(2, 4);
			String quarter = result.substring(result.indexOf(':') + 1);
			return "Q" + quarter + " " + year;
		}

		try {
			SASFormat sasFormat = SASFormat.getInstance(formatSpec, locale);
			return sasFormat.format(date).trim();
		} catch (Exception e) {
			// Use default date format
			logger.warn("Could not format date " + date + " with formatSpec \"" + formatSpec + "\", Exception was: " + e);
			logger.warn("Falling back to default date format " + format.toPattern());
			return format.format(date);
		}
	}

	@Deprecated
	public String formatDate(String formatSpec, Date date) {
		return formatDate(formatSpec, date, Locale.getDefault());
	}

	/**
	 * Converts a SAS date string into a string formatted according the given SAS format string. If the given date format is
	 * not found or is not valid, the date is instead formatted using the simple default format "MMM/dd/yyyy". For invalid SAS
	 * date strings (i.e. dates that cannot be parsed into a long), the input string is simply returned.
	 * 
	 * @param formatSpec
	 *            The SAS format string specifying how to format the given date
	 * @param dateString
	 *            The string containing the date (as a SAS date value) to format
	 * @return The date as a string formatted according to the given format string. If the input is not a valid SAS date string,
	 *         then it is simply returned
	 */
	public String formatDate(String formatSpec, String dateString, Locale locale) {
		Date date = null;
		try {
			// SAS date values must be whole numbers. "21000.5" fails Long.parseLong and is
			// returned unchanged.
			date = new Date(SASDateTimeFormat.SASDateToJavaDate(Long.parseLong(dateString)));
		} catch (NumberFormatException e) {
			// Can't parse a date from the dateString, so we just return the input
			return dateString;
		}

		return formatDate(formatSpec, date, locale);
	}

	public String formatDate(String formatSpec, String dateString) {
		return formatDate(formatSpec, dateString, Locale.getDefault());
	}

	private Object[] generateKpiChart(int measureIndex, ColumnMetadata metadata, String[] columns, String[] values) {

		// The lowercased value becomes both the returned raw value and the KPI score.
		String measureValue = values[measureIndex].toLowerCase();

		// Setup the kpi properties
		Map<String, String> additional = new HashMap<String, String>();
		additional.put("type", "kpi");

		// Get Gauge Value
		String gaugevalue = values[measureIndex];
		// The first column named "gaugevalue" (any case) supplies the target. Without one, the
		// target is the measure's own unlowered value.
		for (int i = 0; i < values.length; i++) {
			if (columns[i].toLowerCase().equals("gaugevalue")) {
				gaugevalue = values[i];
				break;
			}
		}
		additional.put("target", gaugevalue);
		additional.put("score", measureValue);

		return new Object[] { measureValue, "", "", additional };
	}

	private Object[] generateAlertSeverityChart(int measureIndex, ColumnMetadata metadata, String[] columns, String[] values) {
		String measureValue = values[measureIndex].toLowerCase();

		// Look up the min, max and median columns for this measure
		String minColumn = "min_" + columns[measureIndex];
		String maxColumn = "max_" + columns[measureIndex];
		String medianColumn = "median_" + columns[measureIndex];

		// Defaults to 0 and 1000 when no min_/max_ companion column exists; the median stays null.
		// Matching does not stop early, so the last duplicate column wins.
		String minValue = "0";
		String maxValue = "1000";
		String medianValue = null;
		for (int i = 0; i < columns.length; i++) {
			if (columns[i] == null) {
				continue;
			}
			if (columns[i].equalsIgnoreCase(minColumn)) {
				minValue = values[i];
			}
			if (columns[i].equalsIgnoreCase(maxColumn)) {
				maxValue = values[i];
			}
			if (columns[i].equalsIgnoreCase(medianColumn)) {
				medianValue = values[i];
			}
		}

		SpecialPropertyObject additional = new AlertSeverityPropertyObject(minValue, maxValue, medianValue);

		return new Object[] { measureValue, "", "", additional };
	}

	public String generateLocation(String groupingPanel) {
		if (groupingPanel == null) return null;

		return groupingPanel;
	}

}
