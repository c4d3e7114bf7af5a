/*
 * Persistent label and value pair in FCM_FORM_ITEM_OPTION, keyed from its own sequence. It holds
 * no reference to a FormItem, and FormItem keeps its options only in a @Transient set, so these
 * classes persist no link between an option and its item. Rows can be limited by
 * SEGMENT_ID_FILTER.
 */
package com.ralnoro.sso.fcm.beans.hib;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

@javax.persistence.Entity
@Table(name = "FCM_FORM_ITEM_OPTION")
@Filters(
	{
		@Filter(name="SEGMENT_ID_FILTER")
	 }
)
public class FormItemOption extends Auditable {

	private static final long serialVersionUID = 8837555342903590065L;
    private String formItemOptionLabel;
    private String formItemOptionValue;
	    
    // Key drawn from FCM_FORM_ITEM_OPTION_SEQ; being the @Id getter, it is what
    // nullifyKeyAttributes clears for re-insertion.
    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "fcmFormItemOptionSeq")
    @SequenceGenerator(name = "fcmFormItemOptionSeq", sequenceName = "FCM_FORM_ITEM_OPTION_SEQ")
    @Column(name = "FORM_ITEM_OPTION_SK", unique = true, nullable = false, precision = 10, scale = 0)
    public Long getPrimarySk() {

	    return primarySk;
    }

    @Override
    public void setPrimarySk(Long primarySk) {

	    this.primarySk = primarySk;
    }

    // Label and value are separate columns of up to 200 characters each, so the text shown can
    // differ from the value stored.
    @Column(name = "FORM_ITEM_OPTION_LABEL", length = 200)
    public String getFormItemOptionLabel() {

        return formItemOptionLabel;
    }

    public void setFormItemOptionLabel(String formItemOptionLabel) {

        this.formItemOptionLabel = formItemOptionLabel;
    }

    @Column(name = "FORM_ITEM_OPTION_VALUE", length = 200)
    public String getFormItemOptionValue() {

        return formItemOptionValue;
    }

    public void setFormItemOptionValue(String formItemOptionValue) {

        this.formItemOptionValue = formItemOptionValue;
    }
    
}
