/*
 * Holds the error keys for risk factor scenario checks across identification, processing,
 * suppression and variable sections. The twelve fields carry the same names as the fraud scenario
 * set, but every value begins with RiskFactorScenario. All of them are filled only when the
 * constructor runs.
 */
package com.ralnoro.sso.fcm.validation.message;

public class RiskFactorScenarioMessage {

	public String NAME_MAXLENGTH;
	public String NAME_EMPTY;
	public String NAME_DUPLICATE;
	public String STATUS_SELECTION;
	public String SAS_CODE_EMPTY;
	public String RUN_FREQUENCY_SELECTION;
	public String ENTITY_SELECTION;
	public String DEFAULT_SUPPRESSION_IN_DAYS_EMPTY;
	public String DEFAULT_SUPPRESSION_IN_DAYS_MAYOR;
	public String PREP_TABLE_LIBRARY_DATA_SET_SELECTED;
	public String CALCULATION_VARIABLES_LIST ;
	public String BY_VARIABLES_LIST ;
	
	/**
	 * Sets all twelve keys, so no field is null after construction.
	 */
	public RiskFactorScenarioMessage() {
		this.NAME_MAXLENGTH = "RiskFactorScenario.Information.Identification.Name.MaxLength.Error.txt";
		this.NAME_EMPTY = "RiskFactorScenario.Information.Identification.Name.Empty.Error.txt";;
		this.NAME_DUPLICATE = "RiskFactorScenario.Information.Identification.Name.Duplicate.Error.txt";
		// The status, run frequency and entity keys all use the Selected form in their text.
		this.STATUS_SELECTION = "RiskFactorScenario.Information.Identification.Status.Selected.Error.txt";
		this.SAS_CODE_EMPTY = "RiskFactorScenario.Information.Processing.SASCode.Empty.Error.txt";
		this.RUN_FREQUENCY_SELECTION = "RiskFactorScenario.Information.Processing.RunFrequency.Selected.Error.txt";
		this.ENTITY_SELECTION = "RiskFactorScenario.Information.Processing.Entity.Selected.Error.txt";
		// The two suppression-day keys sit under RoutingAndSuppression, apart from the Information
		// section used by most others.
		this.DEFAULT_SUPPRESSION_IN_DAYS_EMPTY = "RiskFactorScenario.RoutingAndSuppression.Suppression.DefaultSuppressionInDays.Empty.Error.txt";
		this.DEFAULT_SUPPRESSION_IN_DAYS_MAYOR = "RiskFactorScenario.RoutingAndSuppression.Suppression.DefaultSuppressionInDays.MayorToOne.Error.txt";
		this.PREP_TABLE_LIBRARY_DATA_SET_SELECTED = "RiskFactorScenario.Information.Processing.PrepTableDataSet.Selected.Error.txt"; 
		this.CALCULATION_VARIABLES_LIST = "RiskFactorScenario.Variables.CalculationVariables.Error.txt"; 
		this.BY_VARIABLES_LIST = "RiskFactorScenario.Variables.ByVariables.Error.txt"; 

	}
	
}
