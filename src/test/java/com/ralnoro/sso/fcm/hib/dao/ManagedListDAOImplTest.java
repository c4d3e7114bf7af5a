/*
 * Runs the managed-list DAO with a POST request bound. process takes entries to save and entries
 * to delete. New entries saved in one call share one list number, and saved entries are stamped
 * with a user, versioned and audited.
 */
package com.ralnoro.sso.fcm.hib.dao;

import static org.junit.Assert.assertEquals;

import com.ralnoro.sso.fcm.beans.hib.ManagedList;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.web.context.request.RequestContextHolder;

import testsupport.FcmRequest;
import testsupport.SiteContext;

/** Managed lists take their numbers from the sequence pool; saved fcm entities are stamped and audited. */
public class ManagedListDAOImplTest {

	private ManagedListDAO dao;

	@Before
	public void bind() {
		FcmRequest.bind("POST");
		dao = (ManagedListDAO) SiteContext.get().getBean("managedListDAOImpl");
	}

	/**
	 * Clears the request bound in bind, so none stays attached to the thread for later tests.
	 */
	@After
	public void unbind() {
		RequestContextHolder.resetRequestAttributes();
	}

	@Test
	public void eachNewListTakesOneNumberForAllItsEntries() {
		// Each call is expected to make one list: FR and DE share a number, and the colours list
		// gets the next one.
		List<ManagedList> countries = dao.process(Arrays.asList(entry("FR", 2), entry("DE", 1)), new ArrayList<ManagedList>());
		List<ManagedList> colours = dao.process(Arrays.asList(entry("red", 1)), new ArrayList<ManagedList>());

		Long no = countries.get(0).getManagedListNo();
		assertEquals(no, countries.get(1).getManagedListNo());
		assertEquals(no + 1, colours.get(0).getManagedListNo().longValue());
		// The expected order follows display order, DE (1) before FR (2), not insertion order.
		assertEquals("[DE, FR]", values(dao.findManagedList(no)));

		// The second argument holds entries to delete; removing FR leaves DE.
		dao.process(Collections.<ManagedList>emptyList(), Arrays.asList(countries.get(0)));
		assertEquals("[DE]", values(dao.findManagedList(no)));
	}

	@Test
	public void savedEntryIsStampedWithTheUserAndAuditedOnCreateAndUpdate() {
		ManagedList saved = dao.process(Arrays.asList(entry("EUR", 1)), new ArrayList<ManagedList>()).get(0);
		assertEquals("admin", saved.getCreatedUserId());
		// The record version is expected to start at 1 on create and to be 2 after one resave.
		assertEquals(Long.valueOf(1), saved.getRecordVersionNo());

		saved.setManagedListValueTxt("USD");
		saved = dao.process(Arrays.asList(saved), new ArrayList<ManagedList>()).get(0);
		assertEquals(Long.valueOf(2), saved.getRecordVersionNo());

		// Audit records are looked up by entity name and primary key, and the create is expected
		// before the update.
		List<Audit> records = AuditService.getInstance().find("FCM/ManagedList", saved.getPrimarySk().toString());
		assertEquals(2, records.size());
		assertEquals("CREATE", records.get(0).getActionType());
		assertEquals("UPDATE", records.get(1).getActionType());
	}

	/**
	 * Every entry shares list name List and segment Default, so only value and display order vary.
	 */
	private static ManagedList entry(String value, long order) {
		ManagedList m = new ManagedList();
		m.setManagedListNm("List");
		m.setManagedListValueTxt(value);
		m.setDisplayOrderNo(order);
		m.setSegmentId("Default");
		return m;
	}

	private static String values(List<ManagedList> list) {
		List<String> values = new ArrayList<String>();
		for (ManagedList m : list) {
			values.add(m.getManagedListValueTxt());
		}
		return values.toString();
	}
}
