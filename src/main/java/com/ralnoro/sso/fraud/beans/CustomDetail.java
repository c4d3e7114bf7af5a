/*
 * Describes one detail entry by series id and grouping panel, with arrays of measure names and
 * values. toString prints all four fields and uses Arrays.toString, so it shows the array contents
 * rather than the array identities.
 */
package com.ralnoro.sso.fraud.beans;

import java.util.Arrays;

public class CustomDetail {

    private String seriesId = null;
    private String groupingPanel = null;
    /**
     * Arrays start empty, so toString shows [] until they are set. A null passed to a setter is
     * stored and then printed as null.
     */
    private String[] measures = new String[0];
    private String[] measureValues = new String[0];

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

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesId() {
        return this.seriesId;
    }

    public String getGroupingPanel() {
        return groupingPanel;
    }

    public void setGroupingPanel(String groupingPanel) {
        this.groupingPanel = groupingPanel;
    }

    @Override
    public String toString() {
        return "CustomDetail [seriesId=" + seriesId + ", groupingPanel=" + groupingPanel + ", measures="
                + Arrays.toString(measures) + ", measureValues=" + Arrays.toString(measureValues) + "]";
    }

}
