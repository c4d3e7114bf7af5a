/*
 * Round-trips a project through the export and import servlets. The export is a two-step exchange:
 * a POST with the chosen names answers with a download link carrying the URL-encoded name, and a
 * GET with that dl parameter returns the XML. The import side posts hand-built multipart bodies
 * through the import request filter into the servlet. The checks are that a renamed copy comes
 * back with its scenario group, scenario and calendar days, that the unchanged file is skipped by
 * name, that an oversized upload is refused, and that a file naming more than an export writes
 * fails.
 */
package com.ralnoro.sso.fcm.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.sso.fcm.beans.hib.JobCalendarSettings;
import com.ralnoro.sso.fcm.beans.hib.Project;
import com.ralnoro.sso.fcm.beans.hib.Scenario;
import com.ralnoro.sso.fcm.beans.hib.ScenarioGroup;
import com.ralnoro.sso.fcm.hib.dao.ProjectDAO;
import com.ralnoro.sso.fcm.providers.FCMEntityUtil;
import com.ralnoro.sso.fcm.web.filter.ProjectImportRequestFilter;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.context.request.RequestContextHolder;

import testsupport.FcmRequest;
import testsupport.SiteContext;

/** A project exported to XML and imported under another name comes back with its groups and calendar. */
public class ProjectExportImportTest {

	@After
	public void unbind() {
		RequestContextHolder.resetRequestAttributes();
	}

	@Test
	public void exportedProjectImportsBackWithItsGroupsAndCalendarAndAnExistingNameIsSkipped() throws Exception {
		ProjectDAO dao = (ProjectDAO) SiteContext.get().getBean("projectDAOImpl");
		// The accented letters check that a non-ASCII name survives URL encoding and the UTF-8
		// XML. The nanoTime suffix keeps each run's name unique.
		String name = "Export \u00e9t\u00e9 " + System.nanoTime();
		FcmRequest.bind("POST");
		dao.process(project(name));

		MockHttpServletRequest post = FcmRequest.bind("POST");
		post.addParameter("names", name);
		// The POST answers with a link to the GET, carrying the name URL-encoded in UTF-8, spaces
		// and accents included.
		assertTrue(run(new ProjectExportServlet(), post).contains("ProjectExport?dl=" + URLEncoder.encode(name, "UTF-8")));
		MockHttpServletRequest get = FcmRequest.bind("GET");
		get.addParameter("dl", name);
		String xml = run(new ProjectExportServlet(), get);

		String copy = name + " copy";
		// The name is replaced only where it is an element's whole text. Any other occurrence of
		// it in the XML is left unchanged.
		String out = importFile(xml.replace(">" + name + "<", ">" + copy + "<"));
		assertTrue(out, out.contains("Imported 1 project(s)"));
		// The original XML still names the existing project, so this import reports a skip instead
		// of storing a duplicate.
		assertTrue(importFile(xml).contains("already exists, skipping"));

		Project imported = null;
		// Keeps the project whose name equals the copy's. If none matches, imported stays null and
		// the lines below throw.
		for (Project p : dao.findAll(Project.class)) {
			imported = copy.equals(p.getProjectNm()) ? p : imported;
		}
		ScenarioGroup group = imported.getScenarioGroups().iterator().next();
		assertEquals("Velocity", group.getScenarioGroupNm());
		assertEquals("High amount", group.getScenarios().iterator().next().getScenarioNm());
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		// The settings run from the 4th to the 6th of March, so three calendar rows show that the
		// calendar was generated for the imported project.
		assertEquals(3, dao.findJobCalendars(imported, day.parse("2024-03-01"), day.parse("2024-03-31")).size());
	}

	@Test
	public void fileOverTheSizeSettingIsRefused() throws Exception {
		// 5 × 1024 × 1024 = 5242880 characters plus one, all single-byte spaces, so the upload is
		// one byte over the limit named in the message.
		String out = importFile(new String(new char[5 * 1024 * 1024 + 1]).replace('\0', ' '));
		assertTrue(out, out.contains("max allowed size of 5242880 bytes"));
	}

	@Test
	public void fileNamingMoreThanAnExportWritesIsNotDecoded() throws Exception {
		// An XMLDecoder document that would call System.setProperty if it were decoded. The import
		// must report failure and leave the property unset.
		String out = importFile("<java class=\"java.beans.XMLDecoder\"><object class=\"java.lang.System\" method=\"setProperty\">"
				+ "<string>import.test</string><string>decoded</string></object></java>");
		assertTrue(out, out.contains("Import failed"));
		assertNull(System.getProperty("import.test"));
	}

	/**
	 * A project with one group holding one scenario. Its settings give only run dates, and the
	 * other schedule fields keep their defaults.
	 */
	private static Project project(String name) throws Exception {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		JobCalendarSettings settings = new JobCalendarSettings();
		settings.setStartDt(day.parse("2024-03-04"));
		settings.setEndDt(day.parse("2024-03-06"));
		Scenario scenario = new Scenario();
		scenario.setScenarioNm("High amount");
		ScenarioGroup group = new ScenarioGroup();
		group.setScenarioGroupNm("Velocity");
		group.setScenarioGroupPurposeCd("F");
		group.getScenarios().add(scenario);
		Project project = new Project();
		project.setProjectNm(name);
		project.getScenarioGroups().add(group);
		project.setJobCalendarSettings(settings);
		FCMEntityUtil.setParentsRecursive(project, null, false, "Default");
		return project;
	}

	/** Uploads the file through the import filter and servlet, as the form posts it. */
	private static String importFile(String file) throws Exception {
		MockHttpServletRequest request = FcmRequest.bind("POST");
		request.setContentType("multipart/form-data; boundary=XyZ");
		// The part has a filename and a text/xml type. Lines end in CRLF and the closing boundary
		// ends with --, as multipart/form-data requires.
		request.setContent(("--XyZ\r\nContent-Disposition: form-data; name=\"myfile\"; filename=\"exported-projects.xml\"\r\n"
				+ "Content-Type: text/xml\r\n\r\n" + file + "\r\n--XyZ--\r\n").getBytes("UTF-8"));
		MockHttpServletResponse response = new MockHttpServletResponse();
		final ProjectImportServlet servlet = new ProjectImportServlet();
		// The filter chain is a lambda that hands on whatever request and response the filter
		// passes to the servlet, so the servlet sees the filter's result.
		new ProjectImportRequestFilter().doFilter(request, response, (ServletRequest rq, ServletResponse rs) -> servlet.service(rq, rs));
		return response.getContentAsString();
	}

	private static String run(javax.servlet.http.HttpServlet servlet, MockHttpServletRequest request) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		// The bytes are decoded as UTF-8, so the accented name in the export compares correctly.
		return new String(response.getContentAsByteArray(), "UTF-8");
	}
}
