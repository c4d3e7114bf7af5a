/*
 * Turns raw measure strings from a result row into display values. The treatment is chosen from
 * bracketed text patterns, bang-wrapped image references, column metadata and column-name
 * prefixes, and the first rule that matches wins. generateMeasureValue picks the value and column
 * name at an index and hands them to generateMeasureValueForColumn. That method returns an array
 * of the sort or original value, the display text, an empty string and, for links, images and
 * charts, a fourth property object. Numeric SAS date and datetime values become java Dates and are
 * formatted with per-locale SimpleDateFormat instances that are built lazily from resolver
 * patterns and kept as instance state across calls.
 */
package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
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

public class MeasureFormatter {
    private static final Logger logger = Logger
            .getLogger(MeasureFormatter.class);

    /**
     * Used for values in usd_-prefixed columns and for values whose metadata data type is
     * currency.
     */
    private MeasureCurrencyFormatter currencyFormatter;

    /**
     * Supplies the locale-specific date patterns that CachedDatePattern reads the first time each
     * format is requested.
     */
    private PreferenceResolverInterface preferenceResolverInterface;

    // Map of Locale to the cached date patterns, keyed by Locale
    private Map<Locale, CachedDatePattern> cachedDatePatterns = new HashMap<Locale, CachedDatePattern>();

    /**
     * Takes the currency factory singleton and the bean named "preferenceResolver" from the Spring
     * facade.
     */
    public MeasureFormatter() {
        currencyFormatter = new MeasureCurrencyFormatter(FlexCurrencyFactory.getInstance());

        // lookup the preferenceResolverInterface from springComponent
        preferenceResolverInterface = (PreferenceResolverInterface) SpringComponentFacade.getInstance().getComponent("preferenceResolver");
    }

    /**
     * Like the no-argument constructor, with the given currency factory.
     */
    public MeasureFormatter(FlexCurrencyFactory currencyFactory) {
        // Delegates to the two-argument constructor, so only the resolver lookup is shared with
        // the no-argument form.
        this(currencyFactory, (PreferenceResolverInterface) SpringComponentFacade.getInstance().getComponent("preferenceResolver"));
    }

    /**
     * Creates a formatter with an explicitly supplied currency factory and
     * preference resolver.
     *
     * @param currencyFactory
     * @param preferenceResolverInterface
     */
    @Deprecated
    public MeasureFormatter(FlexCurrencyFactory currencyFactory, PreferenceResolverInterface preferenceResolverInterface) {
        this.preferenceResolverInterface = preferenceResolverInterface;
        this.currencyFormatter = new MeasureCurrencyFormatter(currencyFactory);
    }

    /**
     * A non-static inner class, so it reads the enclosing formatter's resolver; each of the four
     * formats is built once on first request and then reused, and resolver pattern changes after
     * that are not picked up.
     */
    private class CachedDatePattern {
        private SimpleDateFormat longDateFormat;
        private SimpleDateFormat shortDateFormat;
        private SimpleDateFormat timeDateFormat;
        private SimpleDateFormat timeFormat;

        private Locale locale;

        public CachedDatePattern(Locale locale) {
            this.locale = locale;
        }

        public SimpleDateFormat getShortDateFormat() {
            if (this.shortDateFormat == null)
                this.shortDateFormat = new SimpleDateFormat(preferenceResolverInterface.getShortDateFormat().getPattern(locale), locale);
            return this.shortDateFormat;
        }

        public SimpleDateFormat getLongDateFormat() {
            if (this.longDateFormat == null)
                this.longDateFormat = new SimpleDateFormat(preferenceResolverInterface.getLongDateFormat().getPattern(locale), locale);
            return this.longDateFormat;
        }

        public SimpleDateFormat getTimeDateFormat() {
            if (this.timeDateFormat == null)
                this.timeDateFormat = new SimpleDateFormat(preferenceResolverInterface.getTimeDateFormat().getPattern(locale), locale);
            return this.timeDateFormat;
        }

        public SimpleDateFormat getTimeFormat() {
            if (this.timeFormat == null)
                this.timeFormat = new SimpleDateFormat(preferenceResolverInterface.getTimeFormat().getPattern(locale), locale);
            return this.timeFormat;
        }
    }

    /**
     * Get-or-create: entries are never removed, so the map grows by one entry for each distinct
     * locale passed in.
     */
    private CachedDatePattern getCachedDatePattern(Locale locale) {
        if (cachedDatePatterns.containsKey(locale)) {
            return cachedDatePatterns.get(locale);
        }

        cachedDatePatterns.put(locale, new CachedDatePattern(locale));

        return cachedDatePatterns.get(locale);
    }


