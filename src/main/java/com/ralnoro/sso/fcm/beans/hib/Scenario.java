/*
 * Maps FCM_SCENARIO to a Hibernate entity for one scenario inside a ScenarioGroup: its rule
 * formula, score, weight, run order number, codes, and routing and suppression settings. It owns
 * calculated variables, by-variables and parameters, which are saved, eagerly loaded and deleted
 * with it. The prep table, entity, entity variable and the two scenario groups are only referenced
 * by foreign key. The parent group is held through SCENARIO_GROUP_SK. compareTo orders scenarios
 * by run order number and then by name.
 */
package com.ralnoro.sso.fcm.beans.hib;

import com.ralnoro.sso.fcm.util.FCMComparators;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonBackReference;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

@javax.persistence.Entity
@Table(name = "FCM_SCENARIO")
@Filters( 
		@Filter(name="SEGMENT_ID_FILTER")
)
public class Scenario extends Auditable implements Comparable<Scenario> {
	private static final long serialVersionUID = -6751914905398251174L;
	
	private PrepTable prepTable;
	private Entity entity;
	private EntityVariable entityVariable;
	private String scenarioNm;
	private String scenarioDesc;
	private String ruleFormula;
	private Double severityScoreNo;
	private Double weightNo;
	private String scenarioTypeCd;
	private Long scenarioRunOrderNo;
	private String sasFilePath;
	private String dataProcessingTypeCd;
	private String scenarioPurposeCd;
	private String scenarioStatusCd;
	private ScenarioGroup routingGroup;
	private ScenarioGroup suppressionGroup;
	private String recipientTypeCd;
	private String recipientId;
	private Long suppressionMsNo;
	private String runFrequencyTypeCd;

	/**
	 * Collections start empty so a new scenario can be filled before it is saved.
	 */
	private Set<ScenarioCalcVar> scenarioCalcVars = new HashSet<ScenarioCalcVar>();
	private Set<Parameter> parameters= new HashSet<Parameter>();
	private Set<ScenarioByVariable> scenarioByVariables = new HashSet<ScenarioByVariable>();
	private ScenarioGroup scenarioGroup;
	
