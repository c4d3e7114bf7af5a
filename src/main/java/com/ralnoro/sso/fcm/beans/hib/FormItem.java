/*
 * Persistent form field definition in FCM_FORM_ITEM with a label, description, type code, default
 * value and managed list number. Its options are held in a @Transient set that Hibernate never
 * loads or saves, so callers fill and persist them separately. The SEGMENT_ID_FILTER filter can
 * restrict loaded rows.
 */
package com.ralnoro.sso.fcm.beans.hib;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

@javax.persistence.Entity
@Table(name = "FCM_FORM_ITEM")
@Filters(
	{
		@Filter(name="SEGMENT_ID_FILTER")
	 }
)
public class FormItem extends Auditable {
    
    private static final long serialVersionUID = -1744395742025648246L;
    private String formItemLabel;
    private String formItemLabelDesc;
    private String formItemTypeCd;
    private String defaultValue;
    private Long managedListNo;
    // Never filled by Hibernate because its getter is @Transient. BaseBean.fixSets still visits
    // it: the set is not a PersistentSet, so it is kept as is, and each FormItemOption in it is
    // walked.
    private Set<FormItemOption> formItemOptions = new HashSet<FormItemOption>();
    
	// Key drawn from sequence FCM_FORM_ITEM_SEQ and found by BaseBean's @Id lookup.
	@Override
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO, generator="fcmFormItemSeq")
    @SequenceGenerator(name="fcmFormItemSeq", sequenceName="FCM_FORM_ITEM_SEQ")
    @Column(name="FORM_ITEM_SK", unique=true, nullable=false, precision=10, scale=0)
    public Long getPrimarySk() {
        return primarySk;
    }

	@Override
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}
	
    @Column(name = "FORM_ITEM_LABEL", length=40)
    public String getFormItemLabel() {
        return formItemLabel;
    }
    
    public void setFormItemLabel(String formItemLabel) {
        this.formItemLabel = formItemLabel;
    }
    
    @Column(name = "FORM_ITEM_LABEL_DESC", length=200)
    public String getFormItemLabelDesc() {
        return formItemLabelDesc;
    }
    
    public void setFormItemLabelDesc(String formItemLabelDesc) {
        this.formItemLabelDesc = formItemLabelDesc;
    }
    
    @Column(name = "FORM_ITEM_TYPE_CD", length=20)
    public String getFormItemTypeCd() {
        return formItemTypeCd;
    }

    public void setFormItemTypeCd(String formItemTypeCd) {
        this.formItemTypeCd = formItemTypeCd;
    }
    
    @Column(name = "DEFAULT_VALUE", length=40)
    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
    
    @Transient
    public Set<FormItemOption> getFormItemOptions() {
        return formItemOptions;
    }

    public void setFormItemOptions(Set<FormItemOption> formItemOptions) {
        this.formItemOptions = formItemOptions;
    }
    
    // Stored as a plain number column with no association mapping behind it.
    @Column(name = "MANAGED_LIST_NO")
    public Long getManagedListNo() {
    	return managedListNo;
    }
    
    public void setManagedListNo(Long managedListNo) {
    	this.managedListNo = managedListNo;
    }
}
