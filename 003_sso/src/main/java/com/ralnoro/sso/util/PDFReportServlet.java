/*
 * Runs a stored process that renders a PDF report and streams its _WEBOUT output back to the
 * client. doPost picks the process name from configuration based on report_type. It passes request
 * parameters plus the static content path as inputs, runs the process, and buffers the result
 * stream through getByteArray before writing it as application/pdf. GET requests follow the same
 * path. Any exception is printed and swallowed, so the client gets no error status from this
 * servlet.
 */
package com.ralnoro.sso.util;

import com.ralnoro.services.storedprocess.Execution2Interface;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;
import com.ralnoro.sso.fraud.omr.OmrProvider;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This servlet takes the parameters ae_id and ae_type from the incoming request and builds a PDF document
 * from the stored process bound to STP_REPORT_PDF, or to STP_REPORT_LISTING_PDF when a report_type is given
 *
 */
public class PDFReportServlet extends HttpServlet {

	private static final long serialVersionUID = -4194166613339409710L;

    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, java.io.IOException {
        // Delegates so that a plain link (GET) and a form submission (POST) produce the same
        // report.
        doPost(req, resp);
    }
	
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, java.io.IOException {
		try {
			String reporttype = request.getParameter("report_type"); //Allows us to run a full or list only report	

			String stpname;
			// Any non-empty report_type value selects the listing process, whatever its content;
			// null or an empty string selects the full report.
			if (reporttype != null && !reporttype.isEmpty()){ //List Report Parameter passed in
				stpname = ApplicationProperties.configuration.STP_REPORT_LISTING_PDF;
			}else{ //Otherwise go to normal report STP
				stpname = ApplicationProperties.configuration.STP_REPORT_PDF;
			}
			System.out.println("Running SAS stored process " + stpname);
		
			StoredProcess2Interface sp2i = OmrProvider.getStoredProcessInterface(request, stpname);			
			System.out.println("\t" + sp2i.getFileName());
			System.out.println("\t" + sp2i.getDirectory());
			Map inputParameterMap = new HashMap();
			inputParameterMap.put("ae_id", request.getParameter("ae_id"));
			inputParameterMap.put("ae_type", request.getParameter("ae_type")); 
			// Repeats the same test as above so the list and userid inputs are sent only to the
			// listing process.
			if (reporttype != null && !reporttype.isEmpty()){ //List Report Parameter passed in
			    inputParameterMap.put("list", request.getParameter("list"));
			    inputParameterMap.put("userid", request.getParameter("userid"));
			}
			// Gives the process the directory for the images it embeds, the same base path
			// StoredImageServlet reads files from.
			inputParameterMap.put("img_src_dir", ApplicationProperties.configuration.STATIC_CONTENT_PATH );			
			sp2i.setParameterValues(inputParameterMap);
			sp2i.validatePromptValues();			
			
			// Passes null where StoredProcessServlet supplies a status listener.
			Execution2Interface ei = sp2i.execute(true,null,false,null);			

			System.out.println("\t...Done");
            response.setContentType("application/pdf");
			// The content type is set before any body bytes are written, because headers cannot
			// change once the response is committed.
			response.getOutputStream().write(this.getByteArray(ei.getInputStream("_WEBOUT")));
			response.getOutputStream().flush();		
			System.out.println("\t...stream");
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	private byte[] getByteArray(InputStream resultStream) throws Exception{
		// Returns null when there is no stream or available() reports zero bytes, so only a stream
		// with data already waiting is read.
		if(resultStream != null && resultStream.available()>0){
			ByteArrayOutputStream tmpOut = new ByteArrayOutputStream(16384);
			byte[] buf = new byte[512];
			while(true){
				// Loops until read returns -1 and copies only the len bytes actually filled on
				// each pass; for example, a 1300-byte result arrives as chunks of 512, 512 and
				// 276.
				int len = resultStream.read(buf);
				if(len == -1){
					break;
				}
				tmpOut.write(buf, 0, len);
			}
			resultStream.close();
			tmpOut.close();
			return tmpOut.toByteArray();
		}
		return null;
	}
	
}
