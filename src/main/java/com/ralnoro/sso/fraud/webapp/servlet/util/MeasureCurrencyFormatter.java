package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.sso.fraud.tablemetadata.FlexCurrencyFactory;
import com.ralnoro.sso.fraud.tablemetadata.FlexCurrencyFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Formatter utility class that takes in information about currency data and converts it into formatted strings.
 */
public class MeasureCurrencyFormatter {

    private FlexCurrencyFactory currencyFactory;

    /** Initializes the formatter with the currency format bean factory that contains the format information. */
    public MeasureCurrencyFormatter(FlexCurrencyFactory factory) {
        currencyFactory = factory;
    }

    /**
     * Only the first character of each separator string is used. Precision sets both the minimum
     * and maximum fraction digits, so precision "2" turns 1234.5 into "1234.50", or "1,234.50"
     * with grouping on and ',' as the separator.
     */
    public static DecimalFormat getDecimalFormatterPattern(FlexCurrencyFormatter format) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setDecimalSeparator(format.getDecimalSeparator().charAt(0));
        boolean useGrouping = false;

        if ("true".equals(format.getUseThousandsSeparator())) {
            symbols.setGroupingSeparator(format.getThousandsSeparator().charAt(0));
            useGrouping = true;
        }

        DecimalFormat formatter = new DecimalFormat("#,##0.###", symbols);
        formatter.setMaximumFractionDigits(Integer.parseInt(format.getPrecision()));
        formatter.setMinimumFractionDigits(Integer.parseInt(format.getPrecision()));
        formatter.setGroupingUsed(useGrouping);
        // Only the exact string "false" switches negatives to parentheses, so -5 with precision 0
        // becomes "(5)".
        if ("false".equals(format.getUseNegativeSign())) {
            formatter.setNegativePrefix("(");
            formatter.setNegativeSuffix(")");
        }
        return formatter;
    }

    /**
     * Rounding goes to whole units before the precision is applied. With "up" and precision 2, 2.1
     * becomes "3.00". Any other rounding value leaves the number unchanged.
     */
    public static String formatCurrency(DecimalFormat format, FlexCurrencyFormatter flexFormat, double value) {
        if ("up".equals(flexFormat.getRounding())) {
            value = Math.ceil(value);
        } else if ("down".equals(flexFormat.getRounding())) {
            value = Math.floor(value);
        } else if ("nearest".equals(flexFormat.getRounding())) {
            value = Math.round(value);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(format.format(value));
        // Any alignment other than "left" or "right" leaves the currency symbol out.
        if ("left".equals(flexFormat.getAlignSymbol())) {
            sb.insert(0, flexFormat.getCurrencySymbol());
        } else if ("right".equals(flexFormat.getAlignSymbol())) {
            sb.append(flexFormat.getCurrencySymbol());
        }
        return sb.toString();
    }

    /**
     * Formats a double as a currency string according to the settings indicated by formatSpec. If the input string cannot be
     * parsed into a double, an empty string is returned.
     * 
     * @param formatSpec
     *            The string that maps to a particular currency formatter in the currency factory
     * @param currencyString
     *            The string to format as currency
     * @return The string formatted according to specification
     */
    public String formatCurrency(String formatSpec, String currencyString) {
        FlexCurrencyFormatter formatter = currencyFactory.getCurrency(formatSpec);

        // The pattern is built once and stored on the shared formatter bean, so later calls reuse
        // a copy of it.
        DecimalFormat format;
        synchronized (formatter) {
            if (formatter.getDecimalFormatterPattern() == null) formatter.setDecimalFormatterPattern(getDecimalFormatterPattern(formatter));
            format = (DecimalFormat) formatter.getDecimalFormatterPattern().clone();
        }
        String defaultResult = "";
        try {
            defaultResult = formatCurrency(format, formatter, Double.parseDouble(currencyString));
        } catch (NumberFormatException e) {
            // Unparsable input returns an empty string without escaping.
            return "";
        }

        // Escaped so the result can be embedded in a JavaScript string.
        return StringEscapeUtils.escapeJavaScript(defaultResult);
    }
}
