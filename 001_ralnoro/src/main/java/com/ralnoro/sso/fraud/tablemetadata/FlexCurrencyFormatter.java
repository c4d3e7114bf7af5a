/*
 * Carries the settings for formatting a currency amount. All are held as strings, with defaults of
 * a left-aligned "$" symbol, "." decimal separator, precision "2", rounding "up", "," thousands
 * separator, and "true" for both flags. The setters for alignSymbol, rounding, useNegativeSign and
 * useThousandsSeparator throw RuntimeException for values outside fixed lists; the other setters
 * store any value. The entity constructor copies each field through these setters, so one invalid
 * column aborts construction. A DecimalFormat slot lets callers cache a built formatter.
 */
package com.ralnoro.sso.fraud.tablemetadata;

import com.ralnoro.sso.fraud.beans.hib.CurrencyEntity;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class FlexCurrencyFormatter {

    private String alignSymbol = "left";
    private String currencySymbol = "$";
    private String decimalSeparator = ".";
    private String precision = "2";
    private String rounding = "up";
    private String thousandsSeparator = ",";
    private String useNegativeSign = "true";
    private String useThousandsSeparator = "true";

    /**
     * Not derived from the string fields: it stays null until setDecimalFormatterPattern is
     * called, and changing a setting here does not clear it.
     */
    private DecimalFormat decimalFormatterPattern = null; // cached formatter

    /**
     * Membership uses equals, so checks are case-sensitive: "Left" or "TRUE" is rejected, and so
     * is null, since the lists hold no null.
     */
    private static final List<String> alignSymbolVals = Arrays.asList(new String[] {"left", "right"});
    private static final List<String> roundingVals = Arrays.asList(new String[] {"none", "up", "down", "nearest"});
    private static final List<String> trueFalseVals = Arrays.asList(new String[] {"true", "false"});

    public FlexCurrencyFormatter() {
    }

    public FlexCurrencyFormatter(CurrencyEntity currencyEntity) {
        // The first setter that rejects a value throws out of the constructor; FlexCurrencyFactory
        // catches this and skips that row.
        setAlignSymbol(currencyEntity.getAlignSymbol());
        setCurrencySymbol(currencyEntity.getCurrencySymbol());
        setDecimalSeparator(currencyEntity.getDecimalSeparator());
        // String concatenation turns the entity's precision into text, e.g. 2 becomes "2".
        setPrecision(currencyEntity.getPrecision()+"");
        setRounding(currencyEntity.getRounding());
        setThousandsSeparator(currencyEntity.getThousandsSeparator());
        setUseNegativeSign(currencyEntity.getUseNegativeSign());
        setUseThousandsSeparator(currencyEntity.getUseThousandsSeparator());
    }


    public String getAlignSymbol() {
        return alignSymbol;
    }
    public void setAlignSymbol(String alignSymbol) {
        // For example, setAlignSymbol("center") throws with a message listing [left, right] and
        // the value found.
        if (! alignSymbolVals.contains(alignSymbol)) {
            throw new RuntimeException("alignSymbol must be in: " + alignSymbolVals + " found: " + alignSymbol);
        }
        this.alignSymbol = alignSymbol;
    }
    public String getCurrencySymbol() {
        return currencySymbol;
    }
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }
    public String getDecimalSeparator() {
        return decimalSeparator;
    }
    public void setDecimalSeparator(String decimalSeparator) {
        this.decimalSeparator = decimalSeparator;
    }
    public String getPrecision() {
        return precision;
    }
    public void setPrecision(String precision) {
        // No check is made, so any text, numeric or not, is stored as given.
        this.precision = precision;
    }
    public String getRounding() {
        return rounding;
    }
    public void setRounding(String rounding) {
        if (! roundingVals.contains(rounding)) {
            throw new RuntimeException("rounding must be in: " + roundingVals + " found: " + rounding);
        }
        this.rounding = rounding;
    }
    public String getThousandsSeparator() {
        return thousandsSeparator;
    }
    public void setThousandsSeparator(String thousandsSeparator) {
        this.thousandsSeparator = thousandsSeparator;
    }
    public String getUseNegativeSign() {
        return useNegativeSign;
    }
    public void setUseNegativeSign(String useNegativeSign) {
        if (! trueFalseVals.contains(useNegativeSign)) {
            throw new RuntimeException("useNegativeSign must be in: " + trueFalseVals + " found: " + useNegativeSign);
        }
        this.useNegativeSign = useNegativeSign;
    }
    public String getUseThousandsSeparator() {
        return useThousandsSeparator;
    }
    public void setUseThousandsSeparator(String useThousandsSeparator) {
        if (! trueFalseVals.contains(useThousandsSeparator)) {
            throw new RuntimeException("useThousandsSeparator must be in: " + trueFalseVals + " found: " + useThousandsSeparator);
        }
        this.useThousandsSeparator = useThousandsSeparator;
    }
    public DecimalFormat getDecimalFormatterPattern() {
        return decimalFormatterPattern;
    }
    public void setDecimalFormatterPattern(DecimalFormat decimalFormatterPattern) {
        this.decimalFormatterPattern = decimalFormatterPattern;
    }
}
