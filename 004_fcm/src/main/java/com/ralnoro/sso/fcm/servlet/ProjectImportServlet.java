package com.ralnoro.sso.fcm.servlet;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.sso.fcm.beans.hib.Project;
import com.ralnoro.sso.fcm.beans.hib.Scenario;
import com.ralnoro.sso.fcm.beans.hib.ScenarioGroup;
import com.ralnoro.sso.fcm.enums.ScenarioGroupPurposeCd;
import com.ralnoro.sso.fcm.hib.dao.ProjectDAO;
import com.ralnoro.sso.fcm.providers.FCMEntityUtil;
import com.ralnoro.sso.fcm.security.SSOPrincipal;
import com.ralnoro.sso.fcm.util.FactoryFacade;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 *
 * Provides XML project import functionality.
 * Implements a GET method that outputs a simple form allowing the user to
 * choose an XML file to import.
 * Implements a POST method that parses uploaded XML files, converts them to
 * project/SG/scenario objects, and saves them to the DB.
 *
 */
public class ProjectImportServlet extends HttpServlet {
	private static final long serialVersionUID = -1454816967778813398L;

	private static final Logger logger =
		Logger.getLogger(ProjectImportServlet.class);

	/**
	 * Outputs a message to two destinations: the log4j logger, and an
	 * HTML stream via PrintWriter.
	 */
	private void output(String message, PrintWriter writer) {
		logger.debug(message);
		if (writer != null) {
			writer.println(message);
		}
	}

    /**
     * Validates the current security session.
     * Compares the username for the Fraud middle-tier's session to the
     * username for the currently-authenticated Web application user.  If they
     * are the same, returns that username ID.  If they are different, returns
     * null.
     *
     * @param request the HttpServletRequest for the doGet/doPost method.
     * @return WAF user ID if WAF security session is current, otherwise null.
     */
    private String security(HttpServletRequest request) {
    	try {
    		HttpSession session = request.getSession();
    		SecurityContext securityContext = (SecurityContext)
    			session.getAttribute("waf_security");
            SessionServiceInterface sessionServiceInterface =
            	FactoryFacade.getSessionService();
            SessionContextInterface sContext =
            	sessionServiceInterface.getSessionContext(
            			securityContext.getKey());
            if (sContext == null) {
            	return null;
            }
        	ServerInterface server =
        		sContext.getUserContext().getAuthServer();
        	String serverUserName = server.getUserContext().getName();
        	SSOPrincipal principal = (SSOPrincipal)
        		session.getAttribute("SSOPrincipal");
        	String principalId = principal.getId();
        	if (serverUserName.equals(principalId)) {
        		return principalId;
        	} else {
        		return null;
        	}
    	} catch (Exception e) {
    		logger.error(e, e);
    	}
    	return null;
    }

