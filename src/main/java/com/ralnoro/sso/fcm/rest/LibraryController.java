/*
 * Serves the libraries endpoint by building a three-level tree from the injected OmrProvider.
 * getLibraries makes one TemplateLibraryRep per metadata library, setTables adds one
 * TemplateTableRep per table of that library, and setColumns adds one TemplateColumnRep per column
 * of that table. getAll wraps the finished list in a ResourceCollection with the library count and
 * returns it with status 200. The whole tree is built in one pass per request, so the response
 * holds every column of every table of every library.
 */
package com.ralnoro.sso.fcm.rest;

import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.sso.fcm.omr.OmrColumn;
import com.ralnoro.sso.fcm.omr.OmrLibrary;
import com.ralnoro.sso.fcm.omr.OmrTable;
import com.ralnoro.sso.fcm.providers.OmrProvider;
import com.ralnoro.sso.fcm.representation.TemplateColumnRep;
import com.ralnoro.sso.fcm.representation.TemplateLibraryRep;
import com.ralnoro.sso.fcm.representation.TemplateTableRep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * Used to list all libraries
 *
 *
 */
@Controller
@RequestMapping(value = "libraries")
public class LibraryController {
	private final Logger LOGGER = Logger.getLogger(LibraryController.class);

	@Autowired
	private OmrProvider OmrProvider;
	
	/**
	 * Gets all libraries
	 * @return libraries
	 * @throws Exception
	 */
	@RequestMapping(method = RequestMethod.GET, headers="!Accept-Item",
			produces = {"application/vnd.sas.sso.fcm.template.library+json", MediaType.APPLICATION_JSON_VALUE})
	@ResponseStatus(HttpStatus.OK)
	public ResponseEntity<ResourceCollection<TemplateLibraryRep>> getAll() throws Exception {
		ResourceCollection<TemplateLibraryRep> resourceCollection = new ResourceCollection<TemplateLibraryRep>();
		List<TemplateLibraryRep> libraries = new ArrayList<TemplateLibraryRep>();
		libraries = getLibraries();
		resourceCollection.setItems(libraries);
		// The count covers top-level libraries only, not their tables or columns: two libraries
		// holding five tables give a count of 2.
		resourceCollection.setCount((long)libraries.size());
		return new ResponseEntity<ResourceCollection<TemplateLibraryRep>>(resourceCollection, HttpStatus.OK);
	}
	
	/**
	 * Fetch All Libraries
	 * @return List of libraries
	 */
	public List<TemplateLibraryRep> getLibraries(){
		List<TemplateLibraryRep> libraries = new ArrayList<TemplateLibraryRep> ();

		Collection<OmrLibrary> librariesProvider = OmrProvider.getOmrLibraries();
		for (OmrLibrary libraryProvider : librariesProvider) {

			TemplateLibraryRep library = new TemplateLibraryRep();
			library.setName(libraryProvider.getLibraryName());
			// The library's libref becomes the id of the representation.
			library.setId(libraryProvider.getLibref());

			// Tables, and through them columns, are attached before the library is added, so each
			// list entry is complete when it is returned.
			setTables(library, libraryProvider);

			libraries.add(library);
		}

		return libraries;
	}

	/**
	 * Sets the tables in the template library for each
	 *  library
	 * @param library
	 * @param libraryProvider
	 */
	public void setTables(TemplateLibraryRep library, OmrLibrary libraryProvider){
		// Iterated without a null check, so each library must supply a collection of tables,
		// possibly empty, and each table must likewise supply a collection of columns.
		Collection<OmrTable> omrTables = libraryProvider.getOmrTables();
		for (OmrTable table : omrTables){
			TemplateTableRep tableLibrary = new TemplateTableRep();
			tableLibrary.setName(table.getTableName());

			setColumns(tableLibrary, table);

			library.addTable(tableLibrary);
		}
	}

	/**
	 * Sets the columns in the template table object
	 *  under each table and library
	 * @param tableLibrary
	 * @param table
	 */
	public void setColumns(TemplateTableRep tableLibrary, OmrTable table){
		Collection<OmrColumn> omrColumns = table.getOmrColumns();
		for (OmrColumn column : omrColumns){
			TemplateColumnRep columnLibrary = new TemplateColumnRep();
			// The metadata type code is passed through as the column type, and the length goes
			// into variableFieldLenght.
			columnLibrary.setType(column.getColumnTypeCode());
			columnLibrary.setName(column.getColumnName());
			columnLibrary.setVariableFieldLenght(column.getColumnLength());

			tableLibrary.addColumn(columnLibrary);
		}
	}
}
