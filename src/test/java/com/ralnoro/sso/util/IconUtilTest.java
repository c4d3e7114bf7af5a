package com.ralnoro.sso.util;

import static org.junit.Assert.assertEquals;

import com.ralnoro.sso.fraud.webapp.entities.Icon;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

import testsupport.SiteContext;

/** IconServlet's list: the network icons folder, labelled from the context's node-label bundle over the base one. */
public class IconUtilTest {

	@Test
	public void networkIconsWithTheirLabels() throws Exception {
		SiteContext.get();
		Map<String, String> labels = new TreeMap<String, String>();
		for (Icon icon : IconUtil.getIcons("Cards", null, "en_US")) {
			labels.put(icon.getFilename(), icon.getNldname() + "=" + icon.getLabel());
		}
		assertEquals("{account.png=account=Card account, person.png=person=Person}", labels.toString());
	}
}
