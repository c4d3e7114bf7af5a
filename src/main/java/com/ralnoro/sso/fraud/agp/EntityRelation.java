/*
 * Carries the two collections filled by EntityAdminProvider.getEntityRelation: entity-level rows
 * and OMR tables. Both are null until set, and each setter keeps the reference it is given.
 */
package com.ralnoro.sso.fraud.agp;

import java.util.Collection;

public class EntityRelation {
	private Collection entityRelations;
	private Collection entityRelationBridges;
	public Collection getEntityRelations() {
		return entityRelations;
	}
	public void setEntityRelations(Collection entityRelations) {
		this.entityRelations = entityRelations;
	}
	public Collection getEntityRelationBridges() {
		return entityRelationBridges;
	}
	public void setEntityRelationBridges(Collection entityRelationBridges) {
		this.entityRelationBridges = entityRelationBridges;
	}
	
}