    public Object[] generateMeasureValueForColumn(String measureValue, ColumnMetadata metadata, int measureIndex,  String columnName, String[] columns, String[] values, Locale locale) {
        // measureValueString[0] = the original measure value
        // measureValueString[1] = the measure value  - may be the same or it may be specially formatted
        // measureValueString[2] - shall remain an empty string
        // measureValueString[3] - special objects for any of our TrendPanel special objects
        Object measureValueString[] = new String[] {measureValue, measureValue, ""};

        // Convert text string and url format in [text|url] format to measureValueString
        Pattern pattern = Pattern.compile("\\[(.*)\\|(.*)\\]");
        // Both groups are greedy and find() searches anywhere in the string, so "[a|b|c]" yields
        // text "a|b" and url "c", and a bracket pair inside longer text also matches.
        Matcher matcher = pattern.matcher(measureValue);

        boolean matchFound = matcher.find();

        if(matchFound) {
            String text = matcher.group(1);
            String url = matcher.group(2);
            SpecialPropertyObject additional = new UrlPropertyObject(url);
            // Four elements here: the untouched original, the text shown, the empty third slot and
            // the url property object.
            return new Object[] {measureValue, text, "", additional};
        }

        // Convert text string in [valueToSort:valueToDisplay] format to measureValueString
        pattern = Pattern.compile("\\[(.*)\\:(.*)\\]");
        // Runs only after the url check failed, so "[x|y:z]" never reaches it; "[002:Medium]"
        // gives sort key "002" and label "Medium", replacing the original value in the first slot.
        matcher = pattern.matcher(measureValue);

        if(matcher.find()) {
            String order = matcher.group(1);
            String label = matcher.group(2);
            return new Object[] {order, label, ""};
        }

        // Needs a leading and trailing bang plus a colon; every bang is stripped, including inner
        // ones, and the display text is left empty.
        if(measureValue.startsWith("!") && measureValue.endsWith("!") && measureValue.contains(":")) {
            SpecialPropertyObject additional = new ImagePropertyObject(measureValue.replace("!", "")); // remove the bangs !
            return new Object[] {measureValue, "", "", additional};
        }
        // treat as date from SAS
        else if (columnName != null && metadata != null && metadata.getDataType() != null && metadata.getDataType().equalsIgnoreCase("datetime")) {
            // A missing spec is written back as date_time and TOD is rewritten to time on the
            // shared metadata object, so later calls with the same metadata see the changed spec.
            if(metadata.getFormatSpec() == null) {
                logger.warn("No format spec found for locale \"" + locale + "\", column name \"" + metadata.getColumnName() + "\", data type \"" + metadata.getDataType() + "\"");
                logger.warn("Falling back to SAS format spec \"date_time\"");
                metadata.setFormatSpec("date_time");
            } else if(metadata.getFormatSpec().equals("TOD")) {
                metadata.setFormatSpec("time");
            }
            // return as-is with a format specification from metadata
            return new Object[] {measureValue, formatDateTime(metadata.getFormatSpec(), measureValue, locale), ""};
        }
        // store createdDate as dttm_ or _dttm_ variable
        // store as an unformatted measureValueString[0] but as a formatted measureValueString[1]
        else if (columnName.startsWith("dttm_") || columnName.equals("alertTriggerDttm") || columnName.startsWith("_dttm_")) {
            // From here columnName must be non-null because startsWith is called on it;
            // generateMeasureValue always passes at least an empty string.
            if(metadata != null && metadata.getFormatSpec() != null && metadata.getFormatSpec().equals("TOD")) {
                return new Object[] {measureValue, formatDateTime("time", measureValue, locale), ""};
            }

            return new Object[] {measureValue, formatDateTime("date_time", measureValue, locale), ""};
        }
        // else if the measureValue matches the appropriate metadata for date,
        // return the measureValueString as a formatted date
        else if (metadata != null && metadata.getDataType() != null && metadata.getDataType().equals("date")) {
            // The short_date fallback is stored on the metadata, like the datetime case, so it
            // persists for later rows.
            if(metadata.getFormatSpec() == null) {
                logger.warn("No format spec found for locale \"" + locale + "\", column name \"" + metadata.getColumnName() + "\", data type \"" + metadata.getDataType() + "\"");
                logger.warn("Falling back to SAS format spec \"DATE\"");
                metadata.setFormatSpec("short_date");
            }

            return new Object[] {measureValue, formatDate(metadata.getFormatSpec(), measureValue, locale), ""};
        }else if (columnName.toLowerCase().contains("date")) {
            // Any name containing "date" in any case, such as "updateDate", is read as a numeric
            // SAS date, not a datetime.
            return new Object[] {measureValue, formatDate("short_date", measureValue, locale), ""};
        }else if(columnName.toLowerCase().contains("alert_severity") || columnName.toLowerCase().contains("alert severity") || (metadata != null && metadata.getDataType() != null && metadata.getDataType().equals("severity"))) {
            // generate alert severity graph
            return generateAlertSeverityChart(measureIndex, metadata, columns, values);
        }else if (columnName.toLowerCase().equals("rating")) {
            // generate KPI chart
            return generateKpiChart(measureIndex, metadata, columns, values);
        }

        // The default-locale parser only tests whether the whole string is numeric: parse stops at
        // the first character it cannot use, so "12.5" ends at index 4, equal to its length, while
        // "12abc" stops at 2 and the value is returned unchanged. An empty string also passes,
        // with index 0 and n null.
        NumberFormat f = NumberFormat.getInstance();

        ParsePosition p = new ParsePosition(0);
        Number n = f.parse(measureValue, p);

        // Perhaps this is a currency and measure name begins with usd_?
        if (p.getIndex() == measureValue.length()) {
            // A fresh array, so the display slot can be overwritten without touching the earlier
            // default.
            measureValueString = new String[] {measureValue, measureValue, ""};
            if (columnName.startsWith("usd_") || columnName.startsWith("_usd_")) {
                // Runs before the metadata check, so a currency data type below replaces this usd
                // result.
                measureValueString[1] = currencyFormatter.formatCurrency("usd", measureValue);
            }

            // perhaps currency because metadata says so ...
            if (metadata != null && metadata.getDataType() != null && metadata.getDataType().equals("currency") ) {
                String formatSpec = null;

                if(metadata.getFormatSpec() == null) {
                    logger.warn("No format spec found for locale \"" + locale + "\", column name \"" + metadata.getColumnName() + "\", data type \"" + metadata.getDataType() + "\"");
                    logger.warn("Falling back to default currency formatter");
                } else {
                    formatSpec = metadata.getFormatSpec(); // get the format spec
                }

                // A null spec is passed through when metadata has none, leaving formatCurrency to
                // use its default.
                measureValueString[1] = currencyFormatter.formatCurrency(formatSpec, measureValue);
            } else if (metadata != null && metadata.getDataType() != null && metadata.getDataType().equals("number") && n != null) { // add commas/other formatting
                // Parsing uses the default locale but output uses the caller's: with a US default,
                // "1234567" becomes "1.234.567" for Locale.GERMANY; n is null for an empty string,
                // which skips this branch.
                measureValueString[1] = NumberFormat.getInstance(locale).format(n);
            }
        }

        // Non-numeric values that matched no rule come back with the original text in both slots.
        return measureValueString;
    }

