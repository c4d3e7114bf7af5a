/*
 * Holds one facet's type, key, formatted key and validity flag, all set in the constructor and
 * only read back through getters, so an instance does not change after creation.
 */
package com.ralnoro.sso.fraud.webapp.entities.facets;

/**
 * All the attributes of a facet.
 *
 */

public class Facet {
    private String type;
    private String key;
    private String formattedKey;
    /**
     * Boxed Boolean, so getValid returns null when the constructor was given null.
     */
    private Boolean valid;

    public Facet(String type, String key, String formattedKey, Boolean valid)
    {
        this.type = type;
        this.key = key;
        this.formattedKey = formattedKey;
        this.valid = valid;
    }

    public String getType() {
        return this.type;
    }

    public Boolean getValid() {
        return this.valid;
    }

    public String getKey() {
        return this.key;
    }

    public String getFormattedKey() {
        return this.formattedKey;
    }

}
