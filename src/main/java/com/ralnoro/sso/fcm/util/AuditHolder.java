package com.ralnoro.sso.fcm.util;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Collects the audit entries for one object. The class supplies the simple name used to label the
 * record, and the key string becomes the object id when set.
 */
public class AuditHolder {
    private Class klass;
    private String primaryKeyAsString;
    private List<AuditEntryHolder> auditEntryHolders = new ArrayList<AuditEntryHolder>();
    /**
     * @return Returns the klass.
     */
    public Class getKlass() {
        return klass;
    }
    /**
     * @param klass The klass to set.
     */
    public void setKlass(final Class klass) {
        this.klass = klass;
    }
    /**
     * @return Returns the primaryKeyAsString.
     */
    public String getPrimaryKeyAsString() {
        return primaryKeyAsString;
    }
    /**
     * @param primaryKeyAsString The primaryKeyAsString to set.
     */
    public void setPrimaryKeyAsString(final String primaryKeyAsString) {
        this.primaryKeyAsString = primaryKeyAsString;
    }
    /**
     * @return Returns the auditEntryHolders.
     */
    public List<AuditEntryHolder> getAuditEntryHolders() {
        // Returns the live list, not a copy; entries are added through it because there is no
        // setter.
        return auditEntryHolders;
    }
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return ToStringBuilder.reflectionToString(this,ToStringStyle.DEFAULT_STYLE);
    }
}
