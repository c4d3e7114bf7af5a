/*
 * Hibernate entity for one scenario group: a named, coded bundle of Scenario rows under a Project
 * that can point at two other groups serving as its routing and suppression groups. Mapping
 * annotations sit on the getters, so Hibernate reads and writes through the getters and setters
 * rather than the fields. When a session enables one of the declared filters, loads are limited to
 * one segment or to one purpose code. compareTo sorts groups by purpose code, then by name.
 */
package com.ralnoro.sso.fcm.beans.hib;

import com.ralnoro.sso.fcm.enums.ScenarioGroupPurposeCd;
import com.ralnoro.sso.fcm.util.FCMComparators;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

@javax.persistence.Entity
@Table(name = "FCM_SCENARIO_GROUP")
@Filters({
	// Each name must match a FilterDef in this package's package-info. A filter only takes effect
	// when a session enables it and sets its parameter. The segment filter compares SEGMENT_ID,
	// and the four rule filters each compare SCENARIO_GROUP_PURPOSE_CD with scenarioRulePurposeCd.
	@Filter(name=SegmentedBean.SEGMENT_ID_FILTER),
	@Filter(name="SUPPRESION_RULES_FILTER"),
	@Filter(name="ROUTING_RULES_FILTER"),
	@Filter(name="FRAUD_RULES_FILTER"),
	@Filter(name="SECOND_PASS_RULES_FILTER")
})
public class ScenarioGroup extends Auditable implements Comparable<ScenarioGroup>{
	
	private static final long serialVersionUID = -4238482480263997526L;	
	
