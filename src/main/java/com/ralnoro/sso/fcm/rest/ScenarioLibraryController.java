package com.ralnoro.sso.fcm.rest;

import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.sso.fcm.i18n.Messages;
import com.ralnoro.sso.fcm.omr.OmrFile;
import com.ralnoro.sso.fcm.providers.OmrProvider;
import com.ralnoro.sso.fcm.representation.ScenarioLibraryRep;
import com.ralnoro.sso.fcm.rest.exception.BadRequestException;
import com.ralnoro.sso.fcm.rest.exception.NotFoundException;
import com.ralnoro.sso.fcm.rest.util.ResponseEntityUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

/*
 * Get the available scenario library contents from the OMR.
 *
 * Example URIs:
 *    .../fcm/scenarioLibraries
 *    .../fcm/scenarioLibraries/SAS_System
 *    .../fcm/scenarioLibraries/SAS_System~2FAML_PATTERNS
 */
@Controller
@RequestMapping(value="scenarioLibraries")
public class ScenarioLibraryController {
    
    private static final String UNIX_SEPARATOR = "/";
    
    
    private final Logger LOGGER = Logger.getLogger(ScenarioLibraryController.class);
  
    @Autowired
    private OmrProvider provider;
    
    public static final String NOT_FOUND_ROOT_MSG = "Scenario.Library.not.found.txt";
    public static final String NOT_FOUND_PATH_MSG = "Scenario.Library.path.not.found.fmt";
    public static final String BAD_REQUEST_PATH_MSG = "Scenario.Library.bad.request.path.empty.txt";
        
    public static final String CHARSET_UTF_8 = "UTF-8";
    public static final String SCENARIO_LIB_EXTENSION = "sas";
    
    /**
     * This method will return the content of the SAS Repository Library root folder
     * 
     * @return a list of ScenarioLibraryRep
     * @throws Exception
     */
    @RequestMapping(method = RequestMethod.GET, headers = "!Accept-Item", 
        produces = { "application/vnd.sas.sso.fcm.scenario.library+json", "application/json" })
    public ResponseEntity<ResourceCollection<ScenarioLibraryRep>> getRoot() throws Exception {
        // for root there is no param : empty String
        List<ScenarioLibraryRep> rootContent = getDirectoryContent("");
        // The root request has no path variable, so it skips decoding and validation.
        return ResponseEntityUtils.getInstance().prepareForCollection(rootContent);
    }
    
    /**
     * This method will return the content of a given node
     * 
     * @param path the encoded URI of the selected node
     * @return a list of ScenarioLibraryRep
     * @throws Exception
     */
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    @RequestMapping(value = "/{path:.+}", method = RequestMethod.GET, headers = "!Accept-Item", 
        produces = { "application/vnd.sas.sso.fcm.scenario.library+json", "application/json" })
    public ResponseEntity<ResourceCollection<ScenarioLibraryRep>> getFiles(
        @PathVariable("path") String path) throws Exception {
        
        // Decoding and the parent-directory check run before the repository is queried.
        String decodedPath = decodeAndValidatePath(path);
        List<ScenarioLibraryRep> content = getDirectoryContent(decodedPath);
        return ResponseEntityUtils.getInstance().prepareForCollection(content);
    }
    
