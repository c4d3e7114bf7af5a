package com.ralnoro.sso.fraud.beans.agp;

import java.util.Collection;

/**
 * Holds two untyped collections, entity relations and their bridges. Both start null, and the
 * setters keep the caller's collection itself, so later changes by either side are shared.
 */
public class EntityRelation {

	private Collection entityRelations;
	private Collection entityRelationBridges;

	public EntityRelation() {
		super();
	}

	/**
	 * Returns the entityRelations.
	 *
	 * @return Collection
	 */
	public Collection getEntityRelations() {
		return entityRelations;
	}

	/**
	 * Sets the entityRelations.
	 *
	 * @param entityRelations
	 *            The entityRelations to set
	 */
	public void setEntityRelations(Collection entityRelations) {
		this.entityRelations = entityRelations;
	}

	/**
	 * Returns the entityRelationBridges.
	 *
	 * @return Collection
	 */
	public Collection getEntityRelationBridges() {
		return entityRelationBridges;
	}

	/**
	 * Sets the entityRelationBridges.
	 *
	 * @param entityRelationBridges
	 *            The entityRelationBridges to set
	 */
	public void setEntityRelationBridges(Collection entityRelationBridges) {
		this.entityRelationBridges = entityRelationBridges;
	}

}
