package com.ralnoro.sso.fraud.webapp.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A PlugIn is another client UI Element that can be selected by
 * a user.  In addition, the server side can indicate which of the available
 * Plugins should be presented for certain views in certain circumstances.
 *
 *
 */
public class Plugin
{

    private List<Matcher> matchers;

    private String path;

    private String name;

    private String title;

    private boolean mobileUnsupported;

    private boolean hidden;

    /**
     * Type of plugin, e.g. "customdetailsview"; null when the plugin file gives none.
     */
    private String type;

    /**
     * Leaves matchers null, so addMatcher needs the two-argument constructor.
     */
    public Plugin(){}

    public Plugin(String name, String path)
    {
        this.path = path;
        this.name = name;
        matchers = new ArrayList<Matcher>();
    }

    public void addMatcher(String context, String entityType, String role,
            String view)
    {
        matchers.add(new Matcher(context, entityType, role, view));
    }

    /**
     * Returns the live list, and callers' changes affect this plugin.
     */
    public List<Matcher> getMatchers()
    {
        return matchers;
    }

    public String getPath()
    {
        return path;
    }

    public String getName()
    {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One-way switch: nothing here sets mobile support back on.
     */
    public void noMobileSupport() {
        this.mobileUnsupported = true;
    }

    /**
     * Is the mobile view supported?
     *
     * @return boolean
     */
    public boolean isMobileSupported() {
        return !this.mobileUnsupported;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getType() {
        return type;
    }

}
