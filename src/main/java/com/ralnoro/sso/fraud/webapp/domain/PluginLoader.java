/*
 * Parses a JSON array of Plugin objects and filters it against a request's context, entity type,
 * role, view, mobile flag and hidden flag. File contents are read whole, from a URL-backed file or
 * from a stream, and passed to getPlugins. That result is then given to getMatchedPlugins as
 * allPlugins. The class keeps no state between calls.
 */
package com.ralnoro.sso.fraud.webapp.domain;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralnoro.sso.fraud.webapp.entities.Matcher;
import com.ralnoro.sso.fraud.webapp.entities.Plugin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class PluginLoader {
	
	/**
	 * A parse failure is logged as a warning and gives an empty array instead of an exception.
	 */
	public Plugin[] getPlugins(String fileContents) {
		try {
			Gson gson = new Gson(); 
			return gson.fromJson(fileContents, Plugin[].class);
		} catch (JsonParseException e) {
			Logger.getLogger(PluginLoader.class).warn("couldn't load plugin file: " + e.getMessage());
		}
		return new Plugin[0];
	}
	
	/**
	 * A plugin is kept when its type passes typeFilter (null or "*" lets any type through), its
	 * flags pass, and at least one matcher accepts the request; the result keeps the order of
	 * allPlugins.
	 */
	public Plugin[] getMatchedPlugins(String context, String actionableEntityType, String role, String view, boolean supportMobile, boolean onlyHidden, Plugin[] allPlugins, String typeFilter) {
		List<Plugin> plugins = new ArrayList<Plugin>();
		
		if (allPlugins == null)
			return new Plugin[0];
		
		for (Plugin plugin : allPlugins) {
			if ((typeFilter != null && !typeFilter.equals("*")) && (plugin.getType() == null || !plugin.getType().equals(typeFilter)))  {
				continue;
			}
			
			// The two hidden clauses together require isHidden() to equal onlyHidden, and a
			// request with supportMobile set drops plugins without mobile support.
			if ((plugin.isMobileSupported() || !supportMobile) && (onlyHidden || !plugin.isHidden()) &&  (!onlyHidden || plugin.isHidden())) {
				for (Matcher matcher : plugin.getMatchers()) {
					{ //check excludes
						// An exact match of context against any exclude skips only this matcher,
						// so a later matcher of the same plugin can still match.
						boolean excluded = false;
						if (matcher.getExcludes() != null ) {
							for (String exclude : matcher.getExcludes()) {
								if (context.equals(exclude)) {
									excluded = true;
									break;
								}
							}
						}
						
						if (excluded)
							continue;
					}
					
					// Each pattern must match the whole input, for example "user.*" accepts
					// "userAccount" but not "adminUser"; "*" skips the test, as does a null
					// actionableEntityType.
					if (actionableEntityType != null && !matcher.getEntityType().equals("*")) {
						Pattern pattern = Pattern.compile(matcher.getEntityType());
					   if (!pattern.matcher(actionableEntityType).matches()) {
					     	continue;
					   }
					}
					  
					if (!matcher.getContext().equals("*")) {
						Pattern pattern = Pattern.compile(matcher.getContext());
					   if (!pattern.matcher(context).matches()) {
					     	continue;
					   }
					}
					
					if (!matcher.getRole().equals("*")) {
						Pattern pattern = Pattern.compile(matcher.getRole());
					   if (!pattern.matcher(role).matches()) {
					     	continue;
					   }
					}
					
					if (!matcher.getView().equals("*")) {
						Pattern pattern = Pattern.compile(matcher.getView());
						if (!pattern.matcher(view).matches()) {
					     	continue;
						}
					}
					// Added once, at its first matching matcher.
					plugins.add(plugin);
					break;
				}
			}
		}
		return plugins.toArray(new Plugin[0]);
	}
	
	public String loadPluginFileContents(URL file) throws URISyntaxException, FileNotFoundException {
		File fileHandle = new File(file.toURI());
		Scanner scanner = new Scanner(fileHandle);
		try {
			// With the \\Z delimiter, next() returns everything up to the end of input as one
			// token.
			return scanner.useDelimiter("\\Z").next();
		} finally {
			scanner.close();
		}
	}
	
	public String loadPluginFileContents(InputStream file) throws URISyntaxException, FileNotFoundException {
		return new Scanner(file).useDelimiter("\\Z").next();
	}
}
