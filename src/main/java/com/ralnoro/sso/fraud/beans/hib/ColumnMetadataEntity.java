/*
 * JPA entity for one row of SNA_COLUMN_METADATA: a column's name, data type, facet-search settings
 * and minimum width. It belongs to one TableMetadataEntity and owns two sets of children,
 * ColumnDisplayEntity and ColorModelEntity, each mapped back through the child's columnMetadata
 * property. Both sets are fetched eagerly and every operation cascades to them, so loading, saving
 * or deleting a column metadata row carries its displays and color models along. Two string forms
 * exist: toString for debugging, and toStringForWarningMessage for short messages keyed by
 * database column names.
 */
package com.ralnoro.sso.fraud.beans.hib;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "SNA_COLUMN_METADATA")
public class ColumnMetadataEntity extends BaseEntity {

  private static final long serialVersionUID = -5695772505806284123L;

  /**
   * Primary key for column metadata. Maps to Hibernate primary key.
   */
  private Long primarySk;

  /**
   * Defines the name of the column.
   */
  private String columnName;

  /**
   * Defines the data type of the column.
   */
  private String datatype;

  /**
   * Defines whether to include the column in facet search.
   */
  private Character includeFacetSearch;

  /**
   * Defines the facet search type.
   */
  private String facetSearchType;

  /**
   * Defines the minimum column width required.
   */
  private String minWidth;

  private TableMetadataEntity tableMetadata;

  /**
   * Starts as an empty set so callers can add to it before any load; membership uses object
   * identity, because neither child class overrides equals or hashCode.
   */
  private Set<ColumnDisplayEntity> columnDisplays = new HashSet<ColumnDisplayEntity>();

  private Set<ColorModelEntity> colorModels = new HashSet<ColorModelEntity>();

  @Id
  @GeneratedValue(strategy = GenerationType.AUTO, generator = "snaColumnMetadataSeq")
  @SequenceGenerator(name = "snaColumnMetadataSeq", sequenceName = "SEQ_SNA_COLUMN_METADATA")
  @Column(name = "COLUMN_METADATA_SK", unique = true, nullable = false, precision = 10, scale = 0)
  public Long getPrimarySk() {
    return primarySk;
  }

  public void setPrimarySk(Long primarySk) {
    this.primarySk = primarySk;
  }

  @Column(name = "COLUMN_NM")
  public String getColumnName() {
    return columnName;
  }

  public void setColumnName(String columnName) {
    this.columnName = columnName;
  }

  @Column(name = "DATATYPE_NM")
  public String getDatatype() {
    return datatype;
  }

  public void setDatatype(String datatype) {
    this.datatype = datatype;
  }

  @Column(name = "INCLUDE_FACET_SEARCH_FLG")
  public Character getIncludeFacetSearch() {
    return includeFacetSearch;
  }

  public void setIncludeFacetSearch(Character includeFacetSearch) {
    this.includeFacetSearch = includeFacetSearch;
  }

  @Column(name = "FACET_SEARCH_TYPE")
  public String getFacetSearchType() {
    return facetSearchType;
  }

  public void setFacetSearchType(String facetSearchType) {
    this.facetSearchType = facetSearchType;
  }

  @Column(name = "MIN_WIDTH_SPEC")
  public String getMinWidth() {
    return minWidth;
  }

  public void setMinWidth(String minWidth) {
    this.minWidth = minWidth;
  }

  @ManyToOne
  @JoinColumn(name = "TABLE_METADATA_SK")
  public TableMetadataEntity getTableMetadata() {
    return tableMetadata;
  }

  public void setTableMetadata(TableMetadataEntity tableMetadata) {
    this.tableMetadata = tableMetadata;
  }

  /**
   * With cascade ALL, persisting or removing this entity does the same to each display in the set;
   * since the child owns the foreign key, each added display also needs setColumnMetadata(this).
   */
  @OneToMany(mappedBy = "columnMetadata", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
  public Set<ColumnDisplayEntity> getColumnDisplays() {
    return columnDisplays;
  }

  public void setColumnDisplays(Set<ColumnDisplayEntity> columnDisplays) {
    this.columnDisplays = columnDisplays;
  }

  /**
   * Uses the same cascade and eager loading as columnDisplays; removing a color model from this
   * set does not by itself delete it, since orphan removal is not enabled.
   */
  @OneToMany(mappedBy = "columnMetadata", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
  public Set<ColorModelEntity> getColorModels() {
    return colorModels;
  }

  public void setColorModels(Set<ColorModelEntity> colorModels) {
    this.colorModels = colorModels;
  }

  @Override
  public String toString() {
    ToStringBuilder tsb = new ToStringBuilder(this).append("primarySk", primarySk)
        .append("columnName", columnName).append("datatype", datatype)
        .append("includeFacetSearch", includeFacetSearch).append("facetSearchType", facetSearchType)
        .append("minWidth", minWidth);
    if (tableMetadata != null)
      tsb.append("tableMetadata", "<TableMetadata id:" + tableMetadata.getPrimarySk() + ">");

    // Lists the children by id only, as in <Set of size 2, ids:5,7,> for displays 5 and 7; the
    // trailing comma is kept, the order follows HashSet iteration, an unsaved child shows as null,
    // and a null or empty set is left out.
    if (columnDisplays != null && columnDisplays.size() > 0) {
      String s = "";
      s = "<Set of size " + columnDisplays.size() + ", ids:";
      for (ColumnDisplayEntity cd : columnDisplays) {
        s += cd.getPrimarySk() + ",";
      }
      s += ">";
      tsb.append("columnDisplays", s);
    }

    if (colorModels != null && colorModels.size() > 0) {
      String s = "";
      s = "<Set of size " + colorModels.size() + ", ids:";
      for (ColorModelEntity c : colorModels) {
        s += c.getPrimarySk() + ",";
      }
      s += ">";
      tsb.append("colorModels", s);
    }

    return tsb.toString();
  }

  /**
   * Builds a one-line summary named after database columns, for example COLUMN_METADATA_SK=3,
   * TABLE_METADATA_SK=1, COLUMN_NM=amount, DATATYPE_NM=null. The table part is dropped when
   * tableMetadata is null, while null values elsewhere print as null.
   */
  public String toStringForWarningMessage() {
    StringBuilder sb = new StringBuilder();
    sb.append("COLUMN_METADATA_SK=" + primarySk);
    if (tableMetadata != null)
      sb.append(", TABLE_METADATA_SK=" + tableMetadata.getPrimarySk());
    sb.append(", COLUMN_NM=" + columnName);
    sb.append(", DATATYPE_NM=" + datatype);
    return sb.toString();
  }


}
