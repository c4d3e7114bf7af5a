/*
 * Exposes create, read, update and delete for Project entities through the injected
 * ObjectProvider, returning the entities themselves as JSON. Reads, updates and deletes first look
 * the project up by a primary key set on an example Project. When none is found they throw
 * NotFoundException, which RestErrorHandler turns into 404. Create and update reject a name that
 * matches another project's name, ignoring case, by throwing UnprocessableEntityException (422).
 * They then run ValidateEntity.Validate, and only after that hand the entity to
 * objectProvider.process, whose returned object is sent back. The name checks load every project,
 * so their cost grows with the number of projects.
 */
package com.ralnoro.sso.fcm.rest;

import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.sso.fcm.beans.hib.Project;
import com.ralnoro.sso.fcm.i18n.Messages;
import com.ralnoro.sso.fcm.providers.ObjectProvider;
import com.ralnoro.sso.fcm.representation.ProjectSummaryRep;
import com.ralnoro.sso.fcm.rest.exception.NotFoundException;
import com.ralnoro.sso.fcm.rest.exception.UnprocessableEntityException;
import com.ralnoro.sso.fcm.validation.ValidateEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Handles GET, PUT, POST, and DELETE requests for Projects
 *
 */
@Controller
@RequestMapping(value="projects")
public class ProjectController {
	private final Logger LOGGER = Logger.getLogger(ProjectController.class);

	/**
	 * Message key looked up in Messages for the current locale when a name clash is found.
	 */
	private static final String PROJECT_NAME_DUPLICATED = "Project.Panel.Section.Project.Information.Field.Project.Name.Duplicate.Error.txt";

	@Autowired
	private ObjectProvider objectProvider;

	/**
	 * Gets a list of projects names
	 * @return a list of projects names
	 * @throws Exception
	 */
	@RequestMapping(method = RequestMethod.GET, headers="!Accept-Item", produces = {
			"application/vnd.sas.sso.fcm.project.summary+json", MediaType.APPLICATION_JSON_VALUE})
	public ResponseEntity<ResourceCollection<ProjectSummaryRep>> getAll() throws Exception {
		ResourceCollection<ProjectSummaryRep> resourceCollection = new ResourceCollection<ProjectSummaryRep>();
		List<ProjectSummaryRep> projectSummaryReps = new ArrayList<ProjectSummaryRep>();
		List<Project> projects = objectProvider.findAll(new Project());
		// When the list is null or empty, the collection is returned with neither items nor count
		// set, still with status 200.
		if (CollectionUtils.isNotEmpty(projects)) {
			for (Project p : projects) {
				ProjectSummaryRep projectSummaryRep = new ProjectSummaryRep();
				projectSummaryRep.setId(p.getPrimarySk());
				projectSummaryRep.setName(p.getProjectNm());
				projectSummaryRep.setDescription(p.getProjectDesc());
				projectSummaryRep.setCreatedUserId(p.getCreatedUserId());
				projectSummaryRep.setModifiedUserId(p.getModifiedUserId());
				projectSummaryReps.add(projectSummaryRep);
			}
			resourceCollection.setItems(projectSummaryReps);
			resourceCollection.setCount((long) projectSummaryReps.size());
		}
		return new ResponseEntity<ResourceCollection<ProjectSummaryRep>>(resourceCollection, HttpStatus.OK);
	}


