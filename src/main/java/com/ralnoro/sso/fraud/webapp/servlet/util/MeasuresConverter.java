package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.sso.fraud.alerts.AlertedEntities;
import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.ColorModel;
import com.ralnoro.sso.fraud.beans.CustomDetail;
import com.ralnoro.sso.fraud.beans.hib.ColumnDisplayEntity;
import com.ralnoro.sso.fraud.beans.hib.ColumnMetadataEntity;
import com.ralnoro.sso.fraud.beans.hib.TableDisplayEntity;
import com.ralnoro.sso.fraud.beans.hib.TableMetadataEntity;
import com.ralnoro.sso.fraud.beans.measures.MeasureConversionOptions;
import com.ralnoro.sso.fraud.hib.dao.BaseDAO;
import com.ralnoro.sso.fraud.tablemetadata.ColumnMetadata;
import com.ralnoro.sso.fraud.tablemetadata.FlexCurrencyFactory;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.fraud.webapp.entities.Measures;
import com.ralnoro.sso.fraud.webapp.entities.MeasuresEntry;
import com.ralnoro.sso.fraud.webapp.entities.facets.Facet;
import com.ralnoro.sso.util.CustomMeasures;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * Helper utilities for converting a Hibernate entity to MeasuresEntry objects that can be used in the server response.
 *
 **/
public class MeasuresConverter
{
    private static final Logger logger = Logger.getLogger(MeasuresConverter.class);
    private MeasureFormatter formatter = null;
    private ColorModelFormatter colorModelFormatter = new ColorModelFormatter();
    private TableFormatter tableFormatter = new TableFormatter();
    private FlexCurrencyFactory currencyFactory;
    
    /**
     * Uses the shared FlexCurrencyFactory instance; the other constructors give this converter its
     * own factory, built from a DAO or supplied by the caller.
     */
    public MeasuresConverter() {
    	currencyFactory = FlexCurrencyFactory.getInstance();
    	formatter = new MeasureFormatter();
    }
    public MeasuresConverter(BaseDAO dao) {
    	currencyFactory = new FlexCurrencyFactory(dao);
    	formatter = new MeasureFormatter(currencyFactory);
    }
    public MeasuresConverter(FlexCurrencyFactory currencyFactory) {
    	this.currencyFactory = currencyFactory;
    	formatter = new MeasureFormatter(currencyFactory);
    }
    
    /**
     * Create an array of columns for a MeasuresEntry.
     * @param columns array of JavaScript column names i.e. [transactionId, faceValue, lineOfBusiness]
     * @param metadata TableMetadata indicating flex details about the columns.
     * @return Object[][] to be used for MeasuresEntry.columns.
     */
    public Object[][] generateColumnArray(String[] columns, TableMetadata metadata) {
        return generateColumnArray(columns, metadata, new MeasureConversionOptions());
    }

    private Object[][] generateColumnArray(String[] columns, TableMetadata metadata, MeasureConversionOptions options) {
        List< Object[] > results = new ArrayList< Object[] >();
        // This local ColumnFormatter hides the MeasureFormatter field of the same name, so inside
        // this method formatter means the column formatter.
        ColumnFormatter formatter = new ColumnFormatter(currencyFactory);
        for (int i = 0; i < columns.length; i++) {
            ColumnMetadata columnMetadata = null;
            // A column with no metadata entry still gets a column object; it is formatted with
            // null metadata.
            if (metadata != null && metadata.getColumnMap() != null && metadata.getColumnMap().containsKey(columns[i])) {
                columnMetadata = metadata.getColumnMap().get(columns[i]);
            }
            // Null column names are skipped, so the result can be shorter than columns.
            if (columns[i] != null) {
            	results.add(formatter.getFormattedColumnObject(columns[i], columnMetadata, options));
            }
        }
        return results.toArray(new Object[][]{});
    }

