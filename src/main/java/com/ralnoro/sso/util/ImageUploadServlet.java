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

public class ImageUploadServlet extends HttpServlet {

    /**
     *  ImageUploadServlet
     *
     *  Gets POST parameters 'ae_id', 'ae_type', 'img_id' and 'imageData', the
     *  last being a JPEG picture in BASE64 format.
     *
     *  Writes BASE64 encoded picture to SAS Content Server
     */

    //  Content Server credentials, server name, port and base path
    private static final String csUser      = ApplicationProperties.getInstance().getProperty("omr_user");
    private static final String csPass      = ApplicationProperties.getInstance().getProperty("omr_password");
    private static final String csHost      = ApplicationProperties.getInstance().getProperty("SAS.Content.Server.Host");
    private static final String csPort      = new Integer(ApplicationProperties.getInstance().getProperty("SAS.Content.Server.Port")).toString();
    private static final String csBaseURN   = ApplicationProperties.getInstance().getProperty("SAS.Content.Server.URN");
    private static final String csBaseURI   = csHost + ":" + csPort + '/';
    private static final String csFullURI   = csBaseURI + csBaseURN;


    private static final long serialVersionUID = -4194166613339409710L;

    public ImageUploadServlet() {
        super();
        buildDirStructureInWebDAV();
    }

    /**
     * Build defined directory structures in the WebDAV server
     *
     */
    private synchronized void buildDirStructureInWebDAV(){

        String dirbuild = new String();
        DAVResource dav = null;
        ConnectionInfo ci = new ConnectionInfo(csBaseURI, csUser, csPass);

        try {

            StringTokenizer tokens = new StringTokenizer(csBaseURN, "/", true);

            while (tokens.hasMoreTokens()) {
                dirbuild += tokens.nextToken();
                ci.setUrl(csBaseURI + dirbuild);
                if (dav != null) {
                    try {
                        dav.close();
                    } catch (Exception ignored) {
                    }
                    dav = null;
                }
                try {
                    dav = new DAVResource(ci, true, System.out);
                    // Only create the collection when the status is not 405
                    if (dav.getStatusCode() != HttpServletResponse.SC_METHOD_NOT_ALLOWED) {
                        dav.makeCollection();
                    }
                } catch (Exception fault) {
                    System.out
                            .println("\t\tCreate directory failed on:"
                                    + ci.getUrl());
                }
            }

        } catch (Exception e) {
            System.out
                    .println("------------ EXCEPTION IN CREATING BASE Content Server DIRECTORIES --------- ");
            System.out.println(e.toString());
        } finally {
            try {
                dav.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * This servlet writes a file to the WebDAV server
     */
    protected void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {

        try {
            postFilesToWebDAV(request);

        }catch (DAVException davException) {
            // Ensure base directory structure exists and attempt a second write
            try {
                buildDirStructureInWebDAV();
                postFilesToWebDAV(request);
            } catch (DAVException nestedDavException) {
                System.out
                        .println("Can not write file after second try - check Content Server");
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                        "Can not write file to Content Server");
            }
        }catch (RemoteException remoteException)
        {
            throw new IOException("doPost to WebDAV failed with RemoteException - details:\n" + remoteException.toString());
        }
        catch (Exception e) {
            throw new IOException("doPost to WebDAV failed with unknown Exception - details:\n" + e.toString());
        }

    }

    /**
     * postFilesToWebDAV
     * Builds a file from an uploaded BASE64 image and writes it to the WebDAV server
     *
     * @param request
     * @throws DAVException
     * @throws RemoteException
     */
    protected void postFilesToWebDAV(HttpServletRequest request) throws DAVException, RemoteException
    {
        String ae_id = request.getParameter("ae_id");
        String ae_type  = request.getParameter("ae_type");
        String img_id = new String();
        StringTokenizer tokens = new StringTokenizer(request.getParameter("img_id"), " ", false);

        do {
            img_id += tokens.nextToken();
        } while(tokens.hasMoreTokens());

        String imageData = request.getParameter("imageData");

        checkPathPart(ae_id);
        checkPathPart(ae_type);
        checkPathPart(img_id);

        String filename = ae_id + "_" + ae_type + "_" + img_id + ".jpg";

        //	Extract image data from parameters and save for SAS access
        byte[] decoded = Base64.decodeBase64(imageData.getBytes());

        System.out.print("Attempting to put->" + csFullURI + filename);

        ConnectionInfo ci = new ConnectionInfo(csFullURI + filename , csUser, csPass );
        DAVResource dav = new DAVResource(ci, false, null);

        try {
            //  Status 405: delete the resource and recreate it
            if (dav.getStatusCode() == HttpServletResponse.SC_METHOD_NOT_ALLOWED)
            {
                dav.delete();
                dav.makeCollection();
            }

            //  Write the file to WebDAV
            dav.setContents(decoded);
        } finally {
            //  Close the WebDAV connection
            dav.close();
        }
    }

    private static void checkPathPart(String part) {
        if (part != null && (part.indexOf('/') >= 0 || part.indexOf('\\') >= 0 || part.indexOf("..") >= 0)) {
            throw new IllegalArgumentException("Invalid file name part");
        }
    }
}
