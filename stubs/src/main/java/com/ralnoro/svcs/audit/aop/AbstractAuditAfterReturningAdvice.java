// Stands in for the maker's platform (not served by any registry): advice that, after an advised
// method returns, has the subclass make an audit record of the call and keeps it in the audit
// service.
package com.ralnoro.svcs.audit.aop;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditService;

import java.lang.reflect.Method;
import java.util.Date;

import org.springframework.aop.AfterReturningAdvice;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public abstract class AbstractAuditAfterReturningAdvice implements AfterReturningAdvice {

	public abstract Audit createAuditRecord(Object target, Object[] arguments, Object returnValue);

	public void afterReturning(Object returnValue, Method method, Object[] args, Object target) {
		AuditService.getInstance().add(createAuditRecord(target, args, returnValue));
	}

	/** A new record of the signed-in user, stamped now. */
	protected Audit initAudit() {
		Audit audit = new Audit();
		Authentication user = SecurityContextHolder.getContext().getAuthentication();
		audit.setUserId(user == null ? null : user.getName());
		audit.setTimestamp(new Date());
		return audit;
	}
}
