/*
 * Holds one named parameter of a scenario as a Hibernate entity: its value, a type description, a
 * free description, create and last-update audit fields and a logical-delete flag. It links back
 * to its scenario through fskScenario, whose parameter set FskScenario exposes as both its
 * children and its logical-delete children. This class reports no children of its own.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

public class FskScenarioParameter extends HibernateEntity implements LogicalDeleteInterface,AuditCreationInterface {

    private Integer scenarioParameterId;

    private String parmName;

    /**
     * Setting this only changes the reference here; it does not add the parameter to the
     * scenario's parameter set, so the caller must keep both sides in step.
     */
    private FskScenario fskScenario;

    private String parmValue;

    private String parmTypeDesc;

    private String parmDesc;

    private String createUserId;

    private Date createDate;

    private String lstupdateUserId;

    private Date lstupdateDate;

    private Character logicalDeleteInd;

    public FskScenarioParameter() {
    }

    public String getParmName() {
        return this.parmName;
    }

    public void setParmName(String parmName) {
        this.parmName = parmName;
    }

    public FskScenario getFskScenario() {
        return this.fskScenario;
    }

    public void setFskScenario(FskScenario fskScenario) {
        this.fskScenario = fskScenario;
    }

    public String getParmValue() {
        return this.parmValue;
    }

    public void setParmValue(String parmValue) {
        this.parmValue = parmValue;
    }

    public String getParmTypeDesc() {
        return this.parmTypeDesc;
    }

    public void setParmTypeDesc(String parmTypeDesc) {
        this.parmTypeDesc = parmTypeDesc;
    }

    public String getParmDesc() {
        return this.parmDesc;
    }

    public void setParmDesc(String parmDesc) {
        this.parmDesc = parmDesc;
    }

    public Integer getScenarioParameterId() {
        return this.scenarioParameterId;
    }

    public void setScenarioParameterId(Integer scenarioParameterId) {
        this.scenarioParameterId = scenarioParameterId;
    }

    /**
     * Clears only scenarioParameterId; name, value, scenario link and audit fields keep their
     * values.
     */
    protected void nullifyKeyAttribute() {
        this.scenarioParameterId = null;
    }

    public String getCreateUserId() {
        return this.createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLstupdateUserId() {
        return this.lstupdateUserId;
    }

    public void setLstupdateUserId(String lstupdateUserId) {
        this.lstupdateUserId = lstupdateUserId;
    }

    public Date getLstupdateDate() {
        return this.lstupdateDate;
    }

    public void setLstupdateDate(Date lstupdateDate) {
        this.lstupdateDate = lstupdateDate;
    }

    public Character getLogicalDeleteInd() {
        return this.logicalDeleteInd;
    }

    public void setLogicalDeleteInd(Character logicalDeleteInd) {
        this.logicalDeleteInd = logicalDeleteInd;
    }

	/**
	 * Returns the shared immutable empty set from Collections, so any attempt to add to the result
	 * throws UnsupportedOperationException.
	 */
	public Set getLogicalDeleteChildren() {
		return Collections.emptySet();
	}

}
