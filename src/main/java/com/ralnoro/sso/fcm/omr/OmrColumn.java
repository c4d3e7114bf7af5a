/*
 * Holds five column attributes as plain serializable fields, each with a getter and setter that
 * store or return the value as given, with no checks, defaults or derived values.
 */
package com.ralnoro.sso.fcm.omr;

import java.io.Serializable;

/**
 * A column of an {@link OmrTable}, as read from the metadata server.
 */
public class OmrColumn implements Serializable {

    /**
     * Keeping this value fixed lets serialized instances stay readable as long as the field layout
     * remains compatible.
     */
    private static final long serialVersionUID = 1L;

    private String columnName;
    private String columnLabel;
    /**
     * A boxed Integer, so it stays null until set, and callers unboxing it must check for null
     * first.
     */
    private Integer columnLength;
    private String columnFormat;
    private String columnTypeCode;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnLabel() {
        return columnLabel;
    }

    public void setColumnLabel(String columnLabel) {
        this.columnLabel = columnLabel;
    }

    public Integer getColumnLength() {
        return columnLength;
    }

    public void setColumnLength(Integer columnLength) {
        this.columnLength = columnLength;
    }

    public String getColumnFormat() {
        return columnFormat;
    }

    public void setColumnFormat(String columnFormat) {
        this.columnFormat = columnFormat;
    }

    public String getColumnTypeCode() {
        return columnTypeCode;
    }

    public void setColumnTypeCode(String columnTypeCode) {
        this.columnTypeCode = columnTypeCode;
    }
}
