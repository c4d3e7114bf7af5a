/*
 * Checks a Project and everything inside it before it is accepted, signalling a failed rule with
 * an exception such as UnprocessableEntityException carrying a localized message. Validate walks
 * the tree in a fixed order: the project first, then each scenario group chosen by its purpose
 * code, then that group's scenarios chosen by their own purpose code. Each per-entity method
 * builds a list of ParameterValidate entries, each pairing a value with a message and a kind of
 * check. It hands the list to RunValidations, which dispatches every entry to the one shared
 * ValidationBehavior. Checks run in list order, so when one throws, later entries are never
 * evaluated and the order of AddInto calls decides which message the caller sees.
 */
package com.ralnoro.sso.fcm.validation;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.sso.fcm.beans.hib.JobCalendarSettings;
import com.ralnoro.sso.fcm.beans.hib.Project;
import com.ralnoro.sso.fcm.beans.hib.Scenario;
import com.ralnoro.sso.fcm.beans.hib.ScenarioGroup;
import com.ralnoro.sso.fcm.enums.ScenarioGroupPurposeCd;
import com.ralnoro.sso.fcm.enums.ScenarioPurposeCd;
import com.ralnoro.sso.fcm.i18n.Messages;
import com.ralnoro.sso.fcm.rest.exception.UnprocessableEntityException;
import com.ralnoro.sso.fcm.validation.message.FraudScenarioGroupMessage;
import com.ralnoro.sso.fcm.validation.message.FraudScenarioMessage;
import com.ralnoro.sso.fcm.validation.message.ProjectMessage;
import com.ralnoro.sso.fcm.validation.message.RiskFactorScenarioMessage;
import com.ralnoro.sso.fcm.validation.message.RoutingScenarioGroupMessage;
import com.ralnoro.sso.fcm.validation.message.RoutingScenarioMessage;
import com.ralnoro.sso.fcm.validation.message.ScoreScenarioMessage;
import com.ralnoro.sso.fcm.validation.message.SecondPassScenarioGroupMessage;
import com.ralnoro.sso.fcm.validation.message.SecondPassScenarioMessage;
import com.ralnoro.sso.fcm.validation.message.SupressionScenarioGroupMessage;
import com.ralnoro.sso.fcm.validation.message.SupressionScenarioMessage;

import java.util.ArrayList;

/**
 * Has no instance state: every field is static and every method reads only its arguments and those
 * shared fields.
 */
