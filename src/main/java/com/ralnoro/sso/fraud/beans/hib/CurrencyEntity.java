/*
 * JPA entity for one row of SNA_CURRENCY, holding the formatting settings for a currency: the
 * symbol and its alignment, decimal and thousands separators, precision, rounding, negative-sign
 * and thousands-separator flags, and the currency name. It has no links to other entities and does
 * not override toString, so it uses BaseEntity's reflection output, which includes every field.
 * The mapping annotations are on the getters, so JPA uses property access.
 */
package com.ralnoro.sso.fraud.beans.hib;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "SNA_CURRENCY")
public class CurrencyEntity extends BaseEntity {

  /**
   * Serialization version tag; altering it makes instances serialized under the old value fail to
   * deserialize.
   */
  private static final long serialVersionUID = 8549345789749041218L;

  /**
   * Primary key for currency. Maps to Hibernate primary key.
   */
  private Long primarySk;

  /**
   * Defines the position of the currency symbol.
   */
  private String alignSymbol;

  /**
   * Defines the currency symbol.
   */
  private String currencySymbol;

  /**
   * Defines the decimal separator.
   */
  private String decimalSeparator;

  /**
   * Defines the number of decimal places in the value.
   */
  private Integer precision;

  /**
   * Defines how to round the value.
   */
  private String rounding;

  /**
   * Defines the thousands separator.
   */
  private String thousandsSeparator;

  /**
   * Defines whether a negative sign appears next to negative values.
   */
  private String useNegativeSign;

  /**
   * Defines whether the thousands separator is used.
   */
  private String useThousandsSeparator;

  /**
   * Defines the name of the currency.
   */
  private String currencyNm;

  /**
   * Ids come from SEQ_SNA_CURRENCY through the generator snaCurrencySeq; the column is unique,
   * non-null and limited to ten digits.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.AUTO, generator = "snaCurrencySeq")
  @SequenceGenerator(name = "snaCurrencySeq", sequenceName = "SEQ_SNA_CURRENCY")
  @Column(name = "CURRENCY_SK", unique = true, nullable = false, precision = 10, scale = 0)
  public Long getPrimarySk() {
    return primarySk;
  }

  public void setPrimarySk(Long primarySk) {
    this.primarySk = primarySk;
  }

  @Column(name = "ALIGN_SYMBOL_CD")
  public String getAlignSymbol() {
    return alignSymbol;
  }

  public void setAlignSymbol(String alignSymbol) {
    this.alignSymbol = alignSymbol;
  }

  @Column(name = "CURRENCY_SYMBOL_CD")
  public String getCurrencySymbol() {
    return currencySymbol;
  }

  public void setCurrencySymbol(String currencySymbol) {
    this.currencySymbol = currencySymbol;
  }

  @Column(name = "DECIMAL_SEPARATOR_CD")
  public String getDecimalSeparator() {
    return decimalSeparator;
  }

  public void setDecimalSeparator(String decimalSeparator) {
    this.decimalSeparator = decimalSeparator;
  }

  /**
   * The Java property is precision while the column is PRESION_NO; JPQL queries use the property
   * name and native SQL uses the column name.
   */
  @Column(name = "PRESION_NO")
  public Integer getPrecision() {
    return precision;
  }

  public void setPrecision(Integer precision) {
    this.precision = precision;
  }

  @Column(name = "ROUNDING_CD")
  public String getRounding() {
    return rounding;
  }

  public void setRounding(String rounding) {
    this.rounding = rounding;
  }

  @Column(name = "THOUSANDS_SEPARATOR_CD")
  public String getThousandsSeparator() {
    return thousandsSeparator;
  }

  public void setThousandsSeparator(String thousandsSeparator) {
    this.thousandsSeparator = thousandsSeparator;
  }

  /**
   * Both flag columns map to String rather than Character, so whatever text the row holds is
   * returned unchanged, with no conversion to boolean.
   */
  @Column(name = "USE_NEGATIVE_SIGN_FLG")
  public String getUseNegativeSign() {
    return useNegativeSign;
  }

  public void setUseNegativeSign(String useNegativeSign) {
    this.useNegativeSign = useNegativeSign;
  }

  @Column(name = "USE_THOUSANDS_SEPARATOR_FLG")
  public String getUseThousandsSeparator() {
    return useThousandsSeparator;
  }

  public void setUseThousandsSeparator(String useThousandsSeparator) {
    this.useThousandsSeparator = useThousandsSeparator;
  }

  /**
   * The property name keeps the column's Nm suffix, so JPQL refers to it as currencyNm.
   */
  @Column(name = "CURRENCY_NM")
  public String getCurrencyNm() {
    return currencyNm;
  }

  public void setCurrencyNm(String currencyNm) {
    this.currencyNm = currencyNm;
  }

}
