/*
 * Turns color model rules into CSS style strings for a table cell. The public
 * generateColorModelStyle first gathers candidate models: table-specific ones keyed by the
 * upper-cased "TABLE.COLUMN", or else global ones keyed by the column name. It returns the style
 * of the first candidate whose numeric bounds contain the cell value, or the value of a column the
 * model references. modelMatches does the bound test. The private overload rewrites the model's
 * node color text from Flex notation into CSS using flexStyleMappings.
 */
package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.sso.fraud.beans.ColorModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ColorModelFormatter {
	
	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger(ColorModelFormatter.class);
	
	/**
	 * Each pair is applied as a plain substring replace; HashMap order is unspecified. Example:
	 * "backgroundColor:0xFF0000" becomes "background-color:#FF0000".
	 */
	private Map<String, String> flexStyleMappings;
	
	public ColorModelFormatter() {
		flexStyleMappings = new HashMap<String, String>();
		
		flexStyleMappings.put("backgroundColor", "background-color");
		flexStyleMappings.put("fontSize", "font-size");
		flexStyleMappings.put("fontWeight", "font-weight");
		flexStyleMappings.put("fontStyle", "font-style");
		flexStyleMappings.put("fontFamily", "font-family");
		flexStyleMappings.put("textDecoration", "text-decoration"); 
		
		flexStyleMappings.put("0x", "#");
		flexStyleMappings.put("red", "#FF0000");
		flexStyleMappings.put("orange", "#FFA500");
		flexStyleMappings.put("yellow", "#FFFF00");
		flexStyleMappings.put("green", "#00FF00");
		flexStyleMappings.put("blue", "#0000FF");
		flexStyleMappings.put("gray", "#888888");
		flexStyleMappings.put("black", "#000000");
	}
	
	private String generateColorModelStyle(ColorModel colorModel) {
		String style = colorModel.getNodeColor();
		
		// Convert the style for FLEX to CSS.  
		for (Map.Entry<String, String> entry: flexStyleMappings.entrySet()) {
			style = style.replace(entry.getKey(), entry.getValue());
		}
		
		// A semicolon is appended when missing, so the returned declaration is always terminated.
		if (!style.endsWith(";")) {
			style = style + ";";
		}
		
		return style;
	}
	
	/**
	 * A null or non-numeric value in the cell or either bound makes parsing throw, and that is
	 * reported as no match. So a model missing a bound never matches. Example: with bounds 10 and
	 * 20, lower inclusive and upper exclusive, 10 matches and 20 does not.
	 */
	private boolean modelMatches(ColorModel model, String columnValue) {
		boolean valid = false;
		
		Double value;
		Double lower;
		Double upper;
		
		try {
			value = Double.parseDouble(columnValue);
			lower = Double.parseDouble(model.getLowerBound());
			upper = Double.parseDouble(model.getUpperBound());
		} catch (NullPointerException e) {
			return false;
		} catch (NumberFormatException e) {
			return false;
		}
		
		boolean meetsLowerBound = false, meetsUpperBound = false;
		
		if (model.isLowerBoundInclusive()) {
			meetsLowerBound = value >= lower;
		} else {
			meetsLowerBound = value > lower;
		}
		
		if (model.isUpperBoundInclusive()) {
			meetsUpperBound = value <= upper;
		} else {
			meetsUpperBound = value < upper;
		}
		
		if (meetsLowerBound && meetsUpperBound) {
			valid = true;
		} else {
			valid = false;
		}
		
		return valid;
	}
	
	/**
	 * The search is case-insensitive and skips null entries. A null name or no match gives -1.
	 */
	private int getColumnIndex(String[] columns, String name) {
		if (name == null) {
			return -1;
		}
		
		for (int i = 0; i < columns.length; i++) {
			if (columns[i] != null && columns[i].equalsIgnoreCase(name)) {
				return i;
			}
		}
		
		return -1;
	}
		
	/**
	 * Generates color model style. Will try to find a specific match by 
	 * table name and column name. If there is not a more specific match, it will fall
	 * back to the global column-based color model.
	 * @param globalColumnColorModelMap
	 * @param tableAndColumnColorModelMap
	 * @param tableName
	 * @param columnName
	 * @param columnValue
	 * @param columns - for transpose column color models
	 * @param values - for transpose column color models
	 * @return the CSS style of the first matching color model, or an empty string if none matches
	 */
	public String generateColorModelStyle(Map<String, List<ColorModel>> globalColumnColorModelMap, 
									      Map<String, List<ColorModel>> tableAndColumnColorModelMap, 
									      String tableName, 
									      String columnName, 
									      String columnValue, 
									      String[] columns, 
									      String values[]) 
	{
		if (globalColumnColorModelMap == null && tableAndColumnColorModelMap == null) {
			return "";
		}
		
		// Without a column name neither map can be searched.
		if (columnName == null) {
			return "";
		}
		
		List<ColorModel> potentialColorModelMatches = new ArrayList<ColorModel>(0);
		
		if (tableName != null) {
			// Only the table-specific key is upper-cased; the global map is looked up with
			// columnName exactly as given.
			String tableAndColumnName = (tableName + '.' + columnName).toUpperCase();
			if (tableAndColumnColorModelMap != null && tableAndColumnColorModelMap.containsKey(tableAndColumnName)) {
				List<ColorModel> list = tableAndColumnColorModelMap.get(tableAndColumnName);;
				potentialColorModelMatches = list;
			}
		}
		
		// Global models are used only when no table-specific list was found or that list is empty.
		if (potentialColorModelMatches.size() == 0 && globalColumnColorModelMap != null && globalColumnColorModelMap.containsKey(columnName)) {
			List<ColorModel> list = globalColumnColorModelMap.get(columnName);
			potentialColorModelMatches = list;
		}
		
		for (ColorModel model : potentialColorModelMatches) {
			// A type of null, "N", "C" or the column's own name tests this cell's value. Any other
			// type names a column whose value sits at the same index in values. For example, type
			// "score" at index 3 of columns tests values[3].
			if (model.getType() == null || model.getType().equalsIgnoreCase("N") || model.getType().equalsIgnoreCase("C") || model.getType().equalsIgnoreCase(columnName)) {
				if (modelMatches(model,  columnValue)) {
					return generateColorModelStyle(model);
				}
			} else {
				int columnIndex = getColumnIndex(columns, model.getType());
				if (columnIndex == -1) {
					// An unknown referenced column is logged and that model is skipped; later
					// models are still tried.
					Logger.getLogger(ColorModelFormatter.class).warn(columnName + " was specified as a transpose column for color model, but references the invalid column " + model.getType());
				} else {
					if (modelMatches(model, values[getColumnIndex(columns, model.getType())])) {
						return generateColorModelStyle(model);
					}
				}
			}
		}
		
		return "";
	}

}
