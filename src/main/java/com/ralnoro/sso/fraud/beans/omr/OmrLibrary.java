package com.ralnoro.sso.fraud.beans.omr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class OmrLibrary implements Serializable {

	/**
	 * Holds the getter's method name, so it has to follow any rename of getLibraryName.
	 */
	public static final String SORT_PROPERTY = "getLibraryName";
	private String libraryName;
	private String libref;
	private String engine;
	private Collection omrTables;

	/**
	 * @return the libraryName
	 */
	public String getLibraryName() {
		return libraryName;
	}

	/**
	 * @param libraryName
	 *            the libraryName to set
	 */
	public void setLibraryName(String libraryName) {
		this.libraryName = libraryName;
	}



	/**
	 * @return the omrTables
	 */
	public Collection getOmrTables() {
		return omrTables;
	}

	/**
	 * @param omrTables the omrTables to set
	 */
	public void setOmrTables(Collection omrTables) {
		this.omrTables = omrTables;
	}

	/**
	 * @return the libref
	 */
	public String getLibref() {
		return libref;
	}

	/**
	 * @param libref
	 *            the libref to set
	 */
	public void setLibref(String libref) {
		this.libref = libref;
	}

	/**
	 * @return the engine
	 */
	public String getEngine() {
		return engine;
	}

	/**
	 * @param engine
	 *            the engine to set
	 */
	public void setEngine(String engine) {
		this.engine = engine;
	}

	/**
	 * Returns the live table collection, which may be null.
	 */
	public Collection getChildren() {
		return getOmrTables();
	}

	/**
	 * Ignores its argument; the tables change only through setOmrTables.
	 */
	public void setChildren(Collection children) {
		return;
	}

	public String toString() {
		// The tables are copied into a list only to count them; a null collection reports 0
		// tables.
		Collection tableCollection = new ArrayList();
		if (this.omrTables != null) {
			tableCollection.addAll(this.omrTables);
		}
		return "OmrLibrary [libraryName=" + libraryName + ", libref="
				+ libref + ", engine=" + engine + ", #_of_omrTables=" + tableCollection.size() + "]";
	}


}
