/*
 * Carries one alerted item and the entity behind it. This covers the alert's own fields, the
 * actionable entity's identity, rank and score, the underlying entity's fields and validity
 * bounds, a map of response options, measure name and value arrays, and a generated comment id.
 * Apart from getCaseManagementReference, which joins the actionable entity's type and id into one
 * string, every method reads or writes a single field with no checks. All fields except the map
 * and the two arrays start as null.
 */
package com.ralnoro.sso.fraud.beans;

import java.util.HashMap;
import java.util.Map;

public class ActionableEntity  {

	private Integer headerId;
	private String alertId;
	private String alertType;
	private String alertStatus;
	private Integer alertScore;
	private Integer alertRank;
	private String alertDescription;
	private String alertScenario;
	private String alertTrigger;
	/**
	 * The trigger time and the entity validity bounds are held as Integer values rather than date
	 * types, so callers must supply and interpret them as numbers. They stay null until set.
	 */
	private Integer alertTriggerDttm;
	private String actionableEntityDescription;
	private String actionableEntityId;
	private String actionableEntityType;
	private String actionableEntityName;
	private Integer actionableEntityRank;
	private String entityId;
	private String entityType;
	/**
	 * The entity rank is a Double while the alert and actionable entity ranks are Integer, so code
	 * comparing them must convert explicitly.
	 */
	private Double entityRank;
	private String entityName;
	private Integer entityValidFromDttm;
	private Integer entityValidToDttm;
	private Double actionableEntityScore;
	/**
	 * Starts as an empty raw HashMap. setResponseOptions replaces it wholesale, and nothing here
	 * constrains the key or value types, so readers must cast what they take out.
	 */
	private Map responseOptions = new HashMap();
	/**
	 * Null until set. Nothing in this class fills it in or links it to the other fields.
	 */
	private String generatedCommentId;
	
	
	public String getGeneratedCommentId() {
		return generatedCommentId;
	}

	public void setGeneratedCommentId(String generatedCommentId) {
		this.generatedCommentId = generatedCommentId;
	}
	
	/**
	 * Both arrays start empty rather than null, so callers can loop over them without a null check
	 * until a setter stores null. The two arrays are set independently, and nothing here keeps
	 * them the same length.
	 */
	private String[] measures = new String[0];
	private String[] measureValues = new String[0];
	
	
	/**
	 * Returns the held array itself, so writing into it changes this entity.
	 */
	public String[] getMeasures() {
		return measures;
	}

	public void setMeasures(String[] measures) {
		this.measures = measures;
	}

	public String[] getMeasureValues() {
		return measureValues;
	}

	public void setMeasureValues(String[] measureValues) {
		this.measureValues = measureValues;
	}

	public String getAlertId() {
		return alertId;
	}
	public void setAlertId(String alertId) {
		this.alertId = alertId;
	}
	public String getAlertType() {
		return alertType;
	}
	public void setAlertType(String alertType) {
		this.alertType = alertType;
	}
	public String getAlertStatus() {
		return alertStatus;
	}
	public void setAlertStatus(String alertStatus) {
		this.alertStatus = alertStatus;
	}
	public Integer getAlertScore() {
		return alertScore;
	}
	public void setAlertScore(Integer alertScore) {
		this.alertScore = alertScore;
	}
	public Integer getAlertRank() {
		return alertRank;
	}
	public void setAlertRank(Integer alertRank) {
		this.alertRank = alertRank;
	}
	public String getAlertDescription() {
		return alertDescription;
	}
	public void setAlertDescription(String alertDescription) {
		this.alertDescription = alertDescription;
	}
	public String getAlertScenario() {
		return alertScenario;
	}
	public void setAlertScenario(String alertScenario) {
		this.alertScenario = alertScenario;
	}
	public String getAlertTrigger() {
		return alertTrigger;
	}
	public void setAlertTrigger(String alertTrigger) {
		this.alertTrigger = alertTrigger;
	}
	public Integer getAlertTriggerDttm() {
		return alertTriggerDttm;
	}
	public void setAlertTriggerDttm(Integer alertTriggerDttm) {
		this.alertTriggerDttm = alertTriggerDttm;
	}
	public String getActionableEntityId() {
		return actionableEntityId;
	}
	public void setActionableEntityId(String actionableEntityId) {
		this.actionableEntityId = actionableEntityId;
	}
	public String getActionableEntityType() {
		return actionableEntityType;
	}
	public void setActionableEntityType(String actionableEntityType) {
		this.actionableEntityType = actionableEntityType;
	}
	public String getActionableEntityName() {
		return actionableEntityName;
	}
	public void setActionableEntityName(String actionableEntityName) {
		this.actionableEntityName = actionableEntityName;
	}
	public Integer getActionableEntityRank() {
		return actionableEntityRank;
	}
	public void setActionableEntityRank(Integer actionableEntityRank) {
		this.actionableEntityRank = actionableEntityRank;
	}
	public String getEntityId() {
		return entityId;
	}
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
	public String getEntityName() {
		return entityName;
	}
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	public Integer getEntityValidFromDttm() {
		return entityValidFromDttm;
	}
	public void setEntityValidFromDttm(Integer entityValidFromDttm) {
		this.entityValidFromDttm = entityValidFromDttm;
	}
	public Integer getEntityValidToDttm() {
		return entityValidToDttm;
	}
	public void setEntityValidToDttm(Integer entityValidToDttm) {
		this.entityValidToDttm = entityValidToDttm;
	}
	public Double getEntityRank() {
		return entityRank;
	}
	public void setEntityRank(Double entityRank) {
		this.entityRank = entityRank;
	}
	public Integer getHeaderId() {
		return headerId;
	}
	public void setHeaderId(Integer headerId) {
		this.headerId = headerId;
	}
	public String getActionableEntityDescription() {
		return actionableEntityDescription;
	}
	public void setActionableEntityDescription(String actionableEntityDescription) {
		this.actionableEntityDescription = actionableEntityDescription;
	}
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	public Double getActionableEntityScore() {
		return actionableEntityScore;
	}
	public void setActionableEntityScore(Double actionableEntityScore) {
		this.actionableEntityScore = actionableEntityScore;
	}
	public Map getResponseOptions() {
		return responseOptions;
	}
	public void setResponseOptions(Map responseOptions) {
		this.responseOptions = responseOptions;
	}
	
	/**
	 * Joins type and id with a pipe. For example, type ACCOUNT and id 42 give ACCOUNT|42. A null
	 * part is printed as the text null, as in null|42.
	 */
	public String getCaseManagementReference(){
		return getActionableEntityType() + "|" + getActionableEntityId();
	}

}
