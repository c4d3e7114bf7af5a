/*
 * Value object whose identity is the combination of cluster id, actionable entity id, actionable
 * entity type and last update time. It carries column annotations but is not marked as an entity,
 * so it has no table of its own. equals and hashCode both compare exactly these four fields.
 */
package com.ralnoro.sso.fraud.beans.hib;

import java.util.Date;

import javax.persistence.Column;

/**
 * The fields are mutable, and hashCode depends on all of them, so changing any field after storing
 * an instance in a hash set or map makes it impossible to find there.
 */
public class SocialNetworkClusterPK extends BaseEntity {
	
	private String clusterId;
	private String actionableEntityId;
	private String actionableEntityType;
	private Date lastUpdateDttm;
	
	private static final long serialVersionUID = 2229703911683197095L;
	
	@Column(name="CLUSTER_ID")
	public String getClusterId() {
		return clusterId;
	}
	public void setClusterId(String clusterId) {
		this.clusterId = clusterId;
	}
	
	@Column(name="ACTIONABLE_ENTITY_ID")
	public String getActionableEntityId() {
		return actionableEntityId;
	}
	public void setActionableEntityId(String actionableEntityId) {
		this.actionableEntityId = actionableEntityId;
	}
	
	@Column(name="ACTIONABLE_ENTITY_TYPE")
	public String getActionableEntityType() {
		return actionableEntityType;
	}
	public void setActionableEntityType(String actionableEntityType) {
		this.actionableEntityType = actionableEntityType;
	}
	
	@Column(name="LAST_UPDATE_DTTM")
	public Date getLastUpdateDttm() {
		return lastUpdateDttm;
	}
	public void setLastUpdateDttm(Date lastUpdateDttm) {
		this.lastUpdateDttm = lastUpdateDttm;
	}
	
	/**
	 * Folds the fields in a fixed order (entity id, entity type, cluster id, last update) with
	 * multiplier 31, counting a null field as 0. When all fields are null the steps run 31, 961,
	 * 29791, 923521.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((actionableEntityId == null) ? 0 : actionableEntityId
						.hashCode());
		result = prime
				* result
				+ ((actionableEntityType == null) ? 0 : actionableEntityType
						.hashCode());
		result = prime * result
				+ ((clusterId == null) ? 0 : clusterId.hashCode());
		result = prime * result
				+ ((lastUpdateDttm == null) ? 0 : lastUpdateDttm.hashCode());
		return result;
	}
	/**
	 * Requires the exact same class, so a subclass instance never equals this one, and checks the
	 * same four fields as hashCode. Two objects that share cluster and entity but differ only in
	 * lastUpdateDttm are not equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SocialNetworkClusterPK other = (SocialNetworkClusterPK) obj;
		if (actionableEntityId == null) {
			if (other.actionableEntityId != null)
				return false;
		} else if (!actionableEntityId.equals(other.actionableEntityId))
			return false;
		if (actionableEntityType == null) {
			if (other.actionableEntityType != null)
				return false;
		} else if (!actionableEntityType.equals(other.actionableEntityType))
			return false;
		if (clusterId == null) {
			if (other.clusterId != null)
				return false;
		} else if (!clusterId.equals(other.clusterId))
			return false;
		if (lastUpdateDttm == null) {
			if (other.lastUpdateDttm != null)
				return false;
		} else if (!lastUpdateDttm.equals(other.lastUpdateDttm))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "SocialNetworkClusterPK [clusterId=" + clusterId
				+ ", actionableEntityId=" + actionableEntityId
				+ ", actionableEntityType=" + actionableEntityType
				+ ", lastUpdateDttm=" + lastUpdateDttm + "]";
	}
}
