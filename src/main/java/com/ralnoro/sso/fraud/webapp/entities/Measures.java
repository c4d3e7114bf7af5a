/*
 * Collects result rows into MeasuresEntry objects keyed by series name, next to facets, plugins
 * and charts. Rows with no group, or with the "_hidden_" group, go into the ordered tables map
 * with one entry per series. Rows with any other group go into the groups map, keyed by group id
 * and then by series. Once rows are added, sortTables reorders tables by each entry's order value.
 */
package com.ralnoro.sso.fraud.webapp.entities;

import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.fraud.webapp.entities.facets.Facet;
import com.ralnoro.sso.fraud.webapp.servlet.util.TableFormatter;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Measures contains all tables and charts.
 *
 */

public class Measures {

    private LinkedHashMap<String, MeasuresEntry> tables = new LinkedHashMap<String, MeasuresEntry>();
    /**
     * Created lazily by addGroup, so getGroups returns null until a grouped row is added.
     */
    private Map<String, Map<String, MeasuresEntry>> groups;
    private List<Facet> facets;
    private Plugin[] plugins;
    private Plugin[] hiddenPlugins;
    private Map charts;

    public Measures() {
    }

    public Map<String, MeasuresEntry> getTables() {
        return tables;
    }

    public Map getCharts() {
        return charts;
    }

    public void setCharts(Map charts) {
        this.charts = charts;
    }

    private void addGroup(String tableId, String groupId, MeasuresEntry measuresEntry) {
        if(groups == null) {
            groups = new HashMap<String, Map<String, MeasuresEntry>>();
        }

        Map<String, MeasuresEntry> group;
        if(groups.containsKey(groupId)) {
            group = groups.get(groupId);
        } else {
            group = new HashMap<String, MeasuresEntry>();
            groups.put(groupId, group);
        }

        // When the series already exists in the group, the new entry's row blocks are appended to
        // the stored entry and the new entry is dropped, so the first entry's columns are kept.
        if(group.containsKey(tableId)) {
            MeasuresEntry oldEntry = group.get(tableId);
            for(Object[][] values : measuresEntry.getValues()) {
                oldEntry.getValues().add(values);
            }
        } else {
            group.put(tableId, measuresEntry);
        }
    }

    public void setFacets(List<Facet> facets) {
        this.facets = facets;
    }

    public void setPlugins(Plugin[] plugins) {
        this.plugins = plugins;
    }

    public void setHiddenPlugins(Plugin[] hiddenPlugins) {
        this.hiddenPlugins = hiddenPlugins;
    }

    // add a row to the MeasuresEntry in the tables or groups map
    public boolean add(String serie, String group,Object[][] columns, Object[][] values, int currentTable, TableMetadata tableMetadata, TableFormatter formatter) {
        boolean newSerie = false;
        MeasuresEntry measuresEntry = null;

        String tableDisplayName = formatter.getFormattedTableName(tableMetadata, serie);

        // Each grouped row gets a fresh entry with order 0, which addGroup then merges. Hidden
        // rows take the else branch like ungrouped ones.
        if(group != null && !group.equals("_hidden_")) {
            measuresEntry = new MeasuresEntry( columns, 0);
            measuresEntry.addValue(values);
            addGroup(serie, group, measuresEntry);
            newSerie = false;
        } else {
            // Get the MeasuresEntry for this table
            if (tables.containsKey(serie)) {
                measuresEntry = tables.get(serie);
            } else {
                // Table doesn't exist, create the measures entry with headers and add it to tables list
                measuresEntry = new MeasuresEntry(columns, currentTable);
                tables.put(serie, measuresEntry);
                // Only a series entering tables for the first time returns true; grouped rows
                // always return false.
                newSerie = true;
            }

            //add values in the MeasuresEntry
            measuresEntry.addValue(values);
        }

        // test if the name has changed
        if(!tableDisplayName.equals(serie)) {
            // Added only when the formatter's name differs from the series key.
            measuresEntry.addOptional("tableDisplayName", tableDisplayName);
        }
        // Hidden rows sit in tables like ungrouped rows, and this option is what marks them.
        if ("_hidden_".equals(group)) {
                measuresEntry.addOptional("hidden", "true");
        }


        return newSerie;
    }

    /**
     * Sort tables by their entry order.
     */
    public void sortTables() {
        List<Map.Entry<String, MeasuresEntry>> list = new LinkedList<Map.Entry<String, MeasuresEntry>>(tables.entrySet());

        Collections.sort(list, new Comparator<Map.Entry<String, MeasuresEntry>>() {
            @Override
            public int compare(Map.Entry<String, MeasuresEntry> o1, Map.Entry<String, MeasuresEntry> o2) {
                // Ascending by order. Collections.sort is stable, so orders 3, 1, 1 become 1, 1, 3
                // with the two 1s still in insertion order.
                return (o1.getValue().getOrder() - o2.getValue().getOrder());
            }
        });

        LinkedHashMap<String, MeasuresEntry> result = new LinkedHashMap<>();
        for (Map.Entry<String, MeasuresEntry> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }

        // Replaces the map rather than reordering it, so a map fetched earlier through getTables
        // keeps its old order.
        this.tables = result;
    }

    public List<Facet> getFacets() {
        return this.facets;
    }

    public Map<String, Map<String, MeasuresEntry>> getGroups() {
        return groups;
    }
}
