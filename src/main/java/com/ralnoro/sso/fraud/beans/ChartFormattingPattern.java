/*
 * Bundles y-axis formatting fixed at construction: a major tick step, a map of tick formatting
 * keys to values that keeps insertion order, and a list of ChartTick value and label pairs. It has
 * no setters, but the getters return the same map and list it was given.
 */
package com.ralnoro.sso.fraud.beans;

import java.util.LinkedHashMap;
import java.util.List;

public class ChartFormattingPattern {
	
	private double majorTickStep;
	private LinkedHashMap<String,String> tickFormatting;
	private List<ChartTick> seriesTicks;
	
	public ChartFormattingPattern(LinkedHashMap<String, String> tickFormatting, List<ChartTick> seriesTicks, double majorTickStep){
		this.majorTickStep = majorTickStep;
		this.tickFormatting = tickFormatting;
		this.seriesTicks = seriesTicks;
	}

	public double getMajorTickStep() {
		return majorTickStep;
	}

	public LinkedHashMap<String, String> getTickFormatting() {
		return tickFormatting;
	}

	public List<ChartTick> getSeriesTicks() {
		return seriesTicks;
	}

}
