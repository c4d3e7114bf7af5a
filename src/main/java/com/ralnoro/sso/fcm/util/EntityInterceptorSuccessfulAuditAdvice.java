package com.ralnoro.sso.fcm.util;

import com.ralnoro.sso.fcm.beans.hib.Auditable;
import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This class is great for writing a record of a change that successfully completed.
 * Obviously, the Auditable passed as the first argument to this method's argument list
 * must be populated before you call for audit, or else you won't have any information to audit.
 *
 */
@Aspect
public class EntityInterceptorSuccessfulAuditAdvice extends AbstractAuditAfterReturningAdvice {
    private static final Logger logger = Logger.getLogger( EntityInterceptorSuccessfulAuditAdvice.class );

    /**
     * Requires exactly one argument, an Auditable. A null array throws NullPointerException, any
     * other length throws InvalidParameterException, and a non-Auditable argument throws
     * ClassCastException.
     */
    public Audit createAuditRecord(final Object target,
            final Object[] arguments,
            final Object returnValue) {
        if (arguments == null) {
            throw new NullPointerException("parameter 'arguments' cannot be null");
        }
        if (arguments.length != 1) {
            throw new InvalidParameterException("parameter 'arguments' must have length of exactly 1");
        }
        // fill the audit record from the auditable passed as the only argument
        final Auditable auditable = (Auditable) arguments[0];
        final Audit auditRecord = initAudit();
        auditRecord.setActionType( auditable.getAuditableActionType() );
        // The holder's class must be non-null; its simple name is read unconditionally for the
        // debug line, object type and audit info.
        final AuditHolder ah = auditable.createAuditHolder();
        // The guard skips building the message, and the extra getPrimarySk call, when debug is
        // off.
        if(logger.isDebugEnabled()){
        	logger.debug( "audit: " + auditable.getAuditableActionType() + " of " + ah.getKlass().getSimpleName() + " " + auditable.getPrimarySk() );
        }
        // set type for audit report display:
        auditRecord.setObjectType( "FCM/" + ah.getKlass().getSimpleName() );
        auditRecord.setAuditInfo( ah.getKlass().getSimpleName() );
        // Without a primary key string the object id is left as initAudit set it.
        if (ah.getPrimaryKeyAsString() != null) {
            auditRecord.setObjectId( ah.getPrimaryKeyAsString() );
        }
        final List<AuditEntry> entries = new ArrayList<AuditEntry>();
        for (final Iterator aehIter = ah.getAuditEntryHolders().iterator(); aehIter.hasNext();) {
            final AuditEntryHolder aeh = (AuditEntryHolder) aehIter.next();
            // Only the name and string form reach the audit entry; the raw value and type in the
            // holder are not recorded.
            final AuditEntry ae = new AuditEntry( aeh.getPropertyName(),
                    aeh.getPropertyValueAsString() );
            entries.add(ae);
        }
        auditRecord.setAuditEntries(entries);
        return auditRecord;
    }

    // Methods that specify 'after returning advice'
	@Pointcut("execution(* com.ralnoro.sso.fcm.hib.interceptor.AuditPointcutClass.auditPointcutMethod(..))")
	public void auditPointcut(){
		// The pointcut expression above names the method after which the advice runs.
	}

}
