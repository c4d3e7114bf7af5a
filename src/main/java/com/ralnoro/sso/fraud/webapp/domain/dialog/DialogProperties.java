/*
 * Holds the settings the dialog needs besides its form elements: title, button label,
 * concatenation delimiter and the max-rows control. DynamicDialogGenerator.getProperties fills it.
 */
package com.ralnoro.sso.fraud.webapp.domain.dialog;

public class DialogProperties {
    /**
     * The five max-rows fields stay at their defaults (null label, zero numbers) unless the
     * configuration supplies label, min, max and step together.
     */
    private String maxRowsLabel;
    private int maxRowsMin;
    private int maxRowsMax;
    private int maxRowsStep;
    /**
     * Initial value of the max-rows control. When none is configured, getProperties uses the
     * minimum.
     */
    private int maxRowsValue;
    private String title;
    private String buttonLabel;
    /**
     * Copied as-is from the dialog configuration, null included.
     */
    private String concatDelimiter;
    
    public int getMaxRowsValue() {
        return maxRowsValue;
    }
    
    public void setMaxRowsValue(int maxRowsValue) {
        this.maxRowsValue = maxRowsValue;
    }
    
    public String getMaxRowsLabel() {
        return maxRowsLabel;
    }
    
    public void setMaxRowsLabel(String maxRowsLabel) {
        this.maxRowsLabel = maxRowsLabel;
    }
    
    public int getMaxRowsMin() {
        return maxRowsMin;
    }
    
    public void setMaxRowsMin(int maxRowsMin) {
        this.maxRowsMin = maxRowsMin;
    }
    
    public int getMaxRowsMax() {
        return maxRowsMax;
    }
    
    public void setMaxRowsMax(int maxRowsMax) {
        this.maxRowsMax = maxRowsMax;
    }
    
    public int getMaxRowsStep() {
        return maxRowsStep;
    }
    
    public void setMaxRowsStep(int maxRowsStep) {
        this.maxRowsStep = maxRowsStep;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }
    
    public String getConcatDelimiter() {
        return concatDelimiter;
    }
    
    public void setConcatDelimiter(String concatDelimiter) {
        this.concatDelimiter = concatDelimiter;
    }
}
