/*
 * Serves a small HTML page for exporting Project records as XML. A GET without dl shows a name
 * form. A POST takes one entered name, or "all", checks that something matches, and links back to
 * this servlet with dl set to the name. A GET with dl streams the matching projects as an
 * XMLEncoder attachment. Every path first calls security, which accepts the request only when the
 * session's authenticated server user matches the stored SSOPrincipal id.
 */
package com.ralnoro.sso.fcm.servlet;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.sso.fcm.beans.hib.Project;
import com.ralnoro.sso.fcm.hib.dao.BaseDAO;
import com.ralnoro.sso.fcm.security.SSOPrincipal;
import com.ralnoro.sso.fcm.util.FactoryFacade;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class ProjectExportServlet extends HttpServlet {
	
	private static final long serialVersionUID = 8509225783576368608L;
	private static final Logger logger = Logger.getLogger(ProjectExportServlet.class);
	
	/**
	 * Every page line is logged at debug and also written to the response. A null writer only
	 * logs.
	 */
	private void output(String string, PrintWriter w) {
		logger.debug(string);
		if (w!=null) {
			w.println(string);
		}
	}

	@SuppressWarnings("unused")
	private String security(HttpServletRequest request) {
		try {
			HttpSession session = request.getSession();
			SecurityContext securityContext = (SecurityContext) session.getAttribute("waf_security");
			SessionServiceInterface sessionServiceInterface = FactoryFacade.getSessionService();
			SessionContextInterface sContext = sessionServiceInterface.getSessionContext(securityContext.getKey());
			if (sContext==null) 
				return null;
			ServerInterface server = sContext.getUserContext().getAuthServer();
			String serverUserName = server.getUserContext().getName();
			SSOPrincipal principal = (SSOPrincipal) session.getAttribute("SSOPrincipal");
			String principalId = principal.getId();
			if (serverUserName.equals(principalId))
				return principalId;
		} catch (Exception e) {
			logger.error(e,e);
		}
		return null;
		
	}
	
	/**
	 * The action must be "get" or "post"; any other value renders an empty body. Exceptions are
	 * only logged, so the client may get a partial page.
	 */
	protected void common(String action, HttpServletRequest request, HttpServletResponse response) {
		try {
			PrintWriter w = response.getWriter();
			
			// disallow caching
	        response.setHeader("Cache-Control","no-cache");
			
			output("<!DOCTYPE html><html><head></head><body>",w);
			
			// The login check runs after the opening tags are written, so a refusal is still a
			// complete page.
			String username = security(request);
			if (username==null) {
				output("<p>User is not logged in.", w);
			} else {
				if (action.equals("get")) {
					processGet(w,request,response,username);
				} else if (action.equals("post")) {
					processPost(w,request,response);
				}
			}
			output("</body></html>",w);

		} catch (Exception e) {
			logger.error(e,e);
		}
		
	}

	/** download the exported project(s) if given the dl parameter,
	 * otherwise show the input form
	 * 
	 * @param request
	 * @param response
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) {
		// Only a non-blank dl switches to download. For example, "?dl=%20" still shows the form.
		String dlParam = request.getParameter("dl");
		if (dlParam!=null && dlParam.trim().length()>0) {
			processDownload(request,response,dlParam);
		} else {
			common("get",request,response);
		}
	}
	
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		common("post",request,response);
	}
	
	private void processGet(PrintWriter w, HttpServletRequest request, HttpServletResponse response, String username) {
		// Reads the same "SEGMENT_ID" key that FCMSecurityUtil uses, but without its fallbacks, so
		// it may print "null".
		String segmentId = (String) request.getSession().getAttribute("SEGMENT_ID");
		
		output("<p>Logged in as: "+username, w);
		output("<p>Current segment id: "+segmentId, w);
		output("<form name=\"inputform\" method=\"post\">", w);
		output("Please enter the name of the Project to export (case sensitive), or enter <strong>all</strong> to export all projects.<br/>", w);
		output("<input type=\"text\" name=\"names\" size=\"60\">", w);
		output("<input type=\"submit\" value=\"Submit\"></input>", w);
		output("</form>", w);
		
	}

	private void processPost(PrintWriter w, HttpServletRequest request, HttpServletResponse response) {
		
		String projectNameToExport = null;
		
		// extract single name from user entry (only support one per call)
		Map paramMap = request.getParameterMap();
		// Whichever parameter the map yields first with a usable value wins. With several filled
		// parameters, that depends on the map's iteration order.
		for (Object key: paramMap.keySet()) {
			String valArray[] = (String []) paramMap.get(key);
			// Multi-valued parameters and blank values are skipped.
			if (valArray.length == 1 && valArray[0].trim().length()>0) {
				projectNameToExport = valArray[0].trim();
				break;
			}
		}
		
		if (projectNameToExport == null) {
			output("<p>no project name(s) entered.", w);
			return;
		}
		
		// Projects are loaded here only to confirm that a match exists. The download request loads
		// them again.
		List<Project> list = loadProjects(projectNameToExport);

		if (list.size() > 0) {
			String encodedProjectNameToExport = null;
			try {
				// Encoding the name keeps characters such as & and spaces intact in the link; for
				// example, "A&B" becomes "A%26B". UTF-8 is a required charset on every Java
				// platform.
				encodedProjectNameToExport = URLEncoder.encode(projectNameToExport, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// do nothing, handled by next block
			}
			
			if (encodedProjectNameToExport==null) {
				output("<p>server error, can't export a project with that name",w);
			} else {
				output("<p>download ready, <a href=\"ProjectExport?dl="+encodedProjectNameToExport+"\">click this link to download your file</a>.",w);
			}
		} else {
			output("<p>no project found with that name.",w);
		}

	}
	
	@SuppressWarnings("unchecked")
	private List<Project> loadProjects(String projectNameToExport) {
		// Loads every Project and filters in memory. The literal "all" keeps the whole list, and
		// any other value keeps only exact, case-sensitive matches on getProjectNm.
		BaseDAO dao = (BaseDAO) SpringComponentFacade.getInstance().getComponent("baseDAOImpl");
    	List<Project> list = dao.findAll(Project.class);
    	for (Iterator<Project> i = list.iterator(); i.hasNext(); ) {
    		Project project = i.next();
    		// The empty branch keeps matching projects, and the else removes the rest through the
    		// iterator, which is what allows removal during iteration.
    		if (projectNameToExport.equals("all") || projectNameToExport.equals(project.getProjectNm())) {
    		} else {
    			i.remove();
    		}
    	}
		return list;
	}
	
	private void processDownload(HttpServletRequest request, HttpServletResponse response, String dlParam) {
		// This repeats the login check from common, because the download path bypasses common and
		// writes its own refusal page.
		String username = security(request);
		if (username==null) {
			logger.debug("user not logged in.");
			try {
				PrintWriter w = response.getWriter();
		        response.setHeader("Cache-Control","no-cache");
				output("<!DOCTYPE html><html><head></head><body>",w);
				output("<p>User is not logged in.", w);
				output("</body></html>",w);
			} catch (IOException e) {
				// do nothing
			}
		} else {
			logger.debug("about to export project(s), dlParam="+dlParam);
			// The container has already URL-decoded the query parameter, so "A%26B" arrives as
			// "A&B".
			String projectNameToExport = dlParam; // comes from a link, already decoded
			try {
				List<Project> list = loadProjects(projectNameToExport);
				// A name with no matches still produces a download, containing an XML-encoded
				// empty list.
				String outputXmlString = exportList(list);

				// download the exported text
				response.setContentType("text/xml;charset=UTF-8");
				response.setHeader("Content-Disposition", "attachment; filename=exported-projects.xml");
				PrintWriter out = response.getWriter();
				out.print(outputXmlString);
			} catch (Exception e) {
				logger.error(e,e);
				try {
					// sendError is only possible before the response is committed. After that, the
					// failure is only logged.
					if (!response.isCommitted()) {
						response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Project export failed.");
					}
				} catch (IOException ioe) {
					logger.error(ioe,ioe);
				}
			}			
		}
	}
	
	/** export an entire Project list as xml
	 * 
	 * @param list
	 * @return formatted xml string
	 * @throws Exception
	 */
	private String exportList(List<Project> list) throws Exception {
		
		// fixSets runs on every project before encoding, and an exception from any project aborts
		// the whole export.
		for (Project project : list) {
			project.fixSets();
    	}
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLEncoder e = new XMLEncoder(new BufferedOutputStream(baos));
		e.writeObject(list);
		// Closing the encoder flushes it and the buffered stream. Reading baos before this point
		// could return incomplete XML.
		e.close();

		// XMLEncoder writes UTF-8 by default, so decoding with the same charset keeps non-ASCII
		// names intact.
		String output = baos.toString("UTF-8");
		baos.close();
		
		return output;
	}

}
