/*
 * Groups the error keys for fraud scenario checks across identification, processing, suppression
 * and variable-list sections. The twelve fields are declared without values and are filled only by
 * the constructor. Each instance therefore carries its own copy of the keys, and because the
 * fields are public and not final, any holder may reassign them.
 */
package com.ralnoro.sso.fcm.validation.message;

public class FraudScenarioMessage {
	
	public String NAME_MAXLENGTH ; 
	public String NAME_EMPTY ;
	public String NAME_DUPLICATE ;
	public String STATUS_SELECTION ;
	public String SAS_CODE_EMPTY ; 
	public String ENTITY_SELECTION ;
	public String RUN_FREQUENCY_SELECTION ;
	public String DEFAULT_SUPPRESSION_IN_DAYS_EMPTY ;
	public String DEFAULT_SUPPRESSION_IN_DAYS_MAYOR ;
	public String PREP_TABLE_LIBRARY_DATA_SET_SELECTED ;
	public String CALCULATION_VARIABLES_LIST ;
	public String BY_VARIABLES_LIST ;

	
	/**
	 * As the only constructor, it sets all twelve fields, so none is null once construction ends
	 * unless a caller later overwrites it.
	 */
	public FraudScenarioMessage() {
		this.NAME_MAXLENGTH = "FraudScenario.Information.Identification.Name.MaxLength.Error.txt";
		this.NAME_EMPTY = "FraudScenario.Information.Identification.Name.Empty.Error.txt";;
		this.NAME_DUPLICATE = "FraudScenario.Information.Identification.Duplicate.Error.txt";
		this.STATUS_SELECTION = "FraudScenario.Information.Identification.Status.Selection.Error.txt";
		this.SAS_CODE_EMPTY = "FraudScenario.Information.Processing.SASCode.Empty.Error.txt";
		this.ENTITY_SELECTION = "FraudScenario.Information.Processing.Entity.Selected.Error.txt";
		this.RUN_FREQUENCY_SELECTION = "FraudScenario.Information.Processing.RunFrequency.Selected.Error.txt";
		// Both suppression-day keys sit under RoutingAndSuppression rather than Information, so
		// their prefix differs from the other keys here.
		this.DEFAULT_SUPPRESSION_IN_DAYS_EMPTY = "FraudScenario.RoutingAndSuppression.Suppression.DefaultSuppressionInDays.Empty.Error.txt";
		this.DEFAULT_SUPPRESSION_IN_DAYS_MAYOR = "FraudScenario.RoutingAndSuppression.Suppression.DefaultSuppressionInDays.MayorToOne.Error.txt";
		// The prep table key belongs with the processing keys even though it is assigned after the
		// suppression ones, and assignment order has no effect on the values.
		this.PREP_TABLE_LIBRARY_DATA_SET_SELECTED = "FraudScenario.Information.Processing.PrepTableDataSet.Selected.Error.txt";
		this.CALCULATION_VARIABLES_LIST = "FraudScenario.Variables.CalculationVariables.Error.txt";
		this.BY_VARIABLES_LIST = "FraudScenario.Variables.ByVariables.Error.txt";
		
	}
}
