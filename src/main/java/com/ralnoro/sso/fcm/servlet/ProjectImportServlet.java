/*
 * Imports projects from an uploaded XML file written by XMLEncoder, through a browser page. GET
 * and POST both pass through common, which writes the HTML shell and goes on only when the
 * logged-in user name equals the id of the SSOPrincipal in the session; GET then renders an upload
 * form and POST runs the import. The upload is size-checked, screened by a SAX pass against a
 * whitelist of elements and classes, and then decoded into a list of projects. Each project whose
 * name is not yet stored is saved twice: first with its routing and suppression group references
 * stripped, then again after those references are re-linked by name to groups of the saved graph.
 */
package com.ralnoro.sso.fcm.servlet;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.sso.fcm.beans.hib.Project;
import com.ralnoro.sso.fcm.beans.hib.Scenario;
import com.ralnoro.sso.fcm.beans.hib.ScenarioGroup;
import com.ralnoro.sso.fcm.enums.ScenarioGroupPurposeCd;
import com.ralnoro.sso.fcm.hib.dao.ProjectDAO;
import com.ralnoro.sso.fcm.providers.FCMEntityUtil;
import com.ralnoro.sso.fcm.security.FCMSecurityUtil;
import com.ralnoro.sso.fcm.security.SSOPrincipal;
import com.ralnoro.sso.fcm.util.ApplicationProperties;
import com.ralnoro.sso.fcm.util.FactoryFacade;
import com.ralnoro.sso.fcm.web.filter.ProjectImportRequestFilter;

import java.beans.XMLDecoder;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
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
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Servlet implementation class ProjectImportServlet
 */
public class ProjectImportServlet extends HttpServlet
{
    private static final long serialVersionUID = -1454816967778813398L;
    /** Logger for this class */
    private static final Logger logger = Logger.getLogger(ProjectImportServlet.class);

    // shorthand method to log text and write it to the response
    private void output(String msg, PrintWriter writer)
    {
        // Every message goes to the debug log; with a null writer it is only logged and never
        // written to the page.
        logger.debug(msg);
        if (writer != null)
        {
            writer.println(msg);
        }
    }

    // returns the user id when the authenticated user matches the SSO principal, otherwise null
    private String security(HttpServletRequest request)
    {
        try
        {
            HttpSession session = request.getSession();
            FactoryFacade.getSessionService();
            UserContextInterface ucif = FCMSecurityUtil.getUserContextInterface();
            // Without a user context there is nothing to compare, so the request is treated as not
            // logged in.
            if (ucif == null)
            {
                return (null);
            }
            ServerInterface sif = ucif.getAuthServer();
            String name = sif.getUserContext().getName();

            // A session without an SSOPrincipal attribute makes sso null; the NullPointerException
            // from getId lands in the catch below, is logged as an error, and the method returns
            // null.
            SSOPrincipal sso = (SSOPrincipal) session.getAttribute("SSOPrincipal");
            String ssoid = sso.getId();
            // Exact, case-sensitive match of the auth server's user name to the principal id; the
            // id returned here is what the form page shows as the logged-in user.
            if (name.equals(ssoid))
            {
                return (ssoid);
            }
            return null;
        }
        catch (Exception e)
        {
            logger.error(e, e);
            return (null);
        }

    }

    /**
     * Shared by doGet and doPost; the opening and closing HTML frame whatever is written in
     * between unless an exception escapes, which is only logged and leaves the page unfinished. A
     * method value other than get or post yields an empty body.
     */
    protected void common(String method, HttpServletRequest request, HttpServletResponse response)
    {
        try
        {
            PrintWriter writer = response.getWriter();
            response.setContentType("text/html");
            response.setHeader("Cache-Control", "no-cache");
            output("<!DOCTYPE html><html><head></head><body>", writer);
            // A null user id writes the not-logged-in message in place of the form or the import.
            String showUser = security(request);
            if (showUser == null)
            {
                output("<p>User is not logged in.", writer);
            }
            else
            {
                if (method.equals("get"))
                {
                    processGet(writer, request, response, showUser);
                }
                else if (method.equals("post"))
                {
                    processPost(writer, request, response);
                }
            }
            output("</body></html>", writer);
        }
        catch (Exception e)
        {
            logger.error(e, e);
        }
    }

