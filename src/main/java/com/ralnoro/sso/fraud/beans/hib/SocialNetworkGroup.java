/*
 * Maps one versioned row of SNA_SOCIAL_NETWORK_GROUP, keyed by a sequence-generated
 * GROUP_VERSION_ID, carrying the group's unique id, cluster, node id, display styling and validity
 * dates. The node-named label, color and symbol accessors are transient aliases that read and
 * write the same fields as the persisted group-named properties, so the object can fill a node's
 * role. The type and groupId properties are transient as well: type starts as "GROUP" on every new
 * instance, and groupId is not stored.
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
import javax.persistence.Transient;

@Entity
@Table(name="SNA_SOCIAL_NETWORK_GROUP")
public class SocialNetworkGroup extends BaseEntity{

	private static final long serialVersionUID = 5745120451257735862L;

	/**
	 * The row key is this version id, not uid; uid is not declared unique, so several versions can
	 * refer to the same group.
	 */
	private Long groupVersionId;
	
	private String uid; //GROUP_UNIQUE_ID
	private String clusterId;//CLUSTER_ID
	private String nodeUid;//NODE_UNIQUE_ID

	private String groupId; //Skipped
	private String groupLabel; //GROUP_LABEL
	private String nodeToolTip; //NODE_TOOLTIP
	private String groupColor; //GROUP_COLOR
	private String groupSymbol; //GROUP_SYMBOL
	
	/**
	 * Boxed, so a null value read from IS_NODE_HIDDEN stays null and does not become false;
	 * unboxing it unchecked would throw.
	 */
	private Boolean isNodeHidden;
	
	private String borderColor; //GROUP_BORDER_COLOR
	private Integer borderSize; //GROUP_BORDER_SIZE
	
	/**
	 * Set by the field initializer, so every instance, including one loaded from the database,
	 * reports "GROUP" until setType changes it.
	 */
	private String type="GROUP";
	
	private Date validFromDt;
	private Date validToDt;
	private Date createDttm;
	private Date lastUpdateDttm;
	
	@Column(name="GROUP_UNIQUE_ID")
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	@Column(name="NODE_UNIQUE_ID")
	public String getNodeUid() {
		return nodeUid;
	}
	public void setNodeUid(String nodeUid) {
		this.nodeUid = nodeUid;
	}
	
	@Transient
	public String getNodeLabel() {
		return groupLabel;
	}
	
	
	public void setNodeLabel(String groupLabel) {
		this.groupLabel = groupLabel;
	}
	@Column(name="NODE_TOOLTIP")
	public String getNodeToolTip() {
		return nodeToolTip;
	}
	public void setNodeToolTip(String nodeToolTip) {
		this.nodeToolTip = nodeToolTip;
	}
	
	/**
	 * Alias of groupColor; writing through setNodeColor changes what is stored in GROUP_COLOR.
	 */
	@Transient	
	public String getNodeColor() {
		return groupColor;
	}
	public void setNodeColor(String groupColor) {
		this.groupColor = groupColor;
	}
	
	@Transient
	public String getNodeSymbol() {
		return groupSymbol;
	}
	
	/**
	 * Trims its input while setGroupSymbol does not: " star " becomes "star" here but stays " star
	 * " through the other setter, which is also the one the loader uses, so symbols read from the
	 * database keep their spaces. null stays null.
	 */
	public void setNodeSymbol(String groupSymbol) {
		if(groupSymbol!=null){
			this.groupSymbol = groupSymbol.trim();
		}else{
			this.groupSymbol = groupSymbol;
		}
	}
	
	@Column(name="GROUP_BORDER_COLOR")
	public String getBorderColor() {
		return borderColor;
	}
	public void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
	}
	
	@Column(name="GROUP_BORDER_SIZE")
	public Integer getBorderSize() {
		return borderSize;
	}
	public void setBorderSize(Integer borderSize) {
		this.borderSize = borderSize;
	}
	
	@Transient
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO,generator="snaSocialNetworkGroupSeq")
	@SequenceGenerator(name="snaSocialNetworkGroupSeq",sequenceName="SEQ_SNA_SOCIAL_NETWORK_GRP_ID")	
	@Column(name="GROUP_VERSION_ID", unique=true, nullable=false, precision=10, scale=0)
	public Long getGroupVersionId() {
		return groupVersionId;
	}
	public void setGroupVersionId(Long groupVersionId) {
		this.groupVersionId = groupVersionId;
	}
	
	@Transient
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	@Column(name="GROUP_LABEL")
	public String getGroupLabel() {
		return groupLabel;
	}
	public void setGroupLabel(String groupLabel) {
		this.groupLabel = groupLabel;
	}
	@Column(name="GROUP_COLOR")
	public String getGroupColor() {
		return groupColor;
	}
	public void setGroupColor(String groupColor) {
		this.groupColor = groupColor;
	}
	@Column(name="GROUP_SYMBOL")
	public String getGroupSymbol() {
		return groupSymbol;
	}
	public void setGroupSymbol(String groupSymbol) {
		this.groupSymbol = groupSymbol;
	}
	
	/**
	 * No check keeps the valid-from date before the valid-to date; either one may also be null.
	 */
	@Column(name="VALID_FROM_DT")
	public Date getValidFromDt() {
		return validFromDt;
	}
	public void setValidFromDt(Date validFromDt) {
		this.validFromDt = validFromDt;
	}
	
	@Column(name="VALID_TO_DT")
	public Date getValidToDt() {
		return validToDt;
	}
	public void setValidToDt(Date validToDt) {
		this.validToDt = validToDt;
	}
	
	@Column(name="CREATE_DTTM")
	public Date getCreateDttm() {
		return createDttm;
	}
	public void setCreateDttm(Date createDttm) {
		this.createDttm = createDttm;
	}
	
	@Column(name="LAST_UPDATE_DTTM")
	public Date getLastUpdateDttm() {
		return lastUpdateDttm;
	}
	public void setLastUpdateDttm(Date lastUpdateDttm) {
		this.lastUpdateDttm = lastUpdateDttm;
	}
	
	@Column(name="CLUSTER_ID")
	public String getClusterId() {
		return clusterId;
	}
	public void setClusterId(String clusterId) {
		this.clusterId = clusterId;
	}
	@Column(name="IS_NODE_HIDDEN")
	public Boolean getIsNodeHidden() {
		return isNodeHidden;
	}
	public void setIsNodeHidden(Boolean isNodeHidden) {
		this.isNodeHidden = isNodeHidden;
	}
	
	/**
	 * Written out field by field and including the transient type and groupId, so a new field does
	 * not appear here unless it is added.
	 */
	@Override
	public String toString() {
		return "SocialNetworkGroup [groupVersionId=" + groupVersionId + ", uid="
				+ uid + ", clusterId=" + clusterId + ", nodeUid=" + nodeUid
				+ ", groupId=" + groupId + ", groupLabel=" + groupLabel
				+ ", nodeToolTip=" + nodeToolTip + ", groupColor=" + groupColor
				+ ", groupSymbol=" + groupSymbol + ", isNodeHidden="
				+ isNodeHidden + ", borderColor=" + borderColor
				+ ", borderSize=" + borderSize + ", type=" + type
				+ ", validFromDt=" + validFromDt + ", validToDt=" + validToDt
				+ ", createDttm=" + createDttm + ", lastUpdateDttm="
				+ lastUpdateDttm + "]";
	}	
}
