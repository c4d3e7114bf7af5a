/*
 * Builds search facets for a result table from its column metadata and rows. generateFacets visits
 * each metadata entry marked for facet search and looks its column up in the header array. It then
 * builds a text, checklist, numeric range, date range or datetime range facet, or an InvalidFacet
 * when a range column has no data type. Header entries are arrays whose slot 0 is the raw name
 * (empty when it equals the label) and slot 1 the label. Each row is an Object[][] in which a cell
 * holds its raw value at [0] and its formatted value at [1]. The range and checklist builders scan
 * every row at the column's index.
 */
package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.sso.fraud.tablemetadata.ColumnMetadata;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.fraud.webapp.entities.facets.Facet;
import com.ralnoro.sso.fraud.webapp.entities.facets.InvalidFacet;
import com.ralnoro.sso.fraud.webapp.entities.facets.ListFacet;
import com.ralnoro.sso.fraud.webapp.entities.facets.RangeFacet;
import com.ralnoro.text.SASDateTimeFormat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FacetBuilder {	
	/**
	 * Error code passed to InvalidFacet when a range column lacks a data type.
	 */
	private static final int NO_DATATYPE_SPECIFIED = -2;
	
	public FacetBuilder() {
	}
	
	/**
	 * Null metadata yields an empty list. Facet types other than text, checklist or range, and
	 * range columns whose data type matches no branch below, add nothing.
	 */
	public List<Facet> generateFacets(TableMetadata metadata, Object[][] columns, List<Object[][]> values) {
		List<Facet> results = new ArrayList<Facet>();
		
		if (metadata == null) {
			return new ArrayList<Facet>();
		}
		
		for (Map.Entry<String,ColumnMetadata> entry: metadata.getColumnMap().entrySet()) {
			if (entry.getValue().isIncludeFacetSearch()) {
				Object[] column = ColumnFormatter.getColumn(entry.getValue().getColumnName(), columns);
				
				// Facet-enabled columns that are not present in the header array are skipped.
				if (column == null) {
					continue;
				}
				
				if (entry.getValue().getFacetSearchType().equalsIgnoreCase("text")) {
					results.add(buildTextFacet(column));
				} else if (entry.getValue().getFacetSearchType().equalsIgnoreCase("checklist")) {
					// A checklist needs both a raw slot and a label slot; shorter header entries
					// are dropped without a facet.
					if (column != null && column.length >= 2) {
						results.add(buildChecklistFacet(column, columns, values));
					}
				} else if (entry.getValue().getFacetSearchType().equalsIgnoreCase("range")) {
					String dataType = entry.getValue().getDataType();
					
					if (dataType == null) {
						// Mark this column as invalid:
						results.add(buildInvalidFacet(entry.getValue().getColumnName(), NO_DATATYPE_SPECIFIED, entry.getValue().getFacetSearchType()));
					} else {
						// The named types match case-insensitively, but the usd_ and _usd_
						// prefixes are case-sensitive, so "USD_amt" builds no facet while "Number"
						// builds a range facet.
						if ("number".equalsIgnoreCase(dataType) ||
							"currency".equalsIgnoreCase(dataType) ||
							dataType.startsWith("usd_") || dataType.startsWith("_usd_") || dataType.equalsIgnoreCase("severity")) 
						{
							results.add(buildRangeFacet(entry.getValue().getColumnName(), column, columns, values));
						} else if ("date".equalsIgnoreCase(dataType)) {	
							// The date and datetime branches look the column up again by name; it
							// is the same entry found above.
							results.add(buildDateRangeFacet(ColumnFormatter.getColumn(entry.getValue().getColumnName(), columns), columns, values));
						} else if ("datetime".equalsIgnoreCase(dataType) || dataType.startsWith("dttm_") || dataType.startsWith("_dttm_")) {
							results.add(buildDateTimeRangeFacet(ColumnFormatter.getColumn(entry.getValue().getColumnName(), columns), columns, values));
						}
					}
				} 
			}
		}
		
		return results;
	}
	
	private Facet buildInvalidFacet(String columnName, int code, String facetType) {
		return new InvalidFacet(facetType, columnName, columnName, code);
	}
	
	private Facet buildTextFacet(Object[] column) {
		return new Facet("text", ColumnFormatter.getRawColumnValue(column), (String) column[1], true);
	}
	
	/**
	 * Each row's raw cell is parsed as a SAS datetime number and converted with SASDateTimeFormat.
	 * Cells that are not numeric are skipped. With no parsable rows, min stays Long.MAX_VALUE and
	 * max Long.MIN_VALUE; max - min then wraps to 1, so the step becomes 1.0.
	 */
	private Facet buildDateTimeRangeFacet(Object[] column, Object[][] columns, List<Object[][]> values) {
		RangeFacet facet = new RangeFacet("datetimerange", ColumnFormatter.getRawColumnValue(column), (String) column[1], true);
		long min = Long.MAX_VALUE, max = Long.MIN_VALUE;
		
		int columnIndex = ColumnFormatter.getColumnIndex(ColumnFormatter.getRawColumnValue(column), columns);
		for (Object[][] value: values) {
			try {
				long rowValue = SASDateTimeFormat.SASDateTimeToJavaDate(Double.parseDouble((String)getRawValue(value, columnIndex)));
				if (rowValue < min) {
					min = rowValue;
				}
				if (rowValue > max) {
					max = rowValue;
				}
			} catch (NumberFormatException e) {
				// NO-OP
			}
		}
		
		facet.setMin(min);
		facet.setMax(max);
		if (max - min < 10) { // Don't allow the step to be too small when a small range is given.
		    facet.setStep(1.0);
		} else {
		    // Long division truncates, so a span of 95 gives a step of 9.
		    facet.setStep((max - min) / 10);
		}
		
		return facet;
	}
	
	/**
	 * Same scan as the datetime facet, but the values are converted as SAS dates; the empty-input
	 * wrap and truncated tenth-of-span step behave identically.
	 */
	private Facet buildDateRangeFacet(Object[] column, Object[][] columns, List<Object[][]> values) {
		RangeFacet facet = new RangeFacet("daterange", ColumnFormatter.getRawColumnValue(column), (String) column[1], true);
		long min = Long.MAX_VALUE, max = Long.MIN_VALUE;
		
		int columnIndex = ColumnFormatter.getColumnIndex(ColumnFormatter.getRawColumnValue(column), columns);
		for (Object[][] value: values) {
			try {
				long rowValue = SASDateTimeFormat.SASDateToJavaDate(Double.parseDouble((String)getRawValue(value, columnIndex)));
				if (rowValue < min) {
					min = rowValue;
				}
				if (rowValue > max) {
					max = rowValue;
				}
			} catch (NumberFormatException e) {
				// NO-OP
			}
		}
		
		facet.setMin(min);
		facet.setMax(max);
		if (max - min < 10) { // Don't allow the step to be too small when a small range is given.
		    facet.setStep(1.0);
		} else {
	        facet.setStep((max - min) / 10);
		}
		return facet;
	}
	
	/**
	 * Tracks min and max as doubles seeded with the extreme finite values. With no numeric rows,
	 * max - min is -Infinity, which is below 10, so the step is 1.0 and min exceeds max.
	 */
	private Facet buildRangeFacet(String columnName, Object[] column, Object[][] columns, List<Object[][]> values) {
		Facet facet;
		
		String rawColumnValue = ColumnFormatter.getRawColumnValue(column);
		facet = new RangeFacet(rawColumnValue, (String) column[1], true);
		
		double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
		
		int columnIndex = ColumnFormatter.getColumnIndex(rawColumnValue, columns);
		for (Object[][] value: values) {
			try {
				Double rowValue = Double.parseDouble((String) getRawValue(value, columnIndex));
				if (rowValue < min) {
					min = rowValue;
				}
				if (rowValue > max) {
					max = rowValue;
				}
			} catch (NumberFormatException e) {
				// TODO: log this.
			}
		}
		
		((RangeFacet) facet).setMin(min);
		((RangeFacet) facet).setMax(max);
		
		// The step is not truncated here: a span of 25 gives 2.5, while a span of 9.5 gives 1.0.
		if (max - min < 10) { // Don't allow the step to be too small when a small range is given.
		    ((RangeFacet) facet).setStep(1.0);
		} else {
		    ((RangeFacet) facet).setStep((max - min) / 10);
		}
		
		return facet;
	}
	
	/**
	 * When the row's first cell has only one slot, column indexes are shifted by one. For example,
	 * with row[0].length 1 and columnIndex 2, the value is read from row[3][0].
	 */
	private Object getRawValue(Object[][] row, int columnIndex) {
		if (row[0].length == 1) {
			return (Object) row[columnIndex+1][0];
		}
		
		return (Object) row[columnIndex][0];
	}
	
	/**
	 * Mirrors getRawValue with the same one-slot shift, but returns the formatted slot [1].
	 */
	private Object getFormattedValue(Object[][] row, int columnIndex) {
		if (row[0].length == 1) {
			return (Object) row[columnIndex+1][1];
		}
		
		return (Object) row[columnIndex][1];
	}
	
	/**
	 * An empty raw value falls back to the formatted value, and empty results are left out. The
	 * HashSet collapses duplicates, so the array order is not defined. A null raw value passes
	 * both checks and is added as a null entry.
	 */
	private Facet buildChecklistFacet(Object[] column, Object[][] columns, List<Object[][]> values) {
		String rawColumnValue = ColumnFormatter.getRawColumnValue(column);
		ListFacet facet = new ListFacet("checklist", rawColumnValue, (String) column[1], true);
		
		Set<String> checklistValues = new HashSet<String>();
		int columnIndex = ColumnFormatter.getColumnIndex(rawColumnValue, columns);
		
		for (Object[][] value: values) {
			String rowValue = (String) getRawValue(value, columnIndex);
			if ("".equals(rowValue)) {
				rowValue = (String) getFormattedValue(value, columnIndex);
			}
			
			if (!"".equals(rowValue)) {
				checklistValues.add(rowValue);
			}
		}
		
		facet.setValues(checklistValues.toArray(new String[0]));
		
		return facet;
	}	
}
