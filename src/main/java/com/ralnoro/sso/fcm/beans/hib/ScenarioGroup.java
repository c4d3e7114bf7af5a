/*
 * Hibernate entity for a row of FCM_SCENARIO_GROUP: a named group of Scenario rows that belongs to
 * a Project, with optional links to two other rows of the same table for routing and suppression.
 * Mapping is declared on the getters, so Hibernate reads and writes through these accessors. The
 * five filter names attached to the class are the ones BaseDAOImpl enables on its session before
 * its find queries, which is how lookups are narrowed by segment and purpose code. compareTo sorts
 * groups by purpose code first and then by name.
 */
package com.ralnoro.sso.fcm.beans.hib;

import com.ralnoro.sso.fcm.enums.ScenarioGroupPurposeCd;
import com.ralnoro.sso.fcm.hib.dao.BaseDAOImpl;
import com.ralnoro.sso.fcm.util.FCMComparators;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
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

import org.codehaus.jackson.annotate.JsonBackReference;
import org.codehaus.jackson.annotate.JsonProperty;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

/**
 * These filters give no condition of their own, so Hibernate applies each filter's defined default
 * condition, and only while a session has that filter enabled. BaseDAOImpl enables all five,
 * binding the caller's segment id to SEGMENT_ID_FILTER and purpose codes to the other four.
 */
@Entity
@Table(name = "FCM_SCENARIO_GROUP")
@Filters({
	// SEGMENT_ID_FILTER is written as a literal here and in BaseDAOImpl's applySegmentIdFilter and
	// disableSegmentIdFilter, so a rename must change all three places together.
	@Filter(name="SEGMENT_ID_FILTER"),
	@Filter(name=BaseDAOImpl.SUPPRESION_RULES_FILTER),
	@Filter(name=BaseDAOImpl.ROUTING_RULES_FILTER),
	@Filter(name=BaseDAOImpl.FRAUD_RULES_FILTER),
	@Filter(name=BaseDAOImpl.SECOND_PASS_RULES_FILTER)
})
public class ScenarioGroup extends Auditable implements Comparable<ScenarioGroup>{

	private static final long serialVersionUID = -4238482480263997526L;
	

	private String scenarioGroupNm;
	private String scenarioGroupDesc;
	private String groupTypeCd;
	private String preProcessFilePath;
	private String postProcessFilePath;
	private String dataProcessingTypeCd;
	// Held as a raw code string; compareTo turns it into a ScenarioGroupPurposeCd through
	// valueOfCode only when sorting.
	private String scenarioGroupPurposeCd;
	// Self-references to other rows of FCM_SCENARIO_GROUP, stored through the ROUTING_GROUP_SK and
	// SUPPRESSION_GROUP_SK columns mapped below.
	private ScenarioGroup routingGroup;
	private ScenarioGroup suppressionGroup;
	private String recipientTypeCd;
	private String recipientId;
	private Long suppressionMsNo;
	private String scenarioStatusCd;
	
	// Starts as an empty set rather than null, so a new group can take scenarios before its first
	// save; on load Hibernate puts its own set here.
	private Set<Scenario> scenarios = new HashSet<Scenario>(0);
	private Project project;
	
	public ScenarioGroup() {
		super();
	}

	// The key is drawn from sequence FCM_SCENARIO_GROUP_SEQ when the entity is first saved, and it
	// is serialized to JSON under the name id.
	@Override
	@Id @GeneratedValue(strategy=GenerationType.AUTO, generator="fcmScenarioGroupSeq")
	@SequenceGenerator(name="fcmScenarioGroupSeq", sequenceName="FCM_SCENARIO_GROUP_SEQ")
	@JsonProperty("id")
	@Column(name="SCENARIO_GROUP_SK", unique=true, nullable=false, precision=10, scale=0)
	public Long getPrimarySk() {
		return primarySk;
	}
	