    protected void doGet(HttpServletRequest request, HttpServletResponse response)
    {
        common("get", request, response);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {
        common("post", request, response);
    }

    /**
     * The form has no action attribute, so the browser posts it back to the current URL as
     * multipart data with the field myfile, plus the hidden CSRF field from
     * ProjectImportRequestFilter.getHiddenCSRFInput.
     */
    private void processGet(PrintWriter writer, HttpServletRequest request, HttpServletResponse response, String showUser)
    {
        // The SEGMENT_ID session attribute is only displayed here; the import itself uses
        // FCMSecurityUtil.getSegmentId.
        String segmentId = (String) request.getSession().getAttribute("SEGMENT_ID");
        output("<p>Logged in as: " + showUser, writer);
        output("<p>Current segment id: " + segmentId, writer);
        output("<form name=\"inputform\" method=\"post\" enctype=\"multipart/form-data\">", writer);
        output("Please choose an XML file to upload.<br/>", writer);
        output("<input id=\"myfile\" name=\"myfile\" type=\"file\" accept=\"text/xml\" size=\"60\">", writer);
        output(ProjectImportRequestFilter.getHiddenCSRFInput(request), writer);
        output("<input type=\"submit\" value=\"Upload\"/>", writer);
        output("</form>", writer);
    }

    private void processPost(PrintWriter writer, HttpServletRequest request, HttpServletResponse response)
    {
        try
        {
            String segmentId = FCMSecurityUtil.getSegmentId();
            // The uploaded part is read from a request attribute, not parsed here, so it must
            // already be stored under the name myfile when this runs; if it is absent, the
            // empty-file message is shown.
            FileItem fileItem = (FileItem) request.getAttribute("myfile");
            long maxAllowedFileSize = ApplicationProperties.getInstance().getMaxProjectImportFileSize();

            if ((fileItem == null) || (fileItem.getSize() == 0))
            {
                output("<p>File was empty or no file was uploaded.  No projects imported.", writer);
                return;
            }

            // Only a strictly larger size is rejected: with a maximum of 1000 bytes, a 1000-byte
            // file passes and a 1001-byte file is refused. The empty check runs first, so a zero
            // size never gets here.
            if (fileItem.getSize() > maxAllowedFileSize)
            {
                output("<p>The file size is " +
                                fileItem.getSize() +
                                " bytes which is great than the max allowed size of " +
                                maxAllowedFileSize +
                                " bytes. " +
                                "No projects imported.",
                        writer);
                return;
            }

            List<Project> projectList = getProjects(fileItem);
            processProjects(writer, segmentId, projectList);
        }
        catch (Exception e)
        {
            // Any failure ends the import here, whether a file refused by checkExportedTypes, a
            // failed decode or a project rethrown by processProjects; projects handled before the
            // failure are not revisited.
            logger.error(e, e);
            output("<p>Import failed. Any remaining projects were not imported. See the server log for details.", writer);
        }
    }

    private void processProjects(PrintWriter writer, String segmentId, List<Project> projectList)
    {
        output("<p>Parsing " + projectList.size() + " project(s) from uploaded file.", writer);

        // The DAO is looked up by bean name in the Spring context once per upload and reused for
        // every project.
        ProjectDAO dao = (ProjectDAO) SpringComponentFacade.getInstance().getComponent("projectDAOImpl");

        int count = 0;
        for (Project project : projectList)
        {
            output("<p>About to load project \"" + project.getProjectNm() + "\"...", writer);

            // All stored projects are loaded anew for each uploaded project and trimmed to those
            // with exactly the same name; because the query is repeated after each import, a
            // second project with the same name in one file can also be found and skipped.
            List<Project> existingProjectList = dao.findAll(Project.class);
            Iterator<Project> i = existingProjectList.iterator();
            while (i.hasNext())
            {
                Project p = i.next();
                if (!p.getProjectNm().equals(project.getProjectNm()))
                {
                    i.remove();
                }
            }

            // A name match skips the project without counting it, and the loop moves on to the
            // next one.
            if (!existingProjectList.isEmpty())
            {
                output(" project with this name already exists, skipping.", writer);
                continue;
            }

            try
            {
                doImport(project, dao, segmentId);
                count++;
                output(" project imported.", writer);
            }
            catch (RuntimeException e)
            {
                // The root cause message is written for the failing project, then the exception is
                // rethrown so processPost stops the loop and reports the failure; the final count
                // line is not written.
                output(" project Failed. " + ExceptionUtils.getRootCauseMessage(e), writer);
                throw e;
            }
        }
        output("<p>Done.  Imported " + count + " project(s).", writer);
    }

    // the elements and classes that ProjectExportServlet's XMLEncoder writes for a project list
    private static final Set<String> EXPORTED_ELEMENTS = new HashSet<String>(Arrays.asList("java", "object", "void", "null",
            "string", "char", "byte", "short", "int", "long", "float", "double", "boolean", "true", "false"));
    /**
     * java.beans.XMLDecoder is listed because XMLEncoder names it in the class attribute of the
     * root java element.
     */
    private static final Set<String> EXPORTED_CLASSES = new HashSet<String>(Arrays.asList("java.beans.XMLDecoder",
            "java.util.ArrayList", "java.util.HashSet", "java.util.LinkedHashSet", "java.util.TreeSet", "java.util.Date",
            "java.sql.Date", "java.sql.Timestamp", "java.math.BigInteger", "java.math.BigDecimal"));

    // XMLDecoder creates any class and calls any method that a file names, so a file is decoded only
    // when it names no more than an export writes: those classes and the project beans, adding to
    // collections, and bean properties
    private static void checkExportedTypes(FileItem fileItem) throws Exception
    {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Any DOCTYPE makes the parse fail, so no DTD or entity declarations are processed; if the
        // parser does not support this feature, setFeature throws and the upload is refused.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        // The check opens its own stream from the item and closes it here, apart from the stream
        // that getProjects hands to the decoder.
        try (InputStream in = fileItem.getInputStream())
        {
            factory.newSAXParser().parse(in, new DefaultHandler()
            {
                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
                {
                    // Each start tag is tested on its own: the element name must be listed, a
                    // class attribute must be listed or lie in the bean package, a method
                    // attribute may only be add, and a property named class is refused. For
                    // example, <void method="add"> passes, while <object
                    // class="java.util.HashMap"> fails because that class is not listed.
                    String type = attributes.getValue("class");
                    String method = attributes.getValue("method");
                    if (!EXPORTED_ELEMENTS.contains(qName)
                            || (type != null && !EXPORTED_CLASSES.contains(type) && !type.startsWith("com.ralnoro.sso.fcm.beans.hib."))
                            || (method != null && !method.equals("add")) || "class".equals(attributes.getValue("property")))
                    {
                        // Throwing from the handler stops the parse, and the exception travels
                        // through getProjects to processPost, which writes the failure message.
                        throw new SAXException("The file is not a project export: it names " + qName + " " + type + " " + method);
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    private List<Project> getProjects(FileItem fileItem) throws Exception
    {
        // The stream is opened before the check, but the decoder reads it only after the check has
        // passed.
        InputStream uploadedStream = fileItem.getInputStream();
        XMLDecoder decoder = null;
        try
        {
            checkExportedTypes(fileItem);
            decoder = new XMLDecoder(new BufferedInputStream(uploadedStream));
            // The element type is unchecked: a root object that is not a List fails with
            // ClassCastException here, while non-Project elements fail later, when processProjects
            // iterates them.
            return (List<Project>) decoder.readObject();
        }
        finally
        {
            // Cleanup runs on every path: the decoder exists only if the check passed, the stream
            // is always closed, and delete removes the item's stored content, so the upload cannot
            // be read again.
            if (decoder != null)
            {
                decoder.close();
            }
            uploadedStream.close();

            fileItem.delete();
        }
    }

    private void doImport(Project project, ProjectDAO dao, String segmentId)
    {
        // Called on the whole uploaded graph before any reference is detached, with a null second
        // argument and the current segment id.
        FCMEntityUtil.setParentsRecursive(project, null, false, segmentId);

        // remove routing and suppression
        ScenarioGroup savedProjRoutingGroup = project.getRoutingGroup();
        // The project's own routing and suppression groups are kept in locals and cleared, so the
        // first save runs without these references.
        if (savedProjRoutingGroup != null)
        {
            logger.debug("removing project's reference to routing group " + savedProjRoutingGroup.getScenarioGroupNm());
            project.setRoutingGroup(null);
        }
        ScenarioGroup savedProjSuppGroup = project.getSuppressionGroup();
        if (savedProjSuppGroup != null)
        {
            logger.debug("removing project's reference to suppression group " + savedProjSuppGroup.getScenarioGroupNm());
            project.setSuppressionGroup(null);
        }
        Map<ImportKey, ScenarioGroup> savedSGRoutingGroupMap = new HashMap<ImportKey, ScenarioGroup>();
        Map<ImportKey, ScenarioGroup> savedSGSuppressionGroupMap = new HashMap<ImportKey, ScenarioGroup>();
        Set<ScenarioGroup> fraudAndSecondPassGroupSet = new LinkedHashSet<ScenarioGroup>();
        // Fills the group-level maps and the set of fraud and second-pass groups; the
        // scenario-level collection below walks that set, so this call must come first.
        collectOriginalRoutingAndSuppressionSettingsForScenarioGroups(project,
                                                                      savedSGRoutingGroupMap,
                                                                      savedSGSuppressionGroupMap,
                                                                      fraudAndSecondPassGroupSet);
        Map<ImportKey, ScenarioGroup> savedScenarioRoutingGroupMap = new HashMap<ImportKey, ScenarioGroup>();
        Map<ImportKey, ScenarioGroup> savedScenarioSuppressionGroupMap = new HashMap<ImportKey, ScenarioGroup>();
        collectOriginalRoutingAndSuppressionForScenarios(savedScenarioRoutingGroupMap,
                                                         savedScenarioSuppressionGroupMap,
                                                         fraudAndSecondPassGroupSet);

        logger.debug("project = " + project);
        // First save, with every collected routing and suppression reference removed; the returned
        // project replaces the local one, so the re-linking below finds groups in the saved graph,
        // not in the uploaded objects.
        project = dao.process(project);
        logger.debug("project = " + project + " inserted");

        // Each saved reference is matched to the group of the same name in the returned project,
        // and the second save below stores the restored references.
        setBackToOriginalRouting(project, savedProjRoutingGroup, savedSGRoutingGroupMap, savedScenarioRoutingGroupMap);
        setBackToOriginalSuppression(project, savedProjSuppGroup, savedSGSuppressionGroupMap, savedScenarioSuppressionGroupMap);

        logger.debug("project = " + project + " updating");
        project = dao.process(project);
        logger.debug("project = " + project + " updated");
    }

    /**
     * Re-links suppression references after the first save, to the project, to fraud and
     * second-pass groups, and to their scenarios, using the groups of the saved project as
     * targets.
     */
    private void setBackToOriginalSuppression(Project project,
                                              ScenarioGroup savedProjSuppGroup,
                                              Map<ImportKey, ScenarioGroup> savedSGSuppressionGroupMap,
                                              Map<ImportKey, ScenarioGroup> savedScenarioSuppressionGroupMap)
    {
        // Only suppression-rule groups of the saved project are candidates, so a reference is
        // restored only if a group with its name and this purpose exists; otherwise it stays null.
        Set<ScenarioGroup> suppGroupSet = project.getScenarioGroupsByPurpose(ScenarioGroupPurposeCd.SUPPRESSION_RULE);
        for (ScenarioGroup suppGroup : suppGroupSet)
        {
            // project's suppression group
            if ((savedProjSuppGroup != null) && (savedProjSuppGroup.getScenarioGroupNm().equals(suppGroup.getScenarioGroupNm())))
            {
                logger.debug("  adding sg reference to the project.");
                project.setSuppressionGroup(suppGroup);
            }

            // scenario groups
            logger.debug("checking fraud groups...");
            for (Map.Entry<ImportKey, ScenarioGroup> e : savedSGSuppressionGroupMap.entrySet())
            {
                ImportKey importKey = e.getKey();
                ScenarioGroup value = e.getValue();
                // Example: an entry keyed (F1, FRAUD_RULE) whose value is named S1 matches when
                // suppGroup is S1; group F1 with purpose FRAUD_RULE is then found in the saved
                // project and given S1. The match is by name only, so with two suppression groups
                // named S1, the last one visited is kept.
                if (value.getScenarioGroupNm().equals(suppGroup.getScenarioGroupNm()))
                {
                    logger.debug("  adding a suppression group reference to a fraud SG.");
                    ScenarioGroup fg = getFirstSGWithName(project, importKey);
                    if (fg != null)
                    {
                        fg.setSuppressionGroup(suppGroup);
                    }
                }
            }

            // scenarios
            logger.debug("checking fraud scenarios...");
            for (Map.Entry<ImportKey, ScenarioGroup> e : savedScenarioSuppressionGroupMap.entrySet())
            {
                ImportKey importKey = e.getKey();
                ScenarioGroup value = e.getValue();
                if (value.getScenarioGroupNm().equals(suppGroup.getScenarioGroupNm()))
                {
                    // For scenarios, the key's group is found first and then its scenario by name;
                    // a null from either lookup leaves the scenario untouched.
                    ScenarioGroup fg = getFirstSGWithName(project, importKey);
                    Scenario fs = getFirstSWithName(fg, importKey);
                    if (fs != null)
                    {
                        fs.setSuppressionGroup(suppGroup);
                    }
                }
            }
        }

    }

    /**
     * Works like setBackToOriginalSuppression, but for routing-rule groups, setting routing
     * references on the project, on fraud and second-pass groups and on their scenarios.
     */
    private void setBackToOriginalRouting(Project project,
                                          ScenarioGroup savedProjRoutingGroup,
                                          Map<ImportKey, ScenarioGroup> savedSGRoutingGroupMap,
                                          Map<ImportKey, ScenarioGroup> savedScenarioRoutingGroupMap)
    {
        Set<ScenarioGroup> rgSet = project.getScenarioGroupsByPurpose(ScenarioGroupPurposeCd.ROUTING_RULE);
        for (ScenarioGroup rg : rgSet)
        {
            // project's routing group
            if ((savedProjRoutingGroup != null) && (savedProjRoutingGroup.getScenarioGroupNm().equals(rg.getScenarioGroupNm())))
            {
                logger.debug("  adding sg reference to the project.");
                project.setRoutingGroup(rg);
            }

            // scenario groups
            logger.debug("checking fraud groups...");
            for (Map.Entry<ImportKey, ScenarioGroup> e : savedSGRoutingGroupMap.entrySet())
            {
                ImportKey importKey = e.getKey();
                ScenarioGroup scenarioGroup = e.getValue();
                if (scenarioGroup.getScenarioGroupNm().equals(rg.getScenarioGroupNm()))
                {
                    logger.debug("  adding a routing group reference to a fraud SG.");
                    ScenarioGroup fg = getFirstSGWithName(project, importKey);
                    if (fg != null)
                    {
                        fg.setRoutingGroup(rg);
                    }
                }
            }

            // scenarios
            logger.debug("checking fraud scenarios...");
            for (Map.Entry<ImportKey, ScenarioGroup> e : savedScenarioRoutingGroupMap.entrySet())
            {
                ImportKey importKey = e.getKey();
                ScenarioGroup scenarioGroup = e.getValue();
                if (scenarioGroup.getScenarioGroupNm().equals(rg.getScenarioGroupNm()))
                {
                    ScenarioGroup fg = getFirstSGWithName(project, importKey);
                    Scenario fs = getFirstSWithName(fg, importKey);
                    if (fs != null)
                    {
                        fs.setRoutingGroup(rg);
                    }
                }
            }
        }
    }

    /**
     * Only groups with purpose FRAUD_RULE or SECOND_PASS are scanned; the LinkedHashSet keeps one
     * entry per group in the order found. Each reference is recorded under a key of the group's
     * name and purpose, then set to null on the uploaded object. Two groups with the same name and
     * purpose share a key, so the later group's reference replaces the earlier one in the map.
     */
    private void collectOriginalRoutingAndSuppressionSettingsForScenarioGroups(Project project,
                                                                               Map<ImportKey, ScenarioGroup> savedSGRoutingGroupMap,
                                                                               Map<ImportKey, ScenarioGroup> savedSGSuppressionGroupMap,
                                                                               Set<ScenarioGroup> fraudAndSecondPassGroupSet)
    {
        fraudAndSecondPassGroupSet.addAll(project.getScenarioGroupsByPurpose(ScenarioGroupPurposeCd.FRAUD_RULE));
        fraudAndSecondPassGroupSet.addAll(project.getScenarioGroupsByPurpose(ScenarioGroupPurposeCd.SECOND_PASS));
        for (ScenarioGroup fraudGroup : fraudAndSecondPassGroupSet)
        {
            // routing group
            ScenarioGroup fraudGroupsRoutingGroup = fraudGroup.getRoutingGroup();
            if (fraudGroupsRoutingGroup != null)
            {
                savedSGRoutingGroupMap.put(new ImportKey(fraudGroup), fraudGroupsRoutingGroup);
                fraudGroup.setRoutingGroup(null);
            }

            // suppression group
            ScenarioGroup fraudGroupsSuppressionGroup = fraudGroup.getSuppressionGroup();
            if (fraudGroupsSuppressionGroup != null)
            {
                savedSGSuppressionGroupMap.put(new ImportKey(fraudGroup), fraudGroupsSuppressionGroup);
                fraudGroup.setSuppressionGroup(null);
            }
        }
    }

    /**
     * Walks the scenarios of the groups gathered above, records their references under keys of
     * group name, purpose and scenario name, and clears them on the uploaded objects; scenarios in
     * other groups keep their references.
     */
    private void collectOriginalRoutingAndSuppressionForScenarios(Map<ImportKey, ScenarioGroup> savedScenarioRoutingGroupMap,
                                                                  Map<ImportKey, ScenarioGroup> savedScenarioSuppressionGroupMap,
                                                                  Set<ScenarioGroup> fraudAndSecondPassGroupSet)
    {
        for (ScenarioGroup fraudGroup : fraudAndSecondPassGroupSet)
        {
            for (Scenario fraudScenario : fraudGroup.getScenarios())
            {
                // routing group
                ScenarioGroup fraudScenariosRoutingGroup = fraudScenario.getRoutingGroup();
                if (fraudScenariosRoutingGroup != null)
                {
                    savedScenarioRoutingGroupMap.put(new ImportKey(fraudScenario), fraudScenariosRoutingGroup);
                    fraudScenario.setRoutingGroup(null);
                }

                // suppression group
                ScenarioGroup fraudScenariosSuppressionGroup = fraudScenario.getSuppressionGroup();
                if (fraudScenariosSuppressionGroup != null)
                {
                    savedScenarioSuppressionGroupMap.put(new ImportKey(fraudScenario), fraudScenariosSuppressionGroup);
                    fraudScenario.setSuppressionGroup(null);
                }
            }
        }
    }

    // Returns the first scenario group of the project matching the key's group name and purpose.
    private ScenarioGroup getFirstSGWithName(Project project, ImportKey importKey)
    {
        // A match needs both the name and the purpose; with duplicate groups, the set's iteration
        // order decides which one is returned.
        if ((project == null) || (importKey == null))
        {
            return null;
        }

        Set<ScenarioGroup> scenarioGroupSet = project.getScenarioGroups();
        for (ScenarioGroup sg : scenarioGroupSet)
        {
            if (sg.getScenarioGroupNm().equals(importKey.getScenarioGroupName()) &&
                    sg.getScenarioGroupPurposeCd().equals(importKey.getScenarioGroupPurposeCd()))
            {
                return sg;
            }
        }
        return null;
    }

    // Returns the first scenario of the group matching the key's scenario name.
    private Scenario getFirstSWithName(ScenarioGroup sg, ImportKey importKey)
    {
        // A null group from getFirstSGWithName passes through here as a null result, so callers
        // only need to check the scenario.
        if ((sg == null) || (importKey == null))
        {
            return null;
        }

        Set<Scenario> scenarioSet = sg.getScenarios();
        for (Scenario s : scenarioSet)
        {
            if (s.getScenarioNm().equals(importKey.getScenarioName()))
            {
                return s;
            }
        }
        return null;
    }

    /**
     * Identifies a group or scenario by names alone, so a reference recorded on the uploaded
     * objects can be found again in the graph returned by the first save. A key built from a group
     * leaves scenarioName null.
     */
    class ImportKey
    {
        private String scenarioGroupName;
        private String scenarioGroupPurposeCd;
        private String scenarioName;

        ImportKey(ScenarioGroup scenarioGroup)
        {
            this.scenarioGroupName = scenarioGroup.getScenarioGroupNm();
            this.scenarioGroupPurposeCd = scenarioGroup.getScenarioGroupPurposeCd();
        }

        ImportKey(Scenario scenario)
        {
            // Reads the scenario's owning group, which must be set, or this throws
            // NullPointerException.
            this.scenarioGroupName = scenario.getScenarioGroup().getScenarioGroupNm();
            this.scenarioGroupPurposeCd = scenario.getScenarioGroup().getScenarioGroupPurposeCd();
            this.scenarioName = scenario.getScenarioNm();
        }

        String getScenarioGroupName()
        {
            return scenarioGroupName;
        }

        String getScenarioGroupPurposeCd()
        {
            return scenarioGroupPurposeCd;
        }

        String getScenarioName()
        {
            return scenarioName;
        }

        @Override
        public boolean equals(Object o)
        {
            // Equality and hash both come from the field values by reflection, so keys made from
            // different objects with equal names and purpose are equal and work as HashMap keys.
            return EqualsBuilder.reflectionEquals(this, o);
        }

        @Override
        public int hashCode()
        {
            return HashCodeBuilder.reflectionHashCode(this);
        }
    }

}
