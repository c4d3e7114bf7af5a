package com.ralnoro.sso.fraud.webapp.servlet;

import com.google.gson.Gson;
import com.ralnoro.sso.fraud.alerts.ProcessAlertResponseResponse;
import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.DispositionCriteria;
import com.ralnoro.sso.fraud.beans.dialog.DynamicSection;
import com.ralnoro.sso.fraud.providers.AlertProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.fraud.utils.DynamicUIUtil;
import com.ralnoro.sso.fraud.webapp.domain.dialog.DialogResult;
import com.ralnoro.sso.fraud.webapp.domain.dialog.DynamicDialogGenerator;
import com.ralnoro.sso.fraud.webapp.domain.dialog.DynamicDialogValidator;
import com.ralnoro.sso.fraud.webapp.domain.dialog.generated.SearchDialog;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.sso.util.GetWebResourceName;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Provides URL endpoint to process a user's alert response selections to update alerts for
 * particular actionable entities.
 */
public class DispositionServlet extends BaseServlet {

  private static final long serialVersionUID = 4915127881495368648L;
  private static final Logger logger = Logger.getLogger(DispositionServlet.class);

  /**
   * Extract the actionableEntities and dispositionCriteria parameters and submit them to
   * processAlertResponse
   * 
   * @param request
   * @param response
   * @param locale
   */
  protected void processAlertResponse(HttpServletRequest request,
      HttpServletResponse response, String locale) {
    String vertical =
        (String) request.getSession().getAttribute("SELECTED_ANALYTIC_CONTEXT");
    String selectedPanel = request.getParameter("selectedPanel");
    String user = loadUserSessionInfo(request).getId();

    //When the actionable entity guid list is sent to java service 
    //this is where the creation of actionable entities is happening
    List<ActionableEntity> entities =
        new DynamicUIUtil().getActionableEntities(request.getParameter("actionableEntities"));
    // grab response properties
    DispositionCriteria criteria =
        new Gson().fromJson(request.getParameter("dispositionCriteria"),
            DispositionCriteria.class);
    // Process the alert response
    AlertProvider provider = new AlertProvider();
    try {
      ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters result = provider.processAlertResponse(vertical, user,
          selectedPanel, criteria, entities, locale, request);

      response.getWriter().write(new Gson().toJson(new DialogResult(result)));
    }
    catch (Exception e) {
      logger.error(e, e);
      response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }
  }

  private SearchDialog getDialog(String fileName) {
    logger.debug("file name is " + fileName);
    try {
      ServletContext appContext = ApplicationProperties.getInstance().getServletContext();
      InputStream inputStream = appContext.getResourceAsStream(fileName);
      // get dialog
      SearchDialog dialog = new DynamicDialogGenerator().getDispositionConfiguration(inputStream);
      return dialog;
    }
    catch (IllegalArgumentException e) {
      logger.debug(fileName + " not defined, continuing..");
    }
    catch (Exception e) {
      // error gathering dialog bean
      logger.debug("error loading " + fileName);
      logger.error(e, e);
    }
    return null;
  }

  private Map<String, String> getParameterMap(Map<String, String> parameterMap, String user,
      String locale, String vertical) {
    parameterMap.put("session.vertical", vertical);
    parameterMap.put("session.user", user);
    parameterMap.put("session.locale", locale);
    return parameterMap;
  }

  protected void getAdvancedSearchUI(HttpServletRequest request, HttpServletResponse response,
      String user, String locale) {
    SearchDialog dialog = null;
    // instantiate dynamic dialog generator object
    DynamicDialogGenerator generator = new DynamicDialogGenerator();
    Map<String, Object> results = new HashMap<String, Object>();
    GetWebResourceName resourceLocator = new GetWebResourceName();
    String searchConfig =
        "/"
            + resourceLocator.getSearchResourceName(request.getParameter("vertical"), user, locale);
    request.getSession().setAttribute("SELECTED_ANALYTIC_CONTEXT",
        request.getParameter("vertical"));
    dialog = getDialog(searchConfig);
    Map<String, String> parameterMap = new HashMap<String, String>();

    if (dialog != null) {
      parameterMap = getParameterMap(parameterMap, user, locale, request.getParameter("vertical"));

      Map<String, Object> ui =
          generator.getDispositionUI(true, dialog, "advancedsearch", parameterMap);

      results.put("ui", ui);

      results.put("properties", generator.getProperties(dialog));
      results.put("hasAdvancedSearch", true);
    }
    else {
      results.put("hasAdvancedSearch", false);
    }

    try {
      response.getWriter().write(
          generator.replaceParameters(new Gson().toJson(results), parameterMap));
    }
    catch (IOException e) {
      logger.error(e, e);
    }

  }

