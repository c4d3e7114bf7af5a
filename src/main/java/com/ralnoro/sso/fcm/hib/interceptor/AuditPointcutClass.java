package com.ralnoro.sso.fcm.hib.interceptor;

import com.ralnoro.sso.fcm.beans.hib.Auditable;

/**
 * This class is a POJO which acts as a join point for auditing.
 *  It allows the default Hibernate interceptor of {FCMEntityInterceptor} to hand
 *  {@link Auditable} entities over to the audit handling, which is attached to
 *  {auditPointcutMethod}.
 */
public class AuditPointcutClass {
		
	/** This constant identifies the name of this bean for the Spring framework */
	public static final String BEAN_NAME = "auditPointcutClass";
	
	/**
	 * Empty on purpose: the audit handling is attached to calls of this method, not to anything in
	 * its body.
	 */
	public void auditPointcutMethod(Auditable fcmEntity){
		
	}
}
