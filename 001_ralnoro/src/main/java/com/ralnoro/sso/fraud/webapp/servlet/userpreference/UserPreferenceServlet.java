/*
 * Dispatches per-user preference requests to save, retrieve or remove a stored value, choosing the
 * operation from the action returned by getAction. Each operation builds a preference key from the
 * logged-in user's id plus the domain and name request parameters. It then hands that key to
 * PreferenceServiceHelper together with the SASPreferences component looked up as "preferences"
 * from SpringComponentFacade. Only retrieve writes a body, printing the stored JSON. POST requests
 * follow the same path as GET.
 */
package com.ralnoro.sso.fraud.webapp.servlet.userpreference;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.sso.fraud.providers.AGPAdminProvider;
import com.ralnoro.sso.fraud.webapp.servlet.BaseServlet;
import com.ralnoro.sso.fraud.webapp.servlet.util.PreferenceServiceHelper;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UserPreferenceServlet extends BaseServlet {

	private static final long serialVersionUID = -2069484485028293930L;
	
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) {
	    // The base class handling runs first; the action is read only after it returns.
	    super.doGet(request, response);
	    
        String action = this.getAction();
        
        // A null or unrecognised action falls through, so nothing happens and no body is written.
        if (action != null) {
            if (action.equals("save")) {
                this.save(request);
            } else if (action.equals("retrieve")) {
                this.retrieve(request, response);
            } else if (action.equals("remove")) {
                this.remove(request);
            }
        }
	}
	
	@Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) {
        // Routing POST through doGet lets both methods share one dispatch.
        doGet(request, response);
    }
	
	/**
	 * The session must hold a SecurityContext under "waf_security"; if it does not, the cast
	 * yields null and getKey is invoked on null. The context key is what loadUserSessionInfo uses
	 * to find the user whose id is returned.
	 */
	private String getUser(HttpServletRequest request) {
	    SecurityContext secCtx = (SecurityContext) request.getSession().getAttribute("waf_security");
        String key = secCtx.getKey();
        return AGPAdminProvider.loadUserSessionInfo(request, key).getId();
	}
	
	public void save(HttpServletRequest request) {
	    PreferenceServiceHelper prefHelper = new PreferenceServiceHelper();
        SASPreferences sp = (SASPreferences) SpringComponentFacade.getInstance().getComponent("preferences");
	    
	    String name = request.getParameter("name");
        String value = request.getParameter("value");
        String domain = request.getParameter("domain");
         
        // The key is built from the user id, domain and name; a null parameter is passed on as is.
        String preferenceKey = PreferenceServiceHelper.generatePreferenceKey(getUser(request), domain, name);
        
        prefHelper.save(preferenceKey, value, sp);
	}
	
	public void retrieve(HttpServletRequest request, HttpServletResponse response) {
	    PreferenceServiceHelper prefHelper = new PreferenceServiceHelper();
        SASPreferences sp = (SASPreferences) SpringComponentFacade.getInstance().getComponent("preferences");
        
        String name = request.getParameter("name");
        String domain = request.getParameter("domain");
        
        String preferenceKey = PreferenceServiceHelper.generatePreferenceKey(getUser(request), domain, name);
        
        PrintWriter out = null;
        
        try {
            // Any exception is caught and dropped, so the response gets no JSON. The finally block
            // still closes whatever writer was obtained.
            String json = prefHelper.retrieve(preferenceKey, sp);
            out = response.getWriter();
            
            response.setContentType("application/json");
            
            out.print(json);
        } catch (Exception e) {
        } finally {
            // out stays null when the helper threw before getWriter was reached.
            if (out != null) {
                out.flush();
                out.close();
            }
        }
    }
	
	public void remove(HttpServletRequest request) {
	    PreferenceServiceHelper prefHelper = new PreferenceServiceHelper();
        SASPreferences sp = (SASPreferences) SpringComponentFacade.getInstance().getComponent("preferences");
        
        String name = request.getParameter("name");
        String domain = request.getParameter("domain");
        
        String preferenceKey = PreferenceServiceHelper.generatePreferenceKey(getUser(request), domain, name);
        
        // Uses the same key construction as save, so a remove hits the entry a save with equal
        // parameters wrote.
        prefHelper.remove(preferenceKey, sp);
    }
	
}
