package com.ralnoro.sso.fraud.export;

import java.util.List;

/**
 * POJO to represent a row on SNA Grid.
 *
 */
public class SNARow {

	/**
	 * Each cell becomes one spreadsheet cell, in list order.
	 */
	private List<SNACell> snaCells;

	/**
	 * @return the snaCells
	 */
	public List<SNACell> getSnaCells() {
		return snaCells;
	}

	/**
	 * @param snaCells the snaCells to set
	 */
	public void setSnaCells(List<SNACell> snaCells) {
		this.snaCells = snaCells;
	}

}
