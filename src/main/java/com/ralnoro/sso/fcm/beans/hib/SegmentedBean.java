/*
 * Abstract mapped superclass that adds a required SEGMENT_ID column to its subclasses. Its
 * constants supply the filter name and parameter name that must match the package-level filter
 * definition.
 */
package com.ralnoro.sso.fcm.beans.hib;

import com.ralnoro.sso.fcm.beans.BaseBean;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class SegmentedBean extends BaseBean{
	
	private static final long serialVersionUID = 2853596610569069006L;

	public static final String SEGMENT_ID_FILTER = "SEGMENT_ID_FILTER";
	
	/**
	 * This is the parameter name a caller sets when enabling SEGMENT_ID_FILTER.
	 */
	public static final String SEGMENT_ID = "segmentId";
	
	private String segmentId;
	
	@Column(name = "SEGMENT_ID", nullable = false)
	public String getSegmentId() {
		return segmentId;
	}

	public void setSegmentId(String segmentId) {
		this.segmentId = segmentId;
	}

	
}
