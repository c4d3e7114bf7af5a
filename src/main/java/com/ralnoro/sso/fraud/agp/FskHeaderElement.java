/*
 * Hibernate-mapped element of an FskHeader, holding a name, type, length, format, label and usage
 * text, an alert-report indicator, audit fields and a logical-delete flag. It carries both a
 * numeric headerId and an FskHeader reference, and the two are stored independently. The reference
 * is set through FskHeader.addHeaderElement, and getLogicalDeleteChildren returns nothing, so a
 * logical delete cascades no further than the element itself.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

public class FskHeaderElement extends HibernateEntity implements
		LogicalDeleteInterface, AuditCreationInterface {

	/**
	 * Declared as Long, while FskHeader keeps its id as Integer. setFskHeader does not update this
	 * field, and this setter does not update the reference.
	 */
	private Long headerId;
	private Integer headerElementId;
	private String elementName;
	private String segmentId;
	/**
	 * FskHeader.addHeaderElement sets this reference, but FskHeader.removeHeaderElement leaves it
	 * pointing at the old header.
	 */
	private FskHeader fskHeader;
	private String elementTypeCode;
	private Integer elementLengthCount;
	private String elementFormatCode;
	private String elementLabelDesc;
	private String elementUsageDesc;
	private Long alertReportInd;
	private String createUserId;
	private Date createDate;
	private String lstupdateUserId;
	private Date lstupdateDate;
	private Character logicalDeleteInd;

	// Tracks modification
	private boolean isDirty = false;

	/**
	 * FskHeader.doSave checks the dirty flag of scenarios only, so a dirty element is not
	 * versioned there; it is simply included in the merge.
	 */
	public boolean isDirty() {
		return isDirty;
	}

	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
	}

	public Integer getHeaderElementId() {
		return headerElementId;
	}

	public void setHeaderElementId(Integer headerElementId) {
		this.headerElementId = headerElementId;
	}

	public String getElementName() {
		return elementName;
	}

	public void setElementName(String elementName) {
		this.elementName = elementName;
	}

	public String getSegmentId() {
		return segmentId;
	}

	public void setSegmentId(String segmentId) {
		this.segmentId = segmentId;
	}

	public FskHeader getFskHeader() {
		return fskHeader;
	}

	public void setFskHeader(FskHeader fskHeader) {
		this.fskHeader = fskHeader;
	}

	public String getElementTypeCode() {
		return elementTypeCode;
	}

	public void setElementTypeCode(String elementTypeCode) {
		this.elementTypeCode = elementTypeCode;
	}

	public Integer getElementLengthCount() {
		return elementLengthCount;
	}

	public void setElementLengthCount(Integer elementLengthCount) {
		this.elementLengthCount = elementLengthCount;
	}

	public String getElementFormatCode() {
		return elementFormatCode;
	}

	public void setElementFormatCode(String elementFormatCode) {
		this.elementFormatCode = elementFormatCode;
	}

	public String getElementLabelDesc() {
		return elementLabelDesc;
	}

	public void setElementLabelDesc(String elementLabelDesc) {
		this.elementLabelDesc = elementLabelDesc;
	}

	public String getElementUsageDesc() {
		return elementUsageDesc;
	}

	public void setElementUsageDesc(String elementUsageDesc) {
		this.elementUsageDesc = elementUsageDesc;
	}

	public Long getAlertReportInd() {
		return alertReportInd;
	}

	public void setAlertReportInd(Long alertReportInd) {
		this.alertReportInd = alertReportInd;
	}

	public Long getHeaderId() {
		return headerId;
	}

	public void setHeaderId(Long headerId) {
		this.headerId = headerId;
	}

	@Override
	protected void nullifyKeyAttribute() {
		// Only the element's own id is cleared; headerId and the header reference are kept.
		this.headerElementId = null;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getLstupdateUserId() {
		return lstupdateUserId;
	}

	public void setLstupdateUserId(String lstupdateUserId) {
		this.lstupdateUserId = lstupdateUserId;
	}

	public Date getLstupdateDate() {
		return lstupdateDate;
	}

	public void setLstupdateDate(Date lstupdateDate) {
		this.lstupdateDate = lstupdateDate;
	}

	public Character getLogicalDeleteInd() {
		return logicalDeleteInd;
	}

	public void setLogicalDeleteInd(Character logicalDeleteInd) {
		this.logicalDeleteInd = logicalDeleteInd;
	}

	/**
	 * Returns the shared immutable empty set, so callers must not try to add to it.
	 */
	public Set getLogicalDeleteChildren() {
		return Collections.emptySet();
	}

}
