package com.ralnoro.sso.fraud.utils;

import com.ralnoro.sso.fraud.beans.Chart;
import com.ralnoro.sso.fraud.webapp.entities.ErrorObject;
import com.ralnoro.sso.fraud.webapp.servlet.util.ColumnFormatter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.WordUtils;

/**
 * An object which is used to update the drill down chart object
 */
public class ChartUpdater {

	/**
	 * Ids of charts flagged through this instance; kept for the life of the updater.
	 */
	private Set<String> invalidCharts = new HashSet<String>();
	private ColumnFormatter formatter = new ColumnFormatter(null); // passing in a null application context is OK here
	
	
	/**
	 * A new chart shows the default grouping panel key and is marked for localizing.
	 */
	public Chart createChart(String actionableEntityId) {
		Chart chart = new Chart();
		chart.setGroupingPanel(I18nUtils.GROUPING_PANEL_DEFAULT);
		chart.setLocalizeGroupingPanel(true);
		
		return chart;
	}
	
	public void updateChart(Chart chart, String fieldName, String value) {
		// The formatted id is computed once, only when a chart id exists and no formatted id is
		// set yet.
		if (chart.getFormattedId() == null && chart.getChartId() != null) {
			chart.setFormattedId(formatter.getFormattedColumn(chart.getChartId(), null));
		}
	
		// A grouping_panel field clears the localize flag set in createChart. A null fieldName
		// throws NullPointerException.
		if(fieldName.equalsIgnoreCase("grouping_panel"))
			chart.setLocalizeGroupingPanel(null);
	}
	
	public void updateNodeDetailsCharts(Chart chart, String grouping, String chartName){

		// Without a chart name the title is the localization key node_details_chart_title, marked
		// for localizing.
		if(chartName != null){
			chart.setFormattedId(formatter.getFormattedColumn(chartName,null));
		}else{
			chart.setFormattedId("node_details_chart_title");
			chart.setLocalizeFormattedId(true);
		}
		
		if (grouping != null) {
			// Capitalizes each word, e.g. "region name" becomes "Region Name".
			chart.setGroupingPanel(WordUtils.capitalize(grouping));
		}
	}
	/**
	 * Parses a series element as a number and, when new features are enabled,
	 * updates the chart's min and max to include it.
	 * @param chart The chart to be updated
	 * @param element The series element to be parsed
	 * @return The parsed value, or null if the element is not numeric
	 */
	public Object updateChartValue(Chart chart, String element, boolean useNewFeatures){
			
		Object elementObject = null;
		
		try{
			// A null element throws NullPointerException and a non-numeric one
			// NumberFormatException; both give null.
			elementObject = new Double(element);
			
			if (useNewFeatures) {
				// Min and max only widen; a null bound is taken from the first value seen.
				if (chart.getMax() == null || chart.getMax() < ((Double)elementObject).doubleValue())
					chart.setMax(((Double)elementObject).doubleValue());
			
				if (chart.getMin() == null || chart.getMin() > ((Double)elementObject).doubleValue())
					chart.setMin(((Double)elementObject).doubleValue());
			}
			
			return elementObject;			
		}catch(NullPointerException npe){
				return null;
		} catch (NumberFormatException nfe) {
			return null;
		}				
	}
		
	/**
	 * A helper method which traverses objectList starting at position-1
	 * back until it finds a non-null value. If no such value exists then null is returned.
	 * @param objectList The List to be reviewed
	 * @param position The current position of the object to be replaced
	 * @return The double which takes objectList[position] place.
	 */
	private Double getLeftInterpolatingValue(final List objectList, final int position) throws NumberFormatException{

		// Position 0 gives null at once.
		for(int index=position-1; index>=0; index--){	
			if(objectList.get(index)!=null){
				return ((Number)objectList.get(index)).doubleValue();
			}
		} 
	
		return null;
	}
	
