/*
 * JPA entity for one row of SNA_COLORMODEL: a start and end range value, a style, a format type
 * and two exclusion flags, tied to one ColumnMetadataEntity. The mapping annotations sit on the
 * getters, so the provider reads and writes state through these accessors rather than through the
 * fields. The parent's colorModels set is mapped by the columnMetadata property here, so this side
 * owns the COLUMN_METADATA_SK foreign key.
 */
package com.ralnoro.sso.fraud.beans.hib;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "SNA_COLORMODEL")
public class ColorModelEntity extends BaseEntity {

  /**
   * Fixed so serialized instances stay compatible across builds; changing it makes older
   * serialized forms fail to deserialize.
   */
  private static final long serialVersionUID = -2625586364485432803L;

  /**
   * Primary key for color model. Maps to Hibernate primary key.
   */
  private Long primarySk;

  /**
   * Defines the beginning of the color model.
   */
  private String start;

  /**
   * Defines the end of the color model.
   */
  private String end;

  /**
   * Defines the color style.
   */
  private String style;

  /**
   * Defines the format type.
   */
  private String formatType;

  /**
   * Defines whether the start color point is excluded.
   */
  private Character startExclude;

  /**
   * Defines whether the end color point is excluded.
   */
  private Character endExclude;

  private ColumnMetadataEntity columnMetadata;

  /**
   * The key is drawn from SEQ_SNA_COLORMODEL through the generator named snaColorModelSeq when the
   * entity is persisted.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.AUTO, generator = "snaColorModelSeq")
  @SequenceGenerator(name = "snaColorModelSeq", sequenceName = "SEQ_SNA_COLORMODEL")
  @Column(name = "COLOR_MODEL_SK", unique = true, nullable = false, precision = 10, scale = 0)
  public Long getPrimarySk() {
    return primarySk;
  }

  public void setPrimarySk(Long primarySk) {
    this.primarySk = primarySk;
  }

  @Column(name = "START_RANGE_NM")
  public String getStart() {
    return start;
  }

  public void setStart(String start) {
    this.start = start;
  }

  @Column(name = "END_RANGE_NM")
  public String getEnd() {
    return end;
  }

  public void setEnd(String end) {
    this.end = end;
  }

  @Column(name = "STYLE_TYPE")
  public String getStyle() {
    return style;
  }

  public void setStyle(String style) {
    this.style = style;
  }

  @Column(name = "FORMAT_TYPE")
  public String getFormatType() {
    return formatType;
  }

  public void setFormatType(String formatType) {
    this.formatType = formatType;
  }

  @Column(name = "SEXCL_FLG")
  public Character getStartExclude() {
    return startExclude;
  }

  public void setStartExclude(Character startExclude) {
    this.startExclude = startExclude;
  }

  @Column(name = "EEXCL_FLG")
  public Character getEndExclude() {
    return endExclude;
  }

  public void setEndExclude(Character endExclude) {
    this.endExclude = endExclude;
  }

  /**
   * This is the owning side of the link: setting this property, not adding to the parent's set, is
   * what writes COLUMN_METADATA_SK.
   */
  @ManyToOne
  @JoinColumn(name = "COLUMN_METADATA_SK")
  public ColumnMetadataEntity getColumnMetadata() {
    return columnMetadata;
  }

  public void setColumnMetadata(ColumnMetadataEntity columnMetadata) {
    this.columnMetadata = columnMetadata;
  }

  /**
   * Lists the range, style, format and flag fields but not primarySk, and shows the parent only as
   * its id, for example <ColumnMetadata id:4>, so the parent's own toString and its collections
   * are never called.
   */
  @Override
  public String toString() {
    ToStringBuilder tsb = new ToStringBuilder(this).append("start", start).append("end", end).append("style", style)
        .append("formatType", formatType).append("startExclude", startExclude).append("endExclude", endExclude);
    if (columnMetadata != null)
      tsb.append("columnMetadata", "<ColumnMetadata id:" + columnMetadata.getPrimarySk() + ">");

    return tsb.toString();
  }

}
