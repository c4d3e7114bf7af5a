/*
 * Holds four error keys for rule formula checks, covering an empty row and the placement or count
 * of OR terms.
 */
package com.ralnoro.sso.fcm.validation.message;

public class RuleFormulaMessage {

	public String EMPTY_ROW = "RuleFormula.EmptyRow.Error.txt" ;
	public String FIRST_OR = "RuleFormula.FirstOr.Error.txt" ;
	public String LAST_OR = "RuleFormula.LastOr.Error.txt" ;
	public String MORE_THAN_ONE_OR = "RuleFormula.MoreThanOneOr.Error.txt" ;
	
}
