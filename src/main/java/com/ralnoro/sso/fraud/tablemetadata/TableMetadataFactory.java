/*
 * Builds TableMetadata objects, keyed by table name, from DOM elements that each describe one
 * column. getTableMetadataMap passes each row to addColumnMetadata, which finds or creates the
 * row's table, reads each field through getElement and adds a ColumnMetadata to that table's
 * column map. getElement checks a present value against a fixed set and throws RuntimeException
 * for a bad value or a missing required element. Nothing here catches that exception, so one bad
 * row ends the whole build. Currency columns take their formatter from the FlexCurrencyFactory
 * singleton, while date and datetime format specs only draw warnings.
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

/**
 * Factory class for parsing the table metadata rows
 */
public class TableMetadataFactory {
	private static final Logger logger = Logger.getLogger(TableMetadataFactory.class);

	public static final String METADATA = "METADATA";

	//table qnames
	private static final transient QName TABLE_NAME = new QName("table_name");
	private static final transient QName TABLE_DISPLAY_NAME = new QName("table_display_name");

	//column qnames
	private static final transient QName COLUMN_NAME = new QName("column_name");
	private static final transient QName COLUMN_DISPLAY_NAME = new QName("column_display_name");
	private static final transient QName DATATYPE = new QName("datatype");
	private static final transient QName JUSTIFICATION = new QName("justification");
	private static final transient QName HEADER_JUSTIFICATION = new QName("header_justification");
	private static final transient QName FORMATSPEC = new QName("formatspec");
	private static final transient QName INCLUDE_FACET_SEARCH = new QName("include_facet_search");
	private static final transient QName FACET_SEARCH_TYPE = new QName("facet_search_type");
	private static final transient QName MIN_WIDTH = new QName("min_width");

	/**
	 * Matching is exact and case-sensitive, and datatype is required, so every column's type is
	 * one of these values.
	 */
	private static final transient HashSet<String> DATATYPE_VALS = new HashSet<String>(
			Arrays.asList("string", "number", "url", "img", "date", "datetime", "currency", "severity"));
	private static final transient HashSet<String> JUSTIFICATION_VALS = new HashSet<String>(
			Arrays.asList("center","justify", "left", "right"));
	/**
	 * An absent element is allowed and reads as "", which Boolean.valueOf turns into false.
	 */
	private static final transient HashSet<String> INCLUDE_FACET_SEARCH_VALS = new HashSet<String>(
			Arrays.asList("true", "false"));
	private static final transient HashSet<String> FACET_SEARCH_TYPE_VALS = new HashSet<String>(
			Arrays.asList("range", "checklist", "text"));
	//FIXME: this is not inclusive
	private static final transient Set<String> DATE_FORMATSPEC = new HashSet<String>(Arrays.asList(
			"DATE", "DAY", "DDMMYY",
			"DOWNAME",
			"JULDAY", "JULIAN",
			"MMDDYY", "MMYY",
			"JULDATE", "MONNAME", "MONTH", "MONYY",
			"WEEKDATE", "WEEKDATX", "WORDDATE", "WORDDATX",
			"YEAR", "YYMM", "YYMMDD", "YYMON", "YYQC"));

	//FIXME: this is not inclusive
	private static final transient Set<String> DATETIME_FORMATSPEC = new HashSet<String>(Arrays.asList(
			"DATETIME", "DATEAMPM",
			"TOD",
			"DTDATE", "DTMONYY", "DTWKDATX", "DTYEAR", "DTYYQC"));

	//edit qnames
	private static final transient QName EDIT_TYPE = new QName("edit_type");
	private static final transient QName EDIT_VALUE_DATASET = new QName("edit_value_dataset");
	private static final transient QName EDIT_PERSIST_DATASET = new QName("edit_persist_dataset");

	/**
	 *
	 * @param metadataElements
	 * @return tables keyed by table name
	 */
	public static Map<String, TableMetadata> getTableMetadataMap(List<Element> metadataElements) {
		Map<String, TableMetadata> result = new HashMap<String, TableMetadata>();

		// A null or empty list yields an empty map.
		if(metadataElements != null && metadataElements.size() > 0) {
			for(Iterator<Element> rows = metadataElements.iterator();rows.hasNext();) {
				Element row = rows.next();
				// Rows for one table may come in any order; each row adds a column to the table
				// created by the first row that named it.
				addColumnMetadata(row, result);
			}
		}

		return result;
	}

