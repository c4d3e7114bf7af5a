/*
 * Pairs a numeric axis value with the label text shown for it; both are set once in the
 * constructor.
 */
package com.ralnoro.sso.fraud.beans;

public class ChartTick {
	
	private Number value;
	private String tick;
	
	public ChartTick(Number value, String tick){
		this.value = value;
		this.tick = tick;
	}
	
	public Number getValue() {
		return value;
	}

	public String getTick() {
		return tick;
	}

}
