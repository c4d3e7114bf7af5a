/*
 * Turns a JAXB-read search dialog definition into the structures the dialog UI is built from.
 * Sections can be listed with the {name.name} placeholders they use, so callers know which
 * parameters to supply. The same definition can be expanded into nested ordered maps of section,
 * form item groups and widgets. Selection widgets in those maps are filled from static data, a
 * JDBC query or a custom data source through the DAO, which receives the parameter map.
 */
package com.ralnoro.sso.fraud.dynamicdialog;

import com.google.gson.Gson;
import com.ralnoro.sso.fraud.beans.dialog.DynamicCheckList;
import com.ralnoro.sso.fraud.beans.dialog.DynamicComboBox;
import com.ralnoro.sso.fraud.beans.dialog.DynamicContainerElement;
import com.ralnoro.sso.fraud.beans.dialog.DynamicDateField;
import com.ralnoro.sso.fraud.beans.dialog.DynamicElement;
import com.ralnoro.sso.fraud.beans.dialog.DynamicRadioList;
import com.ralnoro.sso.fraud.beans.dialog.DynamicSection;
import com.ralnoro.sso.fraud.beans.dialog.DynamicTextArea;
import com.ralnoro.sso.fraud.beans.dialog.DynamicTextInput;
import com.ralnoro.sso.fraud.dynamicdialog.generated.CheckBox;
import com.ralnoro.sso.fraud.dynamicdialog.generated.ComboBox;
import com.ralnoro.sso.fraud.dynamicdialog.generated.Custom;
import com.ralnoro.sso.fraud.dynamicdialog.generated.Data;
import com.ralnoro.sso.fraud.dynamicdialog.generated.DateField;
import com.ralnoro.sso.fraud.dynamicdialog.generated.Datum;
import com.ralnoro.sso.fraud.dynamicdialog.generated.FormItem;
import com.ralnoro.sso.fraud.dynamicdialog.generated.Jdbc;
import com.ralnoro.sso.fraud.dynamicdialog.generated.RadioButton;
import com.ralnoro.sso.fraud.dynamicdialog.generated.SearchDialog;
import com.ralnoro.sso.fraud.dynamicdialog.generated.Section;
import com.ralnoro.sso.fraud.dynamicdialog.generated.TextArea;
import com.ralnoro.sso.fraud.dynamicdialog.generated.TextInput;
import com.ralnoro.sso.fraud.hib.dao.DynamicDataDAOImpl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class DynamicDialogDeserializer {
	/**
	 * Matches a placeholder of the form {name.name}, with letters and digits on each side, and
	 * captures the text inside the braces. For example "{alert.id}" yields "alert.id", while
	 * "{id}" and "{a.b.c}" do not match.
	 */
	public static final Pattern PARAMETER_MATCHING_REGEX = Pattern.compile("\\{([a-zA-Z0-9]*\\.[a-zA-Z0-9]*)\\}");
	/**
	 * Created directly; the setter below lets callers put in another instance before the
	 * data-filling methods run.
	 */
	private DynamicDataDAOImpl dao = new DynamicDataDAOImpl();
	
	public void setDispositionDynamicDataDAO(DynamicDataDAOImpl dao) {
		this.dao = dao;
	}
	
	/**
	 * Gives one DynamicSection per configured section, in config order; a null dialog gives an
	 * empty list.
	 */
	public List<DynamicSection> getDispositionActions(SearchDialog ui) {
		List<DynamicSection> results = new ArrayList<DynamicSection>();

		if (ui == null) {
			return results;
		}
		
		Gson gson = new Gson();
		for (Section section : ui.getSection()) {
			// The whole section is serialized to JSON so that one regex pass finds placeholders in
			// any of its nested labels, queries or data. The dialog title and button label are
			// scanned too, so their placeholders are listed under every section, and the set drops
			// duplicates.
			String result = gson.toJson(section);
			Set<String> matches = new HashSet<String>();
			addMatches(matches, result);
			addMatches(matches, ui.getTitle());
			addMatches(matches, ui.getSearchButtonLabel());
			
			DynamicSection sectionEntry = new DynamicSection(section.getId(), section.getLabel(), section.getId(),
					section.isSupportsMultiple(), section.getEntityType(), section.getView(), matches);
			results.add(sectionEntry);
		}

		return results;
	}
	
	private void addMatches(Set<String> matches, String target) {
		if (target == null) return;
		
		Matcher m = PARAMETER_MATCHING_REGEX.matcher(target);
		while (m.find()) {
			matches.add(m.group(1));
		}
	}
	
	public SearchDialog getDispositionConfiguration(InputStream file) throws JAXBException {
		// A new JAXBContext for the generated package is created on each call. The root element is
		// cast to SearchDialog, so a document with a different root fails with ClassCastException.
		JAXBContext jc = JAXBContext.newInstance("com.ralnoro.sso.fraud.dynamicdialog.generated");
		Unmarshaller unmarshaller = jc.createUnmarshaller();
		return (SearchDialog) unmarshaller.unmarshal(file);
	}

	public String replaceParameters(String json, Map<String, String> parameterMap) {
		String result = json;
		// Each entry replaces every literal {key} in turn, in the map's iteration order. For
		// example key alert.id with value 42 turns "Alert {alert.id}" into "Alert 42". A value
		// that itself contains a placeholder can be replaced again by a later entry.
		for (Map.Entry<String, String> parameter : parameterMap.entrySet()) {
			result = result.replace("{" + parameter.getKey() + "}", parameter.getValue());
		}
		return result;
	}
	
	/**
	 * The id comes from the caller; generateFormItemElements passes null and sets the id
	 * afterwards.
	 */
	protected DynamicTextArea generateTextElement(TextArea element, String id) {
		return new DynamicTextArea(id, element.getText(), element.getMaxLines(), element.getMaxCols(), 
				element.getMaxChars(), element.getPlaceholder(), element.getLabelPlacement());
	}
	
	/**
	 * Overload without single-element support, used here for combo boxes, radio lists and
	 * multi-select lists.
	 */
	private void addDataToContainerElement(String singleElementLabel, DynamicContainerElement element, Data data, Jdbc jdbc, Custom custom, Map<String,String> parameterMap) {
		addDataToContainerElement(singleElementLabel, element, data ,jdbc,custom,parameterMap,false);
	}
	
	/*
	 * Fills a selection widget from static data, a JDBC query or a custom data source.
	 * If none is defined and single elements are supported, a single "true" item with the given label is added.
	 */
	private void addDataToContainerElement(String singleElementLabel, DynamicContainerElement element, Data data, Jdbc jdbc, Custom custom, Map<String,String> parameterMap, boolean supportSingleElements) {
		// Sources are tried in a fixed order, so static data wins over JDBC and JDBC wins over a
		// custom source when more than one is set. With none set and no single-element support,
		// the element's values are left unchanged.
		if (data != null) {
			element.setValues(data.getDatum());
		} else if (jdbc != null) {
			element.setValues(dao.getComboBoxItems(jdbc, parameterMap));
		} else if (custom != null) {
			element.setValues(dao.useCustomDataSource(custom, parameterMap));
		} else if (supportSingleElements) {
			// For a checkbox with no data source this gives one box with the checkbox's own label
			// and the value "true".
			List<Datum> dataList = new ArrayList<Datum>();
			Datum datum = new Datum();
			datum.setLabel(singleElementLabel);
			datum.setValue("true");
			dataList.add(datum);
			element.setValues(dataList);
		}
	}
	
	/**
	 * Builds the widgets of one form item in config order. They are keyed "1", "2" and so on by
	 * position in a LinkedHashMap, so the UI sees them in that order.
	 */
	protected Map<String,DynamicElement> generateFormItemElements(Section section, FormItem item, Map<String, String> parameterMap) {
		Map<String, DynamicElement> formItemChildren = new LinkedHashMap<String, DynamicElement>();
		int id = 1;
		for (Object element : item.getComboBoxOrListOrTextArea()) {
			DynamicElement finalElement = null;
			String rawId="";
			String label="";
			if (element instanceof TextArea) {
				TextArea actualElement = (TextArea) element;
				finalElement = generateTextElement(actualElement, null);
				rawId=actualElement.getId();
				label=actualElement.getLabel();
			} else if (element instanceof TextInput) {
				TextInput actualElement = (TextInput) element;
				finalElement = new DynamicTextInput(null,actualElement.getPlaceholder(), actualElement.getLabelPlacement(),null, actualElement.getText(),actualElement.getMaxChars());
				rawId=actualElement.getId();
				label=actualElement.getLabel();
			} else if (element instanceof ComboBox) {
				ComboBox actualElement = (ComboBox) element;
				DynamicComboBox dynamicComboBox = new DynamicComboBox("",getLabel(actualElement.getLabel()),null);
				dynamicComboBox.setIsPagingControl(actualElement.getIsPagingControl());
				dynamicComboBox.setLabelPlacement(actualElement.getLabelPlacement());
				addDataToContainerElement(getLabel(actualElement.getLabel()), dynamicComboBox, actualElement.getData(), actualElement.getJDBC(),actualElement.getCustom(), parameterMap);
				label=actualElement.getLabel();
				rawId=actualElement.getId();
				finalElement = dynamicComboBox;
			} else if (element instanceof RadioButton) {
				RadioButton actualElement = (RadioButton) element;
				DynamicRadioList radiolist = new DynamicRadioList();
				radiolist.setLabelPlacement(actualElement.getLabelPlacement());
				addDataToContainerElement("", radiolist,actualElement.getData(),actualElement.getJDBC(), actualElement.getCustom(), parameterMap);
				rawId=actualElement.getId();
				// maxCols is optional in the config; when it is absent the list keeps its own
				// default.
				if ( actualElement.getMaxCols() != null ) {
					radiolist.setMaxCols(actualElement.getMaxCols().intValue());
				}
				finalElement = radiolist;
			} else if (element instanceof CheckBox) {
				CheckBox actualElement = (CheckBox) element;
				DynamicCheckList checklist = new DynamicCheckList();
				checklist.setLabelPlacement(actualElement.getLabelPlacement());
				addDataToContainerElement(getLabel(actualElement.getLabel()),checklist,actualElement.getData(),actualElement.getJDBC(), actualElement.getCustom(), parameterMap,true);
				rawId=actualElement.getId();
				label=actualElement.getLabel();
				if ( actualElement.getMaxCols() != null ) {
					checklist.setMaxCols(actualElement.getMaxCols().intValue());
				}
				finalElement = checklist;
			} else if (element instanceof com.ralnoro.sso.fraud.dynamicdialog.generated.List) {
				com.ralnoro.sso.fraud.dynamicdialog.generated.List actualElement = (com.ralnoro.sso.fraud.dynamicdialog.generated.List) element;
				DynamicComboBox list = new DynamicComboBox();
				// Lists reuse DynamicComboBox with multiple set, plus a row count and a
				// single-selection flag taken from allowMultipleSelection below.
				list.setMultiple(true);
				list.setLabel(getLabel(actualElement.getLabel()));
				addDataToContainerElement("",list,actualElement.getData(),actualElement.getJDBC(), actualElement.getCustom(), parameterMap);
				rawId=actualElement.getId();
				label=actualElement.getLabel();
				list.setRows(actualElement.getRowCount());
				if (actualElement.isAllowMultipleSelection()!=null) {
					list.setSingleSelection(!actualElement.isAllowMultipleSelection());
				} else {
					list.setSingleSelection(true); // if no element is specified on the XML we assume that only one can be selected
				}
				finalElement = list;
			} else if (element instanceof DateField) {
				DateField actualElement = (DateField) element;
				finalElement = new DynamicDateField();
				finalElement.setLabel(getLabel(actualElement.getLabel()));
				finalElement.setLabelPlacement(actualElement.getLabelPlacement());
				rawId=actualElement.getId();
				label=actualElement.getLabel();
			}

			// This overwrites any label set above with the raw config label, which may be null.
			// Radio buttons never assign label, so they end with "".
			finalElement.setLabel(label);
			
			// Check if an ID is specified. If it is, we need to use it; otherwise, generate a dynamic one.
			if (section != null && rawId==null) {
				// Generated ids join section id, item id and position. For example section s1,
				// item fi and the second widget give "s1.fi.2". With a null section the raw id is
				// used as is, even when it is null.
				finalElement.setId(section.getId()+"."+item.getId()+"."+id);
			} else {
				finalElement.setId(rawId);
			}
			formItemChildren.put(id+"", finalElement);
			id++;
		}
		return formItemChildren;
	}
	
	/**
	 * The children map is stored by reference, so form items the caller adds to it afterwards
	 * appear in the returned map.
	 */
	protected Map<String,Object> generateSectionElement(Section section, Map<String, Object> sectionChildren) {
		Map<String, Object> sectionMap = new LinkedHashMap<String, Object>();
		sectionMap.put("children", sectionChildren);
		sectionMap.put("type", "root");
		sectionMap.put("id", section.getId());
		sectionMap.put("label", getLabel(section.getLabel()));
		sectionMap.put("view",section.getView());
		
		return sectionMap;
	}
	
	/**
	 * Picks sections whose id equals sectionName, or every section when useFirstSection is true,
	 * and returns them keyed by section id. Inside each section's children, each form item becomes
	 * a group map keyed by its id.
	 */
	public Map<String,Object> getDispositionUI(boolean useFirstSection, SearchDialog ui, String sectionName, Map<String,String> parameterMap) {
		Map<String,Object> results = new LinkedHashMap<String, Object>();
		
		for (Section section : ui.getSection()) {
			// run if we found the requested section, or if useFirstSection is set (the section name is then ignored)
			if (section.getId().equals(sectionName) || useFirstSection) {
				Map<String, Object> sectionChildren = new LinkedHashMap<String, Object>();
				Map<String, Object> sectionMap =  generateSectionElement(section,sectionChildren);
				
				results.put(section.getId(), sectionMap);
				
				for (FormItem item : section.getFormItem()) {
					Map<String, Object> formItemMap = new LinkedHashMap<String, Object>();
					Map<String,DynamicElement> formItemChildren = generateFormItemElements(section,item,parameterMap);
					formItemMap.put("type", "group");
					formItemMap.put("children", formItemChildren);
					formItemMap.put("id", item.getId());
					formItemMap.put("label", getLabel(item.getLabel()));
					// A form item with a repeated id replaces the earlier one's map but keeps the
					// earlier one's position, since LinkedHashMap keeps the first insertion order.
					sectionChildren.put(item.getId(), formItemMap);
				}
			}
		}

		return results;
	}
	
	/**
	 * The text settings are always copied. The max-rows fields are set only when label, max, step
	 * and min are all present; otherwise they stay null or 0.
	 */
	public DialogProperties getProperties(SearchDialog ui) {
		DialogProperties result = new DialogProperties();
		result.setButtonLabel(ui.getSearchButtonLabel());
		result.setTitle(ui.getTitle());
		result.setConcatDelimiter(ui.getConcatDelimiter());
		
		if (ui.getMaxRowsLabel()!=null && ui.getMaxRowsMax()!=null && ui.getMaxRowsStep() != null && ui.getMaxRowsMin()!=null) {
			int value= 0;
			result.setMaxRowsLabel(ui.getMaxRowsLabel());
			result.setMaxRowsMax(ui.getMaxRowsMax().intValue());
			
			// The starting value falls back to the minimum. For example min 10, max 100, step 10
			// and no value give a starting value of 10.
			if ( ui.getMaxRowsValue() != null ) {
				value = ui.getMaxRowsValue().intValue();
			} else if ( ui.getMaxRowsMin() != null ) {
				value = ui.getMaxRowsMin().intValue();
			}
			result.setMaxRowsMin(ui.getMaxRowsMin().intValue());
			result.setMaxRowsStep(ui.getMaxRowsStep().intValue());
			result.setMaxRowsValue(value);
		}
		
		return result;
	}
	
	/*
	 * Returns the label, or an empty string if it is null.
	 */
	private String getLabel(String label) {
		if (label == null) return "";
		return label;
	}
}
