/*
 * JPA entity for one row of SNA_CONTEXT_PREFERENCE, pairing an analytic context name with a
 * property name and its value. Its id comes from SEQ_SNA_CONTEXT_PREF, and the mapping lives on
 * the getters.
 */
package com.ralnoro.sso.fraud.beans.hib;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "SNA_CONTEXT_PREFERENCE")
public class ContextPreferenceEntity extends BaseEntity {

  private static final long serialVersionUID = -8120056803825421412L;

  /**
   * All four fields start null; primarySk stays null until the sequence assigns it on persist or
   * setPrimarySk is called.
   */
  private Long primarySk = null;
  private String analyticContext = null;
  private String property = null;
  private String propertyValue = null;

  /**
   * Unlike the other entities here, this id column declares no unique, nullable or precision
   * attributes, so schema generation falls back to the provider's defaults.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.AUTO, generator = "snaContextPreferenceSeq")
  @SequenceGenerator(name = "snaContextPreferenceSeq", sequenceName = "SEQ_SNA_CONTEXT_PREF")
  @Column(name = "CONTEXT_PREFERENCE_SK")
  public Long getPrimarySk() {
    return primarySk;
  }

  public void setPrimarySk(Long primarySk) {
    this.primarySk = primarySk;
  }

  @Column(name = "ANALYTIC_CONTEXT_NM")
  public String getAnalyticContext() {
    return analyticContext;
  }

  public void setAnalyticContext(String analyticContext) {
    this.analyticContext = analyticContext;
  }

  @Column(name = "PROPERTY_NM")
  public String getProperty() {
    return property;
  }

  public void setProperty(String property) {
    this.property = property;
  }

  @Column(name = "PROPERTY_DESC")
  public String getPropertyValue() {
    return propertyValue;
  }

  public void setPropertyValue(String propertyValue) {
    this.propertyValue = propertyValue;
  }

  /**
   * Prints every field; the value appears under the label property_value rather than
   * propertyValue.
   */
  @Override
  public String toString() {
    ToStringBuilder tsb = new ToStringBuilder(this).append("primarySk", primarySk)
        .append("analyticContext", analyticContext)
        .append("property", property)
        .append("property_value", propertyValue);
    return tsb.toString();
  }

}
