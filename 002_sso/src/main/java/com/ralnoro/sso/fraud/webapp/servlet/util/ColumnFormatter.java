package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.sso.fraud.beans.measures.FormattingPropertyObject;
import com.ralnoro.sso.fraud.beans.measures.MeasureConversionOptions;
import com.ralnoro.sso.fraud.tablemetadata.ColumnMetadata;
import com.ralnoro.sso.fraud.tablemetadata.FlexCurrencyFactory;
import com.ralnoro.sso.fraud.tablemetadata.FlexCurrencyFormatter;

import org.apache.commons.lang.WordUtils;

/**
 * Class which handles column formatting.
 */
public class ColumnFormatter {

	private FlexCurrencyFactory currencyFactory = null;
	
	/**
	 * Matched as prefixes, so names such as "minimum" or "max_amount" are hidden too.
	 */
	private static String[] hiddenColumns = 
		{
			"min",
			"max",
			"median",
			"mean",
			"_tooltip_",
			"entityId",
			"_alertId"
		};
	
	private boolean hasHiddenColumn(String name)
	{
		for (String hiddenColumn : hiddenColumns)
		{
			if (name.startsWith(hiddenColumn))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Main constructor for ColumnFormatter.
	 */
	public ColumnFormatter() {
		currencyFactory = FlexCurrencyFactory.getInstance();		
	}
	
	
	/**
	 * Constructor specifying the instance of a FlexCurrencyFactory Object to be leveraged.
	 * @param aCurrencyFactory Instance of a FlexCurrencyFactory class to be used by the ColumnFormatter
	 */
	public ColumnFormatter(FlexCurrencyFactory aCurrencyFactory) {
		currencyFactory = aCurrencyFactory;		
	}
	
	/**
	 * Returns the appropriate formatting (text-align:right) based on column name and metadata.
	 * @param column  Column whose associated metadata information is to be used to find the appropriate formatting
	 * @param cmd Metadata representation of the various properties of the column.  This Object is an instance of ColumnMetadata.
	 * @return Returns the text representation of the formatting to be applied to the column.
	 */
	public String getColumnFormatting(String column, ColumnMetadata cmd) {
		String format = "";
		// The branch order sets precedence: currency type first, then explicit justification, then
		// name prefixes. When cmd is given and not currency, getJustification must be non-null.
		if(column != null && cmd != null && "currency".equals(cmd.getDataType()))
			format += getAlignmentForCurrency(cmd.getFormatSpec(), cmd);
		
		else if(cmd != null &&  cmd.getJustification().equals("left")){
			format += "text-align:left;";
		}else if(cmd != null &&  cmd.getJustification().equals("center")){
			format += "text-align:center;";
		}else if(cmd != null &&  cmd.getJustification().equals("right")){
			format += "text-align:right;";
		}
		else if(column != null && (column.startsWith("usd_") || column.startsWith("_usd_")))
			format += getAlignmentForCurrency("usd", cmd);	
		else if(column != null && column.startsWith("_"))
			format += "text-align:right;";
		else if(column != null && column.endsWith("_"))
			format += "text-align:left;";
		else
			format += "text-align:left;";
		
		return format;
		
	}
	
	private String getAlignmentForCurrency(String formatSpec, ColumnMetadata cmd){
		// When metadata exists its justification is used and formatSpec is ignored. The currency
		// factory is consulted only without metadata, and an unknown spec falls back to left.
		if(cmd != null)
			{
				return  "text-align:"+ cmd.getJustification() + ";";
			}
		else{
			FlexCurrencyFormatter formatter = currencyFactory.getCurrency(formatSpec);
			if(formatter == null)
				return "text-align:left;";
			
			return  "text-align:"+ formatter.getAlignSymbol() + ";";
			
		}
	}
	/**
	 * Returns the display name from the metadata if one is set.  Otherwise the column name is returned
	 * with known prefixes removed and capitalized.  A null column is returned unchanged.
	 * @param column  Name of the column whose column header is to be formatted.
	 * @param cmd  ColumnMetadata instance associated to the column
	 * @return The formatted column header.
	 */
	public String getFormattedColumn(String column, ColumnMetadata cmd) {
		 if(cmd != null && cmd.getColumnDisplayName() != null && !cmd.getColumnDisplayName().equals("")){
			 return cmd.getColumnDisplayName();
		}
		else if(column != null)
		{
			// replace strips every occurrence, not only the prefix: "usd_net_usd_x" becomes
			// "net_x". "__" is tested last, so the prefixed forms win.
			if(column.startsWith("usd_"))
					column =  column.replace("usd_", "");
			
			else if(column.startsWith("dttm_"))
					column =  column.replace("dttm_", "");
			else if(column.startsWith("_dttm_"))
				column =  column.replace("_dttm_", "");
			else if(column.startsWith("_usd_"))
				column =  column.replace("_usd_", "");
			else if(column.startsWith("__usd_"))
				column =  column.replace("__usd_", "");
			else if(column.startsWith("__dttm_"))
				column =  column.replace("__dttm_", "");
			else if(column.startsWith("__"))
				column =  column.replace("__", "");
			
			// "_usd_total_amount" becomes "total_amount", then "Total Amount".
			return  WordUtils.capitalize(column.toLowerCase().replace('_',' '));
		}	
		return column;
	}
	
	public Object[] getFormattedColumnObject(String column, ColumnMetadata cmd, MeasureConversionOptions mco) {
		String formattedCol = getFormattedColumn(column, cmd);
		String columnFormat = getColumnFormatting(column, cmd);
		String raw = column;
		// A blank raw name signals that the display name equals the column name. getRawColumnValue
		// then falls back to index 1.
		if(raw != null && raw.equals(formattedCol))
			raw = "";
		
		FormattingPropertyObject prop = new FormattingPropertyObject();
		// Hiding is tested on raw after blanking, so a column whose name is unchanged by
		// formatting is never hidden here.
		if(raw != null && (raw.startsWith("__") || hasHiddenColumn(raw))){
			prop.setHidden(true);
			prop.setProperty(true);
		}
		if(cmd != null && cmd.getHeaderJustification() != null && !cmd.getHeaderJustification().equals("") ){
			prop.setHeaderStyle("text-align: "+ cmd.getHeaderJustification() + ";");
		}
		else
		{
			prop.setHeaderStyle("text-align: left;");
		}
		 		if(raw != null && raw.equals("description")){
		 			prop.setInfo(true);
		 			prop.setType("textarea");
		 			// mco is dereferenced only for the description column, so it may be null for
		 			// other columns.
		 			if(mco.isHideDescriptionField()){
		 				prop.setHidden(true);
		 			}
		}
		 if(cmd != null && cmd.getMinWidth() != null && cmd.getMinWidth().intValue() != 0){
				prop.setMinWidth(cmd.getMinWidth().intValue());
			}
		 // The layout {raw, display name, style, properties} is what getRawColumnValue,
		 // getFormattedColumnValue and getColumn index into.
		 return new Object[]{raw, formattedCol, columnFormat, prop};
	}
	
	
	/**
	 * Returns the raw column value if it exists, otherwise returns the formatted column value.
	 * @param alertColumn Column object array
	 * @return Raw or formatted column value (object).
	 */
	public static String getRawColumnValue(Object[] alertColumn) {		
		// alertColumn[0] must be non-null. An empty string selects the display name at index 1.
		if (alertColumn[0].equals(""))
			return (String)alertColumn[1];
		else
			return (String)alertColumn[0];			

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
	 * Given a column name and an array of columns, returns the corresponding column.
	 * @param columnName Column name
	 * @param columns    Array of columns
	 * @return Column object, or null if no column matches
	 */
	public static Object[] getColumn(String columnName, Object[][] columns)
	{
		for (Object[] c: columns)
		{
			// Entries with a null raw name are skipped. Matching ignores case, and the first match
			// wins.
			if ((c[0] != null) && getRawColumnValue(c).equalsIgnoreCase(columnName))
				return c;
		}
		
		return null;
	}
	
	/**
	 * Returns the index of the column with the provided name
	 * @param columnName  Column name
	 * @param columns  Array of columns
	 * @return  The 0-based index of the column with the provided name, or -1 if there is none
	 */
	public static int getColumnIndex(String columnName, Object[][] columns)
	{
		for (int i=0; i<columns.length; i++)
		{
			if ((columns[i][0]!=null) && getRawColumnValue(columns[i]).equalsIgnoreCase(columnName))
				return i;
		}
		
		return -1;
	}
}
