/*
 * Accepts multipart POST uploads and writes each file part into the configured
 * transport.incoming.path directory. It then runs the stored process named by
 * storedprocess.data.import, passing the uploaded file name and the session user's id as its "fn"
 * and "userid" values. Both settings are read through getProperty, so they can differ by the
 * session's analytic context. A request that is not multipart does nothing.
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
import org.apache.commons.io.FilenameUtils;

public class DataImportServlet extends HttpServlet{

	private static final long serialVersionUID = -4194166613339409710L;

	protected void doPost( HttpServletRequest request, HttpServletResponse response )
                                      throws ServletException, IOException {
		
		try {
			String fileNm = "";
			
			System.out.print("Attempting to upload data file to /tmp..." );
			
			// For other content types nothing is saved or run, and the response has no error.
			if( FileUpload.isMultipartContent( request ) ){						
				FileItemFactory factory = new DiskFileItemFactory();
								
				ServletFileUpload upload = new ServletFileUpload( factory );
		 
		        List items = upload.parseRequest( request );
		        
		        Iterator it = items.iterator();
		        while (it.hasNext()){
		        	
		        	FileItem item = (FileItem) it.next();
		        	
		        	if ( !item.isFormField()){
		        		
		        		// keep only the base name so the upload cannot leave the incoming directory
		        		String baseName = FilenameUtils.getName(item.getName());
		        		// The path is joined directly to the name, so the setting must end with a
		        		// separator: "/data/in/" and "a.csv" give /data/in/a.csv.
		        		File savedFile = new File( ApplicationProperties.getInstance().getProperty(ApplicationProperties.TRANSPORT_INCOMING_PATH) + baseName );
		                item.write(savedFile);
		                
		                // Each file part overwrites this value, so only the last file's name
		                // reaches the stored process. With no file part it stays "".
		                fileNm = baseName;
		        	}
		        }	
		        
		        OmrProvider omrProvider = new OmrProvider();
				StoredProcess2Interface sp2i = omrProvider.getStoredProcessInterface(request, ApplicationProperties.getInstance().getProperty(ApplicationProperties.STP_DATA_IMPORT) );
				
				// This needs an SSOPrincipal in the session. Without one, the request fails with a
				// server error and the import does not run.
				SSOPrincipal principal = (SSOPrincipal) request.getSession().getAttribute("SSOPrincipal");
		        
				Map inputParameterMap = new HashMap();
				inputParameterMap.put("fn", fileNm);
				inputParameterMap.put("userid", principal.getId());
				sp2i.setParameterValues(inputParameterMap);

				// Prompt values are checked before the process runs.
				sp2i.validatePromptValues();
				sp2i.execute(false, null , false, null);
				
				System.out.println("complete.");
			}
		} catch (Exception e){
			e.printStackTrace();
			// Any failure is wrapped so that the container reports an error.
			throw new ServletException(e);
		}
	
	}

}