    /**
     * This method will get the content of a given directory with a defined root URL
     * 
     * 
     * @param path - relative path of the directory to retrieve content
     * @return a list of ScenarioLibraryRep
     * @throws NotFoundException. if anything goes wrong with the targeted path
     */
    private List<ScenarioLibraryRep> getDirectoryContent(String path) throws NotFoundException {
        // The root is resolved first, so a missing repository root reports the root-not-found
        // message rather than a path message.
        String scenarioLibraryRootPath = getScenarioLibraryRoot();
        path = ScenarioLibraryRep.removeLeadingSlash(path);
        // A blank path lists the root itself. Otherwise the path is joined to the root: root "R"
        // with "SAS_System/AML_PATTERNS" gives "R/SAS_System/AML_PATTERNS".
        String searchPath = StringUtils.isNotBlank(path) ? 
            scenarioLibraryRootPath + UNIX_SEPARATOR + path : scenarioLibraryRootPath;
        // get the top level list from the repository
        OmrFile dir = provider.listDirectory(searchPath, SCENARIO_LIB_EXTENSION);
        // return 404 if the targeted path has not been found in the repository
        if(null == dir) {
            LOGGER.warn("The path " + searchPath + " could not be found");
            // The client message carries only the relative path. The full repository path goes to
            // the log alone.
            throw buildNotFoundException(path);
        }
        // process the list of found files
        List<ScenarioLibraryRep> listedFilesRep = new ArrayList<>();
        Collection<OmrFile> files = dir.getOmrFiles();
        // A directory that exists but is empty yields an empty list, not a 404.
        if(CollectionUtils.isNotEmpty(files)) {
            for(OmrFile file : files) {
                // Each entry is built against the root path, not the search path.
                ScenarioLibraryRep fileRep = ScenarioLibraryRep.fromOmrFile(
                    scenarioLibraryRootPath, file);
                listedFilesRep.add(fileRep);
            }
        }
        return listedFilesRep;
    }

    /**
     * This method will create the NotFoundException with the appropriate message
     * 
     * 
     * @param path - (optional) path encapsulated in the message
     * @return the NotFoundException
     */
    private NotFoundException buildNotFoundException(String path) {
        return new NotFoundException(Messages.get(
            NOT_FOUND_PATH_MSG, LocaleHolder.get(), new Object[] {path}));
    }
    
    /**
     * This method creates the exception to return when encountering a bad URI
     * 
     * @return BadRequestException with appropriate message
     */
    private BadRequestException buildBadRequestException() {
        return new BadRequestException(Messages.get(
            BAD_REQUEST_PATH_MSG, LocaleHolder.get()));
    }
    
    
    /**
     * This method decodes the provided tree path.
     * The ~ character is replaced by % as % is not a valid URI char.
     * 
     * @param url - encoded path
     * @return decoded and validated path
     * @throws BadRequestException when the path cannot be decoded or refers to a parent directory
     */
    private String decodeAndValidatePath(String url) throws BadRequestException {
        try {
            // Every tilde becomes a percent sign before decoding, because a raw % cannot be sent
            // in the path segment. For example "SAS_System~2FAML_PATTERNS" becomes
            // "SAS_System%2FAML_PATTERNS" and decodes to "SAS_System/AML_PATTERNS". The replace
            // must run before decoding.
            String result = url.replace('~', '%');
            result = URLDecoder.decode(result, CHARSET_UTF_8);
            // Segments are checked after decoding and split on both slash and backslash, so an
            // encoded or padded ".." is still rejected before the path is joined to the repository
            // root.
            for (String segment : result.split("[/\\\\]")) {
                if ("..".equals(segment.trim())) {
                    throw buildBadRequestException();
                }
            }
            return result;
        } catch(UnsupportedEncodingException | IllegalArgumentException e) {
            // Java always supports UTF-8; this branch mainly handles malformed escape sequences.
            throw buildBadRequestException();
        }
    }
    
    /**
     * This method retrieves the SAS Repository root URL for the libraries
     * It will throw an exception if not found.
     * 
     * 
     * @return the repository root url for the scenario libraries
     * @throws NotFoundException
     */
    private String getScenarioLibraryRoot() throws NotFoundException{
        String scenarioLibrariesRootPath = provider.getRepositoryRootUrl();
        if(StringUtils.isBlank(scenarioLibrariesRootPath)) {
            throw new NotFoundException(Messages.get(NOT_FOUND_ROOT_MSG, LocaleHolder.get()));
        }
        return scenarioLibrariesRootPath;
    } 
}
