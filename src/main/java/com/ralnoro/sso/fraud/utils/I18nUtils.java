/*
 * Holds localization keys: one default grouping panel label and several error messages.
 * ChartUpdater.createChart uses GROUPING_PANEL_DEFAULT with grouping panel localization turned on.
 */
package com.ralnoro.sso.fraud.utils;

public class I18nUtils {

	/* Grouping panels */
	public static final String GROUPING_PANEL_DEFAULT = "alert_details_grouping_panel_default";
	
	/* Error messages */
	public static final String DATABASE_ERROR = "error_database_error";
	public static final String SAS_ERROR = "error_sas_error";
	public static final String GENERIC_SERVER_ERROR = "error_generic_server_error";
	public static final String NO_DATA = "error_no_data";
	public static final String DATA_PROCESSING_ERROR = "error_data_processing_error";
	public static final String NO_ROWS = "error_no_rows";
	public static final String NO_VERTICAL = "error_no_rows";	// No Vertical message now uses same as No Rows
	public static final String NOT_AUTHORIZED= "error_unauthorized";
	public static final String CHART_NON_NUMERICAL_DATA_ERROR = "error_chart_non_numerical_data_error";	
	/**
	 * Has the same value that ChartUpdater.updateNodeDetailsCharts writes as a literal, so change
	 * both together.
	 */
	public static final String NODE_DETAILS_CHART_TITLE = "node_details_chart_title";
	public static final String NO_SERIES_CONFIGURED = "error_no_alert_series_configured";
	
}
