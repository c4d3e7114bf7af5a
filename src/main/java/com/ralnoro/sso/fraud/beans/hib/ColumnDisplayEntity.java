/*
 * JPA entity for one row of SNA_COLUMN_DISPLAY, describing how a column is shown: display name,
 * cell and header justification, format specification and locale. Each row points to one
 * ColumnMetadataEntity through COLUMN_METADATA_SK, and that parent's columnDisplays set is the
 * inverse side of the link. State is accessed through the annotated getters, so renaming a getter
 * renames the mapped property.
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
@Table(name = "SNA_COLUMN_DISPLAY")
public class ColumnDisplayEntity extends BaseEntity {

  /**
   * Version tag for Java serialization; keep it unchanged or previously serialized instances will
   * be rejected.
   */
  private static final long serialVersionUID = 1191299895933676447L;

  /**
   * Primary key for column display. Maps to Hibernate primary key.
   */
  private Long primarySk;

  /**
   * Defines the name of the column display.
   */
  private String columnDisplayName;

  /**
   * Defines the column cell justification.
   */
  private String justification;

  /**
   * Defines the column header justification.
   */
  private String headerJustification;

  /**
   * Defines the format specification.
   */
  private String formatspec;

  /**
   * Defines the locale of the column display.
   */
  private String locale;

  private ColumnMetadataEntity columnMetadata;

  /**
   * The id is generated from SEQ_SNA_COLUMN_DISPLAY on persist; the column is declared unique,
   * non-null and at most ten digits.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.AUTO, generator = "snaColumnDisplaySeq")
  @SequenceGenerator(name = "snaColumnDisplaySeq", sequenceName = "SEQ_SNA_COLUMN_DISPLAY")
  @Column(name = "COLUMN_DISPLAY_SK", unique = true, nullable = false, precision = 10, scale = 0)
  public Long getPrimarySk() {
    return primarySk;
  }

  public void setPrimarySk(Long primarySk) {
    this.primarySk = primarySk;
  }

  @Column(name = "COLUMN_DISPLAY_NM")
  public String getColumnDisplayName() {
    return columnDisplayName;
  }

  public void setColumnDisplayName(String columnDisplayName) {
    this.columnDisplayName = columnDisplayName;
  }

  @Column(name = "JUSTIFICATION_SPEC")
  public String getJustification() {
    return justification;
  }

  public void setJustification(String justification) {
    this.justification = justification;
  }

  @Column(name = "HEADER_JUSTIFICATION_SPEC")
  public String getHeaderJustification() {
    return headerJustification;
  }

  public void setHeaderJustification(String headerJustification) {
    this.headerJustification = headerJustification;
  }

  @Column(name = "FORMATSPEC_DESC")
  public String getFormatspec() {
    return formatspec;
  }

  public void setFormatspec(String formatspec) {
    this.formatspec = formatspec;
  }

  @Column(name = "LOCALE_DESC")
  public String getLocale() {
    return locale;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  /**
   * Many displays may share one metadata row; set this on each display, because the parent's set
   * is mapped by this property and does not write the foreign key itself.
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
   * Replaces the reflection-based default and prints the parent only as <ColumnMetadata id:N>, and
   * only when it is not null, which keeps the output short and avoids walking the parent's eagerly
   * loaded sets.
   */
  @Override
  public String toString() {
    ToStringBuilder tsb = new ToStringBuilder(this).append("primarySk", primarySk)
        .append("columnDisplayName", columnDisplayName).append("justification", justification)
        .append("headerJustification", headerJustification).append("formatspec", formatspec)
        .append("locale", locale);
    if (columnMetadata != null)
      tsb.append("columnMetadata", "<ColumnMetadata id:" + columnMetadata.getPrimarySk() + ">");

    return tsb.toString();
  }

}