    /**
     * Looks up the value and column name at the given index and formats it
     * via generateMeasureValueForColumn.
     *
     * @param measureIndex
     * @param metadata
     * @param columns
     * @param values
     * @param globalLocale
     */
    public Object[] generateMeasureValue(int measureIndex, ColumnMetadata metadata,
            String[] columns, String[] values, Locale globalLocale) {
        // nothing happens
        if(values == null || values[measureIndex] == null) {
            // measureIndex must be within both arrays when they are non-null, because both are
            // indexed directly.
            return new Object[] {null, null, null};
        }

        String measureValue = values[measureIndex];
        // Empty rather than null, so the name checks in generateMeasureValueForColumn can call
        // methods on it.
        String columnName = "";

        if(columns != null && columns[measureIndex] != null) {
            columnName = columns[measureIndex];
        }

        return generateMeasureValueForColumn(measureValue, metadata, measureIndex, columnName, columns, values, globalLocale);
    }

    /**
     * Reads the string as a SAS datetime number; text that does not parse as a double is returned
     * as is.
     */
    public String formatDateTime(String formatSpec, String dateString, Locale locale) {
        Date date = null;
        try {
            double dt = Double.parseDouble(dateString);
            date = new Date(SASDateTimeFormat.SASDateTimeToJavaDate(dt));
            return formatDate(formatSpec, date, locale);
        } catch (NumberFormatException e) {
            return dateString;
        }
    }

