package com.ralnoro.sso.fraud;

import java.util.Date;
import java.util.Set;

/**
 * An entity that is marked deleted ('Y') instead of being removed, together with its children,
 * with the user and time of the last change.
 */
public interface LogicalDeleteInterface {

	Character getLogicalDeleteInd();

	void setLogicalDeleteInd(Character logicalDeleteInd);

	void setLstupdateUserId(String lstupdateUserId);

	void setLstupdateDate(Date lstupdateDate);

	/**
	 * The entities marked deleted along with this one; may be null.
	 */
	Set getLogicalDeleteChildren();
}
