/*
 * Handles /userPreference requests, treating GET and POST the same. The save, retrieve and remove
 * actions each build a UserPreference from the name and domain parameters, plus the value
 * parameter for save, and always use the principal's id as the user. The helper then does the
 * work. Only retrieve writes a body, and any other or missing action writes nothing and sets no
 * status.
 */
package com.ralnoro.sso.fraud.webapp.servlet.userpreference;

import com.ralnoro.sso.fraud.webapp.servlet.BaseServlet;

import java.io.PrintWriter;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

@WebServlet(value = "/userPreference", name = "UserPreferenceServlet")
public class UserPreferenceServlet extends BaseServlet {
	private static final long serialVersionUID = -2069484485028293930L;

	@Autowired
	PreferenceServiceHelper prefHelper;

	@Override
	protected void doGet(final HttpServletRequest request,
			final HttpServletResponse response) {
		super.doGet(request, response);
		final String action = this.getAction();

		if (action != null) {
			if (action.equals("save")) {
				save(request);
			} else if (action.equals("retrieve")) {
				retrieve(request, response);
			} else if (action.equals("remove")) {
				remove(request);
			}
		}
	}

	@Override
	protected void doPost(final HttpServletRequest request,
			final HttpServletResponse response) {
		// POST runs the GET path, so super.doGet runs for both methods.
		doGet(request, response);
	}

	private void save(HttpServletRequest request) {
		UserPreference userPreference = new UserPreference();
		userPreference.setName(request.getParameter("name"));
		userPreference.setValue(request.getParameter("value"));
		userPreference.setDomain(request.getParameter("domain"));
		// The user comes from the principal, never from a request parameter, so every key is
		// scoped to the caller's own id.
		userPreference.setUserName(this.getPrincipal().getId());
		prefHelper.save(userPreference);
	}

	private void retrieve(HttpServletRequest request,
			HttpServletResponse response) {
		UserPreference userPreference = new UserPreference();
		userPreference.setName(request.getParameter("name"));
		userPreference.setDomain(request.getParameter("domain"));
		userPreference.setUserName(this.getPrincipal().getId());
		
		PrintWriter out = null;
		try {
			String json = prefHelper.retrieve(userPreference);
			out = response.getWriter();
			response.setContentType("application/json");
			// If the stored value is null, PrintWriter prints the text null, which parses as JSON
			// null.
			out.print(json);
		} catch (Exception e) {
			// The error is only logged; no error status is set, so the client can receive an empty
			// body with the default status.
			Logger.getLogger(UserPreferenceServlet.class).error(e, e);
		} finally {
			// the writer is still unset when the lookup itself failed
			if (out != null) {
				out.flush();
				// Closing the writer ends the response body.
				out.close();
			}
		}
	}

	private void remove(HttpServletRequest request) {
		UserPreference userPreference = new UserPreference();
		userPreference.setName(request.getParameter("name"));
		userPreference.setDomain(request.getParameter("domain"));
		userPreference.setUserName(this.getPrincipal().getId());
		prefHelper.remove(userPreference);
	}
}