	/**
	 * Adds to the tablemetadata and creates it if it doesn't exist
	 */
	private static void addColumnMetadata(Element row, Map<String, TableMetadata> tableMetadataMap) {
		// table_name is required, so a row without it throws and ends the build.
		String tableName = getElement(row, TABLE_NAME, null, true);
		TableMetadata tableMetadata = tableMetadataMap.get(tableName);
		if(tableMetadata == null) {
			tableMetadata = new TableMetadata();
			tableMetadata.setTableName(tableName);
			tableMetadataMap.put(tableName, tableMetadata);
		}
		// A row without a display name keeps the one an earlier row of the table set.
		String tableDisplayName = getElement(row, TABLE_DISPLAY_NAME, null, false);
		// Non-empty names always overwrite, so the last non-empty one wins; if no row has one, the
		// name ends as "".
		if(tableDisplayName.length() > 0 || tableMetadata.getTableDisplayName() == null) {
			tableMetadata.setTableDisplayName(tableDisplayName);
		}

		ColumnMetadata column = new ColumnMetadata();
		column.setColumnName(getElement(row, COLUMN_NAME, null, true));
		column.setColumnDisplayName(getElement(row, COLUMN_DISPLAY_NAME, null, false));
		column.setDataType(getElement(row, DATATYPE, TableMetadataFactory.DATATYPE_VALS, true));
		// Validation applies only to present elements. An absent justification returns "" and
		// passes, but an empty justification element is checked against the set and throws.
		column.setJustification(getElement(row, JUSTIFICATION, TableMetadataFactory.JUSTIFICATION_VALS, false));
		column.setHeaderJustification(getElement(row, HEADER_JUSTIFICATION, TableMetadataFactory.JUSTIFICATION_VALS, false));
		column.setFormatSpec(getElement(row, FORMATSPEC, null, false));
		column.setIncludeFacetSearch(Boolean.valueOf(getElement(row, INCLUDE_FACET_SEARCH,
				TableMetadataFactory.INCLUDE_FACET_SEARCH_VALS, false)));
		column.setFacetSearchType(getElement(row, FACET_SEARCH_TYPE, TableMetadataFactory.FACET_SEARCH_TYPE_VALS, false));

		//set the edit metadata
		column.setEditType(getElement(row, EDIT_TYPE, null, false));
		column.setEditValueDataset(getElement(row, EDIT_VALUE_DATASET, null, false));
		column.setEditPersistDataset(getElement(row, EDIT_PERSIST_DATASET, null, false));

		// For example, "120" sets 120, while "120px" fails parseInt and is only logged, leaving
		// minWidth null.
		String minWidth = getElement(row, MIN_WIDTH, null, false);
		if(minWidth != null && minWidth.length() > 0) {
			try {
				column.setMinWidth(Integer.parseInt(minWidth));
			} catch(NumberFormatException e) {
				logger.warn("Could not set minWidth for column: " + column.getColumnName(), e);
			}
		}

		// The format spec is used as the currency code, so "EUR" selects the entries keyed EUR_ in
		// currencies.properties. An absent spec gives "" and therefore the default format.
		if(column.getDataType().equals("currency")) {
			column.setCurrencyFormatter(FlexCurrencyFactory.getInstance().getCurrency(column.getFormatSpec()));
		} else if(column.getDataType().equals("date")) {
			// Only an exact match passes. A mismatch, including an absent spec read as "", logs a
			// warning without rejecting the column.
			if(!DATE_FORMATSPEC.contains(column.getFormatSpec())) {
				logger.warn("A date datatype should have a format spec in:" + DATE_FORMATSPEC + " found:" + column.getFormatSpec());
			}
		} else if(column.getDataType().equals("datetime")) {
			if(!DATETIME_FORMATSPEC.contains(column.getFormatSpec())) {
				logger.warn("A date datatype should have a format spec in:" + DATETIME_FORMATSPEC + " found:" + column.getFormatSpec());
			}
		}


		if(column.isIncludeFacetSearch()) {
			tableMetadata.getFacetFields().add(column.getColumnName());
		}
		// Columns are keyed by name, so a later row with the same column name replaces the earlier
		// one.
		tableMetadata.getColumnMap().put(column.getColumnName(), column);
	}

	//Reads the trimmed text of the first matching child, checking it against the allowed values
	private static String getElement(Element column, QName qname, Set<String> allowedVals, boolean required) {
		// getElementsByTagName searches all descendants in document order, not just direct
		// children, and the first match is used.
		NodeList nodeList = column.getElementsByTagName(qname.getLocalPart());
		if(nodeList != null && nodeList.getLength() >= 1) {
			// getTextContent joins all text below the node, and trimming turns whitespace-only
			// content into "".
			String value = nodeList.item(0).getTextContent().trim();
			if(allowedVals != null) {
				if(!allowedVals.contains(value)) {
					throw new RuntimeException("column:"+ qname.getLocalPart() + " can only be: " + allowedVals + " found: " + value);
				}
			}

			return value;
		}

		// Optional elements never yield null: an absent one returns "", which callers treat as not
		// set.
		if(required) {
			throw new RuntimeException("missing column:"+ qname.getLocalPart() +" from the metadata dataset");
		}
		return "";
	}
}