	@Override
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="fcmScenarioSeq")
	@SequenceGenerator(name="fcmScenarioSeq", sequenceName="FCM_SCENARIO_SEQ")
	@Column(name = "SCENARIO_SK", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getPrimarySk() {
		return primarySk;
	}
	@Override
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}
	
	/**
	 * Owning side of the link to the parent group: SCENARIO_GROUP_SK is written from this
	 * property. Jackson leaves it out when serializing, so output does not loop from group to
	 * scenario and back.
	 */
	@ManyToOne
	@javax.persistence.JoinColumn(name = "SCENARIO_GROUP_SK")
	@JsonBackReference
	@ParentReference
	public ScenarioGroup getScenarioGroup() {
		return scenarioGroup;
	}
	public void setScenarioGroup(ScenarioGroup scenarioGroup) {
		this.scenarioGroup = scenarioGroup;
	}
	
	@Column(name = "SCENARIO_NM", length = 255)
	public String getScenarioNm() {
		return scenarioNm;
	}
	
	public void setScenarioNm(String scenarioNm) {
		this.scenarioNm = scenarioNm;
	}
	@Column(name = "SCENARIO_DESC", length = 1000)
	public String getScenarioDesc() {
		return scenarioDesc;
	}
	public void setScenarioDesc(String scenarioDesc) {
		this.scenarioDesc = scenarioDesc;
	}

	@Column(name = "SCENARIO_SEVERITY_SCORE_NO")
	public Double getSeverityScoreNo() {
		return severityScoreNo;
	}
	public void setSeverityScoreNo(Double severityScoreNo) {
		this.severityScoreNo = severityScoreNo;
	}

	@Column(name = "SCENARIO_WEIGHT_NO")
	public Double getWeightNo() {
		return weightNo;
	}
	public void setWeightNo(Double weightNo) {
		this.weightNo = weightNo;
	}
	@Column(name = "SCENARIO_TYPE_CD", length = 10)
	public String getScenarioTypeCd() {
		return scenarioTypeCd;
	}
	public void setScenarioTypeCd(String scenarioTypeCd) {
		this.scenarioTypeCd = scenarioTypeCd;
	}
	/**
	 * compareTo passes this value, null or not, to FCMComparators.NullSafeLongComparator as its
	 * first sort key.
	 */
	@Column(name = "SCENARIO_RUN_ORDER_NO", precision=10, scale=0)
	public Long getScenarioRunOrderNo() {
		return scenarioRunOrderNo;
	}
	public void setScenarioRunOrderNo(Long scenarioRunOrderNo) {
		this.scenarioRunOrderNo = scenarioRunOrderNo;
	}

	@Column(name = "SAS_FILE_PATH_NM", length = 1000)
	public String getSasFilePath() {
		return sasFilePath;
	}

	public void setSasFilePath(String batchSasFilePath) {
		this.sasFilePath = batchSasFilePath;
	}

	/**
	 * Inverse side of ScenarioCalcVar.scenario: a child added here is saved by cascade but is
	 * linked only once its scenario is set. Removing it from the set deletes it at flush.
	 */
	@OneToMany(mappedBy = "scenario", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = { org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
	public Set<ScenarioCalcVar> getScenarioCalcVars() {
		return scenarioCalcVars;
	}

	public void setScenarioCalcVars(Set<ScenarioCalcVar> scenarioCalcVars) {
		this.scenarioCalcVars = scenarioCalcVars;
	}

	/**
	 * Same rules as scenarioCalcVars, with the foreign key held in ScenarioByVariable.scenario.
	 */
	@OneToMany(mappedBy = "scenario", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = { org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
	public Set<ScenarioByVariable> getScenarioByVariables() {
		return scenarioByVariables;
	}
	public void setScenarioByVariables(
			Set<ScenarioByVariable> scenarioByVariables) {
		this.scenarioByVariables = scenarioByVariables;
	}

	/**
	 * Unlike the other two child sets, parameters carry no back link. Scenario owns the
	 * FCM_SCENARIO_X_PARAMETER join table and writes one SCENARIO_SK/PARAMETER_SK row per member.
	 * Parameter rows are saved with the scenario and deleted when dropped from this set.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@javax.persistence.JoinTable(
		    name = "FCM_SCENARIO_X_PARAMETER",
		    joinColumns = @javax.persistence.JoinColumn(name ="SCENARIO_SK"),
		    inverseJoinColumns = @javax.persistence.JoinColumn(name = "PARAMETER_SK")
		)
	@Cascade( value = { org.hibernate.annotations.CascadeType.DELETE_ORPHAN } )
	public Set<Parameter> getParameters() {
		return parameters;
	}
	public void setParameters(Set<Parameter> parameters) {
		this.parameters = parameters;
	}

	@Column(name="RULE_FORMULA", length=1000)
	public String getRuleFormula() {
		return ruleFormula;
	}

	public void setRuleFormula(String ruleFormula) {
		this.ruleFormula = ruleFormula;
	}
	
	@Column(name="DATA_PROCESSING_TYPE_CD", length=10)
	public String getDataProcessingTypeCd() {
		return dataProcessingTypeCd;
	}
	public void setDataProcessingTypeCd(String dataProcessingTypeCd) {
		this.dataProcessingTypeCd = dataProcessingTypeCd;
	}

	@Column(name="SCENARIO_PURPOSE_CD", length=10)
	public String getScenarioPurposeCd() {
		return scenarioPurposeCd;
	}
	public void setScenarioPurposeCd(String scenarioPurposeCd) {
		this.scenarioPurposeCd = scenarioPurposeCd;
	}

	@Column(name="SCENARIO_STATUS_CD", length=3)
	public String getScenarioStatusCd() {
		return scenarioStatusCd;
	}
	public void setScenarioStatusCd(String scenarioStatusCd) {
		this.scenarioStatusCd = scenarioStatusCd;
	}
	
	/**
	 * Routing and suppression groups use their own columns in FCM_SCENARIO, separate from the
	 * Project columns of the same names. Neither cascades, so each group must already be stored.
	 */
	@OneToOne
	@javax.persistence.JoinColumn(name = "ROUTING_GROUP_SK")
	@Reference
	public ScenarioGroup getRoutingGroup() {
		return routingGroup;
	}
	public void setRoutingGroup(ScenarioGroup routingGroup) {
		this.routingGroup = routingGroup;
	}
	
	@OneToOne
	@javax.persistence.JoinColumn(name = "SUPPRESSION_GROUP_SK")
	@Reference
	public ScenarioGroup getSuppressionGroup() {
		return suppressionGroup;
	}
	public void setSuppressionGroup(ScenarioGroup suppressionGroup) {
		this.suppressionGroup = suppressionGroup;
	}
	
	/**
	 * The prep table, entity and entity variable are plain references: the scenario row holds
	 * their keys, and saving the scenario never saves them.
	 */
	@OneToOne
	@javax.persistence.JoinColumn(name = "PREP_TABLE_SK")
	@Reference
	public PrepTable getPrepTable() {
		return prepTable;
	}
	public void setPrepTable(PrepTable prepTable) {
		this.prepTable = prepTable;
	}
	@OneToOne
	@javax.persistence.JoinColumn(name = "ENTITY_SK")
	@Reference
	public Entity getEntity() {
		return entity;
	}
	public void setEntity(Entity entity) {
		this.entity = entity;
	}
	
	@OneToOne
	@javax.persistence.JoinColumn(name = "ENTITY_VAR_SK")
	@Reference
	public EntityVariable getEntityVariable() {
		return entityVariable;
	}
	public void setEntityVariable(EntityVariable entityVariable) {
		this.entityVariable = entityVariable;
	}
	
	@Column(name = "RECIPIENT_TYPE_CD", length = 3)
	public String getRecipientTypeCd() {
		return recipientTypeCd;
	}
	public void setRecipientTypeCd(String recipientTypeCd) {
		this.recipientTypeCd = recipientTypeCd;
	}
	@Column(name = "RECIPIENT_ID", length = 20)
	public String getRecipientId() {
		return recipientId;
	}
	public void setRecipientId(String recipientId) {
		this.recipientId = recipientId;
	}
	/**
	 * Maps to DEFAULT_SUPPRESS_MS_NO, not the SUPPRESSION_MS_NO column name used by Project.
	 */
	@Column(name = "DEFAULT_SUPPRESS_MS_NO")
	public Long getSuppressionMsNo() {
		return suppressionMsNo;
	}
	public void setSuppressionMsNo(Long suppressionMsNo) {
		this.suppressionMsNo = suppressionMsNo;
	}
	
	/**
	 * No length is given, so JPA's default of 255 sets the column size.
	 */
	@Column(name = "RUN_FREQUENCY_TYPE_CD")
	public String getRunFrequencyTypeCd() {
		return runFrequencyTypeCd;
	}
	public void setRunFrequencyTypeCd(String runFrequencyTypeCd) {
		this.runFrequencyTypeCd = runFrequencyTypeCd;
	}
	
	/**
	 * Sorts by scenarioRunOrderNo and uses scenarioNm only to break a tie. Run orders 1 and 2
	 * decide at once whatever the names, while two scenarios at run order 3 named "Alpha" and
	 * "Beta" sort by name. Equal run order and equal name give 0, so a sorted set keeps only one
	 * of the two.
	 */
	@Override
	public int compareTo(Scenario s) {
		int diff = new FCMComparators.NullSafeLongComparator().compare(this.scenarioRunOrderNo, s.scenarioRunOrderNo);
		if(diff != 0) {
			return diff;
		}
		
		diff = new FCMComparators.NullSafeStringComparator().compare(this.scenarioNm, s.scenarioNm);
		
		if(diff != 0) {
			return diff;
		}
		return 0;
	}
	
	

}
