package com.ralnoro.sso.fraud.export;

import java.util.List;

/**
 * POJO to represent a Sheet on SNA Grid.
 *
 */
public class SNASheet {

	/**
	 * Read only for the "alerts" view.
	 */
	private List<SNARow> snaRows;
	private String fileName;
	private String sheetName;
	/**
	 * Untyped, so Gson keeps each tab as maps and lists. Read only for the "details" view.
	 */
	private List<Object> tabs;
    /**
     * Null or empty is treated as "alerts" by ExportExcel.
     */
    private String whichView;

	/**
	 * @return the snaRows
	 */
	public List<SNARow> getSnaRows() {
		return snaRows;
	}

	/**
	 * @param snaRows the snaRows to set
	 */
	public void setSnaRows(List<SNARow> snaRows) {
		this.snaRows = snaRows;
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param fileName the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @return the sheetName
	 */
	public String getSheetName() {
		return sheetName;
	}

	/**
     * @param tabs the tabs to set
     */
    public void setTabs(List<Object> tabs) {
        this.tabs = tabs;
    }

    /**
     * @return the tabs
     */
    public List<Object> getTabs() {
        return tabs;
    }

    /**
	 * @param sheetName the sheetName to set
	 */
	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}
	
	 public void setWhichView(String whichView) {
		this.whichView = whichView;
	}

	public String getWhichView() {
		return whichView;
	}

}
