/*
 * Turns an XML dialog configuration into data for building a dynamic form.
 * getDispositionConfiguration unmarshals the XML into a SearchDialog. getDispositionActions
 * summarizes each section with the {x.y} placeholders it uses. getDispositionUI builds nested
 * section, form item and element maps, filling list-like elements from inline data, a JDBC query
 * or a custom source through the shared dao. replaceParameters substitutes placeholder values into
 * a serialized string. The dao is the only state and can be swapped with the setter before
 * building elements.
 */
package com.ralnoro.sso.fraud.webapp.domain.dialog;

import com.ralnoro.sso.fraud.beans.dialog.DynamicCheckList;
import com.ralnoro.sso.fraud.beans.dialog.DynamicComboBox;
import com.ralnoro.sso.fraud.beans.dialog.DynamicContainerElement;
import com.ralnoro.sso.fraud.beans.dialog.DynamicDateField;
import com.ralnoro.sso.fraud.beans.dialog.DynamicElement;
import com.ralnoro.sso.fraud.beans.dialog.DynamicRadioList;
import com.ralnoro.sso.fraud.beans.dialog.DynamicSection;
import com.ralnoro.sso.fraud.beans.dialog.DynamicTextArea;
import com.ralnoro.sso.fraud.beans.dialog.DynamicTextInput;
import com.ralnoro.sso.fraud.hib.dao.DynamicDataDAOImpl;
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
import com.ralnoro.sso.fraud.webapp.servlet.util.HtmlEscapingGson;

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
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DynamicDialogGenerator {
    /**
     * Matches "{a.b}" placeholders, capturing the text between the braces. Each side of the dot
     * may hold only letters and digits and may be empty. For example, "{alert.id}" captures
     * "alert.id", and "{.}" captures ".".
     */
    public static final Pattern PARAMETER_MATCHING_REGEX = Pattern.compile("\\{([a-zA-Z0-9]*\\.[a-zA-Z0-9]*)\\}");
    
    /**
     * Used only by addDataToContainerElement to load JDBC and custom element values.
     */
    private DynamicDataDAOImpl dao = new DynamicDataDAOImpl();
    
    public void setDispositionDynamicDataDAO(DynamicDataDAOImpl dao) {
        this.dao = dao;
    }
    
    /**
     * Returns an empty list for a null dialog. Each section is serialized to JSON so that
     * placeholders anywhere in its nested items are found. The dialog title's and button label's
     * placeholders are added to every section's set, and the set removes duplicates.
     */
    public List<DynamicSection> getDispositionActions(SearchDialog ui) {
        List<DynamicSection> results = new ArrayList<DynamicSection>();
        
        if (ui == null) {
            return results;
        }
        
        for (Section section : ui.getSection()) {
            String result = new HtmlEscapingGson().toJson(section);
            Set<String> matches = new HashSet<String>();
            addMatches(matches,result);
            addMatches(matches, ui.getTitle());
            addMatches(matches,ui.getSearchButtonLabel());
            DynamicSection sectionEntry = new DynamicSection(section.getId(), section.getLabel(), section.getId(), section.isSupportsMultiple(), section.getEntityType(), section.getView(), matches);
            results.add(sectionEntry);
        }
        return results;
    }
    
    /**
     * Collects every placeholder occurrence, not just the first. For example, "Find {alert.id} for
     * {user.name}" adds "alert.id" and "user.name". A null target adds nothing.
     */
    private void addMatches(Set<String> matches, String target) {
        if (target == null) {
            return;
        }
        Matcher m = PARAMETER_MATCHING_REGEX.matcher(target);
        while (m.find()) {
            matches.add(m.group(1));
        }
    }
    
    /**
     * A new JAXBContext for the generated binding package is built on each call. The result is
     * cast to SearchDialog, so the XML root must bind to that type.
     */
    public SearchDialog getDispositionConfiguration(InputStream file) throws JAXBException {
        JAXBContext jaxbContext = JAXBContext.newInstance("com.ralnoro.sso.fraud.dynamicdialog.generated");
        
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        // parse without DTDs or external entities
        XMLInputFactory inputFactory = XMLInputFactory.newFactory();
        // Turning off DTD support and external entities stops the document from pulling in
        // external content or expanding declared entities while parsing.
        inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        XMLStreamReader reader;
        try {
            reader = inputFactory.createXMLStreamReader(file);
        }catch (XMLStreamException e) {
            // Wrapped so that callers handle a single JAXBException type for both reading and
            // binding failures.
            throw new JAXBException(e);
        }
        return (SearchDialog)unmarshaller.unmarshal(reader);
    }
    
    /**
     * A literal text replacement, not a regex one: only exact "{key}" tokens change, and
     * placeholders with no entry are left as they are. For example, {"alert.id" -> "42"} turns
     * "id={alert.id}" into "id=42". A null value makes String.replace throw NullPointerException.
     */
    public String replaceParameters(String json, Map<String, String> parameterMap) {
        String result = json;
        for (Map.Entry<String, String> parameter : parameterMap.entrySet()) {
            result = result.replace("{"+parameter.getKey()+"}", parameter.getValue());
        }
        return result;
    }
    
    /**
     * The caller passes a null id and assigns the real id afterwards in generateFormItemElements.
     */
    protected DynamicTextArea generateTextElement(TextArea element, String id) {
        return new DynamicTextArea(id, element.getText(), element.getMaxLines(), element.getMaxCols(), element.getMaxChars(),element.getPlaceholder(), element.getLabelPlacement());
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void addDataToContainerElement(DynamicContainerElement element, Data data, Jdbc jdbc, Custom custom, Map<String,String> parameterMap) {
        addDataToContainerElement(element, data, jdbc, custom, parameterMap, false);
    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void addDataToContainerElement(DynamicContainerElement element, Data data, Jdbc jdbc, Custom custom, Map<String,String> parameterMap, boolean supportSingleElements) {
        if (data != null) {
            element.setValues(data.getDatum());
        }else if (jdbc != null) {
            element.setValues(dao.getComboBoxItems(jdbc, parameterMap));
        }else if (custom != null) {
            element.setValues(dao.useCustomDataSource(custom, parameterMap));
        }else if (supportSingleElements) {
            List<Datum> dataList = new ArrayList<Datum>();
            Datum datum = new Datum();
            datum.setLabel(element.getLabel());
            datum.setValue("true");
            dataList.add(datum);
            element.setValues(dataList);
        }
    }
    
    @SuppressWarnings("rawtypes")
    protected Map<String, DynamicElement> generateFormItemElements(Section section, FormItem item, Map<String,String> parameterMap) { 
        Map<String, DynamicElement> formItemChildren = new LinkedHashMap<String,DynamicElement>();
        
        int id=1;
        
        for (Object element : item.getComboBoxOrListOrTextArea()) {
            DynamicElement finalElement = null;
            String rawId = "";
            String label = "";
            if (element instanceof TextArea) {
                TextArea actualElement = (TextArea)element;
                finalElement = generateTextElement(actualElement,null);
                rawId = actualElement.getId();
                label = actualElement.getLabel();
            }else if (element instanceof TextInput) {
                TextInput actualElement = (TextInput)element;
                finalElement = new DynamicTextInput(null, actualElement.getPlaceholder(), actualElement.getLabelPlacement(), null, actualElement.getText(), actualElement.getMaxChars());
                rawId = actualElement.getId();
                label = actualElement.getLabel();
            }else if (element instanceof ComboBox) {
                ComboBox actualElement = (ComboBox)element; 
                // For combo boxes the label set here is overwritten by the common label step after
                // the branches.
                finalElement = new DynamicComboBox("", getLabel(actualElement.getLabel()),null);
                addDataToContainerElement((DynamicContainerElement)finalElement, actualElement.getData(), actualElement.getJDBC(), actualElement.getCustom(), parameterMap);
                label = actualElement.getLabel();
                rawId = actualElement.getId(); 
            }else if (element instanceof RadioButton) {
                RadioButton actualElement = (RadioButton)element;
                DynamicRadioList radiolist = new DynamicRadioList();
                radiolist.setLabelPlacement(actualElement.getLabelPlacement());
                addDataToContainerElement(radiolist, actualElement.getData(), actualElement.getJDBC(), actualElement.getCustom(), parameterMap);
                rawId = actualElement.getId();
                if (actualElement.getMaxCols() != null) {
                    radiolist.setMaxCols(actualElement.getMaxCols().intValue());
                }
                finalElement = radiolist;
            }else if (element instanceof CheckBox) {
                CheckBox actualElement = (CheckBox)element;
                DynamicCheckList checklist = new DynamicCheckList();
                checklist.setLabelPlacement(actualElement.getLabelPlacement());
                addDataToContainerElement(checklist, actualElement.getData(), actualElement.getJDBC(), actualElement.getCustom(), parameterMap, true);
                rawId = actualElement.getId();
                label = actualElement.getLabel();
                if (actualElement.getMaxCols() != null) {
                    checklist.setMaxCols(actualElement.getMaxCols().intValue());
                }
                finalElement = checklist;
            }else if (element instanceof com.ralnoro.sso.fraud.dynamicdialog.generated.List) {
                com.ralnoro.sso.fraud.dynamicdialog.generated.List actualElement = (com.ralnoro.sso.fraud.dynamicdialog.generated.List)element;
                DynamicComboBox list = new DynamicComboBox();
                list.setMultiple(true);
                list.setLabel(getLabel(actualElement.getLabel()));
                addDataToContainerElement(list, actualElement.getData(), actualElement.getJDBC(), actualElement.getCustom(), parameterMap);
                rawId = actualElement.getId();
                label = actualElement.getLabel();
                list.setRows(actualElement.getRowCount());
                // A missing allowMultipleSelection means single selection; true allows several.
                if (actualElement.isAllowMultipleSelection() != null) {
                    list.setSingleSelection(!actualElement.isAllowMultipleSelection());
                }else {
                    list.setSingleSelection(true);
                }
                finalElement = list;
            }else if (element instanceof DateField) {
                DateField actualElement = (DateField)element;
                finalElement = new DynamicDateField();
                finalElement.setLabel(getLabel(actualElement.getLabel()));
                finalElement.setLabelPlacement(actualElement.getLabelPlacement());
                rawId = actualElement.getId();
                label = actualElement.getLabel();
            }
            // Replaces any label set above with the configured label, or "" when none is
            // configured.
            finalElement.setLabel(getLabel(label));
            // An element with no configured id gets "section.item.position". For example, the
            // third child of item "f2" in section "s1" becomes "s1.f2.3". Without a section, the
            // id stays null.
            if (section != null && rawId == null) {
                finalElement.setId(section.getId()+"."+item.getId()+"."+id);
            }else {
                finalElement.setId(rawId);
            }
            // Keyed by position rather than element id, so two elements sharing an id do not
            // collide.
            formItemChildren.put(id+"", finalElement);
            id++;
        }
        return formItemChildren;
    }
    
    /**
     * sectionChildren is stored by reference, so the caller can fill it after this map is built.
     */
    protected Map<String, Object> generateSectionElement(Section section, Map<String, Object> sectionChildren) {
        Map<String, Object> sectionMap = new LinkedHashMap<String,Object>();
        sectionMap.put("children", sectionChildren);
        sectionMap.put("type","root");
        sectionMap.put("id", section.getId());
        sectionMap.put("label", getLabel(section.getLabel()));
        sectionMap.put("view",section.getView());
        return sectionMap;
        
    }
    
    @SuppressWarnings("rawtypes")
    public Map<String, Object> getDispositionUI(boolean useFirstSection, SearchDialog ui, String sectionName, Map<String,String> parameterMap) {
        Map<String, Object> results = new LinkedHashMap<String,Object>();
        
        for (Section section : ui.getSection()) {
            if (!section.getId().equals(sectionName) && !useFirstSection) {
                continue;
            }
            Map<String, Object> sectionChildren = new LinkedHashMap<String,Object>();
            // The section map goes into results before its children are filled; it sees the items
            // added below because it holds the same sectionChildren map.
            Map<String, Object> sectionMap = generateSectionElement(section, sectionChildren);
            results.put(section.getId(),sectionMap);
            
            for (FormItem item : section.getFormItem()) {
                Map<String, Object> formItemMap = new LinkedHashMap<String,Object>();
                Map<String, DynamicElement> formItemChildren = generateFormItemElements(section, item, parameterMap);
                formItemMap.put("type","group");
                formItemMap.put("children", formItemChildren);
                formItemMap.put("id", item.getId());
                formItemMap.put("label", getLabel(item.getLabel()));
                // Form items are keyed by their id, so a repeated item id replaces the earlier
                // item in the section.
                sectionChildren.put(item.getId(), formItemMap);
            }
        }
        return results;
    }
    
    /**
     * Title, button label and delimiter are always copied. The max-rows settings are copied only
     * when label, min, max and step are all configured, and the value falls back to the minimum.
     * For example, min 10, max 100, step 10 and no value gives value 10.
     */
    public DialogProperties getProperties(SearchDialog ui) {
        DialogProperties result = new DialogProperties();
        
        result.setButtonLabel(ui.getSearchButtonLabel());
        result.setTitle(ui.getTitle());
        result.setConcatDelimiter(ui.getConcatDelimiter());
        
        if (ui.getMaxRowsLabel() != null && ui.getMaxRowsMax() != null && ui.getMaxRowsStep() != null && ui.getMaxRowsMin() != null) {
            result.setMaxRowsLabel(ui.getMaxRowsLabel());
            result.setMaxRowsMax(ui.getMaxRowsMax().intValue());
            int value=0;
            if (ui.getMaxRowsValue() != null) {
                value = ui.getMaxRowsValue().intValue();
            }else {
                if (ui.getMaxRowsMin() != null) {
                    value = ui.getMaxRowsMin().intValue();
                }
            }
            result.setMaxRowsMin(ui.getMaxRowsMin().intValue());
            result.setMaxRowsStep(ui.getMaxRowsStep().intValue());
            result.setMaxRowsValue(value);
        }
        
        return result;
    }

    /**
     * Turns a missing label into "", so the generated maps never carry a null label.
     */
    private String getLabel(String label) {
        if (label == null) {
            return "";
        }else {
            return label;
        }
    }
}
