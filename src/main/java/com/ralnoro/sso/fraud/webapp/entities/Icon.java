/*
 * Holds an icon's file name, label resource name and label text, each starting as an empty string;
 * the three-argument constructor keeps that empty default for any null argument.
 */
package com.ralnoro.sso.fraud.webapp.entities;

/**
 *  Icon file name and label pair.
 *
 */
public class Icon {

private String filename = "";
private String nldname = "";
private String label = "";

public Icon(){}

public Icon(String filename, String labelResourceName, String label) {
    if (filename != null) {
        this.filename = filename;
    }
    if (labelResourceName != null) {
        this.nldname = labelResourceName;
    }
    if (label != null) {
        this.label = label;
    }
}

public String getFilename() {
    return this.filename;
}
/**
 * Unlike the constructor, the setters store null as given.
 */
public void setFilename(String filename) {
    this.filename = filename;
}
public String getNldname() {
    return this.nldname;
}
public void setNldname(String nldname) {
    this.nldname = nldname;
}
public String getLabel() {
    return this.label;
}

public void setLabel(String label) {
    this.label = label;
}
}
