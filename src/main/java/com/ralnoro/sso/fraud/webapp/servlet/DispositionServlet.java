package com.ralnoro.sso.fraud.webapp.servlet;

import com.google.gson.Gson;
import com.ralnoro.sso.fraud.alerts.ProcessAlertResponseResponse;
import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.DispositionCriteria;
import com.ralnoro.sso.fraud.beans.dialog.DynamicSection;
import com.ralnoro.sso.fraud.dynamicdialog.DialogResult;
import com.ralnoro.sso.fraud.dynamicdialog.DynamicDialogDAO;
import com.ralnoro.sso.fraud.dynamicdialog.DynamicDialogGenerator;
import com.ralnoro.sso.fraud.providers.AlertProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.fraud.utils.DynamicUIUtil;
import com.ralnoro.sso.util.GetWebResourceName;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Servlet used to access and generate the dynamic disposition dialogs within the application.
 * 
 * This servlet can create and return the following:
 * 
 * 1. The UI defining a disposition dialog.
 * 2. List of the possible disposition actions.
 * 3. The UI that defines the advanced search dialog.
 * 4. Processes Dynamic Dispositions
 * 
 * 
 */
@WebServlet(value = { "/disposition" }, name = "DispositionServlet")
public class DispositionServlet extends BaseServlet {
    private DynamicDialogGenerator dynamicDialogGenerator = new DynamicDialogGenerator(new GetWebResourceName(), new DynamicDialogDAO());
    private static final long serialVersionUID = 4915127881495368648L;
    private static final Logger logger = Logger.getLogger(DispositionServlet.class);

    protected void processAlertResponse(HttpServletRequest request, HttpServletResponse response, String locale) {
        String vertical = getVerticalIfAuthorized(request, response);
        // which tab is selected on the side? should correspond to a group in the dialog.
        String selectedPanel = request.getParameter("selectedPanel");

        String user = loadUserSessionInfo(request).getId();
        // each dialog may need a set of alert ids to apply changes
        List<ActionableEntity> entities = new DynamicUIUtil().getActionableEntities(request.getParameter("actionableEntities"));
        // gson is used to decode the disposition criteria
        DispositionCriteria criteria = new Gson().fromJson(request.getParameter("dispositionCriteria"), DispositionCriteria.class);

        AlertProvider provider = new AlertProvider();

        try {
            // process the alert response and get back the dialog result from the underlying svc.
            ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters result = provider.processAlertResponse(vertical, user, selectedPanel, criteria, entities, locale, request);
            response.getWriter().write(new Gson().toJson(new DialogResult(result)));
        } catch (Exception e) {
            logger.error(e, e);
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) {
        super.doPost(request, response);
        doGet(request, response);
    }

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response) {
        super.doGet(request, response);
        String vertical = getVerticalIfAuthorized(request, response);
        if (vertical == null) {
            return;
        }
        SSOPrincipal user = loadUserSessionInfo(request);

        String jsonResponse = null;

        if ("items".equals(request.getParameter("action"))) {
            List<DynamicSection> actions = dynamicDialogGenerator.getPossibleActions(vertical, user, request.getLocale().toString());
            jsonResponse = new Gson().toJson(actions);
        } else if ("advancedsearch".equals(request.getParameter("action"))) {
            // map to store key value parameters to support map based key value passing.
            Map<String, Object> result = dynamicDialogGenerator.getAdvancedSearchDialogActionUI(vertical, user.getId(), request.getLocale().toString(), new HashMap<String, String>());
            jsonResponse = new Gson().toJson(result);
        } else if ("ui".equals(request.getParameter("action"))) {
            String parametersJson = request.getParameter("parameters");
            Map<String, String> parameterMap = new HashMap<String, String>();
            if (parametersJson != null) {
                parameterMap = new DynamicUIUtil().getParameterMap(parametersJson);
            }
            Map<String, Object> ui = dynamicDialogGenerator.getDispositionDialogActionUI(vertical, user.getId(), request.getLocale().toString(), request.getParameter("key"), parameterMap);
            jsonResponse = new Gson().toJson(ui);
        } else if ("submit".equals(request.getParameter("action"))) {
            processAlertResponse(request, response, request.getLocale().toString());
        }

        try {
            if (jsonResponse != null) {
                response.getWriter().write(jsonResponse);
            }
        } catch (IOException e) {
            logger.error(e, e);
        }
    }

    // replaces the dialog generator used by this servlet
    public void setDynamicDialogGenerator(DynamicDialogGenerator dynamicDialogGenerator) {
        this.dynamicDialogGenerator = dynamicDialogGenerator;
    }

}
