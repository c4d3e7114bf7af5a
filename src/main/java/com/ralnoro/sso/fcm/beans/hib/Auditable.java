/*
 * Mapped superclass that adds audit columns to every subclass table: creating and modifying user
 * ids, created and modified times stored as Long millisecond values, and a record version number.
 * It also carries two non-persisted values, an unsaved-changes flag and an action type string.
 * Mapping annotations sit on the getters, so @Transient on a getter keeps that property out of the
 * table.
 */
package com.ralnoro.sso.fcm.beans.hib;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

@MappedSuperclass
public abstract class Auditable extends SegmentedBean {

    // Fields
    private static final long    serialVersionUID    = -5529950160774991628L;

    private boolean              unsavedChangesFlag  = false;

    /**
     * The Java transient modifier also drops this value when the bean is serialized.
     */
    private transient String auditableActionType;

    // Fields
    protected Long recordVersionNo;
    protected String             createdUserId;
    protected Long   createdMs;
    protected String             modifiedUserId;
    protected Long   modifiedMs;

    @Column(name = "CREATED_USER_ID", length = 32)
    public String getCreatedUserId() {

        return createdUserId;
    }

    public void setCreatedUserId(String createdUserId) {

        this.createdUserId = createdUserId;
    }

        
    /**
     * Holds a millisecond count in a 19-digit column, which is wide enough for any long value.
     */
    @Column(name = "CREATED_MS_NO", length = 19)
    public Long getCreatedMs() {

        return createdMs;
    }

    public void setCreatedMs(Long createdDttm) {

        this.createdMs = createdDttm;
    }

    @Column(name = "MODIFIED_USER_ID", length = 32)
    public String getModifiedUserId() {

        return modifiedUserId;
    }

    public void setModifiedUserId(String modifiedUserId) {

        this.modifiedUserId = modifiedUserId;
    }

    
    @Column(name = "MODIFIED_MS_NO", length = 19)
    public Long getModifiedMs() {

        return modifiedMs;
    }

    public void setModifiedMs(Long modifiedDttm) {

        this.modifiedMs = modifiedDttm;
    }

    /**
     * A plain mapped column; nothing in this class increments it.
     */
    @Column(name = "RECORD_VERSION_NO", precision = 10, scale = 0)
    public Long getRecordVersionNo() {

        return recordVersionNo;
    }

    public void setRecordVersionNo(Long recordVersionNo) {

        this.recordVersionNo = recordVersionNo;
    }

    @Transient
    public boolean isUnsavedChangesFlag() {

        return unsavedChangesFlag;
    }

    @Transient
    public void setUnsavedChangesFlag(boolean unsavedChangesFlag) {

        this.unsavedChangesFlag = unsavedChangesFlag;
    }

    @Transient
    public String getAuditableActionType() {

        return auditableActionType;
    }

    @Transient
    public void setAuditableActionType(String auditableActionType) {

        this.auditableActionType = auditableActionType;
    }
    
    
}
