/*
 * Holds one rule record as a persistent entity: its key, an initial route id and a route type
 * code, a description, audit fields recording who created and last updated it and when, a
 * logical-delete indicator and a dirty flag. Each rule links to one FskRuleGroup and owns a set of
 * FskRuleCondition objects. getChildren and getLogicalDeleteChildren both hand out that same
 * condition set, so it serves as the child list for generic child handling and for logical
 * deletes. The route id and route type code each have a String twin that is stored separately, and
 * this class does no conversion between the two forms.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class FskRule extends HibernateEntity implements LogicalDeleteInterface, AuditCreationInterface {

   private Integer ruleId;
   private Integer initialRouteId;
   /**
    * Kept apart from initialRouteId: setting either one leaves the other unchanged, so code that
    * edits one form must update the other itself.
    */
   private String initialRouteIdString;
   private Character routeTypeCode;
   private String routeTypeCodeString;
   private String createUserId;
   private Date createDate;
   private String lstupdateUserId;
   private Date lstupdateDate;
   private Character logicalDeleteInd;
   private String ruleDesc;
   /**
    * Changes only through setDirty; none of the other setters raise it when a field changes.
    */
   private boolean isDirty;

   
   
   /**
    * Returns the live condition set, not a copy, so adding to it or removing from it changes this
    * rule's conditions directly.
    */
   public Set getChildren() {
      return fskRuleConditions;
   }
   
   public void setChildren(Set children) {
      
   }

   /**
    * Starts as an empty HashSet so that getChildren and getLogicalDeleteChildren do not return
    * null on a new rule, unless setFskRuleConditions is later handed null.
    */
   private Set fskRuleConditions = new HashSet();

    private FskRuleGroup fskRuleGroup;

    public FskRule() {
    }
    
    public boolean isDirty() {
        return isDirty;
    }
    
    public void setDirty(boolean dirty) {
        isDirty = dirty;
    }

    public Integer getRuleId () {
        return ruleId;
    }

    public void setRuleId (Integer ruleId) {
        this.ruleId = ruleId;
    }

    public Integer getInitialRouteId () {
        return initialRouteId;
    }

    public void setInitialRouteId (Integer initialRouteId) {
        this.initialRouteId = initialRouteId;
    }

    public Character getRouteTypeCode () {
        return routeTypeCode;
    }

    public void setRouteTypeCode (Character routeTypeCode) {
        this.routeTypeCode = routeTypeCode;
    }

    public String getCreateUserId () {
        return createUserId;
    }

    public void setCreateUserId (String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate () {
        return createDate;
    }

    public void setCreateDate (Date createDate) {
        this.createDate = createDate;
    }

    public String getLstupdateUserId () {
        return lstupdateUserId;
    }

    public void setLstupdateUserId (String lstupdateUserId) {
        this.lstupdateUserId = lstupdateUserId;
    }

    public Date getLstupdateDate () {
        return lstupdateDate;
    }

    public void setLstupdateDate (Date lstupdateDate) {
        this.lstupdateDate = lstupdateDate;
    }

    public Character getLogicalDeleteInd () {
        return logicalDeleteInd;
    }

    public void setLogicalDeleteInd (Character logicalDeleteInd) {
        this.logicalDeleteInd = logicalDeleteInd;
    }

    public String getRuleDesc () {
        return ruleDesc;
    }

    public void setRuleDesc (String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public Set getFskRuleConditions () {
        return fskRuleConditions;
    }

    public void setFskRuleConditions (Set fskRuleConditions) {
        this.fskRuleConditions = fskRuleConditions;
    }

    public FskRuleGroup getFskRuleGroup () {
        return fskRuleGroup;
    }

    public void setFskRuleGroup (FskRuleGroup fskRuleGroup) {
        this.fskRuleGroup = fskRuleGroup;
    }

    public String getInitialRouteIdString () {
        return initialRouteIdString;
    }

    public void setInitialRouteIdString (String initialRouteIdString) {
        this.initialRouteIdString = initialRouteIdString;
    }

    public String getRouteTypeCodeString () {
        return routeTypeCodeString;
    }

    public void setRouteTypeCodeString (String routeTypeCodeString) {
        this.routeTypeCodeString = routeTypeCodeString;
    }

    /**
     * Clears only the key; the conditions, the group link and the audit fields keep their values.
     */
    protected void nullifyKeyAttribute() {
      ruleId = null;
   }

   public Set getLogicalDeleteChildren() {
      return getFskRuleConditions();
   }

}
