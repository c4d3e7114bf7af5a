/*
 * Holds the settings of a dialog section: display value, key, entity type, view, parameter names
 * and whether multiple entries are allowed. They are set once in the seven-argument constructor
 * and only read afterwards, since the class has no setters.
 */
package com.ralnoro.sso.fraud.beans.dialog;

import java.util.Set;

public class DynamicSection extends DynamicElement {
	private String displayValue;
	private String key;
	private boolean supportsMultiple;
	private String entityType;
	private String view;

	private Set<String> parameters;

	/**
	 * Leaves every field null and supportsMultiple false, and nothing can change them afterwards.
	 */
	public DynamicSection() {
		super("section", null);
	}

	public DynamicSection(final String id, final String displayValue,
			final String key, final boolean supportsMultiple,
			final String entityType, final String view,
			final Set<String> parameters) {
		super("section", id);
		this.displayValue = displayValue;
		this.key = key;
		this.supportsMultiple = supportsMultiple;
		this.entityType = entityType;
		this.view = view;
		// Keeps the caller's set itself, so later changes to that set show through getParameters.
		this.parameters = parameters;
	}

	/**
	 * @return the parameters
	 */
	public Set<String> getParameters() {
		return parameters;
	}

	/**
	 * @return the view
	 */
	public String getView() {
		return view;
	}

	/**
	 * @return the entityType
	 */
	public String getEntityType() {
		return entityType;
	}

	/**
	 * @return the supportsMultiple
	 */
	public boolean isSupportsMultiple() {
		return supportsMultiple;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @return the displayValue
	 */
	public String getDisplayValue() {
		return displayValue;
	}
}
