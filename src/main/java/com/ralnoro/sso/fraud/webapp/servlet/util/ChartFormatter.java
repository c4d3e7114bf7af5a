package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.sso.fraud.beans.Chart;
import com.ralnoro.sso.fraud.beans.ChartFormattingPattern;
import com.ralnoro.sso.fraud.beans.ChartMetadata;
import com.ralnoro.sso.fraud.beans.ChartTick;
import com.ralnoro.sso.fraud.tablemetadata.ColumnMetadata;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * For the provided Chart apply the applicable ChartMetadata to include modifications
 * to the chart formatting and other chart properties.
 */
public class ChartFormatter
{
	/**
	 * Min and max are applied on their own, but the y-axis tick pattern is rebuilt only when
	 * yType, min and max are all set.
	 */
	public void applyMetadataToChart(Chart chart, ChartMetadata metadata, MeasureFormatter measureFormatter, Locale locale)
	{
		//Update the min and max
		if (metadata.getMin() != null)
			chart.setMin(metadata.getMin());
		
		if (metadata.getMax() != null)
			chart.setMax(metadata.getMax());
		
		//Update the y-axis tick labels
		if(metadata.getyType() != null && metadata.getMin() != null && metadata.getMax() != null)
		{
			ColumnMetadata cmd = new ColumnMetadata();
			cmd.setFormatSpec(metadata.getyFormatSpec());
			cmd.setColumnName("y");
			int ticks = 10;
			double step= 0.0;
			if (metadata.getyStep() != null)
			{
				// With a fixed step, a partial last interval is dropped by the int cast: min 0,
				// max 100, step 30 gives (int)3.33 + 1 = 4 ticks.
				ticks = (int)((metadata.getMax() - metadata.getMin()) / metadata.getyStep()) + 1;
				step = metadata.getyStep();
			}
			else
			{
				//Calculate the ticks automatically such that there are 10
				step = (metadata.getMax() - metadata.getMin()) / ticks;				
				// Ten equal intervals need eleven tick lines; for example, min 0 and max 50 give
				// step 5.
				ticks = ticks + 1;				
			}			
			
			//Incorporate the y-axis starting point such that the bottom of the chart falls
			// on a tick line
			double startPoint = (Math.floor(metadata.getMin()/step) * step);
			
			//Generate the tick label map and ticks array
			LinkedHashMap<String, String> tickFormatting = new LinkedHashMap<String, String>();
						
			String yDataType = metadata.getyType();
			// Severity and rating axes are formatted with no data type, like an axis with no
			// yType.
			if (yDataType != null && !yDataType.equals("severity") && !yDataType.equals("rating"))
			{
				cmd.setDataType(yDataType);
			}
			else
			{
				cmd.setDataType(null);
			}
			
			//Apply the metadata to format ticks using the MeasureFormatter
			// Whole numbers keep the form "5"; fractions keep up to ten decimals, so a step below 1
			// still gives each tick its own value.
			DecimalFormat df = new DecimalFormat("#.##########");
		
			// The loop yields one label per tick line.
			for (double x = 0; x < ticks; x++)
			{
				
				double calculatedTickValue = x * step + startPoint;
				String inputValue = df.format(calculatedTickValue); 
				Object[] resultArray = measureFormatter.generateMeasureValueForColumn(inputValue, cmd, 0, "y", new String[]{}, new String[]{}, locale);
				String formattedTickValue = ColumnFormatter.getFormattedColumnValue(resultArray);
				tickFormatting.put(inputValue, formattedTickValue);
			}
			
			List<ChartTick> ticksObjs = new ArrayList<ChartTick>();
			
			// Only series whose key ends in "_name" supply explicit ticks, and their values must
			// be a List of Number.
			for (Object key : chart.getSeries().keySet()) 
			{
				String keyStr = (String)key;
				if (keyStr.endsWith("_name"))
				{
					List<Number> ypoints = (List<Number>) chart.getSeries().get(key);
					for (Number tickValue: ypoints)
					{
						String inputValue = df.format(tickValue);
						Object[] resultArray = measureFormatter.generateMeasureValueForColumn(inputValue, cmd, 0, "y", new String[]{}, new String[]{}, locale);
						String formattedTickValue = ColumnFormatter.getFormattedColumnValue(resultArray);
						ticksObjs.add(new ChartTick(tickValue, formattedTickValue));
					}
				}				
			}
			
			// Ascending by numeric value. Collections.sort is stable, so ticks with equal values
			// keep their series order.
			Collections.sort(ticksObjs, new Comparator<ChartTick>() {
				public int compare(ChartTick arg0, ChartTick arg1) {
					if (arg0.getValue().doubleValue() < arg1.getValue().doubleValue())
						return -1;
					
					if (arg0.getValue().doubleValue() > arg1.getValue().doubleValue())
						return 1;
					
					return 0;
				}				
			}
			);
						
			ChartFormattingPattern  yAxisPattern = new ChartFormattingPattern(tickFormatting,ticksObjs, step);
	
			chart.setyAxisPattern(yAxisPattern);
		}	
	}
}
