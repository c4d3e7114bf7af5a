/*
 * Provides the error keys for project validation, spanning project information, routing, run
 * configuration and entity sections. All sixteen fields start null and are assigned in the
 * constructor, so the keys exist only on a constructed instance. Each instance holds its own copy,
 * which callers can change because the fields are public and not final.
 */
package com.ralnoro.sso.fcm.validation.message;

public class ProjectMessage {
	
	public String PROJECT_NAME_MAXLENGTH;
	public String PROJECT_NAME_EMPTY;
	public String PROJECT_NAME_DUPLICATE;
	public String ALERT_TEMPLATE_LIBRARY_SELECTION;
	public String ALERT_TEMPLATE_TABLE_SELECTION; 
	public String RECIPIENT_SELECTION;
	public String RUN_START_INVALID;
	public String RUN_END_INVALID;
	public String RUN_START_DATE_GREATER_THAN_RUN_END_DATE;
	public String DAILY_NUMBER_INVALID;
	public String WEEKLY_NUMBER_INVALID; 
	public String MONTHLY_NUMBER_INVALID; 
	public String DAY_OF_MONTH_INVALID;
	public String ENTITY_NAME_DUPLICATED;
	public String PREP_TABLES_DUPLICATED;
	public String PREPTABLES_DUPLICATED_IN_ENTITY;

	
	/**
	 * Sets each of the sixteen keys in declaration order, and there is no other constructor.
	 */
	public ProjectMessage() {
		this.PROJECT_NAME_MAXLENGTH = "Project.Panel.Section.Project.Information.Field.Project.Name.MaxLength.Error.txt";
		this.PROJECT_NAME_EMPTY = "Project.Panel.Section.Project.Information.Field.Project.Name.Empty.Error.txt";
		this.PROJECT_NAME_DUPLICATE = "Project.Panel.Section.Project.Information.Field.Project.Name.Duplicate.Error.txt";
		this.ALERT_TEMPLATE_LIBRARY_SELECTION = "Project.Panel.Section.Project.Information.Field.AlertTemplateLibrary.Selection.Error.txt";
		this.ALERT_TEMPLATE_TABLE_SELECTION = "Project.Panel.Section.Project.Information.Field.AlertTemplateTable.Selection.Error.txt";
		// The recipient key is the only one here under the Routing section rather than Project
		// Information or Configurator.
		this.RECIPIENT_SELECTION = "Project.Panel.Section.Routing.Field.Default.Recipient.Selection.Error.txt";
		// The next three keys cover the run dates: the start date alone, the end date alone, and
		// the pair when the start comes after the end.
		this.RUN_START_INVALID = "Project.Panel.Section.Configurator.Field.Run.Start.Date.Invalid.Error.txt";
		this.RUN_END_INVALID = "Project.Panel.Section.Configurator.Field.Run.End.Date.Invalid.Error.txt";
		this.RUN_START_DATE_GREATER_THAN_RUN_END_DATE = "Project.Panel.Section.Configurator.Field.Run.Start.Date.Greater.Than.Run.End.Date.Error.txt";
		// The daily, weekly and monthly keys and the day-of-month key all share the Configurator
		// section and end in Number.Error.txt.
		this.DAILY_NUMBER_INVALID = "Project.Panel.Section.Configurator.Field.Daily.Number.Error.txt";
		this.WEEKLY_NUMBER_INVALID = "Project.Panel.Section.Configurator.Field.Weekly.Number.Error.txt";
		this.MONTHLY_NUMBER_INVALID = "Project.Panel.Section.Configurator.Field.Monthly.Number.Error.txt";
		this.DAY_OF_MONTH_INVALID = "Project.Panel.Section.Configurator.Field.Day.Of.Month.Number.Error.txt";
		// The three entity keys separately cover a repeated entity name, prep tables selected more
		// than once, and prep tables repeated within one entity.
		this.ENTITY_NAME_DUPLICATED = "Project.Panel.Section.Project.Entities.Entity.Name.Duplicate.Error.txt";
		this.PREP_TABLES_DUPLICATED = "Project.Panel.Section.Project.Entities.PrepTables.Selected.Duplicate.Error.txt";
		this.PREPTABLES_DUPLICATED_IN_ENTITY = "Project.Panel.Section.Project.Entities.PrepTables.Duplicate.In.Entity.Error.txt";
	}
		
}