    /**
     * Helper method to generate the measureValue array. Uses <code>generateMeasureValue</code>
     * from the MeasureFormatter to generate each of the measureValue arrays.<br />
     * <br />
     * When generateId is set to true, it will add generate and insert a unique ID for the object as the first object in the array.<br />
     * If a non-null and non-"" actionableEntityId is passed in, it will use that ID instead of generating a new one.<br />
     * <br />
     * Example format of the measureValue array (When generateId is set to true):<br />
     * <code>actionableEntity.measureValues.measureValueArray</code><br />
     * <code>'[["b353befe-5d91-4f32-9db2-775580190105"],[2848,"HIGH_44","Y","05-31-2010",200904037928]]</code><br />
     * <br />
     * @param measureCount Number of columns that should expected to be found in the final measureValues array.
     * @param measureLength Expected number of objects in each measureValue array per column, i.e. [original rawValue, displayValue]
     * @param measures Array of String measure values, must match columns
     * @param columns Array of String column names (i.e. transactionId) must match measures
     * @param metadata TableMetadata for use in formatting values. See <code>generateMeasureValue</code> and <code>getFormattedColumnName</code> for details.
     * @param globalColumnColorModelMap Global color model map.
     * @param tableAndColumnColorModelMap Table-specific color model map.
     * @param actionableEntityId Optional id used for <code>generateId</code> functionality.
     * @param generateId Boolean used for determining whether a random ID should be returned with the measure values.
     * @return measureValues array for use in an ActionableEntity.
     */
    protected Object[][] generateMeasureValueArray(int measureCount, int measureLength, String[] measures, String[] columns, TableMetadata metadata, 
                                           Map< String, List< ColorModel > > globalColumnColorModelMap, 
                                           Map< String, List< ColorModel > > tableAndColumnColorModelMap, 
                                           String actionableEntityId, 
                                           boolean generateId,
                                           Locale locale, String colorModelTable) {
        // Only used as a flag: 1 means an id row is prepended.
        int increment = 0;
        if (generateId) {
            increment = 1;
        }
        List< Object[] > measuresValueArray = new ArrayList< Object[] >();
        // Loops over measures and reads columns[i], so columns must be at least as long as
        // measures.
        for (int i = 0; i < measures.length; i++) {
            Object[] newMeasureValue;
            ColumnMetadata columnMetadata = null;
            if (metadata != null && metadata.getColumnMap() != null) {
                columnMetadata = metadata.getColumnMap().get(columns[i]);
            }
            String tableName = colorModelTable;
            if (tableName == null && metadata != null) {
                tableName = metadata.getTableName();
            }
            // Slot 2 of the returned array is overwritten with the color style below, so the
            // formatter must return at least three slots.
            newMeasureValue = formatter.generateMeasureValue(i, columnMetadata, columns, measures, locale);
            String columnName = columns[i];
            // Color models are looked up by the upper-cased column name; a null name stays null.
            if (columnName != null) {
            	columnName = columnName.toUpperCase();
            }
            String columnValue = measures[i];
            newMeasureValue[2] = colorModelFormatter.generateColorModelStyle(globalColumnColorModelMap, tableAndColumnColorModelMap, tableName, columnName, columnValue, columns, measures);

            //Make sure that if rawValue and displayValue are both null that we omit this column
            if (newMeasureValue[0] != null || newMeasureValue[1] != null) {
                // Because columns can be dropped here, rows for different entities may differ in
                // length.
                measuresValueArray.add(newMeasureValue);
            }
        }
        
        // The id row is inserted after the loop at index 0, so it is always first. Example: 5
        // measures, one with null raw and display values, generateId true: 5 rows, the id plus 4
        // values.
        if (increment == 1) {
            String id = actionableEntityId;
            // A null or empty actionableEntityId gets a new random UUID on every call, so that id
            // is not stable across calls.
            if (id == null || id.equals("")) {
                //create a random id
                id = UUID.randomUUID().toString();
            }
            measuresValueArray.add(0, new String[]{id});
        }
        return measuresValueArray.toArray(new Object[][]{});
    }

    /**
     * Helper method to convert the measures of an AlertedEntities into measures tables (and optionally facets).
     * To be used to return alerted entities from service calls.
     * @param source Source AlertedEntities
     */
    public AlertedEntities convertAlertedEntities(AlertedEntities source, 
                          Map< String, List< ColorModel > > globalColumnColorModelMap, 
                          Map< String, List< ColorModel > > tableAndColumnColorModelMap,
                          boolean generateFacets, Locale locale) {
        return convertAlertedEntities(source, globalColumnColorModelMap, tableAndColumnColorModelMap, generateFacets, locale, new MeasureConversionOptions());
    }

