/*
 * Maps one row of SNA_CUSTOM_MEASURE_ITEMS: a named measure whose value is stored as text next to
 * the name of its datatype, tied to its CustomMeasureEntity header through CUSTOM_MEASURES_SK.
 * This side owns that foreign key, so the header's cascading item set only reaches the database
 * through each item's customMeasure reference.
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
@Table(name="SNA_CUSTOM_MEASURE_ITEMS")
public class CustomMeasureItemEntity extends BaseEntity{
	
	private static final long serialVersionUID = 8340022242581000289L;
	private Long primarySk;
	private String measureName;
	private String measureValue;
	private String datatype;
	/**
	 * Owning side of the link: the CUSTOM_MEASURES_SK value written for this row is taken from
	 * this reference's key.
	 */
	private CustomMeasureEntity customMeasure;
	
	@Id 
	@GeneratedValue(strategy=GenerationType.AUTO,generator="snaCustomMeasureItemSeq")
	@SequenceGenerator(name="snaCustomMeasureItemSeq",sequenceName="SEQ_CUSTOM_MEASURE_ITEMS")
	@Column(name="CUSTOM_MEASURE_ITEMS_SK", unique=true, nullable=false, precision=10, scale=0)
	public Long getPrimarySk() {
		return primarySk;
	}
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}
	
	@Column(name="MEASURE_NM", nullable=false)
	public String getMeasureName() {
		return measureName;
	}
	public void setMeasureName(String measureName) {
		this.measureName = measureName;
	}
	/**
	 * The value is kept as a string whatever its datatype; the column is declared not null, so an
	 * empty measure still needs some text.
	 */
	@Column(name="MEASURE_VALUE", nullable=false)
	public String getMeasureValue() {
		return measureValue;
	}
	public void setMeasureValue(String measureValue) {
		this.measureValue = measureValue;
	}
	/**
	 * The join column has the same name as the header's key column; with no fetch setting given,
	 * JPA loads the header eagerly together with the item.
	 */
	@ManyToOne
	@JoinColumn(name="CUSTOM_MEASURES_SK")
	public CustomMeasureEntity getCustomMeasure() {
		return customMeasure;
	}
	public void setCustomMeasure(CustomMeasureEntity customMeasure) {
		this.customMeasure = customMeasure;
	}
	@Column(name="DATATYPE_NM", nullable=false)
	public String getDatatype() {
		return datatype;
	}
	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}
	@Override
	public String toString() {
		ToStringBuilder tsb= new ToStringBuilder(this)
			.append("primarySk", this.primarySk)
			.append("measureName", this.measureName)
			.append("measureValue", this.measureValue)
			.append("datatype", this.datatype);
		// The header's toString lists its items, so printing the whole header here would call back
		// into each item again and never end.
		if (this.customMeasure!=null){
			//only the master's id, not its full string
			tsb.append("customMeasure", "<CustomMeasureEntity id:"+customMeasure.getPrimarySk()+">");
		}
		return tsb.toString();
	}		
	


}