    /**
     * Does common processing for servlet GET and POST requests.
     *
     * @param action The action to process, "get" or "post".
     * @param request An HttpServletRequest for the given action.
     * @param response An HttpServletResponse for the given action.
     */
	protected void common(String action,
		HttpServletRequest request, HttpServletResponse response)
	{
		try {
			PrintWriter writer = response.getWriter();
			response.setHeader("Cache-Control", "no-cache");
			output("<!DOCTYPE html><html><head></head><body>", writer);
			String username = security(request);
			if (username == null) {
				output("<p>User is not logged in.", writer);
			} else if (action.equals("get")) {
				processGet(writer, request, response, username);
			} else if (action.equals("post")) {
				processPost(writer, request, response);
			}
			output("</body></html>", writer);
		} catch (Exception e) {
			logger.error(e, e);
		}
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response)
	{
		common("get", request, response);
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException
	{
		common("post", request, response);
	}

	/**
	 * Runs the GET method of the servlet.  Using the PrintWriter, outputs a
	 * simple form to allow the user to upload an XML file.
	 *
	 * @param writer A PrintWriter object that represents an HTML output
	 *     stream.
	 * @param request An HttpServletRequest for the given action.
	 * @param response An HttpServletResponse for the given action.
	 * @param username the user ID of the Web application's current user.
	 */
	private void processGet(PrintWriter writer,
		HttpServletRequest request, HttpServletResponse response,
		String username)
	{
		String segmentId = (String) request.getSession().getAttribute(
			"SEGMENT_ID");
		output("<p>Logged in as: " + username, writer);
		output("<p>Current segment id: " + segmentId, writer);
		output("<form name=\"inputform\" method=\"post\" " +
			"enctype=\"multipart/form-data\">", writer);
		output("Please choose an XML file to upload.<br/>", writer);
		output("<input id=\"myfile\" name=\"myfile\" " +
			"type=\"file\" accept=\"text/xml\" size=\"60\">", writer);
		output("<input type=\"submit\" value=\"Upload\"/>", writer);
		output("</form>", writer);
	}

	/**
	 * Runs the POST method of the servlet.  Using the PrintWriter, outputs
	 * messages describing the results of the import.
	 *
	 * @param writer A PrintWriter object that represents an HTML output
	 *     stream.
	 * @param request An HttpServletRequest for the given action.
	 * @param response An HttpServletResponse for the given action.
	 */
	private void processPost(PrintWriter writer,
		HttpServletRequest request, HttpServletResponse response)
	{
		try {
			String segmentId = (String) request.getSession().getAttribute(
				"SEGMENT_ID");

			if (!ServletFileUpload.isMultipartContent(request)) {
				output("<p>No uploaded file found.  No projects imported.",
					writer);
				return;
			}

			// Create a factory for disk-based file items
			FileItemFactory factory = new DiskFileItemFactory(1048576, null);
			// Create a new file upload handler
			ServletFileUpload upload = new ServletFileUpload(factory);
			// Parse the request
			List /* FileItem */ items = upload.parseRequest(request);
			FileItem item = null;
			Iterator i = items.iterator();
			while (i.hasNext()) {
				item = (FileItem) i.next();
				if (!item.isFormField()) {
					break;
				}
			}
			if (item == null || item.getSize() == 0) {
				output("<p>File was empty or no file was uploaded." +
					"  No projects imported.", writer);
				return;
			} else {
				InputStream uploadedStream = item.getInputStream();
				XMLDecoder decoder = null;
				List projectList;
				try {
					checkExportedTypes(item);
					decoder = new XMLDecoder(
						new BufferedInputStream(uploadedStream));
					projectList = (List) decoder.readObject();
				} finally {
					if (decoder != null) {
						decoder.close();
					}
					uploadedStream.close();
					item.delete();
				}
				output("<p>Parsing " +
					projectList.size() + " project(s) from uploaded file.",
					writer);
				/*
				 * File was successfully read and converted to an object.
				 * Now save the project to the DB.
				 */
				ProjectDAO dao = (ProjectDAO)
					SpringComponentFacade.getInstance().getComponent(
						"projectDAOImpl");

				int count = 0;
				i = projectList.iterator();
				while (i.hasNext()) {
					Project project = (Project) i.next();
					output("<p>About to load project \"" +
							project.getProjectNm() + "\"...", writer);
					/*
					 * Check whether a project with this name already exists in
					 * the DB.
					 */
					List existingProjectList = dao.findAll(Project.class);
					Iterator pi = existingProjectList.iterator();
					while (pi.hasNext()) {
						Project p = (Project) pi.next();
						if (!p.getProjectNm().equals(project.getProjectNm())) {
							pi.remove();
						}
					}
					if (existingProjectList.size() > 0) {
						output(" project with this name already exists," +
							" skipping.", writer);
						continue;
					}
					doImport(project, dao, segmentId);
					count++;
					output(" project imported.", writer);
				}
				output("<p>Done.  Imported " + count + " project(s).", writer);
			}
		} catch (Exception e) {
			logger.error(e, e);
			output("<p>Import failed.  Only projects reported as imported" +
				" above were saved.", writer);
		}
	}

	/*
	 * The elements and classes that ProjectExportServlet's XMLEncoder writes
	 * for a project list.
	 */
	private static final Set EXPORTED_ELEMENTS = new HashSet(Arrays.asList(
		new String[] {"java", "object", "void", "null", "string", "char",
			"byte", "short", "int", "long", "float", "double", "boolean",
			"true", "false"}));
	private static final Set EXPORTED_CLASSES = new HashSet(Arrays.asList(
		new String[] {"java.beans.XMLDecoder", "java.util.ArrayList",
			"java.util.HashSet", "java.util.LinkedHashSet", "java.util.TreeSet",
			"java.util.Date", "java.sql.Date", "java.sql.Timestamp",
			"java.math.BigInteger", "java.math.BigDecimal"}));

	/**
	 * XMLDecoder creates any class and calls any method that a file names,
	 * so a file is decoded only when it names no more than an export writes:
	 * those classes and the project beans, adding to collections, and bean
	 * properties.
	 *
	 * @param item The uploaded file.
	 * @throws Exception If the file names anything else or is not XML.
	 */
	private static void checkExportedTypes(FileItem item) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setFeature(
			"http://apache.org/xml/features/disallow-doctype-decl", true);
		InputStream in = item.getInputStream();
		try {
			factory.newSAXParser().parse(in, new DefaultHandler() {
				public void startElement(String uri, String localName,
					String qName, Attributes attributes) throws SAXException
				{
					String type = attributes.getValue("class");
					String method = attributes.getValue("method");
					if (!EXPORTED_ELEMENTS.contains(qName) ||
						(type != null && !EXPORTED_CLASSES.contains(type) &&
							!type.startsWith("com.ralnoro.sso.fcm.beans.hib.")) ||
						(method != null && !method.equals("add")) ||
						"class".equals(attributes.getValue("property")))
					{
						throw new SAXException("The file is not a project" +
							" export: it names " + qName + " " + type + " " +
							method);
					}
				}
			});
		} finally {
			in.close();
		}
	}

