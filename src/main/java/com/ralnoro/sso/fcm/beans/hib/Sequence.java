/*
 * Hibernate entity for one named row of FCM_SEQUENCE, holding its last value and its increment.
 * currentValue is a transient in-memory counter that Hibernate never reads or writes.
 */
package com.ralnoro.sso.fcm.beans.hib;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * The persistent class for the FCM_SEQUENCE table.
 * */

@javax.persistence.Entity
@Table(name = "FCM_SEQUENCE")
public class Sequence implements Serializable {
	
	private static final long serialVersionUID = -1595065235678016L;
	private String name;
	private BigInteger lastVal;
	/**
	 * Starts as null, and no constructor sets it. Call setCurrentValue before incCurrentValue, or
	 * the add call throws a NullPointerException.
	 */
	private BigInteger currentValue;
	private Long incBy;
	
	/**
	 * JPA needs this no-argument constructor to build instances when it loads rows.
	 */
	public Sequence(){}
	
	public Sequence(String name){
		this.name = name;
	}
	
	public Sequence(String name, BigInteger lastVal, Long incBy) {
		this.name = name;
		this.lastVal = lastVal;
		this.incBy = incBy;
	}
	
	@Id
	@Column(name="SEQ_NAME", unique=true, nullable=false)	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	@Column(name="LAST_VAL", nullable=false)
	public BigInteger getLastVal() {
		return lastVal;
	}
	public void setLastVal(BigInteger lastVal) {
		this.lastVal = lastVal;
	}
	
	@Column(name="INC_BY", nullable=false)
	public Long getIncBy() {
		return incBy;
	}
	public void setIncBy(Long incBy) {
		this.incBy = incBy;
	}
	
	@Transient
	public void incCurrentValue(){
		// Always adds exactly one, whatever incBy holds: with a current value of 10 and incBy 5
		// the result is 11.
		currentValue = currentValue.add(BigInteger.ONE);
	}
	
	@Transient
	public BigInteger getCurrentValue() {
		return currentValue;
	}
	
	@Transient
	public void setCurrentValue(BigInteger currentValue) {
		this.currentValue = currentValue;
	}
}
