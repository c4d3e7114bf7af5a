/*
 * Holds a facet's type, key, formatted key and validity flag; hasMissings starts false and changes
 * only through setHasMissings.
 */
package com.ralnoro.sso.fraud.webapp.entities.facets;

public class Facet {
	private String formattedKey;
    private String type;
    private String key;
    private Boolean valid;
    private Boolean hasMissings;
    
    /**
     * The formattedType argument is stored as formattedKey and returned by getFormattedKey.
     */
    public Facet(String type, String key, String formattedType, Boolean isValid) {
    	this.type = type;
    	this.key = key;
    	this.formattedKey = formattedType;
    	this.valid = isValid;
    	this.hasMissings = false;
    }
    
    public void setHasMissings(Boolean hasMissings) {
    	this.hasMissings = hasMissings;
    }
    
    public String getType() {
    	return type;
    }
    
    public Boolean getValid() {
		return valid;
	}
    
    public String getKey() {
    	return key;
    }
    
    public String getFormattedKey() {
    	return formattedKey;
    }
}
