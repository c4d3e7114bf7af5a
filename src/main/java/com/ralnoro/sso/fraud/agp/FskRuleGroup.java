/*
 * Holds a named group of FskRule objects as a persistent entity, with a type code, a description,
 * audit fields, a logical-delete indicator and a dirty flag. It also tracks, in two separate sets,
 * the scenarios that use the group for routing and those that use it for suppression. Two static
 * queries return the users and the groups that hold UI permission 100000, and each query opens and
 * closes its own Hibernate session. doDelete refuses the group with id -1 and lets the base class
 * perform the delete. Only if that delete succeeds does it reassign, in a second session and
 * transaction, every scenario that referenced the deleted group in either role to group -1.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AGPAdminProvider;
import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class FskRuleGroup extends HibernateEntity implements LogicalDeleteInterface, AuditCreationInterface{

   private Integer ruleGroupId;
   private String groupName;
   private Character groupType;
   private Character logicalDeleteInd;
   private String groupDesc;
   private String createUserId;
   private Date createDate;
   private String lstupdateUserId;
   private Date lstupdateDate;

   
   public Set getChildren() {
      return getFskRules();
   }


public void setChildren(Set children) {
      
   }

   private Set fskRules = new HashSet();

    /**
     * Scenarios that use this group for routing, kept apart from the suppression set. doDelete
     * finds scenarios with its own queries and does not read these sets.
     */
    private Set fskScenariosForRoutingGroupId = new HashSet();

    private Set fskScenariosForSuppressionGroupId = new HashSet();

    private boolean isDirty = false;
    
    private static Logger logger = Logger.getLogger(FskRuleGroup.class);

    public FskRuleGroup() {
    }

    public FskRuleGroup(Integer ruleGroupId) {
    }

    public Integer getRuleGroupId () {
        return ruleGroupId;
    }

    public void setRuleGroupId (Integer ruleGroupId) {
        this.ruleGroupId = ruleGroupId;
    }

    public String getGroupName () {
        return groupName;
    }

    public void setGroupName (String groupName) {
        this.groupName = groupName;
    }

    public Character getGroupType () {
        return groupType;
    }

    public void setGroupType (Character groupType) {
        this.groupType = groupType;
    }

    public Character getLogicalDeleteInd () {
        return logicalDeleteInd;
    }

    public void setLogicalDeleteInd (Character logicalDeleteInd) {
        this.logicalDeleteInd = logicalDeleteInd;
    }

    public String getGroupDesc () {
        return groupDesc;
    }

    public void setGroupDesc (String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public Set getFskRules () {
        return fskRules;
    }

    public void setFskRules (Set fskRules) {
        this.fskRules = fskRules;
    }

    public Set getFskScenariosForRoutingGroupId () {
        return fskScenariosForRoutingGroupId;
    }

    public void setFskScenariosForRoutingGroupId (Set fskScenariosForRoutingGroupId) {
        this.fskScenariosForRoutingGroupId = fskScenariosForRoutingGroupId;
    }

    public Set getFskScenariosForSuppressionGroupId () {
        return fskScenariosForSuppressionGroupId;
    }

    public void setFskScenariosForSuppressionGroupId (Set fskScenariosForSuppressionGroupId) {
        this.fskScenariosForSuppressionGroupId = fskScenariosForSuppressionGroupId;
    }

    public boolean isDirty () {
        return isDirty;
    }

    public void setDirty (boolean isDirty) {
        this.isDirty = isDirty;
    }
    
    /**
     * Opens its own session and transaction. A failure is printed and passed on, so an empty
     * result means no matching users.
     */
    public static List getValidRuleGroupUsers() {
        Session session = null;
        try {
          // Keeps only users with an authorization row that carries permission 100000 and has -1
          // in its group column.
          String sqlQuery = "select fskUser from FskUser fskUser join fskUser.fskUiAuthorizations as fskUiAuthorization where fskUser.userId = fskUiAuthorization.fskUser and fskUiAuthorization.fskUiPermission = 100000 and  fskUiAuthorization.fskGroup = -1";

          session = AGPAdminProvider.getSessionFactory().openSession();
          Transaction tx =  session.beginTransaction();
          List results =  session.createQuery(sqlQuery).list();
          // The finally block closes the session after this commit, so the returned entities are
          // detached and their lazy associations can no longer load.
          tx.commit();

          return results;
        }
        catch (Throwable t) {
          t.printStackTrace();
          throw t;
        }
        finally {
          // The guard is needed because openSession can fail before session is assigned, which
          // leaves it null.
          if (session != null) {
            session.close();
          }
        }

    }
    
    /**
     * Same pattern as getValidRuleGroupUsers with the user and group roles swapped in the filter;
     * a failure is likewise passed on.
     */
    public static List getValidRuleGroupGroups() {
        Session session = null;
        try {
           String sqlQuery = "select fskGroup from FskGroup fskGroup join fskGroup.fskUiAuthorizations as fskUiAuthorization where fskGroup.groupId = fskUiAuthorization.fskGroup and fskUiAuthorization.fskUiPermission = 100000 and fskUiAuthorization.fskUser = -1"
           ;

           session = AGPAdminProvider.getSessionFactory().openSession();
           Transaction tx =  session.beginTransaction();
           List results = session.createQuery(sqlQuery).list();
           tx.commit();

           return results;
         }
         catch (Throwable t) {
           t.printStackTrace();
           throw t;
         }
         finally {
           if (session != null) {
             session.close();
           }
         }

    }
    
    public boolean doDelete(Object obj) {
        
       // Works on the argument, not on this instance: the id check and both scenario queries read
       // obj's ruleGroupId. An argument that is not a FskRuleGroup fails here with
       // ClassCastException.
       FskRuleGroup ruleGroup = (FskRuleGroup)obj;
       
       //Prevent the deletion of a rule group if its ID is -1. This represents the default rule group
       if (ruleGroup.ruleGroupId.intValue()==-1) {
          throw new RuntimeException("Can not delete default rule group.");
       }
       
        // The guard runs before super.doDelete, so the default group is rejected with an exception
        // before any delete is attempted.
        boolean deleteSuccess = super.doDelete(obj);
        
        // Reassignment runs only after the base delete reports success; a false result is returned
        // unchanged through the else branch.
        if (deleteSuccess) {
            Session session = AGPAdminProvider.getSessionFactory().openSession();
            Transaction tx = null;
            try {
              boolean debug = logger.isDebugEnabled();
              tx = session.beginTransaction();
              // Loads the default group, id -1, in this session so the scenarios below can point
              // at it. session.get returns null if no such row exists, and the scenarios would
              // then be given null.
              FskRuleGroup defaultRuleGroup = (FskRuleGroup)session.get(FskRuleGroup.class, new Integer(-1));
              //get a list of all the scenarios that are tied to this rule group. Set them back to 
              //the default rule group
              List scenarios = session.createQuery("from FskScenario scenario where scenario.fskRuleGroupByRoutingGroupId=" + ruleGroup.ruleGroupId).list();
              // Scenarios come back attached to this session, so each setter call below is written
              // out when tx.commit flushes, with no explicit update call. For example, deleting
              // group 7 moves every scenario whose routing group is 7 to group -1.
              Iterator iter = scenarios.iterator();
              FskScenario scenario;
              while (iter.hasNext()) {
                   scenario = (FskScenario)iter.next();
                   scenario.setFskRuleGroupByRoutingGroupId(defaultRuleGroup);
                       if (debug) logger.debug("Setting fskScenario: " + scenario.getScenarioName() + " routing rule group to default");
              }
              //do the same for all suppression groups as for routing groups
              scenarios = session.createQuery("from FskScenario scenario where scenario.fskRuleGroupBySuppressionGroupId=" + ruleGroup.ruleGroupId).list();
              // A scenario that used the deleted group for both routing and suppression is found
              // by both queries and has both links reset.
              iter = scenarios.iterator();
              while (iter.hasNext()) {
                scenario = (FskScenario)iter.next();
                scenario.setFskRuleGroupBySuppressionGroupId(defaultRuleGroup);
                if (debug) logger.debug("Setting fskScenario: " + scenario.getScenarioName() + " suppression rule group to default");
              }
              
                // One commit flushes the changes from both loops together, so on failure the
                // rollback undoes the moves from both loops.
                tx.commit();
              return true;
              
            } catch (Exception e) {
                // A failure during reassignment is logged, rolled back and reported as false; the
                // rollback covers only changes made in this session.
                logger.error("Could not delete hibernate object: " + obj,e);
                if (tx != null) {
                   tx.rollback();
                }
                return false;
             }
            finally  {
                session.close();
            }
            
        } else {
           return deleteSuccess;
        }
         
    }

    protected void nullifyKeyAttribute() {
         ruleGroupId = null;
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

    /**
     * Offers the rules as children for logical delete, the same live set that getChildren returns;
     * the two scenario sets are not included.
     */
    public Set getLogicalDeleteChildren() {
        return getFskRules();
    }

}
