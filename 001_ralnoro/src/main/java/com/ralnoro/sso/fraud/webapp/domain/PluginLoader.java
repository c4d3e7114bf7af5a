/*
 * Reads plugin definitions and selects the ones that apply to a request. The
 * loadPluginFileContents overloads read a whole file or stream into one string, getPlugins turns
 * that JSON array into Plugin objects with Gson, and getMatchedPlugins filters them by mobile
 * support, hidden flag and regex matchers. No state is kept between calls.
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
     * A malformed JSON document is logged as a warning and yields an empty array instead of an
     * exception.
     */
    public Plugin[] getPlugins(String fileContents) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(fileContents, Plugin[].class);
        }catch (JsonParseException e) {
            Logger.getLogger(PluginLoader.class).warn("couldn't load plugin file: "+e.getMessage());
        }
        return new Plugin[0];
    }
    
    public Plugin[] getMatchedPlugins(String context, String actionableEntityType, String role, String view, boolean supportMobile, boolean onlyHidden, Plugin[] allPlugins) {
        List<Plugin> plugins = new ArrayList<>();
        for (Plugin plugin : allPlugins) {
            // The two hidden-flag terms together require plugin.isHidden() == onlyHidden: with
            // onlyHidden false only visible plugins pass, and with it true only hidden ones. When
            // supportMobile is true the plugin must also support mobile.
            if ((plugin.isMobileSupported() || !supportMobile) && (onlyHidden || !plugin.isHidden()) && (!onlyHidden || plugin.isHidden())) {
                for (Matcher matcher : plugin.getMatchers()) {
                    // Each matcher field is either "*" or a regex that must match the whole value,
                    // since matches() is used rather than find(). For example, "alert.*" accepts
                    // "alertCase". The entity type check alone is skipped when no entity type is
                    // given.
                    if (actionableEntityType != null && !matcher.getEntityType().equals("*")) {
                        Pattern pattern = Pattern.compile(matcher.getEntityType());
                        if (!pattern.matcher(actionableEntityType).matches()) {
                            continue;
                        }
                    }
                    // Unlike the entity type, context, role and view are not null-checked, so they
                    // must be non-null whenever the matcher's pattern is not "*".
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
                    
                    // A plugin is added once, at its first matching matcher, even when several
                    // matchers match.
                    plugins.add(plugin);
                    break;
                }
            }
        }
        
        // Matched plugins keep the order they had in allPlugins.
        return plugins.toArray(new Plugin[0]);
    }
    
    public String loadPluginFileContents(URL file) throws URISyntaxException, FileNotFoundException {
        File fileHandle = new File(file.toURI());
        try (Scanner scanner = new Scanner(fileHandle)) {
            // "\\Z" marks end of input, so next() returns the whole file as one token. An empty
            // file makes next() throw NoSuchElementException.
            String contents = scanner.useDelimiter("\\Z").next();
            return contents;
        }
    }
    
    public String loadPluginFileContents(InputStream file) throws URISyntaxException, FileNotFoundException {
        // Reads the stream the same way, as a single token up to end of input.
        String contents = new Scanner(file).useDelimiter("\\Z").next();
        return contents;
    }
}
