package com.ralnoro.sso.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import testsupport.SiteContext;

/** Both parts' settings come from the configuration service the site wires into them. */
public class ApplicationPropertiesTest {

	@Test
	public void fraudSettingsWebServiceAddressAndCommentService() {
		SiteContext.get();
		ApplicationProperties properties = ApplicationProperties.getInstance();
		assertEquals("target/platform/static/", properties.getProperty(ApplicationProperties.STATIC_CONTENT_PATH));
		assertEquals("http://localhost:8080/services/", properties.getSasBIWSURL());
		assertTrue(properties.hasCommentService(null));
	}

	@Test
	public void scenarioAdministrationSettings() {
		SiteContext.get();
		com.ralnoro.sso.fcm.util.ApplicationProperties properties = com.ralnoro.sso.fcm.util.ApplicationProperties.getInstance();
		assertEquals("Default", properties.getProperty("SEGMENT.ID", null));
		assertEquals(5L * 1024 * 1024, properties.getMaxProjectImportFileSize());
		assertTrue(properties.useAuditService());
	}
}
