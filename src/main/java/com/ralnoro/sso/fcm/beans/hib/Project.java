/*
 * Maps FCM_PROJECT to a Hibernate entity at the root of a project's configuration. It owns its
 * prep tables, entities, scenario groups and job calendar settings, and it points at a routing
 * group and a suppression group that it does not own. Each owned child keeps the foreign key in
 * its own project property. Owned children are loaded eagerly with the project and are deleted
 * either along with it or when they are removed from its sets. getScenarioGroupsByPurpose filters
 * the loaded scenarioGroups set by purpose code. Keys come from FCM_PROJECT_SEQ.
 */
package com.ralnoro.sso.fcm.beans.hib;

import com.ralnoro.sso.fcm.enums.ScenarioGroupPurposeCd;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

@javax.persistence.Entity
@Table(name = "FCM_PROJECT")
@Filters( 
		@Filter(name="SEGMENT_ID_FILTER")
)
public class Project extends Auditable {
	private static final long serialVersionUID = 369604938170221450L;
	private String projectNm;
	private String projectDesc;
	private String preProcessFilePath;
	private String postProcessFilePath;
	private ScenarioGroup routingGroup;
	private ScenarioGroup suppressionGroup;
	private String recipientTypeCd;
	private String recipientId;
	private Long suppressionMsNo;
	private String scenarioStatusCd;
	private String alertTemplateLibrefNm;
	private String alertTemplateDatasetNm;
	
	/**
	 * Collections start empty rather than null, so a new Project can be iterated and filled before
	 * it is ever saved.
	 */
	private Set<PrepTable> prepTables = new HashSet<PrepTable>();
	private Set<Entity> entities = new HashSet<Entity>();
	private Set<ScenarioGroup> scenarioGroups = new HashSet<ScenarioGroup>();
	private JobCalendarSettings jobCalendarSettings;
	
	@Override
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="fcmProjectSeq")
	@SequenceGenerator(name="fcmProjectSeq", sequenceName="FCM_PROJECT_SEQ")
	@Column(name = "PROJECT_SK", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getPrimarySk() {
		return primarySk;
	}

	@Override
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}
	@Column(name = "PROJECT_NM", length = 255)
	public String getProjectNm() {
		return projectNm;
	}
	public void setProjectNm(String projectNm) {
		this.projectNm = projectNm;
	}
	@Column(name = "PROJECT_DESC", length = 1000)
	public String getProjectDesc() {
		return projectDesc;
	}
	public void setProjectDesc(String projectDesc) {
		this.projectDesc = projectDesc;
	}
	@Column(name = "PRE_PROCESS_FILE_PATH", length = 1000)
	public String getPreProcessFilePath() {
		return preProcessFilePath;
	}
	public void setPreProcessFilePath(String preProcessFilePath) {
		this.preProcessFilePath = preProcessFilePath;
	}
	@Column(name = "POST_PROCESS_FILE_PATH", length = 1000)
	public String getPostProcessFilePath() {
		return postProcessFilePath;
	}
	public void setPostProcessFilePath(String postProcessFilePath) {
		this.postProcessFilePath = postProcessFilePath;
	}
	/**
	 * Inverse side of PrepTable.project: a PrepTable added here is saved by cascade, but it is
	 * linked only if its project is set too. Removing one from this set deletes its row at flush.
	 * Hibernate tracks orphans in the set it loaded, so on a managed Project change this set in
	 * place rather than replacing it through setPrepTables.
	 */
	@OneToMany(mappedBy = "project", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = { org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
	public Set<PrepTable> getPrepTables() {
		return prepTables;
	}
	public void setPrepTables(Set<PrepTable> prepTables) {
		this.prepTables = prepTables;
	}
	/**
	 * Entities and scenario groups follow the same rules as prepTables: mappedBy project, cascade
	 * on save and delete, orphan removal, and eager loading with the Project.
	 */
	@OneToMany(mappedBy = "project", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = { org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
	public Set<Entity> getEntities() {
		return entities;
	}
	public void setEntities(Set<Entity> entities) {
		this.entities = entities;
	}
	@OneToMany(mappedBy = "project", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = { org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
	public Set<ScenarioGroup> getScenarioGroups() {
		return scenarioGroups;
	}
	public void setScenarioGroups(Set<ScenarioGroup> scenarioGroups) {
		this.scenarioGroups = scenarioGroups;
	}
	
	@Transient
	public Set<ScenarioGroup> getScenarioGroupsByPurpose(ScenarioGroupPurposeCd purposeCode) {
		Set<ScenarioGroup> results = new HashSet<ScenarioGroup>();
		for (ScenarioGroup sg : this.scenarioGroups) {
			if (sg.getScenarioGroupPurposeCd().equals( purposeCode.getValue() ) ) {
				results.add(sg);
			}
		}
		return results;
	}
	
	@OneToOne
	@javax.persistence.JoinColumn(name = "ROUTING_GROUP_SK")
	@Reference
	public ScenarioGroup getRoutingGroup() {
		return routingGroup;
	}
	public void setRoutingGroup(ScenarioGroup routingGroup) {
		this.routingGroup = routingGroup;
	}
	
	/**
	 * Unlike the two groups, the calendar settings are owned. JobCalendarSettings keeps the
	 * foreign key in its project property, and the settings are saved, loaded and deleted with the
	 * Project.
	 */
	@OneToOne(mappedBy = "project", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(value = { org.hibernate.annotations.CascadeType.DELETE_ORPHAN })
	public JobCalendarSettings getJobCalendarSettings() {
		return jobCalendarSettings;
	}
	public void setJobCalendarSettings(JobCalendarSettings jobCalendarSettings) {
		this.jobCalendarSettings = jobCalendarSettings;
	}
	
	/**
	 * Held the same way as the routing group, through SUPPRESSION_GROUP_SK.
	 */
	@OneToOne
	@javax.persistence.JoinColumn(name = "SUPPRESSION_GROUP_SK")
	@Reference
	public ScenarioGroup getSuppressionGroup() {
		return suppressionGroup;
	}
	public void setSuppressionGroup(ScenarioGroup suppressionGroup) {
		this.suppressionGroup = suppressionGroup;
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
	
	@Column(name = "SUPPRESSION_MS_NO")
	public Long getSuppressionMsNo() {
		return suppressionMsNo;
	}
	public void setSuppressionMsNo(Long suppressionMsNo) {
		this.suppressionMsNo = suppressionMsNo;
	}

	/**
	 * The property is named scenarioStatusCd but maps to the PROJ_STATUS_CD column.
	 */
	@Column(name="PROJ_STATUS_CD", length=3)
	public String getScenarioStatusCd() {
		return scenarioStatusCd;
	}
	public void setScenarioStatusCd(String scenarioStatusCd) {
		this.scenarioStatusCd = scenarioStatusCd;
	}
	
	/**
	 * No length is given, so JPA's default of 255 sizes this column and the alert template dataset
	 * column below.
	 */
	@Column(name = "ALERT_TEMPLATE_LIBREF_NM")
	public String getAlertTemplateLibrefNm() {
		return alertTemplateLibrefNm;
	}
	public void setAlertTemplateLibrefNm(String alertTemplateLibrefNm) {
		this.alertTemplateLibrefNm = alertTemplateLibrefNm;
	}
	
	@Column(name = "ALERT_TEMPLATE_DATASET_NM")
	public String getAlertTemplateDatasetNm() {
		return alertTemplateDatasetNm;
	}
	public void setAlertTemplateDatasetNm(String alertTemplateDatasetNm) {
		this.alertTemplateDatasetNm = alertTemplateDatasetNm;
	}
	

}
