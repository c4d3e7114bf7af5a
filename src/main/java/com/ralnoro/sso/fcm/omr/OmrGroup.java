package com.ralnoro.sso.fcm.omr;

import java.io.Serializable;

/**
 * A metadata identity group as listed by {@link MdQueryUtil}: its name, the name to show (the name when
 * it has no display name) and its id.
 */
public class OmrGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String displayName;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
