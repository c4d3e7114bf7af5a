/*
 * Runs the stored process that OmrProvider builds from the request with an empty name and no
 * parameter values. It does not wait for or read any output. GET is handled the same way as POST.
 * Any failure is printed and rethrown as a ServletException, and on success nothing is written to
 * the response body.
 */
package com.ralnoro.sso.util;

import com.ralnoro.services.storedprocess.Execution2Interface;
import com.ralnoro.services.storedprocess.ExecutionStatusListener2Interface;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;
import com.ralnoro.sso.fraud.omr.OmrProvider;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class StoredProcessServlet extends HttpServlet {

    private static final long serialVersionUID = -4194166613339409710L;

    @Override
    protected void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        try {
            /*
             * Instantiate the omrProvider that will do the work for us (returns
             * a StoredProcessInterface)
             */

            OmrProvider omrProvider = new OmrProvider();
            // The request and an empty name are all the provider receives, so the choice of
            // process rests with its code.
            StoredProcess2Interface sp2i = omrProvider
                    .getStoredProcessInterface(request, "");

            /*
             * Add any required stored process defined parameters. Typically one
             * of "Input Parameter version" (passing parameter thru the
             * execute() method) or "Input Prompt version" (passing a paraemter
             * thru the OMRServer)
             */
            Map inputParameterMap = new HashMap();
            // An empty map is set, so prompt validation runs with no supplied values.
            sp2i.setParameterValues(inputParameterMap);
            sp2i.validatePromptValues();

            // Unlike the PDF servlet, no result stream is read here, and the status listener is
            // the only callback.
            sp2i.execute(false,
                    new ExecutionStatusListener2Interface() {
                        public void executionStatusChanged(Execution2Interface e2i)
                                throws RemoteException {
                            // Both branches end without action, so the listener does nothing for
                            // any status value.
                            if (1 == e2i.getStatus()) {
                                return;
                            }

                        }
                    }, false, null);
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping keeps the original exception as the cause for the container.
            throw new ServletException(e);
        }
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        // GET parameters reach the same code path.
        doPost(req, resp);
    }
}
