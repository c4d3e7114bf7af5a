package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.sso.fraud.beans.hib.CustomMeasureEntity;
import com.ralnoro.sso.fraud.beans.hib.CustomMeasureItemEntity;
import com.ralnoro.sso.fraud.beans.measures.SpecialPropertyObject;
import com.ralnoro.sso.fraud.tablemetadata.ColumnMetadata;
import com.ralnoro.sso.fraud.tablemetadata.FlexCurrencyFactory;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.fraud.webapp.entities.facets.Facet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class NetworkMeasuresConverter {
	
	private MeasureFormatter formatter;
	private ColumnFormatter columnFormatter;
	
	public NetworkMeasuresConverter () {
		formatter = new MeasureFormatter(FlexCurrencyFactory.getInstance());
		columnFormatter = new ColumnFormatter(FlexCurrencyFactory.getInstance());
	}
	
	/**
	 * @deprecated use {@link #NetworkMeasuresConverter()} instead
	 */
	@Deprecated
	public NetworkMeasuresConverter(FlexCurrencyFactory factory) {
		formatter = new MeasureFormatter(factory);
		columnFormatter = new ColumnFormatter(factory);

	}
	
	/**
	 * Columns are the union of measure names over all entities, sorted and de-duplicated by the
	 * TreeSet. Example: {b,a} and {a,c} give [a,b,c].
	 */
	public Object[][] getColumns(List<CustomMeasureEntity> items, TableMetadata tableMetadata) {
		List<CustomMeasureItemEntity> itemEntities = new ArrayList<CustomMeasureItemEntity>();
		
		for (CustomMeasureEntity entity : items) {
			itemEntities.addAll(entity.getItems());
		}
		
		SortedSet<String> columns = new TreeSet<String>();
		
		for (CustomMeasureItemEntity entity : itemEntities) {
			columns.add(entity.getMeasureName());
		}
		
		List<Object[]> results = new ArrayList<Object[]>();
		
		for (String column : columns.toArray(new String[0])) {
			ColumnMetadata metadata = null;
			if (tableMetadata != null) {
			    // When tableMetadata is non-null, its column map must be non-null too.
			    metadata = tableMetadata.getColumnMap().get(column);
			}
			results.add(columnFormatter.getFormattedColumnObject(column, metadata));
		}
		
		return results.toArray(new Object[0][]);
	}
	
	/**
	 * generate values for a network measures table
	 * @param columns output of the method {@code NetworkMeasuresConverter.getColumns(...)}; pass in the column array here to ensure stable columns across results 
	 * @param items custom measure entities to convert to a values array
	 * @param tableMetadata table metadata used for formatting, may be null
	 * @param locale locale used for formatting
	 * @return one values array per item
	 */
	public List<Object[][]> getValues(Object[][] columns, List<CustomMeasureEntity> items, TableMetadata tableMetadata, Locale locale) {
		List<Object[][]> results = new ArrayList<Object[][]>();
		
		for (CustomMeasureEntity item : items) {
			List<Object[]> row = new ArrayList<Object[]>();
			// Each row starts with the object id as a one-element array, followed by one entry per
			// column in the order of columns.
			row.add(new Object[] {item.getObjectId()});
			for (Object[] column : columns) {
				boolean hasColumn = false;
				// The first item with a matching name is used; later duplicates are ignored.
				for (CustomMeasureItemEntity entity : item.getItems()) {
					if (entity.getMeasureName().equals(ColumnFormatter.getRawColumnValue(column))) {
						ColumnMetadata metadata = null;
						if (tableMetadata !=  null) {
						    metadata = tableMetadata.getColumnMap().get(entity.getMeasureName());						    
						}						
						// Index 0 with one-element arrays formats only this single value.
						Object[] result = formatter.generateMeasureValue(0, metadata, new String[] {entity.getMeasureName()}, new String[]   {entity.getMeasureValue()}, locale);
						SpecialPropertyObject properties = null;
						
						// A three-slot result gets a new SpecialPropertyObject as a fourth slot;
						// otherwise the object already in slot 3 is reused.
						if (result.length == 3) {
							properties = new SpecialPropertyObject();
							result = new Object[] { result[0], result[1], result[2], properties};
						} else {
							properties = SpecialPropertyObject.getSpecialPropertyObject(result[3]);
						}
						
						properties.setProperty(true);
						
						row.add(result);
						hasColumn = true;
						break;
					}
				}
				if (!hasColumn) {
					// Missing measures are padded, so every row has columns.length + 1 entries and
					// carries a false property flag.
					row.add(new Object[] {"", "", "", new SpecialPropertyObject(false) });
				}
				
			}
			results.add(row.toArray(new Object[0][]));
		}
		
		
		return results;
	}
	
	/**
	 * generate the Measures Table and Facets for Network Measures
	 * @param tableMetadataMap table metadata to use
	 * @param items custom measure entities with their network measure items
	 * @param outputMap map to add tables and facets to (for output to JSON service response).
	 */
	public void addMeasuresTableAndFacets(Map<String, TableMetadata> tableMetadataMap, List<CustomMeasureEntity> items, Map<String, Object> outputMap, Locale locale) {
		// The map may have no SocialNetwork entry; both calls accept null metadata.
		Object[][] columns = getColumns(items, tableMetadataMap.get(NetworkMeasuresConverter.NETWORK_MEASURES_TABLE));
		List<Object[][]> values = getValues(columns, items, tableMetadataMap.get(NetworkMeasuresConverter.NETWORK_MEASURES_TABLE), locale);
		Map<String, Object> measures = new HashMap<String, Object>();
		measures.put("columns", columns);
		measures.put("values", values);
		Map<String, Object> tables = new HashMap<String, Object>();
		// Uses the same MEASURES table key as the MeasuresConverter output.
		tables.put("MEASURES", measures); 
		outputMap.put("tables", tables);
		
		FacetBuilder builder = new FacetBuilder();
		List<Facet> facets = builder.generateFacets(tableMetadataMap.get(NetworkMeasuresConverter.NETWORK_MEASURES_TABLE), columns, values);
		outputMap.put("facets", facets);
				
	}
    public static final String NETWORK_MEASURES_TABLE = "SocialNetwork";
    
}
