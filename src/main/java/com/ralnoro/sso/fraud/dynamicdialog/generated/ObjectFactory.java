package com.ralnoro.sso.fraud.dynamicdialog.generated;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ralnoro.sso.fraud.dynamicdialog.generated
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.ralnoro.sso.fraud.dynamicdialog.generated
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Section }
	 * 
	 */
	public Section createSection() {
		// @XmlRegistry lets a JAXBContext built from this package name find the bound classes.
		// Each factory method only returns a fresh instance with every field unset.
		return new Section();
	}

	/**
	 * Create an instance of {@link Data }
	 * 
	 */
	public Data createData() {
		return new Data();
	}

	/**
	 * Create an instance of {@link CheckBox }
	 * 
	 */
	public CheckBox createCheckBox() {
		return new CheckBox();
	}

	/**
	 * Create an instance of {@link TextArea }
	 * 
	 */
	public TextArea createTextArea() {
		return new TextArea();
	}

	/**
	 * Create an instance of {@link List }
	 * 
	 */
	public List createList() {
		// Returns the generated List control, not a java.util.List.
		return new List();
	}

	/**
	 * Create an instance of {@link FormItem }
	 * 
	 */
	public FormItem createFormItem() {
		// A new FormItem has no controls. Its list is created on the first call to
		// getComboBoxOrListOrTextArea.
		return new FormItem();
	}

	/**
	 * Create an instance of {@link Jdbcparam }
	 * 
	 */
	public Jdbcparam createJdbcparam() {
		return new Jdbcparam();
	}

	/**
	 * Create an instance of {@link RadioButton }
	 * 
	 */
	public RadioButton createRadioButton() {
		return new RadioButton();
	}

	/**
	 * Create an instance of {@link Customparam }
	 * 
	 */
	public Customparam createCustomparam() {
		return new Customparam();
	}

	/**
	 * Create an instance of {@link DateField }
	 * 
	 */
	public DateField createDateField() {
		return new DateField();
	}

	/**
	 * Create an instance of {@link SearchDialog }
	 * 
	 */
	public SearchDialog createSearchDialog() {
		return new SearchDialog();
	}

	/**
	 * Create an instance of {@link Datum }
	 * 
	 */
	public Datum createDatum() {
		return new Datum();
	}

	/**
	 * Create an instance of {@link TextInput }
	 * 
	 */
	public TextInput createTextInput() {
		return new TextInput();
	}

	/**
	 * Create an instance of {@link Jdbc }
	 * 
	 */
	public Jdbc createJdbc() {
		return new Jdbc();
	}

	/**
	 * Create an instance of {@link Custom }
	 * 
	 */
	public Custom createCustom() {
		return new Custom();
	}

	/**
	 * Create an instance of {@link ComboBox }
	 * 
	 */
	public ComboBox createComboBox() {
		return new ComboBox();
	}

}