    /**
     * As above; the options name the table whose color models apply (instead of the metadata's
     * table name) and may hide the description column.
     */
    public AlertedEntities convertAlertedEntities(AlertedEntities source, 
                          Map< String, List< ColorModel > > globalColumnColorModelMap, 
                          Map< String, List< ColorModel > > tableAndColumnColorModelMap,
                          boolean generateFacets, Locale locale, MeasureConversionOptions options) {
        CommentManagerUtil commentManagerUtil = new CommentManagerUtil();
        int currentTable = 0;
        Measures result = new Measures();
        // currentTable only advances when result.add reports that a new table was created.
        for (ActionableEntity ae : source.getActionableEntities()) {
            // generateId is true, so each values array starts with the entity's id or a random
            // UUID.
            Object[][] measuresValuesArray = generateMeasureValueArray(ae.getMeasures().length, 3, ae.getMeasureValues(), ae.getMeasures(), source.getTableMetadata(), globalColumnColorModelMap, tableAndColumnColorModelMap, ae.getActionableEntityId(), true, locale, options.getColorModelTable());
            boolean newTableAdded = result.add("MEASURES", null, generateColumnArray(ae.getMeasures(), source.getTableMetadata(), options), measuresValuesArray, currentTable, source.getTableMetadata(), tableFormatter);
            if (newTableAdded) {
                currentTable++;
            }
            // Measures and values are cleared once moved into result. Converting the same source a
            // second time reads null measures and fails on getMeasures().length.
            ae.setMeasures(null);
            ae.setMeasureValues(null);
            ae.setGeneratedCommentId(commentManagerUtil.getCommentId(ae));
        }
        source.setMeasures(result);
        source.setCustomMeasures(null);

        if (generateFacets) {
            /* generate the facets */

            List< Facet > facets = new ArrayList< Facet >();
            // The MEASURES table is absent when the source has no actionable entities; facets is
            // then an empty list.
            if (source.getMeasures() != null && source.getMeasures().getTables().get("MEASURES") != null) {
                facets = new FacetBuilder().generateFacets(
                    source.getTableMetadata(), 
                    source.getMeasures().getTables().get("MEASURES").getColumns(), 
                    source.getMeasures().getTables().get("MEASURES").getValues());
            } else {
                facets = new ArrayList< Facet >();
            }
            result.setFacets(facets);
        }
        
        // Returns the same source instance, now changed in place.
        return source;
    }
    
    /**
     * Get Map containing actionableEntities and measures tables and facets.
     * The measures tables and facets is retrieved from the given AlertedEntities.
     * @param source AlertedEntities containing data
     * @return Map
     */
    public Map< String, Object > getConvertedAlertedEntitiesMap(AlertedEntities source) {
    	// Requires getMeasures() to be non-null, as it is after convertAlertedEntities.
    	Map< String, Object > results = new HashMap< String, Object >();
    	results.put("actionableEntities", source.getActionableEntities());
    	results.put("tables", source.getMeasures().getTables());
    	results.put("facets", source.getMeasures().getFacets());
        results.put("plugins", source.getPlugins());
        return results;
    }

    /**
     * Builds one table per series id, with metadata looked up per series (it may be null) and no
     * id row. Tables are sorted once all are added.
     */
    public Measures convertMultipleTables(CustomMeasures measures, Map< String, List< ColorModel > > globalColumnColorModelMap, Map< String, List< ColorModel > > tableAndColumnColorModelMap, Locale locale) {
        int currentTable = 0;
        Measures result = new Measures();
        for (CustomDetail detail : measures.getCustomMeasures()) {
            Object[][] measuresValuesArray = generateMeasureValueArray(detail.getMeasures().length, 3, detail.getMeasureValues(), detail.getMeasures(), measures.getTableMetadata().get(detail.getSeriesId()), globalColumnColorModelMap, tableAndColumnColorModelMap, null, false, locale, null);
            boolean newTableAdded = result.add(detail.getSeriesId(), formatter.generateLocation(detail.getGroupingPanel()), generateColumnArray(detail.getMeasures(), measures.getTableMetadata().get(detail.getSeriesId())), measuresValuesArray, currentTable, measures.getTableMetadata().get(detail.getSeriesId()), tableFormatter);
            if (newTableAdded) {
                currentTable++;
            }
        }
        
        result.sortTables();
        return result;
    }
    
