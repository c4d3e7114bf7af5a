package com.ralnoro.sso.fraud.webapp.entities;

import java.util.List;

/**
 * A Matcher is used to establish whether a particular PlugIn should be included
 * in the set the user interface presents to the user to choose from.  The
 * following criteria are matched:
 *
 *  - The defining Context (or a 'wild card') of the target Context being viewed
 *  - The defining type of entity of the target entity in view
 *  - The current user's Role
 *  - The view the user is in (typically a PlugIn or maybe SNA, etc)
 *
 */
public class Matcher
{

    /**
     * Context (or !context) under which this Matcher should apply
     * to a PlugIn being shown to a user.
     *
     */
    private String context;

    /**
     * Entity type (or !entityName) under which this Matcher should apply
     * to a PlugIn being shown to a user.
     *
     */
    private String entityType;

    /**
     * Role that the current user must have in order for the Matcher to be
     * applied.
     *
     */
    private String role;

    /**
     * View a user must be in in order for a Matcher to match a PlugIn.
     *
     */
    private String view;

    /**
     * Contexts in which this Matcher never applies; null when none are given.
     */
    private List<String> excludes;

    /**
     * Leaves all four criteria null, and the getters then return null. No setters exist.
     */
    public Matcher(){}

    /**
     * Values are stored exactly as given, with no null or format check. Plugin.addMatcher creates
     * instances through this constructor.
     */
    public Matcher(String context, String entityType, String role, String view)
    {
        this.context = context;
        this.entityType = entityType;
        this.role = role;
        this.view = view;
    }

    public String getContext()
    {
        return context;
    }

    public String getEntityType()
    {
        return entityType;
    }

    public String getRole()
    {
        return role;
    }

    public String getView()
    {
        return view;
    }

    public List<String> getExcludes()
    {
        return excludes;
    }
}
