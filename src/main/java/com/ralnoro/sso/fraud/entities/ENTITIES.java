package com.ralnoro.sso.fraud.entities;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"entityId",
	"headerId",
	"alertType",
	"alertStatus",
	"alertResponseOptions",
	"alertTriggerDttm",
	"alertRank",
	"alertId",
	"alertScore",
	"alertAggregationDescription",
	"alertDescription",
	"alertScenario",
	"alertTrigger",
	"actionableEntityId",
	"actionableEntityType",
	"actionableEntityName",
	"actionableEntityRank",
	"entityType",
	"entityName",
	"entityValidFromDttm",
	"entityValidToDttm",
	"actionableEntityScore"
})
@XmlRootElement(name = "ENTITIES")
public class ENTITIES {

	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected String entityId;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected Double headerId;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected String alertType;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected String alertStatus;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected String alertResponseOptions;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected Double alertTriggerDttm;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected Double alertRank;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected String alertId;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected Double alertScore;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected String alertAggregationDescription;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected String alertDescription;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected String alertScenario;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected String alertTrigger;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected String actionableEntityId;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected String actionableEntityType;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected String actionableEntityName;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected Double actionableEntityRank;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected String entityType;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected String entityName;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected Double entityValidFromDttm;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected Double entityValidToDttm;
	@XmlElement(namespace = "http://www.ralnoro.com/sso/fraud/entities")
	protected Double actionableEntityScore;

	/**
	 * Gets the value of the entityId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEntityId() {
		return entityId;
	}

	/**
	 * Sets the value of the entityId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEntityId(String value) {
		this.entityId = value;
	}

	/**
	 * Gets the value of the headerId property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getHeaderId() {
		return headerId;
	}

	/**
	 * Sets the value of the headerId property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setHeaderId(Double value) {
		this.headerId = value;
	}

	/**
	 * Gets the value of the alertType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlertType() {
		return alertType;
	}

	/**
	 * Sets the value of the alertType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAlertType(String value) {
		this.alertType = value;
	}

	/**
	 * Gets the value of the alertStatus property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlertStatus() {
		return alertStatus;
	}

	/**
	 * Sets the value of the alertStatus property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAlertStatus(String value) {
		this.alertStatus = value;
	}

	/**
	 * Gets the value of the alertResponseOptions property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlertResponseOptions() {
		return alertResponseOptions;
	}

	/**
	 * Sets the value of the alertResponseOptions property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAlertResponseOptions(String value) {
		this.alertResponseOptions = value;
	}

	/**
	 * Gets the value of the alertTriggerDttm property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getAlertTriggerDttm() {
		return alertTriggerDttm;
	}

	/**
	 * Sets the value of the alertTriggerDttm property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setAlertTriggerDttm(Double value) {
		this.alertTriggerDttm = value;
	}

	/**
	 * Gets the value of the alertRank property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getAlertRank() {
		return alertRank;
	}

	/**
	 * Sets the value of the alertRank property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setAlertRank(Double value) {
		this.alertRank = value;
	}

	/**
	 * Gets the value of the alertId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlertId() {
		return alertId;
	}

	/**
	 * Sets the value of the alertId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAlertId(String value) {
		this.alertId = value;
	}

	/**
	 * Gets the value of the alertScore property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getAlertScore() {
		return alertScore;
	}

	/**
	 * Sets the value of the alertScore property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setAlertScore(Double value) {
		this.alertScore = value;
	}

	/**
	 * Gets the value of the alertAggregationDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlertAggregationDescription() {
		return alertAggregationDescription;
	}

	/**
	 * Sets the value of the alertAggregationDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAlertAggregationDescription(String value) {
		this.alertAggregationDescription = value;
	}

	/**
	 * Gets the value of the alertDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlertDescription() {
		return alertDescription;
	}

	/**
	 * Sets the value of the alertDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAlertDescription(String value) {
		this.alertDescription = value;
	}

	/**
	 * Gets the value of the alertScenario property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlertScenario() {
		return alertScenario;
	}

	/**
	 * Sets the value of the alertScenario property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAlertScenario(String value) {
		this.alertScenario = value;
	}

	/**
	 * Gets the value of the alertTrigger property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlertTrigger() {
		return alertTrigger;
	}

	/**
	 * Sets the value of the alertTrigger property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAlertTrigger(String value) {
		this.alertTrigger = value;
	}

	/**
	 * Gets the value of the actionableEntityId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getActionableEntityId() {
		return actionableEntityId;
	}

	/**
	 * Sets the value of the actionableEntityId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setActionableEntityId(String value) {
		this.actionableEntityId = value;
	}

	/**
	 * Gets the value of the actionableEntityType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getActionableEntityType() {
		return actionableEntityType;
	}

	/**
	 * Sets the value of the actionableEntityType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setActionableEntityType(String value) {
		this.actionableEntityType = value;
	}

	/**
	 * Gets the value of the actionableEntityName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getActionableEntityName() {
		return actionableEntityName;
	}

	/**
	 * Sets the value of the actionableEntityName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setActionableEntityName(String value) {
		this.actionableEntityName = value;
	}

	/**
	 * Gets the value of the actionableEntityRank property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getActionableEntityRank() {
		return actionableEntityRank;
	}

	/**
	 * Sets the value of the actionableEntityRank property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setActionableEntityRank(Double value) {
		this.actionableEntityRank = value;
	}

	/**
	 * Gets the value of the entityType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEntityType() {
		return entityType;
	}

	/**
	 * Sets the value of the entityType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEntityType(String value) {
		this.entityType = value;
	}

	/**
	 * Gets the value of the entityName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEntityName() {
		return entityName;
	}

	/**
	 * Sets the value of the entityName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEntityName(String value) {
		this.entityName = value;
	}

	/**
	 * Gets the value of the entityValidFromDttm property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getEntityValidFromDttm() {
		return entityValidFromDttm;
	}

	/**
	 * Sets the value of the entityValidFromDttm property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setEntityValidFromDttm(Double value) {
		this.entityValidFromDttm = value;
	}

	/**
	 * Gets the value of the entityValidToDttm property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getEntityValidToDttm() {
		return entityValidToDttm;
	}

	/**
	 * Sets the value of the entityValidToDttm property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setEntityValidToDttm(Double value) {
		this.entityValidToDttm = value;
	}

	/**
	 * Gets the value of the actionableEntityScore property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getActionableEntityScore() {
		return actionableEntityScore;
	}

	/**
	 * Sets the value of the actionableEntityScore property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setActionableEntityScore(Double value) {
		this.actionableEntityScore = value;
	}

}