	/**
	 * A helper method which traverses objectList starting at position+1
	 * forward until it finds a non-null value. If no such value exists then null is returned.
	 * @param objectList The List to be reviewed
	 * @param position The current position of the object to be replaced
	 * @return The double which takes objectList[position] place.
	 */
	private Double getRightInterpolatingValue(final List objectList, final int position) throws NumberFormatException{
		
		for(int index=position+1; index<objectList.size(); index++){
			if(objectList.get(index)!=null){
				return ((Number)objectList.get(index)).doubleValue();
			}
		}
		
		return null;
	}
	
	/**
	 * Performs linear interpolation on the chart's series to mediate null values.
	 * This is accomplished by finding the two closest (non-null) neighboring points and averaging them.
	 * In cases where only the left bounding value can be found the last trend is extended to generate
	 * the new value.
	 * In all other cases 0 is stored as the data.
	 * Non-line charts simply get 0 for null values.
	 * 
	 * @param chart The chart whose series data is updated
	 */
	public void interpolateNullValues(Chart chart) {
		
		for (Object key : chart.getSeries().keySet()) {
            
			// Only series whose key ends in _name are filled; other series are left as they are.
			if(key.toString().endsWith("_name")){
                           
				// Nulls are replaced in place from left to right, so a filled value serves as the
				// left neighbour for later nulls.
				for(int i=0; i<((List)chart.getSeries().get(key)).size(); i++){
					
					Object object = ((List)chart.getSeries().get(key)).get(i);
					
					if(object==null && chart.getChartType().equals("line")) {
						
						try{
							Double rightValue = getRightInterpolatingValue((List)chart.getSeries().get(key),i);
							Double leftValue = getLeftInterpolatingValue((List)chart.getSeries().get(key),i);
							Double newValue = 0.0d;
							
							//both values found - average them
							if (rightValue!=null && leftValue!=null) {
								// e.g. [2, null, 6] gives 4.
								newValue = (rightValue+leftValue)/2;
							} 
							
							//only left side value found - extend trend
							if (rightValue==null && leftValue!=null) {
								List objectList = (List)chart.getSeries().get(key);
								
								// Positions before i are already filled, so i-1 and i-2 are
								// non-null; e.g. [1, 3, null] gives 3 + (3 - 1) = 5.
								if (i >= 2) {
									double value2 = ((Number)objectList.get(i-1)).doubleValue();
									double value1 = ((Number)objectList.get(i-2)).doubleValue();
									newValue = leftValue+(value2-value1);
								} else {
									// a single preceding point gives no trend
									newValue = leftValue;
								}
							}
							
							//no value found on either side - initialize to 0
							if (rightValue==null && leftValue==null) {
								newValue = 0.0d;
							}
							
							((List)chart.getSeries().get(key)).set(i,newValue);
							
						}catch(NumberFormatException nfe){
							//If neither neighbors of the value can be interpolated into a numeric 
							//value then replace the value with 0.
							((List)chart.getSeries().get(key)).set(i,0);
						}
					} else if(((List)chart.getSeries().get(key)).get(i)==null && 
							  !chart.getChartType().equals("line")){
						
						// All other non-line chart types: replace null value with 0
						((List)chart.getSeries().get(key)).set(i,0);
					}
				}
			}
		}
	}

	/**
	 * Flags a chart as 'invalid' which tells the UI to filter out this chart
	 * from the final list of charts returned
	 * @param error The reason for the error that is being flagged
	 */
	public void flagChartAsInvalid(Chart chart, String error) {
		
		invalidCharts.add(chart.getChartId());
		// Marks the chart invalid both in this updater's set and on the chart itself.
		chart.setValid(false);
		ErrorObject errorObject = new ErrorObject(error,"");
		chart.setError(errorObject);
		
	}
	
	/**
	 * Reflects only charts flagged through this instance.
	 */
	public boolean chartIsInvalid(String chartId) {
		return invalidCharts.contains(chartId);
	}
	
}
