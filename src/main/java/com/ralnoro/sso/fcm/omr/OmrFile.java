package com.ralnoro.sso.fcm.omr;

import java.io.Serializable;
import java.util.Collection;

/**
 * A file or directory of the file service. A listed directory holds its entries in omrFiles.
 */
public class OmrFile implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Getter names to sort entries on: type first ("DIRECTORY" before "FILE"), then file name.
     */
    public static final String[] SORT_PROPERTIES = { "getType", "getFileName" };

    private String absoluteName;
    private String fileName;
    private String filePath;
    private String parentPath;
    /**
     * "DIRECTORY" or "FILE".
     */
    private String type;
    /**
     * Null until set.
     */
    private Collection<OmrFile> omrFiles;

    public String getAbsoluteName() {
        return absoluteName;
    }

    public void setAbsoluteName(String absoluteName) {
        this.absoluteName = absoluteName;
    }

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

    public Collection<OmrFile> getOmrFiles() {
        return omrFiles;
    }

    public void setOmrFiles(Collection<OmrFile> omrFiles) {
        this.omrFiles = omrFiles;
    }
}
