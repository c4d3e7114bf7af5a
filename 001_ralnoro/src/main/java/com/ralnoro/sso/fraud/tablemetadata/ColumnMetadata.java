/*
 * Holds the display settings for one table column: name, label, data type, alignment, format spec,
 * facet search options, currency formatter and minimum width. TableMetadataFactory fills it in,
 * and toString lists every field for logging.
 */
package com.ralnoro.sso.fraud.tablemetadata;

public class ColumnMetadata {
    private String columnName;
    private String columnDisplayName;
    private String dataType;
    /**
     * The default "center" stays in place when setJustification receives null or an empty string,
     * which is what TableMetadataFactory passes when the justification tag is absent.
     */
    private String justification = "center";
    private String formatSpec;
    /**
     * False unless set; when true, TableMetadataFactory also adds the column name to the table's
     * facet fields.
     */
    private boolean includeFacetSearch;
    private String facetSearchType;
    /**
     * TableMetadataFactory sets this only for columns whose data type is "currency", looked up by
     * format spec; it stays null for every other type.
     */
    private FlexCurrencyFormatter currencyFormatter;
    /**
     * Boxed so that null can mean no minimum width; TableMetadataFactory leaves it null when
     * min_width is absent, empty or not an integer.
     */
    private Integer minWidth;
    /**
     * Also defaults to "center", but setHeaderJustification stores whatever it receives, so an
     * empty string replaces the default.
     */
    private String headerJustification = "center";

    public String getColumnName() {
        return columnName;
    }
    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }
    public String getDataType() {
        return dataType;
    }
    public void setDataType(String datatype) {
        this.dataType = datatype;
    }
    public String getJustification() {
        return justification;
    }
    public void setJustification(String justification) {
        // Null or empty input is ignored. For example, setJustification("") keeps "center", while
        // setJustification("right") stores "right".
        if (justification == null || justification.length() == 0)
            return;
        this.justification = justification;
    }
    public String getFormatSpec() {
        return formatSpec;
    }
    public void setFormatSpec(String formatspec) {
        this.formatSpec = formatspec;
    }
    public boolean isIncludeFacetSearch() {
        return includeFacetSearch;
    }
    public void setIncludeFacetSearch(boolean includeFacetSearch) {
        this.includeFacetSearch = includeFacetSearch;
    }
    public String getFacetSearchType() {
        return facetSearchType;
    }
    public void setFacetSearchType(String facetSearchType) {
        this.facetSearchType = facetSearchType;
    }
    public FlexCurrencyFormatter getCurrencyFormatter() {
        return currencyFormatter;
    }
    public void setCurrencyFormatter(FlexCurrencyFormatter currencyFormatter) {
        this.currencyFormatter = currencyFormatter;
    }
    public String getColumnDisplayName() {
        return columnDisplayName;
    }
    public void setColumnDisplayName(String columnDisplayName) {
        this.columnDisplayName = columnDisplayName;
    }
    public Integer getMinWidth() {
        return minWidth;
    }
    public void setMinWidth(Integer minWidth) {
        this.minWidth = minWidth;
    }
    public String getHeaderJustification() {
        return headerJustification;
    }
    public void setHeaderJustification(String headerJustification) {
        this.headerJustification = headerJustification;
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ColumnMetadata [columnName=");
        builder.append(columnName);
        builder.append(", columnDisplayName=");
        builder.append(columnDisplayName);
        builder.append(", dataType=");
        builder.append(dataType);
        builder.append(", justification=");
        builder.append(justification);
        builder.append(", formatSpec=");
        builder.append(formatSpec);
        builder.append(", includeFacetSearch=");
        builder.append(includeFacetSearch);
        builder.append(", facetSearchType=");
        builder.append(facetSearchType);
        builder.append(", currencyFormatter=");
        builder.append(currencyFormatter);
        builder.append(", minWidth=");
        builder.append(minWidth);
        builder.append(", headerJustification=");
        builder.append(headerJustification);
        builder.append("]");
        return builder.toString();
    }



}