public class ValidateEntity {

	
	/**
	 * One ValidationBehavior and one message holder per entity kind are created when the class is
	 * initialised, and every call of every method reuses these same instances.
	 */
	private static ValidationBehavior behavior = new ValidationBehavior(); 
	private static ProjectMessage projectMessage = new ProjectMessage();
	private static ScoreScenarioMessage scoreScenarioMessage = new ScoreScenarioMessage();
	private static RiskFactorScenarioMessage riskFactorScenarioMessage = new RiskFactorScenarioMessage();
	private static FraudScenarioMessage fraudScenarioMessage = new FraudScenarioMessage();
	private static FraudScenarioGroupMessage fraudScenarioGroupMessage = new FraudScenarioGroupMessage();
	private static SecondPassScenarioMessage secondPassScenarioMessage = new SecondPassScenarioMessage();
	private static SecondPassScenarioGroupMessage secondPassScenarioGroupMessage = new SecondPassScenarioGroupMessage();
	private static SupressionScenarioGroupMessage supressionScenarioGroupMessage = new SupressionScenarioGroupMessage();
	private static RoutingScenarioMessage routingScenarioMessage = new RoutingScenarioMessage();
	private static SupressionScenarioMessage supressionScenarioMessage = new SupressionScenarioMessage();
	private static RoutingScenarioGroupMessage routingScenarioGroupMessage = new RoutingScenarioGroupMessage();
	
	
	/**
	 * Entry point for a whole project. Project rules are checked before any group, and each
	 * group's own rules before its scenarios. So for a project that breaks both a project rule and
	 * a scenario rule, the project message is the one reported. A null list of scenario groups or
	 * scenarios fails in the for-each loop with a NullPointerException.
	 */
	public static void Validate(Project project) throws Exception  {
		
		ValidateProject(project);
		// Groups are handled one at a time, each followed by its scenarios. If a check throws in
		// an earlier group, later groups are not looked at.
		for (ScenarioGroup scenarioGroup : project.getScenarioGroups()){
			
			// valueOfCode maps the stored code to the enum. If it returns null for some code, the
			// switch below throws a NullPointerException, because Java cannot switch on a null
			// enum.
			ScenarioGroupPurposeCd groupType = ScenarioGroupPurposeCd.valueOfCode(scenarioGroup.getScenarioGroupPurposeCd());
			
			// Any purpose value without a case here gets no group-level checks, yet the loop below
			// still checks that group's scenarios.
			switch (groupType) {
            	case FRAUD_RULE:
            		ValidateFraudScenarioGroup(scenarioGroup, project);
            		break;
            	case SECOND_PASS:
            		ValidateSecondPassScenarioGroup(scenarioGroup, project);
            		break;
            	case ROUTING_RULE:	
            		ValidateRoutingScenarioGroup(scenarioGroup, project);
            		break;
            	case SUPPRESSION_RULE:
            		ValidateSupressionScenarioGroup(scenarioGroup, project);
            		break;
			}
			
			// Each scenario is dispatched by its own purpose code, not by the purpose of the group
			// it sits in.
			for (Scenario scenario : scenarioGroup.getScenarios()){
				ScenarioPurposeCd scenarioType = ScenarioPurposeCd.valueOfCode(scenario.getScenarioPurposeCd());
				
				// Only fraud detection and risk scenarios also receive their group, because their
				// rules read the group type code and the group's suppression group. The other
				// kinds get only the scenario and the project.
				switch (scenarioType) {
					case FRAUD_DETECTION:
						ValidateFraudScenario(scenario, scenarioGroup, project);
						break;
					case RISK:
						ValidateRiskFactorScenario(scenario, scenarioGroup, project);
						break;
					case SECOND_PASS:
						ValidateSecondPassScenario(scenario, project);
						break;
					case SCORE:
						ValidateScoreScenario(scenario, project);
						break;
					case ROUTING:
						ValidateRoutingScenario(scenario, project);
						break;
					case SUPPRESSION:
						ValidateSupressionScenario(scenario, project);
						break;	
				}
			}
		}
		
	}
	
