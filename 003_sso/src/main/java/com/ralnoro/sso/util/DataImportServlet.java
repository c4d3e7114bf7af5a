/*
 * Handles multipart uploads by writing each file part into the configured incoming transport path,
 * then runs the configured data import stored process on the uploaded name for the session's user.
 * It reads TRANSPORT_INCOMING_PATH and STP_DATA_IMPORT from ApplicationProperties.configuration,
 * so that must be populated first. Requests that are not multipart do nothing, and any failure is
 * rethrown as ServletException.
 */
package com.ralnoro.sso.util;

import com.ralnoro.services.storedprocess.StoredProcess2Interface;
import com.ralnoro.sso.fraud.omr.OmrProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * The DataImportServlet class saves uploaded data files to the incoming
 * transport path and runs the data import stored process on them.
 *
 */
public class DataImportServlet extends HttpServlet {
	private static final long serialVersionUID = -4194166613339409710L;	
    /**
     * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        try { 
        	String fileNm = ""; 
        	System.out.print("Attempting to upload data file to /tmp...");
			if(FileUpload.isMultipartContent(request)) {
		        FileItemFactory factory = new DiskFileItemFactory();
				ServletFileUpload upload = new ServletFileUpload(factory);
				List items = upload.parseRequest(request);
				Iterator it = items.iterator();
				while(it.hasNext()){
					FileItem item = (FileItem) it.next();
					if (!item.isFormField()){
						// keep only the base name so the file stays in the incoming path
						String itemName = item.getName() == null ? null : new File(item.getName()).getName();
						// The path is plain string concatenation, so TRANSPORT_INCOMING_PATH must
						// end with a separator, e.g. "/data/in/" plus "a.csv" gives
						// "/data/in/a.csv".
						File savedFile = new File(ApplicationProperties.configuration.TRANSPORT_INCOMING_PATH + itemName);
						item.write(savedFile);
						// With several file parts, each is saved but only the last name reaches
						// the stored process; with none, fileNm keeps its initial value and the
						// process still runs.
						fileNm = itemName;
					}
				}
				StoredProcess2Interface storedProcess = OmrProvider.getStoredProcessInterface(request, ApplicationProperties.configuration.STP_DATA_IMPORT);
				// The session must hold an "SSOPrincipal" attribute, otherwise getId() below
				// throws and the request fails.
				SSOPrincipal principal = (SSOPrincipal)request.getSession().getAttribute("SSOPrincipal");
				Map inputParameterMap = new HashMap();
				inputParameterMap.put("fn",fileNm);
				inputParameterMap.put("userid",principal.getId());
				storedProcess.setParameterValues(inputParameterMap);
				storedProcess.validatePromptValues();
				storedProcess.execute(false,null,false,null);
				System.out.println("complete.");
			}
        } // try
        catch (Exception e) {
            e.printStackTrace();
            throw new ServletException(e);
        }
	}

}