  /**
   * From a given dialog, return the json user interface elements and properties of the dialog
   * 
   * @param request the http request
   * @param response the http response
   * @param user the string of the user's id
   * @param locale the locale of the request
   */
  protected void getDispositionUI(HttpServletRequest request, HttpServletResponse response,
      String user, String locale) {

    SearchDialog dialog = null;

    // instantiate dynamic dialog generator object
    DynamicDialogGenerator generator = new DynamicDialogGenerator();

    // grab the vertical from the session.
    String vertical =
        (String) request.getSession().getAttribute("SELECTED_ANALYTIC_CONTEXT");
    // Fetch dialog configuration
    try {
      String dispositionConfig =
          "/" + new GetWebResourceName().getDispositionResourceName(vertical, user, locale);
      dialog = getDialog(dispositionConfig);
    }
    catch (Exception e) {
      logger.error(e, e);
      return;
    }
    Map<String, String> parameterMap = new HashMap<String, String>();
    if (request.getParameter("parameters") != null) {
      parameterMap = new DynamicUIUtil().getParameterMap(request.getParameter("parameters"));
    }
    parameterMap = getParameterMap(parameterMap, user, locale, request.getParameter("vertical"));
    Map<String, Object> ui =
        generator.getDispositionUI(false, dialog, request.getParameter("key"), parameterMap);
    Map<String, Object> results = new HashMap<String, Object>();
    results.put("ui", ui);

    results.put("properties", generator.getProperties(dialog));

    try {
      response.getWriter().write(
          generator.replaceParameters(new Gson().toJson(results), parameterMap));
    }
    catch (IOException e) {
      logger.error(e, e);
    }
  }

  /**
   * Write the disposition actions of the dialog configured for the session's vertical
   * 
   * @param request the http request
   * @param response the http response
   * @param user the user's principal
   * @param locale the locale of the request
   */
  protected void getDispositionItems(HttpServletRequest request, HttpServletResponse response,
      SSOPrincipal user, String locale) {

    // System dynamic dialog object
    SearchDialog dialog = null;

    // instantiate dynamic dialog generator object
    DynamicDialogGenerator generator = new DynamicDialogGenerator();

    // validator for the vertical and user of the request
    DynamicDialogValidator validator = new DynamicDialogValidator();

    String vertical =
        (String) request.getSession().getAttribute("SELECTED_ANALYTIC_CONTEXT");
    boolean validRequest = validator.isValidRequest(vertical, user);

    List<DynamicSection> actions = new ArrayList<DynamicSection>();

    // Is request valid? Do the user and vertical match, for example
    if (validRequest) {
      // Fetch dialog configuration
      String dispositionConfig =
          "/"
              + new GetWebResourceName().getDispositionResourceName(vertical, user.getId(), locale);
      dialog = getDialog(dispositionConfig);

      // Get the items from the dialog
      actions = generator.getDispositionActions(dialog);
    }
    // Get the items and parse over to the client
    try {
      response.getWriter().write(new Gson().toJson(actions));
    }
    catch (IOException e) {
      logger.error(e, e);
    }
  }

  /*
   * (non-Javadoc)
   * @see
   * com.ralnoro.sso.fraud.webapp.servlet.BaseServlet#doPost(javax.servlet.http.HttpServletRequest,
   * javax.servlet.http.HttpServletResponse)
   */
  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response) {
    super.doPost(request, response);
    this.doGet(request, response);
  }

  /*
   * (non-Javadoc)
   * @see
   * com.ralnoro.sso.fraud.webapp.servlet.BaseServlet#doGet(javax.servlet.http.HttpServletRequest,
   * javax.servlet.http.HttpServletResponse)
   */
  @Override
  public void doGet(HttpServletRequest request, HttpServletResponse response) {

    super.doGet(request, response);
    if ("items".equals(request.getParameter("action"))) {
      getDispositionItems(request, response, loadUserSessionInfo(request), request.getLocale().toString());
    }
    else if ("advancedsearch".equals(request.getParameter("action"))) {
      getAdvancedSearchUI(request, response, loadUserSessionInfo(request).getId(), request.getLocale()
          .toString());
    }
    else if ("ui".equals(request.getParameter("action"))) {
      getDispositionUI(request, response, loadUserSessionInfo(request).getId(), request.getLocale()
          .toString());
    }
    else if ("submit".equals(request.getParameter("action"))) {
      processAlertResponse(request, response, request.getLocale().toString());
    }
  }

}
