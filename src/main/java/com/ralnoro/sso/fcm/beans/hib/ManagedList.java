/*
 * Maps one row of FCM_MANAGED_LIST: a list number and name, an entry's value text and description,
 * a display order number and a data type code. All are plain columns, with no associations or
 * named queries. The key is drawn from FCM_MANAGED_LIST_SEQ, and the segment filter restricts
 * which rows are loaded in sessions that enable it.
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
@Table(name="FCM_MANAGED_LIST")
@Filters(value=
	{@Filter(name="SEGMENT_ID_FILTER")
	})
public class ManagedList extends Auditable {

	private static final long serialVersionUID = 9055800162115452556L;

	private Long managedListNo;

	private String managedListNm;

	private String managedListValueTxt;

	private String managedListDesc;

	private Long displayOrderNo;

	private String dataTypeCd;

	// With @Id on this getter, JPA reads and writes every mapped value through the getters. New
	// columns therefore need their @Column on the getter, and a field annotation would be ignored.
	@Override
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO, generator="fcmManagedListSeq")
    @SequenceGenerator(
        name="fcmManagedListSeq",
        sequenceName="FCM_MANAGED_LIST_SEQ")
	@Column(name = "MANAGED_LIST_SK", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getPrimarySk() {
		return primarySk;
	}

	@Override
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}

	@Column(name = "MANAGED_LIST_NO")
	public Long getManagedListNo() {
		return managedListNo;
	}

	public void setManagedListNo(Long managedListNo) {
		this.managedListNo = managedListNo;
	}

	@Column(name = "MANAGED_LIST_NM")
	public String getManagedListNm() {
		return managedListNm;
	}

	public void setManagedListNm(String managedListNm) {
		this.managedListNm = managedListNm;
	}

	// No length is given, so generated DDL uses the JPA default of 255 characters; nothing in this
	// class limits the text.
	@Column(name = "MANAGED_LIST_VALUE_TXT")
	public String getManagedListValueTxt() {
		return managedListValueTxt;
	}

	public void setManagedListValueTxt(String managedListValueTxt) {
		this.managedListValueTxt = managedListValueTxt;
	}

	@Column(name = "MANAGED_LIST_DESC")
	public String getManagedListDesc() {
		return managedListDesc;
	}

	public void setManagedListDesc(String managedListDesc) {
		this.managedListDesc = managedListDesc;
	}

	@Column(name = "DISPLAY_ORDER_NO")
	public Long getDisplayOrderNo() {
		return displayOrderNo;
	}

	public void setDisplayOrderNo(Long displayOrderNo) {
		this.displayOrderNo = displayOrderNo;
	}

	@Column(name = "DATA_TYPE_CD")
	public String getDataTypeCd() {
		return dataTypeCd;
	}

	public void setDataTypeCd(String dataTypeCd) {
		this.dataTypeCd = dataTypeCd;
	}

}
