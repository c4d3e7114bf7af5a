/*
 * Holds one table's column headers, its appended row blocks, a display order, and string options
 * such as a display name or a hidden flag.
 */
package com.ralnoro.sso.fraud.webapp.entities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasuresEntry {

    private int order;
    private Object[][] columns;
    /**
     * Each element is one Object[][] block from addValue; Measures.addGroup also appends here
     * through getValues.
     */
    private List<Object[][]> values;
    private Map<String, String> optional;
    /**
     * Unlike values and optional, this is not created in the constructor, so getFacets returns
     * null until setFacets is called.
     */
    private List<Map<String, Object>> facets;

    public MeasuresEntry( Object[][] columns, int order) {
        this.columns = columns;
        this.values = new ArrayList<>();
        this.order = order;
        this.optional = new HashMap<>();
    }

    public void addValue( Object[][] value) {
        this.values.add(value);
    }

    public int getOrder() {
        return this.order;
    };

    public void addOptional(String key, String value) {
        this.optional.put(key, value);
    }

    public List<Object[][]> getValues() {
        return values;
    }

    public Object[][] getColumns() {
        return columns;
    }

    public List<Map<String, Object>> getFacets() {
        return facets;
    };

    public void setFacets(List<Map<String, Object>> facets) {
        this.facets = facets;
    }

    public Map<String, String> getOptional() {
        return optional;
    }
}