	/**
	 * Imports a single FCM project into the DB.
	 * If this project has bi-directional relationships to groups, any such
	 * relationships are broken before the project is saved.  The project is
	 * then saved to the DB, then the bi-directional relationships are
	 * re-created and the project is saved to the DB for a second time.
	 * During this procedure, the first group encountered in any relationship
	 * is the group referenced.  Groups with the same name are not
	 * differentiated from their relationship perspective.
	 *
	 * @param project The project to import.
	 * @param dao The persistence layer bean.
	 * @param segmentId The current segment ID.
	 */
	private void doImport(Project project, ProjectDAO dao, String segmentId) {
		/*
		 * Assign parents.
		 */
		FCMEntityUtil.setParentsRecursive(project, null, false, segmentId);
		/*
		 * Save references to routing and suppression groups assigned to
		 * scenario groups and scenarios, then break those references.
		 */
		ScenarioGroup savedProjRoutingGroup = project.getRoutingGroup();
		if (savedProjRoutingGroup != null) {
			logger.debug("removing project's reference to routing group " +
				savedProjRoutingGroup.getScenarioGroupNm());
			project.setRoutingGroup(null);
		}
		ScenarioGroup savedProjSuppGroup = project.getSuppressionGroup();
		if (savedProjSuppGroup != null) {
			logger.debug("removing project's reference to suppression group " +
				savedProjSuppGroup.getScenarioGroupNm());
			project.setSuppressionGroup(null);
		}
		Map /* <String, ScenarioGroup> */ savedSGRoutingGroupMap =
			new HashMap();
		Map /* <String, ScenarioGroup> */ savedSGSuppressionGroupMap =
			new HashMap();
		Set /* <ScenarioGroup> */ fraudGroupSet = project
			.getScenarioGroupsByPurpose(ScenarioGroupPurposeCd.FRAUD_RULE);
		Iterator i = fraudGroupSet.iterator();
		while (i.hasNext()) {
			ScenarioGroup fraudGroup = (ScenarioGroup) i.next();
			ScenarioGroup fraudGroupsRoutingGroup =
				fraudGroup.getRoutingGroup();
			if (fraudGroupsRoutingGroup != null) {
				savedSGRoutingGroupMap.put(fraudGroup.getScenarioGroupNm(),
					fraudGroupsRoutingGroup);
				fraudGroup.setRoutingGroup(null);
			}
			ScenarioGroup fraudGroupsSuppressionGroup =
				fraudGroup.getSuppressionGroup();
			if (fraudGroupsSuppressionGroup != null) {
				savedSGSuppressionGroupMap.put(fraudGroup.getScenarioGroupNm(),
					fraudGroupsSuppressionGroup);
				fraudGroup.setSuppressionGroup(null);
			}
		}
		Map /* <String, ScenarioGroup> */ savedScenarioRoutingGroupMap =
			new HashMap();
		Map /* <String, ScenarioGroup> */ savedScenarioSuppressionGroupMap =
			new HashMap();
		i = fraudGroupSet.iterator();
		while (i.hasNext()) {
			ScenarioGroup fraudGroup = (ScenarioGroup) i.next();
			Iterator j = fraudGroup.getScenarios().iterator();
			while (j.hasNext()) {
				Scenario fraudScenario = (Scenario) j.next();
				ScenarioGroup fraudScenariosRoutingGroup =
					fraudScenario.getRoutingGroup();
				if (fraudScenariosRoutingGroup != null) {
					savedScenarioRoutingGroupMap.put(
						fraudGroup.getScenarioGroupNm() + '/' +
						fraudScenario.getScenarioNm(),
						fraudScenariosRoutingGroup);
					fraudScenario.setRoutingGroup(null);
				}
				ScenarioGroup fraudScenariosSuppressionGroup =
					fraudScenario.getSuppressionGroup();
				if (fraudScenariosSuppressionGroup != null) {
					savedScenarioSuppressionGroupMap.put(
						fraudGroup.getScenarioGroupNm() + '/' +
						fraudScenario.getScenarioNm(),
						fraudScenariosSuppressionGroup);
					fraudScenario.setSuppressionGroup(null);
				}
			}
		}
		/*
		 * Save the project to the DB and continue with the persistent copy.
		 */
		project = dao.process(project);
		/*
		 * Restore the saved group references, pointing them at the persistent
		 * groups with matching names:
		 *   1. References from the project itself.
		 *   2. References from fraud scenario groups.
		 *   3. References from scenarios of fraud scenario groups.
		 */
		Set /* <ScenarioGroup> */ rgSet = project
			.getScenarioGroupsByPurpose(ScenarioGroupPurposeCd.ROUTING_RULE);
		i = rgSet.iterator();
		while (i.hasNext()) {
			ScenarioGroup rg = (ScenarioGroup) i.next();
			if (savedProjRoutingGroup != null) {
				if (savedProjRoutingGroup.getScenarioGroupNm()
						.equals(rg.getScenarioGroupNm()))
				{
					logger.debug("  adding sg reference to the project.");
					project.setRoutingGroup(rg);
				}
			}
			logger.debug("checking fraud groups...");
			Iterator j = savedSGRoutingGroupMap.entrySet().iterator();
			while (j.hasNext()) {
				Map.Entry e = (Map.Entry) j.next();
				String key = (String) e.getKey();
				ScenarioGroup value = (ScenarioGroup) e.getValue();
				if (value.getScenarioGroupNm().equals(rg.getScenarioGroupNm())) {
					logger.debug(
						"  adding a routing group reference to a fraud SG.");
					ScenarioGroup fg = getFirstSGWithName(project,
						ScenarioGroupPurposeCd.FRAUD_RULE, key);
					fg.setRoutingGroup(rg);
				}
			}
			logger.debug("checking fraud scenarios...");
			j = savedScenarioRoutingGroupMap.entrySet().iterator();
			while (j.hasNext()) {
				Map.Entry e = (Map.Entry) j.next();
				String key = (String) e.getKey();
				ScenarioGroup value = (ScenarioGroup) e.getValue();
				if (value.getScenarioGroupNm().equals(rg.getScenarioGroupNm())) {
					int indexOfSeparator = key.indexOf('/');
					String fraudGroupName = key.substring(0, indexOfSeparator);
					String fraudScenarioName =
						key.substring(indexOfSeparator + 1);
					ScenarioGroup fg = getFirstSGWithName(project,
						ScenarioGroupPurposeCd.FRAUD_RULE, fraudGroupName);
					Scenario fs = getFirstSWithName(fg, fraudScenarioName);
					fs.setRoutingGroup(rg);
				}
			}
		}
		Set /* <ScenarioGroup> */ suppGroupSet = project
			.getScenarioGroupsByPurpose(
				ScenarioGroupPurposeCd.SUPPRESSION_RULE);
		i = suppGroupSet.iterator();
		while (i.hasNext()) {
			ScenarioGroup suppGroup = (ScenarioGroup) i.next();
			if (savedProjSuppGroup != null) {
				if (savedProjSuppGroup.getScenarioGroupNm()
					.equals(suppGroup.getScenarioGroupNm()))
				{
					logger.debug("  adding sg reference to the project.");
					project.setSuppressionGroup(suppGroup);
				}
			}
			logger.debug("checking fraud groups...");
			Iterator j = savedSGSuppressionGroupMap.entrySet().iterator();
			while (j.hasNext()) {
				Map.Entry e = (Map.Entry) j.next();
				String key = (String) e.getKey();
				ScenarioGroup value = (ScenarioGroup) e.getValue();
				if (value.getScenarioGroupNm()
					.equals(suppGroup.getScenarioGroupNm()))
				{
					logger.debug(
						"  adding a suppression group reference to a fraud SG.");
					ScenarioGroup fg = getFirstSGWithName(project,
						ScenarioGroupPurposeCd.FRAUD_RULE, key);
					fg.setSuppressionGroup(suppGroup);
				}
			}
			logger.debug("checking fraud scenarios...");
			j = savedScenarioSuppressionGroupMap.entrySet().iterator();
			while (j.hasNext()) {
				Map.Entry e = (Map.Entry) j.next();
				String key = (String) e.getKey();
				ScenarioGroup value = (ScenarioGroup) e.getValue();
				if (value.getScenarioGroupNm()
					.equals(suppGroup.getScenarioGroupNm()))
				{
					int indexOfSeparator = key.indexOf('/');
					String fraudGroupName = key.substring(0, indexOfSeparator);
					String fraudScenarioName =
						key.substring(indexOfSeparator + 1);
					ScenarioGroup fg = getFirstSGWithName(project,
						ScenarioGroupPurposeCd.FRAUD_RULE, fraudGroupName);
					Scenario fs = getFirstSWithName(fg, fraudScenarioName);
					fs.setSuppressionGroup(suppGroup);
				}
			}
		}
		/*
		 * Save persistent references back to the DB.
		 */
		dao.process(project);
	}

