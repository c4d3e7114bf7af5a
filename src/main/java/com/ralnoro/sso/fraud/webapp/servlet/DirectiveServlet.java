/*
 * Returns, as JSON, the external apps that ExternalAppsDirective lists for the current user,
 * vertical and the request's preferred locales. POST is handled exactly like GET, and only
 * action=get produces a body.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import com.google.gson.Gson;
import com.ralnoro.sso.fraud.beans.hib.ExternalAppEntity;
import com.ralnoro.sso.fraud.directive.ExternalAppsDirective;
import com.ralnoro.sso.fraud.security.SSOPrincipal;

import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 * This servlet handles the directive request which returns a json array of the external apps
 * available to the current user.
 * 
 * A request like the following returns the directives:
 * 
 * .../directive?action=get&vertical=SIU
 * 
 * 
 */
@WebServlet(value = { "/directive" }, name = "DirectiveServlet")
public class DirectiveServlet extends BaseServlet {
    private static final long serialVersionUID = 2753142539351786168L;
    private static final Logger logger = Logger.getLogger(DirectiveServlet.class);

    // this is injected by Spring
    @Autowired
    private ExternalAppsDirective externalAppsDirective;

    // Posts run the same path as GETs, including the base class handling at the start of doGet.
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) {
        doGet(request, response);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) {
        super.doGet(request, response);

        String action = request.getParameter("action");

        if ("get".equals(action)) {
            // The principal is loaded before the vertical check; both are then passed, with the
            // locale list, to the directive.
            SSOPrincipal principal = loadUserSessionInfo(request);
            String vertical = getVerticalIfAuthorized(request, response);
            if (vertical == null) {
                return; // the error object is written
            }
            // Every Accept-Language locale is passed in preference order, not just the first one.
            Enumeration<Locale> locales = request.getLocales();

            List<ExternalAppEntity> entityList = this.externalAppsDirective.retrieveExternalApps(principal, vertical, locales);

            // Gson writes the list as a JSON array, or as null if the directive returned null.
            String directives = new Gson().toJson(entityList);

            logger.debug(directives);

            try {
                response.getWriter().print(directives);
            } catch (IOException e) {
                logger.error("Could not negotiate a response. Caught IOException: " + e.getMessage(), e);
            }
        }

    }

}
