/*
 * Drives PDFReportServlet and DataImportServlet directly with Spring mock requests whose session
 * carries a signed-in analyst. It then checks what they produce: the PDF text naming the stored
 * process and its parameters, and the bytes of an uploaded file on disk.
 */
package com.ralnoro.sso.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.svcs.authentication.client.AuthenticationService;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import testsupport.SiteContext;

/** The report stored processes streamed as PDF (PDFReportServlet) and data files saved for import (DataImportServlet). */
public class ReportAndImportServletTest {

	@After
	public void clear() {
		// signIn binds each request to the thread; without this reset that binding would carry
		// over into the next test run on the same thread.
		RequestContextHolder.resetRequestAttributes();
	}

	@Test
	public void reportIsThePdfOfItsStoredProcessAndAReportTypeRunsTheListReport() throws Exception {
		// Parameters are given as name/value pairs. Without report_type the alert report is
		// expected, and with report_type=list the list report. The checks look for PDF string
		// literals, which are written in parentheses, such as (ae_id = 4711).
		String report = pdf("ae_id", "4711", "ae_type", "ACCOUNT");
		assertTrue(report, report.contains("(Stored process Alert Report)") && report.contains("(ae_id = 4711)"));
		String list = pdf("report_type", "list", "ae_id", "4711", "ae_type", "ACCOUNT", "list", "A1", "userid", "analyst");
		assertTrue(list, list.contains("(Stored process Alert List Report)") && list.contains("(list = A1)"));
	}

	@Test
	public void uploadedFileIsSavedUnderItsBaseNameInTheIncomingFolder() throws Exception {
		// Starts the site context before any site property is read.
		SiteContext.get();
		File saved = new File(ApplicationProperties.getInstance().getProperty("transport.incoming.path"), "claims.csv");
		// Removes any file left by an earlier run, so the assertion passes only if this upload
		// wrote it.
		saved.delete();
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/DataImportServlet");
		request.setContentType("multipart/form-data; boundary=XX");
		// The part's filename is ../claims.csv, yet the file is expected as claims.csv in the
		// incoming folder, so only the base name may be kept. The CRLF before --XX belongs to the
		// boundary, so the saved content is id,amount\n1,10.
		request.setContent(("--XX\r\nContent-Disposition: form-data; name=\"file\"; filename=\"../claims.csv\"\r\n\r\n"
				+ "id,amount\n1,10\r\n--XX--\r\n").getBytes("UTF-8"));
		signIn(request);
		new DataImportServlet().doPost(request, new MockHttpServletResponse());
		assertEquals("id,amount\n1,10", FileUtils.readFileToString(saved));
	}

	/**
	 * Reads the arguments as alternating names and values; an odd count throws
	 * ArrayIndexOutOfBoundsException at the last name. The body is decoded as ISO-8859-1, which
	 * maps each byte to one char, so the PDF's binary parts cannot break the text search.
	 */
	private static String pdf(String... parameters) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/PDFReportServlet");
		for (int i = 0; i < parameters.length; i += 2) {
			request.addParameter(parameters[i], parameters[i + 1]);
		}
		signIn(request);
		MockHttpServletResponse response = new MockHttpServletResponse();
		new PDFReportServlet().doGet(request, response);
		assertEquals("application/pdf", response.getContentType());
		return new String(response.getContentAsByteArray(), "ISO-8859-1");
	}

	/** The analyst's platform session and principal, as the site's login leaves them in the session. */
	private static void signIn(MockHttpServletRequest request) {
		// Logs on through the context's authenticationService bean; an SSOPrincipal with the same
		// id goes beside it in the session.
		AuthenticationService logon = (AuthenticationService) SiteContext.get().getBean("authenticationService");
		request.getSession().setAttribute("waf_security", logon.logon("analyst"));
		SSOPrincipal principal = new SSOPrincipal();
		principal.setId("analyst");
		request.getSession().setAttribute("SSOPrincipal", principal);
		// Binding the request lets code that reads RequestContextHolder, instead of the request it
		// is handed, find this session.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
	}
}
