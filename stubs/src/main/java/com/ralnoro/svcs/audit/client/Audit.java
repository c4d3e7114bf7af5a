// Stands in for the maker's platform (not served by any registry): an audit record: who did what
// to which object, when, with the object's audited properties.
package com.ralnoro.svcs.audit.client;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Audit {

	private String userId;
	private Date timestamp;
	private String actionType;
	private String objectType;
	private String objectId;
	private String auditInfo;
	private List<AuditEntry> auditEntries = new ArrayList<AuditEntry>();

	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public void setTimestamp(Date timestamp) { this.timestamp = timestamp; }
	public String getActionType() { return actionType; }
	public void setActionType(String actionType) { this.actionType = actionType; }
	public String getObjectType() { return objectType; }
	public void setObjectType(String objectType) { this.objectType = objectType; }
	public String getObjectId() { return objectId; }
	public void setObjectId(String objectId) { this.objectId = objectId; }
	public void setAuditInfo(String auditInfo) { this.auditInfo = auditInfo; }
	public List<AuditEntry> getAuditEntries() { return auditEntries; }
	public void setAuditEntries(List<AuditEntry> auditEntries) { this.auditEntries = auditEntries; }
}
