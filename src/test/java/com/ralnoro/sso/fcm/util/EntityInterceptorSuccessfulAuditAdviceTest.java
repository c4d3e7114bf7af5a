/*
 * Puts an authenticated admin into the Spring Security context and calls the after-returning
 * advice directly, with a managed list as its only method argument. It then reads the audit
 * records back through the audit service by the FCM/ManagedList key and the entity's id. Exactly
 * one record must exist, carrying the user, the action type set on the entity, and an entry for
 * the managedListNm column.
 */
package com.ralnoro.sso.fcm.util;

import static org.junit.Assert.assertEquals;

import com.ralnoro.sso.fcm.beans.hib.ManagedList;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditService;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/** After a successful change of an auditable entity, its audit record is kept and read back. */
public class EntityInterceptorSuccessfulAuditAdviceTest {

	@After
	public void clear() {
		// Clears the thread-bound authentication, so later tests on this thread do not run as
		// admin.
		SecurityContextHolder.clearContext();
	}

	@Test
	public void changeIsRecordedWithTheUserAndTheEntitysColumns() {
		SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("admin", null));
		ManagedList list = new ManagedList();
		// Its string form, "4711", is the key the audit records are read back by.
		list.setPrimarySk(4711L);
		list.setManagedListNm("Countries");
		// The action type is taken from the entity, as the assertion on getActionType shows.
		list.setAuditableActionType("UPDATE");

		// Only the argument array is used here. The return value, method and target are passed as
		// null.
		new EntityInterceptorSuccessfulAuditAdvice().afterReturning(null, null, new Object[] { list }, null);

		List<Audit> records = AuditService.getInstance().find("FCM/ManagedList", "4711");
		assertEquals(1, records.size());
		Audit audit = records.get(0);
		assertEquals("admin", audit.getUserId());
		assertEquals("UPDATE", audit.getActionType());
		boolean named = false;
		for (AuditEntry e : audit.getAuditEntries()) {
			// ORs across all entries, so the check holds if any entry has this name and value,
			// wherever it sits in the list.
			named |= e.getName().equals("managedListNm") && e.getValue().equals("Countries");
		}
		assertEquals(true, named);
	}
}