	///// This method will check out if a project is duplicated
	///// POST requests -> use this method
	///// EDIT requests -> please use the logic within updateProject
	protected boolean isNameDuplicated(String projectName) throws UnprocessableEntityException{
		List<Project> projects = objectProvider.findAll(new Project());
		if (CollectionUtils.isNotEmpty(projects)) {
			for (Project p : projects) {
				String currentName = p.getProjectNm();
				if (currentName.equalsIgnoreCase(projectName)){
					return true;
				}
			}
		}

		return false;
	}
	// Edit requests for project form
	protected boolean isNameDuplicated(String projectName, Long projectId) throws UnprocessableEntityException{
		List<Project> projects = objectProvider.findAll(new Project());
		if (CollectionUtils.isNotEmpty(projects)) {
			for (Project p : projects) {
				String currentName = p.getProjectNm();
				Long currentId = p.getPrimarySk();
				if (currentName.equalsIgnoreCase(projectName) && !currentId.equals(projectId)){
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Gets a single project by id
	 * @param projectId the id of the project
	 * @return a project
	 * @throws Exception
	 */
	@RequestMapping(value = "/{projectId}", method = RequestMethod.GET, headers="!Accept-Item", produces = {
			"application/vnd.sas.sso.fcm.project+json", MediaType.APPLICATION_JSON_VALUE})
	@ResponseBody
	@ResponseStatus(HttpStatus.OK)
	public ResponseEntity<Project> getProject(@PathVariable("projectId") Long projectId) throws Exception{
		// The example carries just the path id for findObjectByKey. A null result leads to
		// NotFoundException, with the id formatted into the localized message.
		Project exampleProject = new Project();
		exampleProject.setPrimarySk(projectId);

		Project project = objectProvider.findObjectByKey(exampleProject);

		if (project != null) {
			return new ResponseEntity<Project>(project, HttpStatus.OK);
		} else {
			throw new NotFoundException( Messages.get("Project.not.found.fmt", LocaleHolder.get(), new Object[]{projectId}));
		}
	}

	/**
	 * Update an existing project by project id
	 * @param projectReceived
	 * @param projectId
	 * @return response code 200: success, 404: client error, 500 server error
	 * @throws Exception
	 */
	@RequestMapping(method = RequestMethod.PUT, value = "/{projectId}",
			produces = {"application/vnd.sas.sso.fcm.project+json", MediaType.APPLICATION_JSON_VALUE},
			consumes = {"application/vnd.sas.sso.fcm.project+json", MediaType.APPLICATION_JSON_VALUE})
	@ResponseStatus(HttpStatus.OK)
	public ResponseEntity<Project> updateProject( @RequestBody Project projectReceived,
			@PathVariable("projectId") Long projectId) throws Exception{
		
		Project project = new Project();
		project.setPrimarySk(projectId);
		
		// Existence is checked first, so an unknown id gives 404 before the name is examined or
		// the body is validated.
		Project projectFound = objectProvider.findObjectByKey(project);
		if (projectFound != null){
			if (isNameDuplicated(projectReceived.getProjectNm(), projectId)){ // check duplicate in name
				// throw an exception when name duplicated
				throw new UnprocessableEntityException(Messages.get(PROJECT_NAME_DUPLICATED, LocaleHolder.get()));
			}
			// Validation runs after the duplicate check, so a clashing name is reported with the
			// duplicate message even when other fields would also fail validation.
			ValidateEntity.Validate(projectReceived);

			// The path id overwrites any id in the request body, so the update always targets the
			// project named in the URL.
			projectReceived.setPrimarySk(projectId);
			// The object returned by process, not the request body, is sent back.
			Project projectUpdated = objectProvider.process(projectReceived);
			return new ResponseEntity<Project>(projectUpdated, HttpStatus.OK);
		} else {
			throw new NotFoundException( Messages.get("Project.not.found.fmt",LocaleHolder.get(), new Object[]{projectId}));
		}
	}

	/**
	 * Create a new project and receive the successfully created project
	 * @param project
	 * @return the created project
	 * @throws Exception
	 */
	@RequestMapping(method = RequestMethod.POST,
			produces = {"application/vnd.sas.sso.fcm.project+json", MediaType.APPLICATION_JSON_VALUE},
			consumes = {"application/vnd.sas.sso.fcm.project+json", MediaType.APPLICATION_JSON_VALUE})
	public ResponseEntity<Project> create(@RequestBody Project project) throws Exception{
		// Only the name is checked here; a clash stops creation before validation or persistence.
		if (isNameDuplicated(project.getProjectNm())){ // check duplicate in name
			// throw an exception when name duplicated
			throw new UnprocessableEntityException(Messages.get(PROJECT_NAME_DUPLICATED, LocaleHolder.get()));
		}

		ValidateEntity.Validate(project);

		Project projectCreated = objectProvider.process(project);

		HttpHeaders headers = new HttpHeaders();
		// Location is built from the id of the stored project, so id 42 gives /projects/42, and
		// the response uses status 201.
		headers.add("Location", String.format("/projects/%s", projectCreated.getPrimarySk()));
		return new ResponseEntity<Project>(projectCreated, headers, HttpStatus.CREATED);
		
	}

	/**
	 * Delete a single project by project id
	 * @param projectId
	 * @return response code 204: success, 404: client error, 500 server error
	 * @throws Exception
	 */
	@RequestMapping(method = RequestMethod.DELETE, value = "/{projectId}")
	public ResponseEntity<Void> delete( @PathVariable("projectId") Long projectId) throws Exception{
		Project project = new Project();
		project.setPrimarySk(projectId);
		
		Project projectFound = objectProvider.findObjectByKey(project);
		if (projectFound != null){
			// A false result from delete means the project was found but not removed. That case is
			// answered with 500 and no body rather than with an exception.
			Boolean isProjectDeleted = objectProvider.delete(projectFound);
			if (isProjectDeleted.booleanValue() == true){
			return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
			}
			else
			{
				return new ResponseEntity<Void>(HttpStatus.INTERNAL_SERVER_ERROR);
			}
		} else {
			throw new NotFoundException( Messages.get("Project.not.found.fmt", LocaleHolder.get(), new Object[]{projectId}));
		}
	}
}
