/*
 * Holds the dialog-wide settings read from a search dialog config: title, search button label,
 * delimiter, and the label, minimum, maximum, step and starting value of a max-rows control. The
 * deserializer's getProperties fills it, and replaceParameterrs can then put request parameters
 * into its text fields.
 */
package com.ralnoro.sso.fraud.dynamicdialog;

import java.util.Map;

public class DialogProperties {
	private String maxRowsLabel;
	private int maxRowsMin;
    private int maxRowsMax;
    private int maxRowsStep;
    /**
     * Starting value of the max-rows control; getProperties sets it to the configured value, or to
     * the minimum when no value is given.
     */
    private int maxRowsValue;
    private String title;
    private String buttonLabel;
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
	
	/**
	 * Only the four String fields are sent through
	 * DynamicDialogGenerator.replaceParametersInString with the same map, and each is overwritten
	 * with the returned value. The int max-rows fields are left as they are.
	 */
	public void replaceParameterrs(Map<String, String> parameterMap) {
		maxRowsLabel = DynamicDialogGenerator.replaceParametersInString(maxRowsLabel, parameterMap);
		title = DynamicDialogGenerator.replaceParametersInString(title, parameterMap);
		buttonLabel = DynamicDialogGenerator.replaceParametersInString(buttonLabel, parameterMap);
		concatDelimiter = DynamicDialogGenerator.replaceParametersInString(concatDelimiter, parameterMap);
	}

}