	@Override
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}	
	
	// JsonBackReference leaves the project out of serialized output, so serialization does not
	// recurse back into the parent.
	@ManyToOne
	@JoinColumn(name="PROJECT_SK")
	@JsonBackReference
	@ParentReference
	public Project getProject() {
		return project;
	}
	
	public void setProject(Project project) {
		this.project = project;
	}
	
	@JsonProperty("name")
	@Column(name="SCENARIO_GROUP_NM", length=255)	
	public String getScenarioGroupNm() {
		return scenarioGroupNm;
	}

	public void setScenarioGroupNm(String scenarioGroupNm) {
		this.scenarioGroupNm = scenarioGroupNm;
	}

	@JsonProperty("description")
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
	
	// Scenario.scenarioGroup owns the link (mappedBy), so a scenario added here gets its foreign
	// key only if its own scenarioGroup is also set. CascadeType.ALL passes saves, merges and
	// deletes on to the scenarios. DELETE_ORPHAN deletes a scenario that is removed from this set.
	// EAGER fetch loads the scenarios together with the group, which is why BaseDAOImpl.findAll
	// asks for distinct root entities.
	@OneToMany(mappedBy="scenarioGroup", cascade = CascadeType.ALL, fetch=FetchType.EAGER)
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	public Set<Scenario> getScenarios() {
		return scenarios;
	}

	public void setScenarios(Set<Scenario> scenarios) {
		this.scenarios = scenarios;
	}

	@Column(name="DATA_PROCESSING_TYPE_CD", length=10)
	public String getDataProcessingTypeCd() {
		return dataProcessingTypeCd;
	}

	public void setDataProcessingTypeCd(String dataProcessingTypeCd) {
		this.dataProcessingTypeCd = dataProcessingTypeCd;
	}

	@Column(name="SCENARIO_GROUP_PURPOSE_CD", length=10)
	public String getScenarioGroupPurposeCd() {
		return scenarioGroupPurposeCd;
	}

	public void setScenarioGroupPurposeCd(String scenarioGroupPurposeCd) {
		this.scenarioGroupPurposeCd = scenarioGroupPurposeCd;
	}

	// Only the foreign key column ROUTING_GROUP_SK is stored, and no cascade is set, so the
	// referenced group must already be persisted when this one is saved.
	@OneToOne
	@JoinColumn(name="ROUTING_GROUP_SK")
	@Reference
	public ScenarioGroup getRoutingGroup() {
		return routingGroup;
	}

	public void setRoutingGroup(ScenarioGroup routingGroup) {
		this.routingGroup = routingGroup;
	}
	
	// Same mapping as the routing group, through SUPPRESSION_GROUP_SK.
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


	// Two groups with the same purpose code and the same name compare as 0 even when their ids
	// differ, so a sorted set keeps only one of them.
	@Override
	public int compareTo(ScenarioGroup sg) {
		
		// A null code is left null rather than looked up, and the null-safe comparator then
		// decides where it sorts.
		ScenarioGroupPurposeCd thisCode = null;
		
		if (this.scenarioGroupPurposeCd != null)
		
			thisCode = ScenarioGroupPurposeCd.valueOfCode(this.scenarioGroupPurposeCd);
		
		ScenarioGroupPurposeCd thatCode = null;
		
		// Reads sg's field directly, so a null argument throws NullPointerException here.
		if (sg.scenarioGroupPurposeCd != null)
			
			thatCode = ScenarioGroupPurposeCd.valueOfCode(sg.scenarioGroupPurposeCd);
			
		// A new comparator is built on each call. The purpose code decides the order whenever it
		// differs, and the name is only checked on a tie.
		int diff = new FCMComparators.NullSafeSGPurposeCodeComparator().compare(thisCode, thatCode);
	
		if (diff != 0) {
			
			return diff;
			
		}
				
		diff = new FCMComparators.NullSafeStringComparator().compare(this.scenarioGroupNm, sg.scenarioGroupNm);
			
		if (diff != 0) {
				
			return diff;
				
		}
							
		return 0;
		
	}	
	
}
