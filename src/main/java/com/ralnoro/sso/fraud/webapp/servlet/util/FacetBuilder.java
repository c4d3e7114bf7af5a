/*
 * Builds search facets for a table's columns from its metadata and the rows already loaded.
 * generateFacets walks every column entry flagged for facet search, finds the matching column
 * descriptor, and sends it to one builder based on the facet search type and, for ranges, the data
 * type. Each builder scans every row, reading cells through getRawValue and getFormattedValue.
 * Text facets only record whether a value is missing. Range facets collect min, max and step, and
 * checklist facets count each distinct value.
 */
package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.sso.fraud.tablemetadata.ColumnMetadata;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.fraud.webapp.entities.facets.Facet;
import com.ralnoro.sso.fraud.webapp.entities.facets.InvalidFacet;
import com.ralnoro.sso.fraud.webapp.entities.facets.ListFacet;
import com.ralnoro.sso.fraud.webapp.entities.facets.ListFacetItem;
import com.ralnoro.sso.fraud.webapp.entities.facets.ListFacetItemComparator;
import com.ralnoro.sso.fraud.webapp.entities.facets.RangeFacet;
import com.ralnoro.text.SASDateTimeFormat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class FacetBuilder
{
	/**
	 * Error number given to the InvalidFacet built when a range facet's column has no data type.
	 */
	private static final int NO_DATATYPE_SPECIFIED = -2;

	/**
	 * Column descriptors are looked up by raw name, case-insensitively, through
	 * ColumnFormatter.getColumn. Descriptors with an empty raw name are matched by their display
	 * name instead. Each row in data is an array of two-element cells holding the raw value and
	 * the formatted value.
	 */
	public List<Facet> generateFacets(TableMetadata queueMetadata, Object[][] columns, List<Object[][]> data)
	{
		List<Facet> facets = new ArrayList<Facet>();

		if (queueMetadata == null)
			return new ArrayList<Facet>();

		for (Map.Entry<String, ColumnMetadata> entry : queueMetadata.getColumnMap().entrySet())
		{
			if (entry.getValue().isIncludeFacetSearch())
			{
				// A metadata column absent from the descriptors gets no facet.
				Object[] column = ColumnFormatter.getColumn(entry.getValue().getColumnName(), columns);
				
				if (column == null)
					continue;
				
				// TODO: Assert dataType is valid
				if (entry.getValue().getFacetSearchType().equalsIgnoreCase("text"))
				{
					// TODO: assert column of type String
					facets.add(buildTextFacet(column, columns, data));
				} 
				else if (entry.getValue().getFacetSearchType().equalsIgnoreCase("checklist"))
				{
					// TODO: assert column of type String
					if (column != null && column.length >= 2)
					{
						facets.add(buildChecklistFacet(column, columns, data));
					}
				} 
				else if (entry.getValue().getFacetSearchType().equalsIgnoreCase("range"))
				{
					// A range facet whose data type matches none of the branches below adds
					// nothing to the result.
					String dataType = entry.getValue().getDataType();
					
					if (dataType == null)
					{
						// The column name stands in for both the raw and the display name of the
						// invalid facet.
						facets.add(buildInvalidFacet(entry.getValue().getColumnName(), NO_DATATYPE_SPECIFIED, entry.getValue().getFacetSearchType()));
						
					}
					else if ("number".equalsIgnoreCase(dataType) || "currency".equalsIgnoreCase(dataType) || dataType.startsWith("usd_")
							|| dataType.startsWith("_usd_") || dataType.equalsIgnoreCase("severity"))
					{
						// Number, currency, severity and types prefixed with usd_ or _usd_ all
						// share the numeric range facet.
						Facet facet = buildRangeFacet(entry.getValue().getColumnName(),
								column,
								columns, data);
						if (facet != null)
							facets.add(facet);
					} 
					else if ("date".equalsIgnoreCase(dataType))
					{
						Facet facet = buildDateRangeFacet(
								ColumnFormatter.getColumn(entry.getValue().getColumnName(), columns),
								columns, data);
						
						if (facet != null)
							facets.add(facet);
					}
					else if ("datetime".equalsIgnoreCase(dataType) || dataType.startsWith("dttm_") || dataType.startsWith("_dttm_"))
					{
						Facet facet2 = buildDateTimeRangeFacet(
								ColumnFormatter.getColumn(entry.getValue().getColumnName(), columns),
								columns, data);
						if (facet2 != null)
							facets.add(facet2);
					}
					
				}
			}
		}

		return facets;
	}

	private Facet buildInvalidFacet(String rawColumnValue, int errorNumber, String originalFacetType)
	{
		return new InvalidFacet(originalFacetType, rawColumnValue, rawColumnValue, errorNumber);
	}

	/**
	 * The loop stops at the first row that has neither a formatted nor a raw value. This only sets
	 * hasMissings; no values are collected.
	 */
	private Facet buildTextFacet(Object[] column, Object[][] columns, List<Object[][]> data)
	{
		Facet facet = new Facet("text", ColumnFormatter.getRawColumnValue(column), (String) column[1], true);
		int colIndex = ColumnFormatter.getColumnIndex(ColumnFormatter.getRawColumnValue(column), columns);
		for (Object[][] row : data)
		{
			String word = (String) getFormattedValue(row, colIndex);
			if (word == null || word.isEmpty())
				word = (String) getRawValue(row, colIndex);
			if (word == null || word.isEmpty())
			{
				facet.setHasMissings(true);
				break;
			}
		}
		return facet;
	}

	private Facet buildDateTimeRangeFacet(Object[] column, Object[][] columns, List<Object[][]> data)
	{
		RangeFacet facet = new RangeFacet("datetimerange", ColumnFormatter.getRawColumnValue(column), (String) column[1], true);
		double min;
		double max;
		long value;
		// The infinities act as "no value seen yet", so the first parsed row sets both bounds.
		min = Double.POSITIVE_INFINITY;
		max = Double.NEGATIVE_INFINITY;
		int colIndex = ColumnFormatter.getColumnIndex(ColumnFormatter.getRawColumnValue(column), columns);
		for (Object[][] row : data)
		{
			try
			{
				// Raw cells hold numeric date-time values converted to Java times. Rows whose text
				// does not parse are counted as missings, not as failures.
				value = SASDateTimeFormat.SASDateTimeToJavaDate(Double.parseDouble((String) getRawValue(row, colIndex)));
				if (value < min)
					min = value;
				if (value > max)
					max = value;
			}
			catch (NumberFormatException e)
			{
				facet.setHasMissings(true);
			}
		}
		facet.setMin(min);
		facet.setMax(max);
		// Spans under 10 get step 1; a span of 500 gets step 50, giving ten slider steps.
		if (max - min < 10.0)
			facet.setStep(1.0);
		else
			facet.setStep((max - min) / 10.0);
		// When data is empty or no row parsed, both bounds are still infinite and no facet is
		// returned.
		if (min == Double.POSITIVE_INFINITY && max == Double.NEGATIVE_INFINITY)
			return null;
		else
			return facet;
	}

	private Facet buildDateRangeFacet(Object[] column, Object[][] columns, List<Object[][]> data)
	{
		RangeFacet facet = new RangeFacet("daterange", ColumnFormatter.getRawColumnValue(column), (String) column[1], true);
		double min;
		double max;
		long value;
		min = Double.POSITIVE_INFINITY;
		max = Double.NEGATIVE_INFINITY;
		int colIndex = ColumnFormatter.getColumnIndex(ColumnFormatter.getRawColumnValue(column), columns);
		for (Object[][] row : data)
		{
			try
			{
				// Same as the date-time builder but converts with the date-only conversion; the
				// facet type is "daterange".
				value = SASDateTimeFormat.SASDateToJavaDate(Double.parseDouble((String) getRawValue(row, colIndex)));
				if (value < min)
					min = value;
				if (value > max)
					max = value;
			}
			catch (NumberFormatException e)
			{
				facet.setHasMissings(true);
			}
		}
		facet.setMin(min);
		facet.setMax(max);
		if (max - min < 10.0)
			facet.setStep(1.0);
		else
			facet.setStep((max - min) / 10.0);
		if (min == Double.POSITIVE_INFINITY && max == Double.NEGATIVE_INFINITY)
			return null;
		else
			return facet;
	}

	private Facet buildRangeFacet(String columnName, Object[] column, Object[][] columns, List<Object[][]> data)
	{
		String rawColumnValue = ColumnFormatter.getRawColumnValue(column);
		RangeFacet facet = new RangeFacet(rawColumnValue, (String) column[1], true);
		double min = Double.POSITIVE_INFINITY;
		double max = Double.NEGATIVE_INFINITY;
		
		int colIndex = ColumnFormatter.getColumnIndex(rawColumnValue, columns);
		for (Object[][] row : data)
		{
			try
			{
				// For raw values "3", "abc" and "25", min is 3, max is 25, hasMissings is set, and
				// the step is 2.2.
				Double value = Double.parseDouble((String) getRawValue(row, colIndex));
				if (value < min)
					min = value;
				if (value > max)
					max = value;
			}
			catch (NumberFormatException e)
			{
				facet.setHasMissings(true);
			}
		}
		facet.setMin(min);
		facet.setMax(max);
		// Spans under 10 use step 1, as in the other range facets; min 10 and max 60 give step 5.
		if (max - min < 10.0)
			facet.setStep(1.0);
		else
			facet.setStep((max - min) / 10.0);
		if (min == Double.POSITIVE_INFINITY && max == Double.NEGATIVE_INFINITY)
			return null;
		else
			return facet;
	}

	/**
	 * A row whose first cell has only one element carries a leading entry, so the column index is
	 * shifted by one. Otherwise cell colIndex is used directly.
	 */
	private Object getRawValue(Object[][] row, int colIndex)
	{
		if (row[0].length == 1)
			return row[colIndex+1][0];
		else
			return row[colIndex][0];
	}

	/**
	 * Uses the same offset rule as getRawValue but returns the second element, the formatted
	 * value.
	 */
	private Object getFormattedValue(Object[][] row, int colIndex)
	{
		if (row[0].length == 1)
			return row[colIndex+1][1];
		else
			return row[colIndex][1];
	}

	private Facet buildChecklistFacet(Object[] column, Object[][] columns, List<Object[][]> data)
	{
		String columnName = ColumnFormatter.getRawColumnValue(column);
		ListFacet facet = new ListFacet("checklist", columnName, (String) column[1], true);
		Map<String, ListFacetItem> items = new HashMap<String, ListFacetItem>();
		int colIndex = ColumnFormatter.getColumnIndex(columnName, columns);
		for (Object[][] row : data)
		{
			String value = (String) getRawValue(row, colIndex);
			String formattedValue = (String) getFormattedValue(row, colIndex);
			
			// Each of the two values falls back to the other when empty, so a row with raw "" and
			// formatted "NY" is counted under "NY".
			if ("".equals(value)) {
				value = (String) getFormattedValue(row, colIndex);
			}
			if ("".equals(formattedValue)) {
				formattedValue = (String) getRawValue(row, colIndex);
			}
			// Rows empty in both values are grouped under one "Missing" item whose key and label
			// are both "Missing".
			if ("".equals(value)) {
				facet.setHasMissings(true);
				value = formattedValue = "Missing";
			}
			// Counts are keyed by raw value. Rows "A", "A" and "" give items A with count 2 and
			// Missing with count 1.
			ListFacetItem item = items.get(value);

			if (item != null)
				item.setCount(item.getCount() + 1);
			else
			{
				item = new ListFacetItem(value, formattedValue, null);
				item.setCount(item.getCount() + 1);
				items.put(value, item);
			}
		}
		ListFacetItemComparator comparator = new ListFacetItemComparator();
		comparator.SkipLabelOrdering();
		// The TreeSet orders the items with the comparator and keeps only one of any items it
		// ranks equal.
		Collection<ListFacetItem> sortedSet = new TreeSet<ListFacetItem>(comparator);
		sortedSet.addAll(items.values());
		facet.setItems(sortedSet);
		return facet;
	}
}
