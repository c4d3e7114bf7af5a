/*
 * Maps one row of SNA_SOCIAL_NETWORK_CLUSTER through the annotations on its getters. The key is
 * made of four properties and is described by SocialNetworkClusterPK. The ActionableEntity
 * constructor fills only the entity id and type, so the cluster id and last update time, which are
 * also key parts, must be set before the row is saved.
 */
package com.ralnoro.sso.fraud.beans.hib;

import com.ralnoro.sso.fraud.beans.ActionableEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

/**
 * One saved version of the social network of an actionable entity. The nodes, links and groups
 * of that version carry its cluster id and its last update time.
 */
@Entity
@Table(name = "SNA_SOCIAL_NETWORK_CLUSTER")
@IdClass(SocialNetworkClusterPK.class)
public class SocialNetworkCluster extends BaseEntity {

	private static final long serialVersionUID = -3412985072334681870L;

	private String clusterId;
	private String actionableEntityId;
	private String actionableEntityType;
	private Date lastUpdateDttm;
	private String userId;
	private Date createDttm;

	/**
	 * JPA needs a no-argument constructor to build instances for loaded rows.
	 */
	public SocialNetworkCluster() {
	}

	/**
	 * A cluster for the given actionable entity's id and type.
	 */
	public SocialNetworkCluster(ActionableEntity ae) {
		// Copies only the entity id and type from ae; clusterId and lastUpdateDttm stay null here.
		this.actionableEntityId = ae.getActionableEntityId();
		this.actionableEntityType = ae.getActionableEntityType();
	}

	@Id
	@Column(name = "CLUSTER_ID")
	public String getClusterId() {
		return clusterId;
	}

	public void setClusterId(String clusterId) {
		this.clusterId = clusterId;
	}

	@Id
	@Column(name = "ACTIONABLE_ENTITY_ID")
	public String getActionableEntityId() {
		return actionableEntityId;
	}

	public void setActionableEntityId(String actionableEntityId) {
		this.actionableEntityId = actionableEntityId;
	}

	@Id
	@Column(name = "ACTIONABLE_ENTITY_TYPE")
	public String getActionableEntityType() {
		return actionableEntityType;
	}

	public void setActionableEntityType(String actionableEntityType) {
		this.actionableEntityType = actionableEntityType;
	}

	/**
	 * Because LAST_UPDATE_DTTM is part of the key, saving the same cluster id, entity id and type
	 * with a new update time makes a new row instead of changing the old one.
	 */
	@Id
	@Column(name = "LAST_UPDATE_DTTM")
	public Date getLastUpdateDttm() {
		return lastUpdateDttm;
	}

	public void setLastUpdateDttm(Date lastUpdateDttm) {
		this.lastUpdateDttm = lastUpdateDttm;
	}

	/**
	 * USER_ID and CREATE_DTTM are plain columns outside the key, so changing them does not change
	 * which row this object is.
	 */
	@Column(name = "USER_ID")
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Column(name = "CREATE_DTTM")
	public Date getCreateDttm() {
		return createDttm;
	}

	public void setCreateDttm(Date createDttm) {
		this.createDttm = createDttm;
	}
}
