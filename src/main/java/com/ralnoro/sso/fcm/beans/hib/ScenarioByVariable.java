/*
 * Maps FCM_SCENARIO_BY_VARIABLE to a Hibernate entity that names one by-variable of a Scenario
 * along with a display order number. The parent Scenario saves, loads and deletes these rows
 * through its scenarioByVariables set. The SCENARIO_SK foreign key is written from the scenario
 * property here, with keys drawn from FCM_SCENARIO_BY_VARIABLE_SEQ.
 */
package com.ralnoro.sso.fcm.beans.hib;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonBackReference;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

@javax.persistence.Entity
@Table(name = "FCM_SCENARIO_BY_VARIABLE")
@Filters( 
		@Filter(name="SEGMENT_ID_FILTER")
)
public class ScenarioByVariable extends Auditable {
	private static final long serialVersionUID = -6619002960675056870L;
	
	private String variableNm;
	private Long displayOrderNo;
	private Scenario scenario;
	
	@Override
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="fcmScenarioByVariableSeq")
	@SequenceGenerator(name="fcmScenarioByVariableSeq", sequenceName="FCM_SCENARIO_BY_VARIABLE_SEQ")
	@Column(name = "SCENARIO_BY_VARIABLE_SK", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getPrimarySk() {
		return primarySk;
	}
	@Override
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}
	
	/**
	 * This property must be set for the row to be linked, because Scenario's set is the inverse
	 * side. Jackson omits it when serializing to avoid a cycle back to the scenario.
	 */
	@ManyToOne
	@javax.persistence.JoinColumn(name = "SCENARIO_SK")
	@JsonBackReference
	@ParentReference
	public Scenario getScenario() {
		return scenario;
	}
	public void setScenario(Scenario scenario) {
		this.scenario = scenario;
	}
	/**
	 * The column holds at most 20 characters, so longer variable names do not fit.
	 */
	@Column(name = "VARIABLE_NM", length = 20)
	public String getVariableNm() {
		return variableNm;
	}
	
	public void setVariableNm(String variableNm) {
		this.variableNm = variableNm;
	}
	@Column(name = "DISPLAY_ORDER_NO" )
	public Long getDisplayOrderNo() {
		return displayOrderNo;
	}
	public void setDisplayOrderNo(Long displayOrderNo) {
		this.displayOrderNo = displayOrderNo;
	}
	

}
