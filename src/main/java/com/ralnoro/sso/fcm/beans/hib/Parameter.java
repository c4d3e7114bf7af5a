/*
 * Maps a named parameter in FCM_PARAMETER to its description, a value kept as text and a data type
 * code, with the key drawn from FCM_PARAMETER_SEQ. The FormItem is held only in memory and never
 * persisted.
 */
package com.ralnoro.sso.fcm.beans.hib;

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
@Table(name="FCM_PARAMETER")
@Filters(value=
	{@Filter(name="SEGMENT_ID_FILTER")
	})
public class Parameter extends Auditable
{
	private static final long serialVersionUID = 613617884260397572L;

	private String parameterNm;

	private String parameterDesc;

	private String parameterValue;

	private String dataTypeCd;

	private FormItem formItem;

	@Override
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO, generator="fcmParameterSeq")
    @SequenceGenerator(
        name="fcmParameterSeq",
        sequenceName="FCM_PARAMETER_SEQ")
	@Column(name = "PARAMETER_SK", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getPrimarySk()
	{
		return primarySk;
	}

	@Override
	public void setPrimarySk(Long primarySk)
	{
		this.primarySk = primarySk;
	}

	@Column(name = "PARAMETER_NM", length = 255)
	public String getParameterNm()
	{
		return parameterNm;
	}

	public void setParameterNm(String parameterNm)
	{
		this.parameterNm = parameterNm;
	}

	@Column(name = "PARAMETER_DESC", length = 100)
	public String getParameterDesc()
	{
		return parameterDesc;
	}

	public void setParameterDesc(String parameterDesc)
	{
		this.parameterDesc = parameterDesc;
	}

	// The value is stored as text of up to 40 characters, whatever dataTypeCd says, and this class
	// converts nothing. The declared lengths only shape generated DDL and schema validation, not
	// what the setters accept.
	@Column(name = "PARAMETER_VALUE", length = 40)
	public String getParameterValue()
	{
		return parameterValue;
	}

	public void setParameterValue(String parameterValue)
	{
		this.parameterValue = parameterValue;
	}

	@Column(name = "DATA_TYPE_CD", length = 20)
	public String getDataTypeCd()
	{
		return dataTypeCd;
	}

	public void setDataTypeCd(String dataTypeCd)
	{
		this.dataTypeCd = dataTypeCd;
	}

	// @Transient keeps this out of the mapping, so a freshly loaded instance has it null until a
	// caller sets it.
	@Transient
	public FormItem getFormItem()
	{
		return formItem;
	}

	public void setFormItem(FormItem formItem)
	{
		this.formItem = formItem;
	}

}