	/**
	 * Finds and returns the first copy of a scenario group with a given
	 * purpose associated with a project, where the scenario group has a given
	 * name.
	 *
	 * @param project The project to check for the scenario group.
	 * @param purposeCd The scenario group purpose to check for.
	 * @param sgName The scenario group name to check for.
	 * @return The first scenario group found to match the criteria, or
	 *     <code>null</code> if no match is found.
	 */
	private ScenarioGroup getFirstSGWithName(Project project,
		ScenarioGroupPurposeCd purposeCd, String sgName) {
		Set /* <ScenarioGroup> */ scenarioGroupSet =
			project.getScenarioGroups();
		Iterator i = scenarioGroupSet.iterator();
		while(i.hasNext()) {
			ScenarioGroup sg = (ScenarioGroup) i.next();
			if (sg.getScenarioGroupNm().equals(sgName) &&
				sg.getScenarioGroupPurposeCd()
					.equals(purposeCd.getValue()))
			{
				return sg;
			}
		}
		return null;
	}

	/**
	 * Finds and returns the first copy of a scenario with a given name
	 * associated with a scenario group.
	 *
	 * @param sg The scenario group to check for the scenario.
	 * @param sName The scenario name to check for.
	 * @return The first scenario found to match the criteria, or
	 *     <code>null</code> if no match is found.
	 */
	private Scenario getFirstSWithName(ScenarioGroup sg, String sName) {
		Set /* <Scenario> */ scenarioSet = sg.getScenarios();
		Iterator i = scenarioSet.iterator();
		while(i.hasNext()) {
			Scenario s = (Scenario) i.next();
			if (s.getScenarioNm().equals(sName)) {
				return s;
			}
		}
		return null;
	}
}