	/**
	 * Checks the project's header fields, job calendar, prep tables and entities, then one rule
	 * that compares two fields of the calendar. All field checks are collected first and run
	 * together. The date-order test comes last because it dereferences the start and end dates.
	 */
	public static void ValidateProject(Project project) throws Exception{
		
		// Every validation method builds its own fresh local list, so nothing is carried from one
		// call to the next.
		ArrayList<ParameterValidate> screenObj = new ArrayList<ParameterValidate>();
		
		//Checking Fields
		ParameterValidate.AddInto(screenObj, project.getProjectNm(), projectMessage.PROJECT_NAME_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		// This overload takes the number 255 in place of a ValidationType, as the length limit for
		// the name. The empty check just above comes earlier in the list, so a blank name gets the
		// empty message rather than a length message.
		ParameterValidate.AddInto(screenObj, project.getProjectNm(), projectMessage.PROJECT_NAME_MAXLENGTH, 255);
		ParameterValidate.AddInto(screenObj, project.getAlertTemplateLibrefNm(), projectMessage.ALERT_TEMPLATE_LIBRARY_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, project.getAlertTemplateDatasetNm(), projectMessage.ALERT_TEMPLATE_TABLE_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, project.getAlertTemplateDatasetNm(), projectMessage.ALERT_TEMPLATE_TABLE_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, project.getRecipientTypeCd(), projectMessage.RECIPIENT_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		// Recipient type and recipient id share one message, so a blank value in either reports
		// the same recipient selection error.
		ParameterValidate.AddInto(screenObj, project.getRecipientId(), projectMessage.RECIPIENT_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		// Each getter here is evaluated while the list is being built. A project without calendar
		// settings is checked as one whose settings are all empty, and a missing date is passed as
		// null, so the run start message is given instead of a NullPointerException.
		JobCalendarSettings calendar = project.getJobCalendarSettings() != null ? project.getJobCalendarSettings() : new JobCalendarSettings();
		ParameterValidate.AddInto(screenObj, calendar.getStartDt() == null ? null : calendar.getStartDt().getTime(), projectMessage.RUN_START_INVALID, ValidationType.IsEmptyOrNullOrInvalidDate);
		ParameterValidate.AddInto(screenObj, calendar.getEndDt() == null ? null : calendar.getEndDt().getTime(), projectMessage.RUN_END_INVALID, ValidationType.IsEmptyOrNullOrInvalidDate);
		// The daily number, weekly number, monthly frequency and day of month are each required
		// through the same empty-or-selected check, whatever the other calendar values are.
		ParameterValidate.AddInto(screenObj, calendar.getDailyNumber(), projectMessage.DAILY_NUMBER_INVALID, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, calendar.getWeeklyNumber(), projectMessage.WEEKLY_NUMBER_INVALID, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, calendar.getMonthlyFrequency(), projectMessage.MONTHLY_NUMBER_INVALID, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, calendar.getDayOfMonth(), projectMessage.DAY_OF_MONTH_INVALID, ValidationType.IsEmptyOrNullOrSelectedString);
		
		
		// The duplicate checks are added only for non-empty lists. The value stored in the entry
		// is not what RunValidations checks for this kind: it reads the prep tables again from the
		// project when the checks run.
		if(!project.getPrepTables().isEmpty())
			ParameterValidate.AddInto(screenObj, project.getPrepTables(), projectMessage.PREP_TABLES_DUPLICATED, ValidationType.IsDuplicatedInPrepTables);
		
		if(!project.getEntities().isEmpty())
			ParameterValidate.AddInto(screenObj, project.getEntities(), projectMessage.ENTITY_NAME_DUPLICATED, ValidationType.IsNameDuplicatedInEntity);
		
		// Entities get two separate entries with their own messages, one for duplicated names and
		// one for duplicated prep tables. Both read project.getEntities() when RunValidations
		// reaches them.
		if(!project.getEntities().isEmpty())
			ParameterValidate.AddInto(screenObj, project.getEntities(), projectMessage.PREPTABLES_DUPLICATED_IN_ENTITY, ValidationType.IsDuplicatedPrepTableInEntity);
			
		//Start Validation for Screen Fields
		RunValidations(screenObj,project);
		
		// Logic Validation
		// This line is reached only if RunValidations returned without throwing. after() is
		// strict, so a start equal to the end is accepted.
		if(calendar.getStartDt().after(calendar.getEndDt()))
			throw new UnprocessableEntityException(Messages.get(projectMessage.RUN_START_DATE_GREATER_THAN_RUN_END_DATE, LocaleHolder.get()));
		
	}
	
	/**
	 * Rules for fraud rule groups: the name must be present, must pass the duplicate check among
	 * the project's groups and must stay within 255. Group type and status must also be set. The
	 * group type required here is the value that fraud and risk scenario checks later compare with
	 * "A".
	 */
	public static void ValidateFraudScenarioGroup(ScenarioGroup scenarioGroup, Project project) throws Exception {
	
		ArrayList<ParameterValidate> screenObj = new ArrayList<ParameterValidate>();
		
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioGroupNm(), fraudScenarioGroupMessage.NAME_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		// When called from Validate, this group is itself one of project.getScenarioGroups(), so
		// how the group's own name is counted is left to ValidationBehavior.
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioGroupNm(), fraudScenarioGroupMessage.NAME_DUPLICATE, ValidationType.IsNameDuplicatedInScenarioGroup);
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioGroupNm(), fraudScenarioGroupMessage.NAME_MAXLENGTH, 255);
		ParameterValidate.AddInto(screenObj, scenarioGroup.getGroupTypeCd(), fraudScenarioGroupMessage.GROUP_TYPE_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioStatusCd(), fraudScenarioGroupMessage.STATUS_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
	
		//Start Validation for Screen Fields
		RunValidations(screenObj,project);
		
	}

	
	/**
	 * Second pass groups check name presence, name length and status only. Unlike fraud,
	 * suppression and routing groups, they get no duplicate-name entry.
	 */
	public static void ValidateSecondPassScenarioGroup(ScenarioGroup scenarioGroup, Project project) throws Exception {
		
		ArrayList<ParameterValidate> screenObj = new ArrayList<ParameterValidate>();
		
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioGroupNm(), secondPassScenarioGroupMessage.NAME_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioGroupNm(), secondPassScenarioGroupMessage.NAME_MAXLENGTH, 255);
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioStatusCd(), secondPassScenarioGroupMessage.STATUS_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		
		//Start Validation for Screen Fields
		RunValidations(screenObj,project);
		
	}
	
	/**
	 * Suppression groups get the same four checks as routing groups: the name is present, passes
	 * the duplicate check and stays within 255, and the status is set.
	 */
	public static void ValidateSupressionScenarioGroup(ScenarioGroup scenarioGroup, Project project) throws Exception {

		ArrayList<ParameterValidate> screenObj = new ArrayList<ParameterValidate>();
		
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioGroupNm(), supressionScenarioGroupMessage.NAME_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioGroupNm(), supressionScenarioGroupMessage.NAME_DUPLICATE, ValidationType.IsNameDuplicatedInScenarioGroup);
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioGroupNm(), supressionScenarioGroupMessage.NAME_MAXLENGTH, 255);
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioStatusCd(), supressionScenarioGroupMessage.STATUS_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);

		//Start Validation for Screen Fields
		RunValidations(screenObj,project);		
		
		
	}

	
	/**
	 * The project is passed on only so that the duplicate entry can read the project's groups.
	 * Every other checked value comes from the group itself.
	 */
	public static void ValidateRoutingScenarioGroup(ScenarioGroup scenarioGroup, Project project) throws Exception {
		
		ArrayList<ParameterValidate> screenObj = new ArrayList<ParameterValidate>();
		
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioGroupNm(), routingScenarioGroupMessage.NAME_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioGroupNm(), routingScenarioGroupMessage.NAME_DUPLICATE, ValidationType.IsNameDuplicatedInScenarioGroup);
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioGroupNm(), routingScenarioGroupMessage.NAME_MAXLENGTH, 255);
		ParameterValidate.AddInto(screenObj, scenarioGroup.getScenarioStatusCd(), routingScenarioGroupMessage.STATUS_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		
		//Start Validation for Screen Fields
		RunValidations(screenObj,project);		
		
	}
	
	
	/**
	 * Risk scenarios require a name, status, SAS code path, run frequency, entity and suppression
	 * days. A prep table and the calculation and by-variable lists are also required when the
	 * group type is "A". A suppression group at scenario, group or project level adds a day-count
	 * rule.
	 */
	public static void ValidateRiskFactorScenario(Scenario scenario, ScenarioGroup scenarioGroup, Project project) throws Exception {

		
		ArrayList<ParameterValidate> screenObj = new ArrayList<ParameterValidate>();
		
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), riskFactorScenarioMessage.NAME_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		// The duplicate check is handed every group of the project, not only scenarioGroup, so the
		// scenario name is compared against scenarios in all groups.
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), riskFactorScenarioMessage.NAME_DUPLICATE, ValidationType.IsNameDuplicatedInScenario);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), riskFactorScenarioMessage.NAME_MAXLENGTH, 255);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioStatusCd(), riskFactorScenarioMessage.STATUS_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getSasFilePath(), riskFactorScenarioMessage.SAS_CODE_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getRunFrequencyTypeCd(), riskFactorScenarioMessage.RUN_FREQUENCY_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		// "A".equals is called on the literal, so a null group type skips these three checks
		// instead of throwing. With any other type, the prep table and the variable lists are not
		// required.
		if("A".equals(scenarioGroup.getGroupTypeCd())){
			ParameterValidate.AddInto(screenObj, scenario.getPrepTable(), riskFactorScenarioMessage.PREP_TABLE_LIBRARY_DATA_SET_SELECTED, ValidationType.IsEmptyOrNullOrSelectedString);
			ParameterValidate.AddInto(screenObj, scenario.getScenarioCalcVars(), riskFactorScenarioMessage.CALCULATION_VARIABLES_LIST, ValidationType.IsEmptyOrNullList);
			ParameterValidate.AddInto(screenObj, scenario.getScenarioByVariables(), riskFactorScenarioMessage.BY_VARIABLES_LIST, ValidationType.IsEmptyOrNullList);
		}	
		// Entity is required for every risk scenario, whatever the group type.
		ParameterValidate.AddInto(screenObj, scenario.getEntity(), riskFactorScenarioMessage.ENTITY_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		// The empty check comes before the day-count check in the list, so a missing value reports
		// the empty message before IsMoreThanOneDay sees it.
		ParameterValidate.AddInto(screenObj, scenario.getSuppressionMsNo(), riskFactorScenarioMessage.DEFAULT_SUPPRESSION_IN_DAYS_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		// The day-count rule applies when a suppression group is set at any of three levels:
		// scenario, group or project. For example, a scenario with no suppression group of its own
		// still gets the check if the project has one.
		if (scenario.getSuppressionGroup() != null || scenarioGroup.getSuppressionGroup() != null || project.getSuppressionGroup() != null)
			ParameterValidate.AddInto(screenObj, scenario.getSuppressionMsNo(), riskFactorScenarioMessage.DEFAULT_SUPPRESSION_IN_DAYS_MAYOR, ValidationType.IsMoreThanOneDay);
		
		//Start Validation for Screen Fields
		RunValidations(screenObj,project);
		
		
	}
	
	/**
	 * Score scenarios are not given their group, so only the scenario's and the project's
	 * suppression groups decide whether the day-count rule applies.
	 */
	public static void ValidateScoreScenario(Scenario scenario, Project project) throws Exception {

		ArrayList<ParameterValidate> screenObj = new ArrayList<ParameterValidate>();

		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), scoreScenarioMessage.NAME_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), scoreScenarioMessage.NAME_DUPLICATE, ValidationType.IsNameDuplicatedInScenario);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), scoreScenarioMessage.NAME_MAXLENGTH, 255);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioStatusCd(), scoreScenarioMessage.STATUS_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);

		// The SAS code path is required only when the status code is exactly "A"; a null or any
		// other status skips it. Fraud, risk and second pass scenarios require it in every case.
		if("A".equals(scenario.getScenarioStatusCd())){
			ParameterValidate.AddInto(screenObj, scenario.getSasFilePath(), scoreScenarioMessage.SAS_CODE_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		}	
		ParameterValidate.AddInto(screenObj, scenario.getSuppressionMsNo(), scoreScenarioMessage.DEFAULT_SUPPRESSION_IN_DAYS_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		if (scenario.getSuppressionGroup() != null || project.getSuppressionGroup() != null)
			ParameterValidate.AddInto(screenObj, scenario.getSuppressionMsNo(), scoreScenarioMessage.DEFAULT_SUPPRESSION_IN_DAYS_MAYOR, ValidationType.IsMoreThanOneDay);

		//Start Validation for Screen Fields
		RunValidations(screenObj,project);
	}

	/**
	 * Second pass scenarios always require SAS code and run frequency and have no entity or prep
	 * table checks. Like score scenarios, they ignore any suppression group set on their group.
	 */
	public static void ValidateSecondPassScenario(Scenario scenario, Project project) throws Exception {

		ArrayList<ParameterValidate> screenObj = new ArrayList<ParameterValidate>();

		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), secondPassScenarioMessage.NAME_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), secondPassScenarioMessage.NAME_DUPLICATE, ValidationType.IsNameDuplicatedInScenario);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), secondPassScenarioMessage.NAME_MAXLENGTH, 255);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioStatusCd(), secondPassScenarioMessage.STATUS_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getSasFilePath(), secondPassScenarioMessage.SAS_CODE_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getRunFrequencyTypeCd(), secondPassScenarioMessage.RUN_FREQUENCY_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getSuppressionMsNo(), secondPassScenarioMessage.DEFAULT_SUPPRESSION_IN_DAYS_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		if (scenario.getSuppressionGroup() != null || project.getSuppressionGroup() != null)
			ParameterValidate.AddInto(screenObj, scenario.getSuppressionMsNo(), secondPassScenarioMessage.DEFAULT_SUPPRESSION_IN_DAYS_MAYOR, ValidationType.IsMoreThanOneDay);

		//Start Validation for Screen Fields
		RunValidations(screenObj,project);
	}

	
	/**
	 * Suppression scenarios need either a rule formula or SAS code. The two conditions below
	 * exclude each other, so exactly one of the two entries is added.
	 */
	public static void ValidateSupressionScenario(Scenario scenario, Project project) throws Exception {
		
		ArrayList<ParameterValidate> screenObj = new ArrayList<ParameterValidate>();
		
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), supressionScenarioMessage.NAME_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), supressionScenarioMessage.NAME_DUPLICATE, ValidationType.IsNameDuplicatedInScenario);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), supressionScenarioMessage.NAME_MAXLENGTH, 255);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioStatusCd(), supressionScenarioMessage.STATUS_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		// With no formula, the SAS file path is checked, so a null or empty path reports the
		// formula-or-code message.
		if(scenario.getRuleFormula() == null)
			ParameterValidate.AddInto(screenObj, scenario.getSasFilePath(), supressionScenarioMessage.FORMULA_SAS_CODE_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		// The message is null because RunValidations calls IsValidRuleFormula with the value alone
		// and never reads this entry's message. Any error text comes from ValidationBehavior.
		if(scenario.getRuleFormula() != null)
			ParameterValidate.AddInto(screenObj, scenario.getRuleFormula(), null, ValidationType.IsValidRuleFormula);
		
		//Start Validation for Screen Fields
		RunValidations(screenObj,project);
				
	}

	
	/**
	 * Routing scenarios check recipient type and recipient id, each with its own message. They use
	 * the same formula-or-SAS-code choice as suppression scenarios, and no suppression-days rule
	 * applies to them.
	 */
	public static void ValidateRoutingScenario(Scenario scenario, Project project) throws Exception {
		
		ArrayList<ParameterValidate> screenObj = new ArrayList<ParameterValidate>();
		
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), routingScenarioMessage.NAME_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), routingScenarioMessage.NAME_DUPLICATE, ValidationType.IsNameDuplicatedInScenario);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), routingScenarioMessage.NAME_MAXLENGTH, 255);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioStatusCd(), routingScenarioMessage.STATUS_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getRecipientTypeCd(), routingScenarioMessage.RECIPIENT_TYPE_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getRecipientId(), routingScenarioMessage.RECIPIENT_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		if(scenario.getRuleFormula() == null)
			ParameterValidate.AddInto(screenObj, scenario.getSasFilePath(), routingScenarioMessage.FORMULA_SAS_CODE_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		if(scenario.getRuleFormula() != null)
			ParameterValidate.AddInto(screenObj, scenario.getRuleFormula(), null, ValidationType.IsValidRuleFormula);
		
		//Start Validation for Screen Fields
		RunValidations(screenObj,project);
		
	}

	
	/**
	 * Applies the same checks in the same order as ValidateRiskFactorScenario, with fraud scenario
	 * messages.
	 */
	public static void ValidateFraudScenario(Scenario scenario, ScenarioGroup scenarioGroup, Project project) throws Exception {
		
		ArrayList<ParameterValidate> screenObj = new ArrayList<ParameterValidate>();
		
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), fraudScenarioMessage.NAME_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), fraudScenarioMessage.NAME_DUPLICATE, ValidationType.IsNameDuplicatedInScenario);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioNm(), fraudScenarioMessage.NAME_MAXLENGTH, 255);
		ParameterValidate.AddInto(screenObj, scenario.getScenarioStatusCd(), fraudScenarioMessage.STATUS_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getSasFilePath(), fraudScenarioMessage.SAS_CODE_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getRunFrequencyTypeCd(), fraudScenarioMessage.RUN_FREQUENCY_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		if("A".equals(scenarioGroup.getGroupTypeCd())){
			ParameterValidate.AddInto(screenObj, scenario.getPrepTable(), fraudScenarioMessage.PREP_TABLE_LIBRARY_DATA_SET_SELECTED, ValidationType.IsEmptyOrNullOrSelectedString);
			ParameterValidate.AddInto(screenObj, scenario.getScenarioCalcVars(), fraudScenarioMessage.CALCULATION_VARIABLES_LIST, ValidationType.IsEmptyOrNullList);
			ParameterValidate.AddInto(screenObj, scenario.getScenarioByVariables(), fraudScenarioMessage.BY_VARIABLES_LIST, ValidationType.IsEmptyOrNullList);
		}
		ParameterValidate.AddInto(screenObj, scenario.getEntity(), fraudScenarioMessage.ENTITY_SELECTION, ValidationType.IsEmptyOrNullOrSelectedString);
		ParameterValidate.AddInto(screenObj, scenario.getSuppressionMsNo(), fraudScenarioMessage.DEFAULT_SUPPRESSION_IN_DAYS_EMPTY, ValidationType.IsEmptyOrNullOrSelectedString);
		// For example, if only scenarioGroup has a suppression group, the day-count check is still
		// added, because the three levels are joined with ||.
		if (scenario.getSuppressionGroup() != null || scenarioGroup.getSuppressionGroup() != null || project.getSuppressionGroup() != null)
			ParameterValidate.AddInto(screenObj, scenario.getSuppressionMsNo(), fraudScenarioMessage.DEFAULT_SUPPRESSION_IN_DAYS_MAYOR, ValidationType.IsMoreThanOneDay);
		
		//Start Validation for Screen Fields
		RunValidations(screenObj,project);
		
	}

	/**
	 * Dispatches each entry to ValidationBehavior by its type, in list order. An empty list does
	 * nothing. An exception from any behavior ends the loop, so at most one failing entry is
	 * reported per call.
	 */
	public static void RunValidations(ArrayList<ParameterValidate> screenObj, Project project) throws  UnprocessableEntityException {
		
		for (ParameterValidate param : screenObj) {
			
			switch (param.getType()) {
			
			case IsSelected:
				behavior.IsSelected(param.getMessage(), param.getValue());
				break;
			
			case IsValidSize:
				behavior.IsValidSize(param.getMessage(), param.getValue(), param.getMaxLength());
				break;
			
			// The duplicate-name kinds are handed the project's whole list of groups to compare
			// against, so project must be non-null for these entries.
			case IsNameDuplicatedInScenario: 
				behavior.IsNameDuplicatedInScenario(param.getMessage(), param.getValue(), project.getScenarioGroups());
				break;
			
			case IsEmptyOrNullOrSelectedString:
				behavior.IsEmptyOrNullOrSelectedString(param.getMessage(), param.getValue());
				break;
			
			case IsNameDuplicatedInScenarioGroup:
				behavior.IsNameDuplicatedInScenarioGroup(param.getMessage(), param.getValue(), project.getScenarioGroups());
				break;
			
			case IsMoreThanOneDay:
				behavior.IsMoreThanOneDay(param.getMessage(), param.getValue());
				break;
			
			case IsEmptyOrNullOrInvalidDate:
				behavior.IsEmptyOrNullOrInvalidDate(param.getMessage(), param.getValue());
				break;
			
			// This is the only kind whose behavior is called without the entry's message.
			case IsValidRuleFormula:
				behavior.IsValidRuleFormula(param.getValue());
				break;
			
			// The entity and prep table kinds ignore the entry's value and read the project's
			// lists at this point, not when AddInto was called.
			case IsNameDuplicatedInEntity:
				behavior.IsNameDuplicatedInEntity(param.getMessage(), project.getEntities());
				break;
			
			case IsDuplicatedPrepTableInEntity:
				behavior.IsDuplicatedPrepTableInEntity(param.getMessage(), project.getEntities());
				break;	
				
			case IsEmptyOrNullList:
				behavior.IsEmptyOrNullList(param.getMessage(), param.getValue());
				break;
				
			case IsDuplicatedInPrepTables:
				behavior.IsDuplicatedInPrepTables(param.getMessage(), project.getPrepTables());
				break;
					
			// Any type without a case here is skipped without error, so such an entry never fails.
			default:
				break;
			}
			
		}
	}

}
