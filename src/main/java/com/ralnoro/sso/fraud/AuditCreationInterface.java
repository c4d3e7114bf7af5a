package com.ralnoro.sso.fraud;

import java.util.Date;

/**
 * An entity that records who created it and when.
 */
public interface AuditCreationInterface {

	void setCreateUserId(String createUserId);

	void setCreateDate(Date createDate);
}
