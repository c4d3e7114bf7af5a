/*
 * Maps one row of SNA_CUST_MEASURE_ITEMS_SAVED: a measure name and value recorded against a link
 * or a node, identified by unique-id strings, with the time it was last updated. Unlike
 * CustomMeasureItemEntity, it has no header relationship and no datatype, and its value column may
 * be null. Its key comes from its own sequence, even though its key column carries the same name
 * as the item table's key column.
 */
package com.ralnoro.sso.fraud.beans.hib;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name="SNA_CUST_MEASURE_ITEMS_SAVED")
public class CustomMeasureItemSavedEntity extends BaseEntity{
	
	private static final long serialVersionUID = 1378671796043544753L;
	
	private Long primarySk;
	private String measureName;
	private String measureValue;
	/**
	 * Both the link id and the node id columns are nullable, and nothing here requires either one
	 * to be set or prevents both from being set.
	 */
	private String linkUniqueId;
	private String nodeUniqueId;
	/**
	 * Declared not null, so the caller must set it before the row is saved; nothing in this class
	 * fills it in.
	 */
	private Date lastUpdateDttm;
	
	@Id 
	@GeneratedValue(strategy=GenerationType.AUTO,generator="snaCustomMeasureItemSavedSeq")
	@SequenceGenerator(name="snaCustomMeasureItemSavedSeq",sequenceName="SEQ_CUSTOM_MEASURE_ITEMS_SAVED")		
	@Column(name="CUSTOM_MEASURE_ITEMS_SK", unique=true, nullable=false, precision=10, scale=0)
	public Long getPrimarySk() {
		return primarySk;
	}
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}
		
	@Column(name="MEASURE_NM", nullable=false)
	public String getMeasureName() {
		return measureName;
	}
	public void setMeasureName(String measureName) {
		this.measureName = measureName;
	}
	
	/**
	 * Nullable here, unlike MEASURE_VALUE on the item table, so a saved measure can hold a name
	 * with no value.
	 */
	@Column(name="MEASURE_VALUE")
	public String getMeasureValue() {
		return measureValue;
	}
	public void setMeasureValue(String measureValue) {
		this.measureValue = measureValue;
	}
	
	@Column(name="LINK_UNIQUE_ID")
	public String getLinkUniqueId() {
		return linkUniqueId;
	}
	public void setLinkUniqueId(String linkUniqueId) {
		this.linkUniqueId = linkUniqueId;
	}
	
	@Column(name="NODE_UNIQUE_ID")
	public String getNodeUniqueId() {
		return nodeUniqueId;
	}
	public void setNodeUniqueId(String nodeUniqueId) {
		this.nodeUniqueId = nodeUniqueId;
	}

	@Column(name="LAST_UPDATE_DTTM", nullable=false)
	public Date getLastUpdateDttm() {
		return lastUpdateDttm;
	}
	public void setLastUpdateDttm(Date lastUpdateDttm) {
		this.lastUpdateDttm = lastUpdateDttm;
	}
	/**
	 * Built by hand from every field, so a new field does not appear in the output unless it is
	 * added here as well.
	 */
	@Override
	public String toString() {
		return "CustomMeasureItemSavedEntity [primarySk=" + primarySk
				+ ", measureName=" + measureName + ", measureValue="
				+ measureValue + ", linkUniqueId=" + linkUniqueId
				+ ", nodeUniqueId=" + nodeUniqueId + ", lastUpdateDttm="
				+ lastUpdateDttm + "]";
	}
	
	
}
