/*
 * Holds the three parts of an alerted result: table metadata, custom measures and a list of
 * actionable entities. Each is a plain field that the accessors read and write with no checks or
 * copying.
 */
package com.ralnoro.sso.fraud.alerts;

import com.ralnoro.sso.fraud.ActionableEntity;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.util.CustomMeasures;

import java.util.ArrayList;
import java.util.List;

/**
 * Container holding the custom measures, the table metadata for actionable
 * entities, and the actionable entities themselves.
 */
public class AlertedEntities {
	private TableMetadata metadata = new TableMetadata();
	private CustomMeasures customMeasures = new CustomMeasures();
	private List<ActionableEntity> actionableEntities = new ArrayList<ActionableEntity>();

	public AlertedEntities() {

	}

	/**
	 * Both constructors leave customMeasures at its fresh default. This one replaces metadata and
	 * the list with its arguments, so passing null leaves those fields null rather than empty.
	 */
	public AlertedEntities(TableMetadata metadata,
			List<ActionableEntity> actionableEntities) {
		super();
		this.metadata = metadata;
		this.actionableEntities = actionableEntities;
	}

	public TableMetadata getTableMetadata() {
		return metadata;
	}

	/**
	 * This reads the same field as getTableMetadata. Likewise setMetadata and setTableMetadata
	 * both write it, so the two pairs can be used interchangeably.
	 */
	public TableMetadata getMetadata() {
		return metadata;
	}

	public void setMetadata(TableMetadata metadata) {
		this.metadata = metadata;
	}

	public CustomMeasures getCustomMeasures() {
		return customMeasures;
	}

	public void setCustomMeasures(CustomMeasures customMeasures) {
		this.customMeasures = customMeasures;
	}

	public void setTableMetadata(TableMetadata metadata) {
		this.metadata = metadata;
	}

	public List<ActionableEntity> getActionableEntities() {
		return actionableEntities;
	}

	public void setActionableEntities(List<ActionableEntity> actionableEntities) {
		this.actionableEntities = actionableEntities;
	}

}
