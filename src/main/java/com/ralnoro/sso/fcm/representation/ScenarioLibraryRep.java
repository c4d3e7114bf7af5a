package com.ralnoro.sso.fcm.representation;

import com.ralnoro.sso.fcm.omr.OmrFile;

import java.util.Arrays;
import java.util.Iterator;

import org.apache.commons.lang.StringUtils;

/**
 * This class contains information about a scenario library.
 * 
 *
 */
public class ScenarioLibraryRep {

	public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.sso.fcm.scenario.library";
	public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";
	public static final String ACCEPT_TYPES = MEDIA_TYPE_JSON_VALUE;

	private String fileName;
	private String filePath;
	private String parentPath;
	private String type;
	
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public String getParentPath() {
		return parentPath;
	}
	public void setParentPath(String parentPath) {
		this.parentPath = parentPath;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Joins filePath and fileName with one slash, e.g. "c" and "d.sas" give "c/d.sas". A blank
	 * filePath yields fileName alone.
	 */
	public String getFullPath(){
		if (StringUtils.isNotBlank(getFilePath())) {
			return getFilePath().concat("/").concat(getFileName());
		}
		else return getFileName();
	}

	/**
	 * Transform a metadata OMR File into a ScenarioLibrary representation.
	 * 
	 * @param scenarioLibraryRootPath
	 * @param source
	 * @return a ScenarioLibraryRep item
	 */
	public static ScenarioLibraryRep fromOmrFile(String scenarioLibraryRootPath, OmrFile source) {
		// All three path fields are stripped against the same root; the type is copied unchanged.
		ScenarioLibraryRep output = new ScenarioLibraryRep();
		output.setFileName(stripFromPath(scenarioLibraryRootPath, source.getFileName()));
		output.setFilePath(stripFromPath(scenarioLibraryRootPath, source.getFilePath()));
		output.setParentPath(stripFromPath(scenarioLibraryRootPath, source.getParentPath()));
		output.setType(source.getType());
		return output; 
	}
	
	/**
	 * Removes the leading folders of the scenario library root path from the given path.
	 */
	private static String stripFromPath(String scenarioLibraryRootPath, String fullPath) {
		// Blank input, including null, is returned untouched. Example: root "/a/b" and
		// "/a/b/c/d.sas" give "c/d.sas".
		String newPath = fullPath;
		if (StringUtils.isBlank(fullPath)) {
			return newPath;
		}
		String[] scenarioLibraryPath = StringUtils.split(scenarioLibraryRootPath, "/");
		// A null or blank root skips the loop, so only a leading slash is removed.
		if (scenarioLibraryPath != null && scenarioLibraryPath.length > 0) {
			Iterator<String> it = Arrays.asList(scenarioLibraryPath).iterator();
			boolean hasMore = true;
			while (it.hasNext() && hasMore) {
				String folder = it.next();
				newPath = removeLeadingSlash(newPath);
				// Matching stops at the first root folder that does not lead the path as a whole
				// folder; the remaining text is kept from that point.
				if (newPath.equals(folder) || newPath.startsWith(folder + "/")){
					newPath = newPath.substring(folder.length());
				}
				else {
					hasMore = false;
				}
			}
		}
		return removeLeadingSlash(newPath);
	}
	
	/**
	 * Removes just one leading slash, so "//x" becomes "/x". The path must not be null.
	 */
	public static String removeLeadingSlash(String path){
		if (path.startsWith("/"))
			return path.replaceFirst("/", "");
		else return path;
	}
}
