/*
 * Derives header display names, CSS alignment and hidden or info flags from a column name and
 * optional ColumnMetadata. getFormattedColumnObject combines getFormattedColumn and
 * getColumnFormatting into a four-slot array: raw name, display name, style and
 * FormattingPropertyObject. The static helpers read that same shape, taking slot 0 as the raw name
 * (empty when it equals the display name) and slot 1 as the label.
 */
package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.sso.fraud.beans.measures.FormattingPropertyObject;
import com.ralnoro.sso.fraud.beans.measures.MeasureConversionOptions;
import com.ralnoro.sso.fraud.tablemetadata.ColumnMetadata;
import com.ralnoro.sso.fraud.tablemetadata.FlexCurrencyFactory;
import com.ralnoro.sso.fraud.tablemetadata.FlexCurrencyFormatter;

import org.apache.commons.lang.WordUtils;

public class ColumnFormatter {
	
	private FlexCurrencyFactory currencyFactory;
	
	/**
	 * Matched as case-sensitive prefixes, so a column such as "minimumAmount" is hidden too.
	 */
	private static String[] hiddenColumns = { "min", "max", "median", "mean", "_tooltip_", "entityId", "_alertId" };
    
	private boolean hasHiddenColumn(String column) {
        for (String hiddenColumn : ColumnFormatter.hiddenColumns) {
            
            if (column.startsWith(hiddenColumn)) {
                return true;
            }
        }
        
        return false;
    }
    
	public ColumnFormatter() {
		currencyFactory = FlexCurrencyFactory.getInstance();
	}
	
	public ColumnFormatter(FlexCurrencyFactory currencyFactory) {
		this.currencyFactory = currencyFactory;
	}
	
	/**
	 * Checks run in a fixed order: currency data type, then metadata justification, then name
	 * prefixes. "_usd_amt" without metadata takes the usd branch before the "_" branch. Otherwise
	 * "_count" aligns right, "name_" aligns left, and anything else is centered.
	 */
	public String getColumnFormatting(String column, ColumnMetadata metadata) {
		String style = "";
		
		if (column != null && metadata != null && "currency".equals(metadata.getDataType())) {
			style += getAlignmentForCurrency(metadata.getFormatSpec(), metadata);
		} else if (metadata != null && "left".equals(metadata.getJustification())) {
			style += "text-align:left;";
		} else if (metadata != null && "center".equals(metadata.getJustification())) {
			style += "text-align:center;";
		} else if (metadata != null && "right".equals(metadata.getJustification())) {
			style += "text-align:right;";
		} else if (column != null && (column.startsWith("usd_") || column.startsWith("_usd_"))) {
			style += getAlignmentForCurrency("usd", metadata);
		} else if (column != null && column.startsWith("_")) {
			style += "text-align:right;";
		} else if (column != null && column.endsWith("_")) {
			style += "text-align:left;";
		} else {
			style += "text-align:center;";
		}
		
		return style;
	}
	
	/**
	 * Any metadata, whatever its justification, overrides the currency formatter. So the formatter
	 * is consulted only on the usd_ path with no metadata, using spec "usd", and falls back to
	 * left alignment when the factory has none.
	 */
	private String getAlignmentForCurrency(String formatSpec, ColumnMetadata metadata) {
	    if (metadata != null) {
	        return "text-align:" + metadata.getJustification() + ";";
	    }
	    
		FlexCurrencyFormatter formatter = currencyFactory.getCurrency(formatSpec);
		
		if (formatter == null) {
			return "text-align:left;";
		}
		
		return "text-align:" + formatter.getAlignSymbol() + ";";
	}
	
	/**
	 * A non-empty display name wins. Otherwise at most one known prefix is stripped, underscores
	 * become spaces and each word is capitalized. For example, "usd_total_amount" becomes
	 * "total_amount", then "total amount", then "Total Amount".
	 */
	public String getFormattedColumn(String column, ColumnMetadata metadata) {	    
		if (metadata != null && (metadata.getColumnDisplayName() != null) && (!metadata.getColumnDisplayName().equals(""))) {
		    return metadata.getColumnDisplayName();
		}
		
		if (column != null) {
		    if (column.startsWith("usd_")) {
                column = column.substring("usd_".length());
            } else if (column.startsWith("dttm_")) {
                column = column.substring("dttm_".length()); 
            } else if (column.startsWith("_dttm_")) {
                column = column.substring("_dttm_".length()); 
            } else if (column.startsWith("_usd_")) {
    			column = column.substring("_usd_".length());
    		} else if (column.startsWith("__usd_")) {
    			column = column.substring("__usd_".length());
    		} else if (column.startsWith("__dttm_")) {
    			column = column.substring("__dttm_".length());
    		} else if (column.startsWith("__")) {
    			column = column.substring("__".length());
    		} 
		
			column = column.toLowerCase().replace('_', ' ');
			column = WordUtils.capitalize(column);
		}
		
		return column;
	}
	
