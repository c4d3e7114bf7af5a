/*
 * Hibernate entity for one variable attached to a Scenario. It records the variable's name, field
 * length, data type code and use code. Rows join to their scenario through SCENARIO_SK and can be
 * limited to one segment by the segment filter.
 */
package com.ralnoro.sso.fcm.beans.hib;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonBackReference;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

/**
 * The persistent class for the FCM_SCENARIO_CALC_VAR table.
 * */

@javax.persistence.Entity
@Table(name="FCM_SCENARIO_CALC_VAR")
@Filters( { @Filter(name=SegmentedBean.SEGMENT_ID_FILTER), } )
public class ScenarioCalcVar extends Auditable{
        
	private static final long serialVersionUID = -2943107636992216095L;

	private String variableNm;

	private Long variableFieldLengthNo;
	
	private String variableUseCd;
	
	private String dataTypeCd;
	
	// This is the owning side of the Scenario link. Setting this field is what fills SCENARIO_SK
	// when the row is saved.
	private Scenario scenario;	

	@Override
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="fcmScenarioCalcVarSeq")
	@SequenceGenerator(name="fcmScenarioCalcVarSeq", sequenceName="FCM_SCENARIO_CALC_VAR_SEQ")
	@Column(name="SCENARIO_CALC_VAR_SK", unique=true, nullable=false, precision=10, scale=0)
	public Long getPrimarySk() {
		return primarySk;
	}

	@Override
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}

	//bi-directional many-to-one association to Scenario
	@ManyToOne
	@JoinColumn(name="SCENARIO_SK")
	@JsonBackReference
	@ParentReference
	public Scenario getScenario() {
		// Jackson skips a back reference when it serializes. Leaving it out keeps the output from
		// looping from a variable to its scenario and back.
		return this.scenario;
	}

	public void setScenario(Scenario scenario) {
		this.scenario = scenario;
	}
	
	@Column(name="VARIABLE_NM", length=255)
	public String getVariableNm() {
		return variableNm;
	}

	// The parameter name differs from the property, but the value is stored in variableNm.
	public void setVariableNm(String calculatedFieldNm) {
		this.variableNm = calculatedFieldNm;
	}

	// Declared as a Long, so a missing length is stored as NULL rather than 0.
	@Column(name="VARIABLE_FIELD_LENGTH_NO")
	public Long getVariableFieldLengthNo() {
		return variableFieldLengthNo;
	}

	public void setVariableFieldLengthNo(Long calculatedFieldLengthNo) {
		this.variableFieldLengthNo = calculatedFieldLengthNo;
	}
	
	// No length is given here, so JPA's default length of 255 applies if the schema is generated.
	@Column(name="DATA_TYPE_CD")	
	public String getDataTypeCd() {
		return dataTypeCd;
	}

	public void setDataTypeCd(String dataTypeCd) {
		this.dataTypeCd = dataTypeCd;
	}

	@Column(name="VARIABLE_USE_CD")
	public String getVariableUseCd() {
		return variableUseCd;
	}

	public void setVariableUseCd(String variableUseCd) {
		this.variableUseCd = variableUseCd;
	}

}
