/*
 * Bundles what an alerts view needs: table metadata, custom measures, the list of actionable
 * entities, measures and plugins. The no-argument constructor starts with fresh metadata, fresh
 * custom measures and an empty list, while measures and plugins stay null until set.
 */
package com.ralnoro.sso.fraud.alerts;

import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.fraud.webapp.entities.Measures;
import com.ralnoro.sso.fraud.webapp.entities.Plugin;
import com.ralnoro.sso.util.CustomMeasures;

import java.util.ArrayList;
import java.util.List;

public class AlertedEntities {

    private TableMetadata metadata = new TableMetadata();
    private CustomMeasures customMeasures = new CustomMeasures();
    private List<ActionableEntity> actionableEntities = new ArrayList<ActionableEntity>();
    private Measures measures;
    private Plugin[] plugins;
    
    public AlertedEntities() {
        super();
    }

    /**
     * Stores the passed references directly, so a caller's later changes to the list appear here,
     * and null arguments are kept as null.
     */
    public AlertedEntities(TableMetadata metadata, List<ActionableEntity> actionableEntities) {
        super();
        this.metadata = metadata;
        this.actionableEntities = actionableEntities;
    }

    public void setMeasures(Measures measures) {
        this.measures = measures;
    }

    public Measures getMeasures() {
        return measures;
    }

    public TableMetadata getTableMetadata() {
        return metadata;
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

    public void setPlugins(Plugin[] plugins) {
        this.plugins = plugins;
    }

    /**
     * Returns the Plugin array typed as Object, so callers must cast it back to Plugin[]. It
     * returns null if setPlugins was never called.
     */
    public Object getPlugins() {
        return plugins;
    }

}