	/**
	 * As below; the options may hide the description column.
	 */
	public Object[] getFormattedColumnObject(String column, ColumnMetadata metadata, MeasureConversionOptions mco) {
		// mco must be non-null. The description field is hidden only when slot 0 still reads
		// exactly "description".
		Object[] result = getFormattedColumnObject(column, metadata);
		if ("description".equals(result[0]) && mco.isHideDescriptionField()) {
			((FormattingPropertyObject) result[3]).setHidden(true);
		}
		return result;
	}

	public Object[] getFormattedColumnObject(String column, ColumnMetadata metadata) {
		String formattedColumn = this.getFormattedColumn(column, metadata);
		String style = this.getColumnFormatting(column, metadata);
		
		String rawColumn = column;
		// When the raw name is emptied here, getRawColumnValue later falls back to the display
		// name in slot 1.
		if (rawColumn != null && rawColumn.equals(formattedColumn)) {
		    rawColumn = ""; // Don't send a redundant column.  
		}
                
		FormattingPropertyObject additionalProperties = new FormattingPropertyObject();
		// Columns with a "__" prefix or a hidden prefix are flagged both hidden and property. An
		// emptied raw name matches neither test.
		if (rawColumn != null && (rawColumn.startsWith("__") || hasHiddenColumn(rawColumn))) {
			additionalProperties.setHidden(true);
			additionalProperties.setProperty(true);
		}
		
		// Handle the headerStyle
		if (metadata != null && metadata.getHeaderJustification() != null && !metadata.getHeaderJustification().equals("")) {
		    additionalProperties.setHeaderStyle("text-align: " + metadata.getHeaderJustification() + ";");
		} else {
		    additionalProperties.setHeaderStyle("text-align: center;");
		}
		
		if (rawColumn != null && rawColumn.equals("description")) {
			additionalProperties.setInfo(true);
			additionalProperties.setType("textarea");
		}
		
		// A null or zero minimum width leaves the property unset.
		if (metadata != null && metadata.getMinWidth() != null && (metadata.getMinWidth().intValue() != 0)) {
		    additionalProperties.setMinWidth(metadata.getMinWidth().intValue());
		}
		
		return new Object[]{ rawColumn, formattedColumn, style, additionalProperties };
	}
	
	/**
	 * Slot 0 must be non-null; when it is empty the label in slot 1 serves as the raw name.
	 */
	public static String getRawColumnValue(Object[] column) {
		if (column[0].equals("")) {
			return (String) column[1];
		} else {
			return (String) column[0];
		}
	}
	
	/**
	 * Returns the formatted column value.
	 * @param alertColumn Column object array
	 * @return Formatted column value.
	 */
	public static String getFormattedColumnValue(Object[] alertColumn) {
		return (String)alertColumn[1];			
	}
	
	/**
	 * Returns the first entry whose raw name matches case-insensitively, skipping entries with a
	 * null slot 0, or null when none does.
	 */
	public static Object[] getColumn(String name, Object[][] columns) {
		for (Object[] entry : columns) {
			if (entry[0] != null && getRawColumnValue(entry).equalsIgnoreCase(name)) {
				return entry;
			}
		}
		
		return null;
	}
	
	/**
	 * Uses the same matching as getColumn but returns the position, or -1, which FacetBuilder
	 * passes straight to its row lookups.
	 */
	public static int getColumnIndex(String name, Object[][] columns) {
		for (int i = 0; i < columns.length; i++) {
			if (columns[i][0] != null && getRawColumnValue(columns[i]).equalsIgnoreCase(name)) {
				return i;
			}
		}
		
		return -1;
	}
	
}
