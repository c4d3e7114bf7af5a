/*
 * Holds one condition of a FskRule as a persistent entity. A condition is a column name, an
 * operator and a value, all plain strings, plus a compound operator string, together with audit
 * fields, a logical-delete indicator and a dirty flag. The fskRule field links back to the owning
 * rule and is set independently of that rule's condition set, so the caller must keep both sides
 * of the link consistent. For logical deletes a condition is a leaf and has no children of its
 * own.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

public class FskRuleCondition extends HibernateEntity implements LogicalDeleteInterface, AuditCreationInterface{

   private Integer ruleConditionId;
   /**
    * Separate from ruleConditionId, which nullifyKeyAttribute treats as the key; clearing the key
    * leaves this value in place.
    */
   private Integer conditionId;
   private String columnName;
   private String operator;
   private String value;
   private String compoundOperator;
   private String createUserId;
   private Date createDate;
   private String lstupdateUserId;
   private Date lstupdateDate;
   private Character logicalDeleteInd;
   /**
    * Changes only through setDirty; the other setters do not touch it.
    */
   private boolean isDirty;

   
    private FskRule fskRule;

    public FskRuleCondition() {
    }

    public Integer getRuleConditionId () {
        return ruleConditionId;
    }

    public void setRuleConditionId (Integer ruleConditionId) {
        this.ruleConditionId = ruleConditionId;
    }

    public Integer getConditionId () {
        return conditionId;
    }

    public void setConditionId (Integer conditionId) {
        this.conditionId = conditionId;
    }

    public String getColumnName () {
        return columnName;
    }

    public void setColumnName (String columnName) {
        this.columnName = columnName;
    }

    public String getOperator () {
        return operator;
    }

    public void setOperator (String operator) {
        this.operator = operator;
    }

    public String getValue () {
        return value;
    }

    public void setValue (String value) {
        this.value = value;
    }

    public String getCompoundOperator () {
        return compoundOperator;
    }

    public void setCompoundOperator (String compoundOperator) {
        this.compoundOperator = compoundOperator;
    }

    public FskRule getFskRule () {
        return fskRule;
    }

    public void setFskRule (FskRule fskRule) {
        this.fskRule = fskRule;
    }

    public boolean isDirty () {
        return isDirty;
    }

    public void setDirty (boolean isDirty) {
        this.isDirty = isDirty;
    }

    /**
     * Clears just ruleConditionId; the link to fskRule and every other field keep their values.
     */
    protected void nullifyKeyAttribute() {
      ruleConditionId = null;
   }
    
    
    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLstupdateUserId() {
        return lstupdateUserId;
    }

    public void setLstupdateUserId(String lstupdateUserId) {
        this.lstupdateUserId = lstupdateUserId;
    }

    public Date getLstupdateDate() {
        return lstupdateDate;
    }

    public void setLstupdateDate(Date lstupdateDate) {
        this.lstupdateDate = lstupdateDate;
    }

    public Character getLogicalDeleteInd() {
        return logicalDeleteInd;
    }

    public void setLogicalDeleteInd(Character logicalDeleteInd) {
        this.logicalDeleteInd = logicalDeleteInd;
    }

    /**
     * Returns Collections.emptySet(), an immutable shared set, so a caller walking children stops
     * here, and any attempt to add to the returned set throws UnsupportedOperationException.
     */
    public Set getLogicalDeleteChildren() {
        return Collections.emptySet();
    }

}
