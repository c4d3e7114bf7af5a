/*
 * Holds one currency's display settings as strings, starting from defaults: "$" symbol aligned
 * left, "." decimals, "," thousands, precision "2" and rounding "up". Setters for alignSymbol,
 * rounding, useNegativeSign and useThousandsSeparator throw RuntimeException for values outside
 * fixed lists; the others accept any string. The entity constructor copies a CurrencyEntity
 * through these setters in turn, so one bad field aborts construction.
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
     * Transient and set by neither constructor; stays null until setDecimalFormatterPattern is
     * called.
     */
    private transient DecimalFormat decimalFormatterPattern = null;

    /**
     * Matching is exact and case-sensitive: "Left" or null is rejected.
     */
    private final static List<String> alignSymbolVals = Arrays.asList(new String[] {"left","right"});
    private final static List<String> roundingVals = Arrays.asList(new String[] {"none","up","down","nearest"});
    private final static List<String> trueFalseVals = Arrays.asList(new String[] {"true","false"});

    public FlexCurrencyFormatter() {
        super();
    }

    public FlexCurrencyFormatter(CurrencyEntity currencyEntity) {
        super();
        this.setAlignSymbol(currencyEntity.getAlignSymbol());
        this.setCurrencySymbol(currencyEntity.getCurrencySymbol());
        this.setDecimalSeparator(currencyEntity.getDecimalSeparator());
        // Concatenation turns the entity precision into text, e.g. 2 becomes "2".
        this.setPrecision(currencyEntity.getPrecision() + "");
        this.setRounding(currencyEntity.getRounding());
        // Separators and the symbol are copied without any check.
        this.setThousandsSeparator((currencyEntity.getThousandsSeparator()));
        this.setUseNegativeSign((currencyEntity.getUseNegativeSign()));
        this.setUseThousandsSeparator(currencyEntity.getUseThousandsSeparator());
    }

    public String getAlignSymbol() {
        return alignSymbol;
    }
    public void setAlignSymbol(String alignSymbol) {
        // A value such as "center" throws before assignment, so the previous value stays.
        if (!alignSymbolVals.contains(alignSymbol)) {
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
    /**
     * Unlike the checked setters, any string is kept here, including non-numbers.
     */
    public void setPrecision(String precision) {
        this.precision = precision;
    }
    public String getRounding() {
        return rounding;
    }
    public void setRounding(String rounding) {
        if (!roundingVals.contains(rounding)) {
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
        // Only the exact lowercase strings "true" and "false" pass; "TRUE" or "yes" throws.
        if (!trueFalseVals.contains(useNegativeSign)) {
            throw new RuntimeException("useNegativeSign must be in: " + trueFalseVals + " found: " + useNegativeSign);
        }
        this.useNegativeSign = useNegativeSign;
    }
    public String getUseThousandsSeparator() {
        return useThousandsSeparator;
    }
    public void setUseThousandsSeparator(String useThousandsSeparator) {
        if (!trueFalseVals.contains(useThousandsSeparator)) {
            throw new RuntimeException("useThousandsSeparator must be in: " + trueFalseVals + " found: " + useThousandsSeparator);
        }
        this.useThousandsSeparator = useThousandsSeparator;
    }

    /**
     * @return the decimalFormatterPattern
     */
    public DecimalFormat getDecimalFormatterPattern() {
        return decimalFormatterPattern;
    }

    /**
     * @param decimalFormatterPattern the decimalFormatterPattern to set
     */
    public void setDecimalFormatterPattern(DecimalFormat decimalFormatterPattern) {
        this.decimalFormatterPattern = decimalFormatterPattern;
    }
}
