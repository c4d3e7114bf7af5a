package com.ralnoro.sso.fraud.webapp.entities.measures;

/**
 * Object for binding the special property.
 *
 * e.g. 'property' : [Boolean]
 *
 */

public class SpecialPropertyObject {
    
    /**
     * Bean naming of isProperty and setProperty exposes this field as the "property" key shown
     * above.
     */
    private boolean property;
    
    public SpecialPropertyObject(boolean value) {
        this.property = value;
    }

    public boolean isProperty() {
        return property;
    }

    public void setProperty(boolean property) {
        this.property = property;
    }
}
