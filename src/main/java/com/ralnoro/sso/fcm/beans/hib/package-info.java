/**
 * Conditions are SQL on column names, so every entity carrying one of these filters needs that
 * column. The four purpose filters share the same condition and parameter, and Hibernate ANDs
 * enabled filters. Enabling two of them with different codes returns no groups.
 */
@FilterDefs({@FilterDef(name = "SEGMENT_ID_FILTER", parameters = @ParamDef(name = "segmentId", type = "string"), defaultCondition = "(:segmentId = SEGMENT_ID)"),
        @FilterDef(name = "ROUTING_RULES_FILTER", parameters = @ParamDef(name = "scenarioRulePurposeCd", type = "string"), defaultCondition = "(:scenarioRulePurposeCd = SCENARIO_GROUP_PURPOSE_CD)"),
        @FilterDef(name = "SUPPRESION_RULES_FILTER", parameters = @ParamDef(name = "scenarioRulePurposeCd", type = "string"), defaultCondition = "(:scenarioRulePurposeCd = SCENARIO_GROUP_PURPOSE_CD)"),
        @FilterDef(name = "FRAUD_RULES_FILTER", parameters = @ParamDef(name = "scenarioRulePurposeCd", type = "string"), defaultCondition = "(:scenarioRulePurposeCd = SCENARIO_GROUP_PURPOSE_CD)"),
        @FilterDef(name = "SECOND_PASS_RULES_FILTER", parameters = @ParamDef(name = "scenarioRulePurposeCd", type = "string"), defaultCondition = "(:scenarioRulePurposeCd = SCENARIO_GROUP_PURPOSE_CD)")})
package com.ralnoro.sso.fcm.beans.hib;

import org.hibernate.annotations.FilterDef;
import org.hibernate.annotations.FilterDefs;
import org.hibernate.annotations.ParamDef;
