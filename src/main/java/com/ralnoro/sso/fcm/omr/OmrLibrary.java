package com.ralnoro.sso.fcm.omr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The POJO class for data exchange between {@link OmrProvider} and the UI
 * 
 */
public class OmrLibrary implements Serializable {
    /**
     * Property reference for sorting on client.
     */
    public static final String SORT_PROPERTY="getLibraryName";
    private String libraryName;
    private String libref;
    private String engine;
    
    /**
     * Raw type; MdQueryUtil fills it with OmrTable elements sorted by table name. Null until set.
     */
    private Collection omrTables;
    
    /**
     * 
     * @return String
     */
    public String getLibraryName() {
        return libraryName;
    }

    
    /**
     * @param libraryName set Library Name
     */
    public void setLibraryName(String libraryName) {
        this.libraryName = libraryName;
    }

    
    /**
     * @return Collection
     */
    public Collection getOmrTables() {
        return omrTables;
    }

    
    /**
     * @param omrTables The omrTables to set.
     */
    public void setOmrTables(Collection omrTables) {
        this.omrTables = omrTables;
    }

    
    /**
     * 
     * Get Libref
     * @return String
     */
    public String getLibref() {
        return libref;
    }

    
    /**
     * Set Libref
     * @param libref The libref to set.
     */
    public void setLibref(String libref) {
        this.libref = libref;
    }

    
    /**
     * Get Library Reference Engine
     * @return String
     */
    public String getEngine() {
        return engine;
    }

    
    /**
     * Set Library Reference Engine
     * @param engine The engine to set.
     */
    public void setEngine(String engine) {
        this.engine = engine;
    }
    
    /**
     * Generic Return for DynaTree WebUI Build
     * @return Collection of children for Dynatree
     */
    public Collection getChildren() {
    	// Returns the same collection as getOmrTables, not a copy, and null when no tables were
    	// set.
    	return getOmrTables();
    }
    
    /**
     * Generic Set for DynaTree WebUI Build; ignores its argument.
     * @param children
     */
    public void setChildren(Collection children) {
    }
    
    @Override
    public String toString() {
        // Copying into a new list lets a null omrTables be reported as 0 tables.
        Collection tableCollection = new ArrayList();
        if (omrTables != null)
        {
            tableCollection.addAll(omrTables);
        }
        return "OmrLibrary [libraryName=" + libraryName + ", " +
        		"libref=" + libref + ", " +
        		"engine=" + engine + ", " +
        		"#_of_omrTables=" + tableCollection.size() 
        		+ "]";
    }
}
