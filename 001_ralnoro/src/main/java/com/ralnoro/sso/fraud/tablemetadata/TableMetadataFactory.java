/*
 * Turns a list of DOM elements, each describing one column of one table, into a map from table
 * name to TableMetadata. Each value is read through getElement, which takes the trimmed text of
 * the first descendant tag with a given name, checks it against an optional set of allowed values,
 * and throws RuntimeException when a required tag is missing or a value is not allowed. Columns
 * gather under the table they name, facet-searchable columns are also recorded in the table's
 * facet fields, and currency columns get a formatter from the FlexCurrencyFactory singleton, keyed
 * by their format spec. Only the min_width parse catches its own error; any other exception ends
 * the whole build.
 */
package com.ralnoro.sso.fraud.tablemetadata;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TableMetadataFactory {
    private static final Logger logger =
        Logger.getLogger(TableMetadataFactory.class);
    public static final String METADATA = "METADATA";

    /**
     * Only each QName's local part is used, as the tag name searched for within a row.
     */
    private static final transient QName TABLE_NAME = new QName("table_name");
    private static final transient QName TABLE_DISPLAY_NAME = new QName("table_display_name");

    private static final transient QName COLUMN_NAME = new QName("column_name");
    private static final transient QName COLUMN_DISPLAY_NAME = new QName("column_display_name");
    private static final transient QName DATATYPE = new QName("datatype");
    private static final transient QName JUSTIFICATION = new QName("justification");
    private static final transient QName HEADER_JUSTIFICATION =
                       new QName("header_justification");
    private static final transient QName FORMATSPEC = new QName("formatspec");
    private static final transient QName INCLUDE_FACET_SEARCH = new QName("include_facet_search");
    private static final transient QName FACET_SEARCH_TYPE = new QName("facet_search_type");
    private static final transient QName MIN_WIDTH = new QName("min_width");

    /**
     * Values must match exactly after trimming, including case. The datatype tag is required, so
     * every column needs one of these.
     */
    private static final transient HashSet<String> DATATYPE_VALS =
        new HashSet<String>(java.util.Arrays.asList(new String[] {"string", "number",
                                                                  "url",
                                                                  "img", "date",
                                                                  "datetime", "currency", "severity"}));
    /**
     * Shared by justification and header_justification.
     */
    private static final transient HashSet<String> JUSTIFICATION_VALS =
        new HashSet<String>(java.util.Arrays.asList(new String[] {"center", "justify",
                                                                  "left", "right"}));
    /**
     * A missing tag never reaches this check, because getElement returns "" first, which
     * Boolean.valueOf reads as false. A present but empty tag yields "", which is not in the set
     * and throws.
     */
    private static final transient HashSet<String> INCLUDE_FACET_SEARCH_VALS =
        new HashSet<String>(java.util.Arrays.asList(new String[] {"true", "false"}));

    private static final transient HashSet<String> FACET_SEARCH_TYPE_VALS =
        new HashSet<String>(java.util.Arrays.asList(new String[] {"range", "checklist", "text"}));

    /**
     * Only a debug message is logged when a date column's spec is outside this set; the column is
     * still accepted.
     */
    private static final transient Set<String> DATE_FORMATSPEC =
                new HashSet<String>(Arrays.asList("DATE", "DAY",
                                                  "DDMMYY", "DOWNAME",
                                                  "JULDAY", "JULIAN",
                                                  "MMDDYY", "MMYY",
                                                  "JULDATE", "MONNAME",
                                                  "MONTH", "MONYY",
                                                  "WEEKDATE", "WEEKDATX",
                                                  "WORDDATE", "WORDDATX",
                                                  "YEAR", "YYMM",
                                                  "YYMMDD", "YYMON", "YYQC"));

    private static final transient Set<String> DATETIME_FORMATSPEC =
                new HashSet<String>(Arrays.asList("DATETIME", "DATEAMPM",
                                                  "TOD",
                                                  "DTDATE", "DTMONYY",
                                                  "DTWKDATX", "DTYEAR",
                                                  "DTYYQC"));

    /**
     * Returns an empty map for null or empty input. Otherwise each element adds one column, and a
     * later row with the same table and column name replaces the earlier column.
     */
    public static Map<String,TableMetadata> getTableMetadataMap(List<Element> metadataElements) {
        Map<String,TableMetadata> result = new HashMap<String,TableMetadata>();
        if (metadataElements == null || metadataElements.size() <= 0) {
            return result;
        }
        Iterator<Element> rows = metadataElements.iterator();
        while (rows.hasNext()) {
            Element row = rows.next();
            addColumnMetadata(row, result);
        }
        return result;
    }

    private static void addColumnMetadata(Element row, Map<String,TableMetadata> tableMetadataMap) {
        String tableName = getElement(row, TABLE_NAME, null ,true);
        TableMetadata tableMetadata = tableMetadataMap.get(tableName);
        // The display name is set on a table's first row even when empty, and later rows overwrite
        // it only with non-empty text. For example, rows giving "", "Alerts", "" leave "Alerts".
        boolean newTable = tableMetadata == null;
        if (tableMetadata == null) {
            tableMetadata = new TableMetadata();
            tableMetadata.setTableName(tableName);
            tableMetadataMap.put(tableName, tableMetadata);
        }
        // getElement returns "" rather than null for a missing optional tag, so length() below
        // always has a string.
        String tableDisplayName = getElement(row, TABLE_DISPLAY_NAME, null,false);
        if (newTable || tableDisplayName.length() > 0) {
            tableMetadata.setTableDisplayName(tableDisplayName);
        }
        ColumnMetadata column = new ColumnMetadata();
        column.setColumnName(getElement(row, COLUMN_NAME, null,true));
        column.setColumnDisplayName(getElement(row,COLUMN_DISPLAY_NAME,null,false));
        // Required and validated, so getDataType() below is never null.
        column.setDataType(getElement(row, DATATYPE, DATATYPE_VALS,true));
        // A missing justification gives "", which setJustification ignores, keeping "center". A
        // missing header_justification also gives "", but setHeaderJustification stores it.
        column.setJustification(getElement(row, JUSTIFICATION, JUSTIFICATION_VALS,false));
        column.setHeaderJustification(getElement(row, HEADER_JUSTIFICATION, JUSTIFICATION_VALS,false));
        column.setFormatSpec(getElement(row, FORMATSPEC, null,false));
        column.setIncludeFacetSearch(Boolean.valueOf(getElement(row, INCLUDE_FACET_SEARCH, INCLUDE_FACET_SEARCH_VALS,false)));
        column.setFacetSearchType(getElement(row, FACET_SEARCH_TYPE, FACET_SEARCH_TYPE_VALS,false));
        // For example, "120" becomes 120, while "12px" logs a warning and leaves minWidth null.
        String minWidth = getElement(row,MIN_WIDTH, null,false);
        if (minWidth != null && minWidth.length() > 0) {
            try {
                column.setMinWidth(Integer.parseInt(minWidth));
            } catch (NumberFormatException e) {
                logger.warn("Could not set minWidth for column: " + column.getColumnName(),e);
            }
        }
        if (column.getDataType().equals("currency")) {
            // The format spec doubles as the currency code: "EUR" gets the EUR formatter, and a
            // missing formatspec ("") falls back to the default with a warning. The first call
            // here builds the singleton, which reads the properties file and the database.
            column.setCurrencyFormatter(FlexCurrencyFactory.getInstance().getCurrency(column.getFormatSpec()));
        } else if (column.getDataType().equals("date")) {
            if (! DATE_FORMATSPEC.contains(column.getFormatSpec())) {
                logger.debug("A date datatype should have a format spec in:" + DATE_FORMATSPEC + " found:" + column.getFormatSpec());
            }
        } else if (column.getDataType().equals("datetime")) {
            if (! DATETIME_FORMATSPEC.contains(column.getFormatSpec())) {
                logger.debug("A date datatype should have a format spec in:" + DATETIME_FORMATSPEC + " found:" + column.getFormatSpec());
            }
        }
        if (column.isIncludeFacetSearch()) {
            tableMetadata.getFacetFields().add(column.getColumnName());
        }
        // Put into the map keyed by column name, so a repeated name within one table keeps only
        // the last row's column.
        tableMetadata.getColumnMap().put(column.getColumnName(), column);
    }

    /**
     * getElementsByTagName searches all descendants, and only the first match is read. A missing
     * required tag throws; a missing optional tag returns "" without checking allowedVals. A
     * present value is trimmed and then checked, so datatype " Number " becomes "Number" and is
     * rejected by the case-sensitive set.
     */
    private static String getElement(Element column,QName qname, Set<String> allowedVals,boolean required) {
        NodeList nodeList = column.getElementsByTagName(qname.getLocalPart());
        if (nodeList == null || nodeList.getLength() < 1) {
            if (required) {
                throw new RuntimeException("missing column:" + qname.getLocalPart() + " from the metadata dataset");
            } else {
                return "";
            }
        }
        String value = nodeList.item(0).getTextContent().trim();
        if (allowedVals == null || allowedVals.contains(value)) {
            return value;
        }
        throw new RuntimeException("column:" + qname.getLocalPart() + " can only be: " + allowedVals +  " found: " + value);
    }
}