    /**
     * Load TableMetadataEntities into TableMetadata objects.
     * @param tmList List of TableMetadataEntity
     * @return Map which map a table name to an associated TableMetadata object
     */
    public Map< String, TableMetadata > loadTableMetadata(List< TableMetadataEntity > tmList, String locale) {
        // Keyed by table name; a later entity with the same name replaces an earlier one.
        Map< String, TableMetadata > results = new HashMap< String, TableMetadata >();
        for (TableMetadataEntity tme : tmList) {
            TableMetadata tm = new TableMetadata();
            tm.setTableName(tme.getTableName());
            //get the tab position first
            if (tme.getTabPosition() != null) {
                tm.setTabPosition(tme.getTabPosition());
            }
            //check for any display entities
            Set< TableDisplayEntity > tdeSet = tme.getTableDisplays();
            if (tdeSet != null && tdeSet.size() > 0) {
                for (TableDisplayEntity tde : tdeSet) {
                    // Locale is matched as an exact string. If several display rows match, the
                    // last one iterated wins, and set order decides which that is.
                    if (tde.getLocale().equals(locale)) {
                        tm.setTableDisplayName(tde.getTableDisplayName());    
                    }
                }
            }
            Set< ColumnMetadataEntity > cmeSet = tme.getColumnMetadata();
            if (cmeSet != null && cmeSet.size() > 0) {
                LinkedHashMap< String, ColumnMetadata > columnMap = new LinkedHashMap< String, ColumnMetadata >();
                for (ColumnMetadataEntity cme : cmeSet) {
                    ColumnMetadata cm = new ColumnMetadata();
                    cm.setColumnName(cme.getColumnName());
                    cm.setDataType(cme.getDatatype());
                    // 'Y', 'y', 'T' and 't' switch facet search on; any other value leaves the
                    // ColumnMetadata default.
                    if (cme.getIncludeFacetSearch() != null && (cme.getIncludeFacetSearch().equals('Y') || cme.getIncludeFacetSearch().equals('t') || cme.getIncludeFacetSearch().equals('T') || cme.getIncludeFacetSearch().equals('y'))) {
                        cm.setIncludeFacetSearch(true);
                    } 
                    cm.setFacetSearchType(cme.getFacetSearchType());                    
                    // A blank min width is ignored. A non-numeric one throws NumberFormatException
                    // and aborts the whole load.
                    if (cme.getMinWidth() != null && cme.getMinWidth().trim().length() > 0)
                    {
                    	cm.setMinWidth(Integer.valueOf(cme.getMinWidth()));
                    }
                    //check for display fields
                    Set< ColumnDisplayEntity > cdeSet = cme.getColumnDisplays();
                    // A column is kept when it has any display row, even if none matches the
                    // locale. Its display name and justification are then left unset.
                    if (cdeSet != null && cdeSet.size() > 0) {
                        for (ColumnDisplayEntity cde : cdeSet) {
                            if (cde.getLocale().equals(locale)) {
                                cm.setColumnDisplayName(cde.getColumnDisplayName());
                                cm.setJustification(cde.getJustification());
                                cm.setHeaderJustification(cde.getHeaderJustification());
                                cm.setFormatSpec(cde.getFormatspec());
                            }
                        }
                        //add the column only if one or more display fields exist
                        columnMap.put(cme.getColumnName(), cm);
                    }
                    else
                    {
                    	logger.warn("Warning, no SNA_COLUMN_DISPLAY rows defined for the following SNA_COLUMN_METADATA row: " + cme.toStringForWarningMessage());
                    	logger.warn("Ignoring this SNA_COLUMN_METADATA row.  In order to use this SNA_COLUMN_METADATA row, you must define at least one associated SNA_COLUMN_DISPLAY row.");
                    }
                }
                // The column map is only set when the table has column metadata; callers check
                // getColumnMap() for null.
                tm.setColumnMap(columnMap);
            }
            results.put(tme.getTableName(), tm);
        }
        return results;
    }
    
    public static Map<String, TableMetadata> buildTableMetadataMap(List< TableMetadataEntity > tmList, String locale) {
    	// This overload uses the shared FlexCurrencyFactory instance; the one below builds a
    	// factory from the DAO.
    	MeasuresConverter converter = new MeasuresConverter();
    	return converter.loadTableMetadata(tmList, locale);
    }
    public static Map<String, TableMetadata> buildTableMetadataMap(List< TableMetadataEntity > tmList, String locale, BaseDAO baseDAO) {
    	MeasuresConverter converter = new MeasuresConverter(baseDAO);
    	return converter.loadTableMetadata(tmList, locale);
    }
}
