package com.ralnoro.sso.util;

import com.ralnoro.services.webdav.ConnectionInfo;
import com.ralnoro.services.webdav.DAVException;
import com.ralnoro.services.webdav.DAVResource;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;

/**
 * The ImageUploadServlet class stores images posted by the client
 * on the content server (WebDAV).
 *
 */
public class ImageUploadServlet extends HttpServlet {
    // These are the content server (WebDAV) host details
	private static final String csUser = ApplicationProperties.configuration.SERVER_ID;
	private static final String csPass = ApplicationProperties.configuration.SERVER_PWD;
	private static final String csHost = ApplicationProperties.configuration.CONTENT_SERVER_HOST;
	private static final String csPort = (new Integer(ApplicationProperties.configuration.CONTENT_SERVER_PORT)).toString();
	private static final String csBaseURN = "SASContentServer/repository/default/sasdav/Products/SNA/snapdf/";
	private static final String csBaseURI = csHost + ":" + csPort + "/";
	private static final String csFullURI = csBaseURI + csBaseURN;
	
	private static final long serialVersionUID = -4194166613339409710L;	
	
	/** contructor that builds dir structure in WebDAV
	 *  
	 */
	public ImageUploadServlet(){
		super();
		buildDirStructureInWebDAV();
	}

    /** This method create the directory structure in WebDAV if not present already
     * 
     */
	private synchronized void buildDirStructureInWebDAV() 
	{
			DAVResource dav = null;
			String dirbuild = new String();
			StringTokenizer tokens = new StringTokenizer(csBaseURN, "/", true); 
			ConnectionInfo ci = new ConnectionInfo(csBaseURI, csUser, csPass); 
			try { 
				while (tokens.hasMoreTokens()) 
				{ 
					dirbuild += tokens.nextToken(); 
					ci.setUrl(csBaseURI + dirbuild); 
					try { if (dav != null) dav.close(); } 
					catch (Exception closeFault) { } 
					dav = null; 
					try { 
						dav = new DAVResource(ci, true, System.out); 
						if (dav.getStatusCode() != 405) 
							dav.makeCollection(); 
					} 
					catch (Exception fault) 
					{ 
						System.out.println("\t\tCreate directory failed on:" + ci.getUrl()); 
					} 
				}
			} 
			catch (Exception e) 
			{ 
				System.out.println("------------ EXCEPTION IN CREATING BASE Content Server DIRECTORIES --------- "); 
				System.out.println(e.toString()); 
			} 
			finally
			{ 
				try { dav.close(); } 
				catch (Exception e) { }	
			}
	  }
	
	/**
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 * @param client-side request
	 * @param server-side response
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			postFilesToWebDAV(request);
		}
		catch (DAVException davException){
			try {
				buildDirStructureInWebDAV();
				postFilesToWebDAV(request);
			}
			catch (DAVException nestedDavException){
				System.out.println("Can not write file after second try - check Content Server");
				throw new IOException("Can not write file after second try - check Content Server - details:\n" + nestedDavException.toString());
			}
		}
		catch (RemoteException remoteException) {
			throw new IOException("doPost to WebDAV failed with RemoteException - details:\n" + remoteException.toString());
		}
		catch (Exception e) {
			throw new IOException("doPost to WebDAV failed with unknown Exception - details:\n" + e.toString());
		}
	}
	
	/**
	 * This method obtains the params from the request object.<br>
	 * It then decodes the base64 image data delivered by the request object.<br>
	 * Finally it stores the file to WebDAV
	 * @param request - client-side request object with parameters of image data
	 * @throws DAVException
	 * @throws RemoteException
	 */
	protected void postFilesToWebDAV(HttpServletRequest request) throws DAVException, RemoteException { 
		String ae_id     = request.getParameter("ae_id");
		String ae_type   = request.getParameter("ae_type");
		String img_id    = new String();
		/* get the img_id as a single string by removing spaces from the client-side request string */
		StringTokenizer tokens = new StringTokenizer(request.getParameter("img_id"), " ", false); 
		do
		{ 
			img_id += tokens.nextToken();
		} 
		while (tokens.hasMoreTokens()); 
		/* decode the base64 image data from the request into bytes */ 
		String imageData = request.getParameter("imageData");
		String filename  = ae_id+'_'+ae_type+'_'+img_id+".jpg";
		if (!isSinglePathSegment(filename)) {
			throw new IllegalArgumentException("Invalid image file name: " + filename);
		}
		byte[] decoded   = Base64.decodeBase64(imageData.getBytes());
		System.out.print("Attempting to put->"+csFullURI+filename);
		ConnectionInfo ci 	= new ConnectionInfo(csFullURI+filename, csUser, csPass); 
		DAVResource dav 	= new DAVResource(ci, false, null);
		try {
			if (dav.getStatusCode() == 405) { 
				dav.delete();
				dav.makeCollection(); 
			} 
			dav.setContents(decoded); 
		}
		finally {
			dav.close(); 
		}
	}

	/**
	 * Checks that the given name stays a single path segment below the base folder.
	 */
	private static boolean isSinglePathSegment(String name) {
		return name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('%') < 0;
	}
}