    public String formatDate(String formatSpec, Date date, Locale locale) {
        // Built on every call and used only when SASFormat cannot handle the spec.
        SimpleDateFormat defaultFormat = new SimpleDateFormat("MMM/dd/yyyy", locale);

        // These four specs are matched case-insensitively to the resolver patterns; any other spec
        // is passed to SASFormat, whose output is trimmed of surrounding whitespace.
        if(formatSpec.equalsIgnoreCase("short_date")) {
            return getCachedDatePattern(locale).getShortDateFormat().format(date);
        } else if(formatSpec.equalsIgnoreCase("long_date")) {
            return getCachedDatePattern(locale).getLongDateFormat().format(date);
        }  else if(formatSpec.equalsIgnoreCase("date_time")) {
            return getCachedDatePattern(locale).getTimeDateFormat().format(date);
        } else if(formatSpec.equalsIgnoreCase("time")) {
            return getCachedDatePattern(locale).getTimeFormat().format(date);
        }

        try {
            SASFormat sasFormat = SASFormat.getInstance(formatSpec, locale);

            return sasFormat.format(date).trim();
        } catch (Exception e) {
            logger.warn("Could not format date " + date + " with formatSpec \"" + formatSpec + "\", Exception was: " + e);
            logger.warn("Falling back to default date format " + defaultFormat.toPattern());

            // Any exception from building or applying the SASFormat lands here, so a bad spec
            // still yields a date string.
            return defaultFormat.format(date);
        }
    }

    /**
     * Uses the SAS date conversion, not the datetime one in formatDateTime, so the same number
     * gives a different instant depending on which method handles it.
     */
    public String formatDate(String formatSpec, String dateString, Locale locale) {
        Date date = null;
        try {
            double dt = Double.parseDouble(dateString);
            date = new Date(SASDateTimeFormat.SASDateToJavaDate(dt));
        } catch (NumberFormatException e) {
            return dateString;
        }
        return formatDate(formatSpec, date, locale);
    }

    /**
     * Builds a KPI chart entry with the score and, if present, the gauge value
     * as target.
     */
    private Object[] generateKpiChart(int measureIndex, ColumnMetadata metadata,
            String[] columns, String[] values) {
        //{"type":"kpi","score":"26","target":"10"}

        String measureValue = values[measureIndex].toLowerCase();

        // A plain map, not a SpecialPropertyObject like the other chart and link results.
        Map<String, String> additional = new HashMap<String, String>();
        additional.put("type", "kpi");

        // lookup gauge value column:
        // gaugevalue, __gaugevalue or ___gaugevalue
        String gaugevalue = null;

        // Loops over values.length but indexes columns, so columns must be at least as long; the
        // break makes the first gauge column win.
        for(int i = 0; i < values.length; i++) {
            if(columns[i] != null) {
                String columnName = columns[i].toLowerCase();

                if(columnName.equals("gaugevalue") || columnName.equals("__gaugevalue") || columnName.equals("___gaugevalue")) {
                    gaugevalue = values[i];
                    break;
                }
            }
        }

        if(gaugevalue != null) {
            additional.put("target", gaugevalue);
        }

        // With "26" at the measure index and a gaugevalue column holding "10", the map gets type
        // kpi, target "10" and score "26"; without a gauge column there is no target key.
        additional.put("score", measureValue);

        return new Object[] {measureValue, "", "", additional};
    }

    /**
     * Builds an alert severity chart entry using the min_, max_ and median_
     * columns that belong to the measure column.
     */
    private Object[] generateAlertSeverityChart(int measureIndex, ColumnMetadata metadata, String[] columns, String[] values) {
        // Lowercased like the KPI score; the display slot of the result stays empty.
        String measureValue = values[measureIndex].toLowerCase();

        // lookup alert severity results columns
        // min_<column>
        // max_<column>
        // median_<column>

        String minColumn = "min_" + columns[measureIndex];
        String maxColumn = "max_" + columns[measureIndex];
        String medianColumn = "median_" + columns[measureIndex];

        // Defaults used when no matching column exists; for column "risk" the loop looks for
        // "min_risk", "max_risk" and "median_risk" in any case.
        String minValue = "0";
        String maxValue = "1000";
        String medianValue = null;

        // No break, so if a name repeats, the last match wins; values must be at least as long as
        // columns.
        for(int i = 0; i < columns.length; i++) {
            if(columns[i] != null) {
                if(columns[i].equalsIgnoreCase(minColumn)) {
                    minValue = values[i];
                }

                if(columns[i].equalsIgnoreCase(maxColumn)) {
                    maxValue = values[i];
                }

                if(columns[i].equalsIgnoreCase(medianColumn)) {
                    medianValue = values[i];
                }
            }
        }

        SpecialPropertyObject additional = new AlertSeverityPropertyObject(minValue, maxValue, medianValue);

        return new Object[] {measureValue, "", "", additional};
    }

    /**
     * Returns the grouping panel string unchanged, and null in gives null out.
     */
    public String generateLocation(String groupingPanel) {
        if(groupingPanel == null) {
            return null;
        }

        return groupingPanel;
    }
}