	private String scenarioGroupNm;	
	private String scenarioGroupDesc;	
	private String groupTypeCd;
	private String preProcessFilePath;
	private String postProcessFilePath;
	private String dataProcessingTypeCd;
	// Kept as the raw code string; compareTo turns it into ScenarioGroupPurposeCd with
	// valueOfCode, and the rule filters match against this column.
	private String scenarioGroupPurposeCd;
	// Both links point to other rows of this same table, through ROUTING_GROUP_SK and
	// SUPPRESSION_GROUP_SK.
	private ScenarioGroup routingGroup;
	private ScenarioGroup suppressionGroup;
	private String recipientTypeCd;
	private String recipientId;
	private Long suppressionMsNo;
	private String scenarioStatusCd;
	// Starts as an empty set so that a new group can take scenarios before it is saved; it becomes
	// null only if setScenarios is passed null.
	private Set<Scenario> scenarios = new HashSet<Scenario>(0);
	private Project project;	
	
	
	// The key lives in the inherited primarySk field; on insert its value comes from the database
	// sequence FCM_SCENARIO_GROUP_SEQ.
	@Override
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="fcmScenarioGroupSeq")
	@SequenceGenerator(name="fcmScenarioGroupSeq", sequenceName="FCM_SCENARIO_GROUP_SEQ")	
	@Column(name="SCENARIO_GROUP_SK", unique=true, nullable=false, precision=10, scale=0)
	public Long getPrimarySk() {
		return this.primarySk;
	}
	
	@Override
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}
	
	@ManyToOne
	@JoinColumn(name="PROJECT_SK")
	@ParentReference
	public Project getProject() {
		return this.project;
	}

	public void setProject(Project project) {
		this.project = project;
	}
	
	@Column(name="SCENARIO_GROUP_NM", length=255)
	public String getScenarioGroupNm() {
		return scenarioGroupNm;
	}

	public void setScenarioGroupNm(String scenarioGroupNm) {
		this.scenarioGroupNm = scenarioGroupNm;
	}
	
	@Column(name="SCENARIO_GROUP_DESC", length=1000)
	public String getScenarioGroupDesc() {
		return scenarioGroupDesc;
	}

	public void setScenarioGroupDesc(String scenarioGroupDesc) {
		this.scenarioGroupDesc = scenarioGroupDesc;
	}
	
	@Column(name="GROUP_TYPE_CD", length=20)
	public String getGroupTypeCd() {
		return groupTypeCd;
	}

	public void setGroupTypeCd(String groupTypeCd) {
		this.groupTypeCd = groupTypeCd;
	}
	
	@Column(name="PRE_PROCESS_FILE_PATH", length=1000)
	public String getPreProcessFilePath() {
		return preProcessFilePath;
	}

	public void setPreProcessFilePath(String preProcessFilePath) {
		this.preProcessFilePath = preProcessFilePath;
	}
	
	@Column(name="POST_PROCESS_FILE_PATH", length=1000)
	public String getPostProcessFilePath() {
		return postProcessFilePath;
	}

	public void setPostProcessFilePath(String postProcessFilePath) {
		this.postProcessFilePath = postProcessFilePath;
	}

	//bi-directional one-to-many association to Scenario
	@OneToMany(mappedBy="scenarioGroup", cascade=CascadeType.ALL, fetch=FetchType.EAGER)
	@Cascade(value={
			org.hibernate.annotations.CascadeType.DELETE_ORPHAN
			})	
	public Set<Scenario> getScenarios() {
		// mappedBy makes the scenarioGroup property of Scenario own the foreign key, so each added
		// Scenario must also point back here. Scenarios load eagerly with the group, every
		// operation cascades to them, and a scenario removed from this set is deleted as an
		// orphan.
		return this.scenarios;
	}

	public void setScenarios(Set<Scenario> scenarios) {
		this.scenarios = scenarios;
	}

	@Column(name="DATA_PROCESSING_TYPE_CD" , length=10)
	public String getDataProcessingTypeCd() {
		return dataProcessingTypeCd;
	}

	public void setDataProcessingTypeCd(String dataProcessingTypeCd) {
		this.dataProcessingTypeCd = dataProcessingTypeCd;
	}
	
	@Column(name="SCENARIO_GROUP_PURPOSE_CD" , length=10)
	public String getScenarioGroupPurposeCd() {
		return scenarioGroupPurposeCd;
	}

	public void setScenarioGroupPurposeCd(String scenarioGroupPurposeCd) {
		this.scenarioGroupPurposeCd = scenarioGroupPurposeCd;
	}
	
	// The mapping declares no cascade, so the routing group must already be persisted or saved on
	// its own.
	@OneToOne
	@JoinColumn(name="ROUTING_GROUP_SK")
	@Reference
	public ScenarioGroup getRoutingGroup() {
		return routingGroup;
	}

	public void setRoutingGroup(ScenarioGroup routingGroup) {
		this.routingGroup = routingGroup;
	}
	// The suppression link has no cascade either, so the referenced group must be saved on its
	// own.
	@OneToOne
	@JoinColumn(name="SUPPRESSION_GROUP_SK")
	@Reference
	public ScenarioGroup getSuppressionGroup() {
		return suppressionGroup;		
	}

	public void setSuppressionGroup(ScenarioGroup suppressionGroup) {
		this.suppressionGroup = suppressionGroup;
	}

	@Column(name="RECIPIENT_TYPE_CD", length=3)
	public String getRecipientTypeCd() {
		return recipientTypeCd;
	}
	
	public void setRecipientTypeCd(String recipientTypeCd) {
		this.recipientTypeCd = recipientTypeCd;
	}
	
	@Column(name="RECIPIENT_ID", length=20)
	public String getRecipientId() {
		return recipientId;
	}
	
	public void setRecipientId(String recipientId) {
		this.recipientId = recipientId;
	}
	
	@Column(name="SUPPRESSION_MS_NO")
	public Long getSuppressionMsNo() {
		return suppressionMsNo;
	}
	
	public void setSuppressionMsNo(Long suppressionMsNo) {
		this.suppressionMsNo = suppressionMsNo;
	}
	
	@Column(name="SG_STATUS_CD", length=3)
	public String getScenarioStatusCd() {
		return scenarioStatusCd;
	}

	public void setScenarioStatusCd(String scenarioStatusCd) {
		this.scenarioStatusCd = scenarioStatusCd;
	}


	// Orders by purpose code first and by name second, and returns 0 when both match. A sorted set
	// or map therefore keeps only one of two groups with the same purpose and name, even when
	// their keys differ.
	public int compareTo(ScenarioGroup sg){
		int diff;
		ScenarioGroupPurposeCd thisCode = null;
		if (  this.scenarioGroupPurposeCd != null){
			thisCode = ScenarioGroupPurposeCd.valueOfCode(scenarioGroupPurposeCd);
		}

		ScenarioGroupPurposeCd thatCode = null;
		if ( sg.scenarioGroupPurposeCd != null ){
			thatCode = ScenarioGroupPurposeCd.valueOfCode(sg.scenarioGroupPurposeCd);
		}
		// A null code stands for a missing purpose; the comparator accepts nulls on either side.
		diff = (new FCMComparators.NullSafeSGPurposeCodeComparator()).compare(thisCode, thatCode);
		if (diff != 0 ){
			return diff;
		}
		
		// Reached only when the purpose codes compare equal, so the name breaks the tie.
		diff = (new FCMComparators.NullSafeStringComparator()).compare(this.scenarioGroupNm, sg.scenarioGroupNm);
		if (diff != 0 ){
			return diff;
		}
		return 0;
	}
	
}
