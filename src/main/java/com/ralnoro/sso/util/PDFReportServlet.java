package com.ralnoro.sso.util;

import com.ralnoro.services.storedprocess.Execution2Interface;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;
import com.ralnoro.sso.fraud.omr.OmrProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PDFReportServlet extends HttpServlet {

    private static final long serialVersionUID = -4194166613339409710L;

    /**
     * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse
     *      response)
     */
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {

        doPost(request, response);
    }

    /**
     * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse
     *      response)
     */

    protected void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {

        try {
            /*
             * Setup the stored process name for execution
             */
            String reporttype = request.getParameter("report_type");
            String stpname;

            if (reporttype != null && !reporttype.isEmpty()) {
                stpname = ApplicationProperties.getInstance().getProperty(
                        "storedprocess.reportlist.pdf");
            } else {
                stpname = ApplicationProperties.getInstance().getProperty(
                        "storedprocess.report.pdf");
            }

            System.out.println("Running SAS stored process " + stpname);

            /*
             * Instantiate the omrProvider that will do the work for us (returns
             * a StoredProcessInterface)
             */
            OmrProvider omrProvider = new OmrProvider();
            StoredProcess2Interface sp2i = omrProvider
                    .getStoredProcessInterface(request, stpname);

            // / debugging
            System.out.println("\t" + sp2i.getFileName());
            System.out.println("\t" + sp2i.getDirectory());

            /*
             * Add any required stored process defined parameters. Typically one
             * of "Input Parameter version" (passing parameter thru the
             * execute() method) or "Input Prompt version" (passing a paraemter
             * thru the OMRServer)
             */
            Map inputParameterMap = new HashMap();
            inputParameterMap.put("ae_id", request.getParameter("ae_id"));
            inputParameterMap.put("ae_type", request.getParameter("ae_type"));

            if (reporttype != null && !reporttype.isEmpty()) {
                inputParameterMap.put("list", request.getParameter("list"));
                inputParameterMap.put("userid", request.getParameter("userid"));
            }
            inputParameterMap.put("img_src_dir",
                    ApplicationProperties.getInstance().getProperty(
                            "static.content.path"));
            sp2i.setParameterValues(inputParameterMap);
            sp2i.validatePromptValues();

            Execution2Interface ei = sp2i.execute(true, null, false, null);

            System.out.println("\t...Done");

            response.setContentType("application/pdf");
            response.getOutputStream().write(
                    getByteArray(ei.getInputStream("_WEBOUT")));
            response.getOutputStream().flush();

            System.out.println("\t...stream");
        } catch (Exception e) {
            e.printStackTrace();
            throw new ServletException(e);
        }
    }

    /**
     * Returns byte arrays from a provided InputStream typically used with non
     * HTML stored process result (XLS, PDF) Streams which are returned to the
     * caller as a byte[] to facilitate returning them back through to the SPWA
     * to the front end user as result streams
     */
    private byte[] getByteArray(InputStream resultStream) throws Exception {

        if (resultStream != null) {
            /*
             * Size estimated 16K but this is probably too big for everything
             */
            ByteArrayOutputStream tmpOut = new ByteArrayOutputStream(16384);
            byte[] buf = new byte[512];

            int len;
            while (true) {
                len = resultStream.read(buf);
                if (len == -1) {
                    // end of stream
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
