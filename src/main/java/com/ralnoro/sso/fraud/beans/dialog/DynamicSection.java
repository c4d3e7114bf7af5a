/*
 * A dialog element of type "section" holding a display value, key, entity type, view, a set of
 * parameter names and a flag for multiple entries. The constructor fixes all of these. Afterwards
 * only replaceOtherParameters changes anything, rewriting the four strings through
 * DynamicDialogGenerator.replaceParametersInString with the given parameter map.
 */
package com.ralnoro.sso.fraud.beans.dialog;

import com.ralnoro.sso.fraud.dynamicdialog.DynamicDialogGenerator;

import java.util.Map;
import java.util.Set;

public class DynamicSection extends DynamicElement {
	private String displayValue;
	private String key;
	private boolean supportsMultiple;
	private String entityType;
	private String view;
	/**
	 * Parameter names are kept as given; replaceOtherParameters leaves them unchanged, unlike the
	 * four strings.
	 */
	private Set<String> parameters;

	public DynamicSection() {
		super("section", null);
	}

	public DynamicSection(String id, String displayValue, String key, boolean supportsMultiple, String entityType, String view, Set<String> parameters) {
		super("section", id);
		this.displayValue = displayValue;
		this.key = key;
		this.supportsMultiple = supportsMultiple;
		this.entityType = entityType;
		this.view = view;
		this.parameters = parameters;
	}

	public Set<String> getParameters() {
		return parameters;
	}

	public String getView() {
		return view;
	}

	public String getEntityType() {
		return entityType;
	}

	public boolean isSupportsMultiple() {
		return supportsMultiple;
	}

	public String getKey() {
		return key;
	}

	public String getDisplayValue() {
		return displayValue;
	}

	@Override
	protected void replaceOtherParameters(Map<String, String> parameterMap) {
		// For Section Boxes, the display value, the key, the entity type
		// and the view may contain parameters.
		displayValue = DynamicDialogGenerator.replaceParametersInString(displayValue, parameterMap);
		key = DynamicDialogGenerator.replaceParametersInString(key, parameterMap);
		entityType = DynamicDialogGenerator.replaceParametersInString(entityType, parameterMap);
		view = DynamicDialogGenerator.replaceParametersInString(view, parameterMap);
	}

}
