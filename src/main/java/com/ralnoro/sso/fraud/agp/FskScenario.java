/*
 * Represents a scenario as a Hibernate entity with descriptive codes, run and suppression counts,
 * routing links, audit and logical-delete fields, and three child sets. Two flags set by callers,
 * isDirty and isChildModified, steer saveOrVersionAll. Child-modified scenarios from one list are
 * saved together in one transaction. Then each dirty scenario from the other list has its stored
 * row loaded in a short session and passed to versionObject. versionObject retires the stored row
 * by marking it not current and INA, then creates the edited object as a new row one version
 * higher. The parameter set serves as both the generic child set and the logical-delete child set.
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
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class FskScenario extends HibernateEntity implements LogicalDeleteInterface, AuditCreationInterface {

	/**
	 * Shared by all instances; saveOrVersionAll writes an info line naming each scenario it saves
	 * or versions, and versionObject logs scenario ids at debug level.
	 */
	private static final Logger logger = Logger.getLogger(FskScenario.class);

	private Integer scenarioId;

	private FskHeader fskHeader;

	private String scenarioName;

	private String scenarioShortDescription;

	private String scenarioDescription;

	private String scenarioCategoryCode;

	private String scenarioCodeLocationDesc;

	private String productTypeCode;

	private String scenarioStatusCode;

	private String scenarioRunFrequencyDesc;

	private Character currentInd;

	private Long initialRouteId;

	private Integer routeTypeCode;

	private Integer dfltSuppressDurationCount;

	private Integer scenarioDurationCount;

	private Character riskFactorInd;

	private Date createDate;

	private String createUserId;

	private Date endDate;

	private String endUserId;

	private Integer versionNumber;

	private Character logicalDeleteInd;

	private Integer routingGroupId;

	/**
	 * Starts at 1 for each new instance, so a scenario built in code carries 1 unless
	 * setAggregationInd replaces it.
	 */
	private Long aggregationInd = new Long(1);

	/**
	 * The three child sets start empty rather than null, so callers can add to them at once; the
	 * setters replace the set object itself and keep a null if one is passed.
	 */
	private Set fskScenarioParameters = new HashSet();

	private Set fskAlertRiskFactors = new HashSet();

	private Set fskAlerts = new HashSet();

	private FskListTable fskListTable;

	private FskRuleGroup fskRuleGroupByRoutingGroupId;

	private FskRuleGroup fskRuleGroupBySuppressionGroupId;

	/**
	 * Set through setDirty; saveOrVersionAll versions a scenario from its version list only when
	 * this is true.
	 */
	private boolean isDirty = false;

	/**
	 * Set through setChildModified; saveOrVersionAll writes a scenario from its save list only
	 * when this is true and skips it otherwise.
	 */
	private boolean isChildModified = false;
	
	private String scenarioPrepType;

	/**
	 * @return Returns the isDirty.
	 */
	public boolean isDirty() {
		return isDirty;
	}

	/**
	 * @param isDirty
	 *            The isDirty to set.
	 */
	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
	}

	public FskHeader getFskHeader() {
		return this.fskHeader;
	}

	public void setFskHeader(FskHeader fskHeader) {
		this.fskHeader = fskHeader;
	}

	public String getScenarioName() {
		return this.scenarioName;
	}

	public void setScenarioName(String scenarioName) {
		this.scenarioName = scenarioName;
	}

	public String getScenarioShortDescription() {
		return this.scenarioShortDescription;
	}

	public void setScenarioShortDescription(String scenarioShortDescription) {
		this.scenarioShortDescription = scenarioShortDescription;
	}

	public String getScenarioDescription() {
		return this.scenarioDescription;
	}

	public void setScenarioDescription(String scenarioDescription) {
		this.scenarioDescription = scenarioDescription;
	}

	public String getScenarioCategoryCode() {
		return this.scenarioCategoryCode;
	}

	public void setScenarioCategoryCode(String scenarioCategoryCode) {
		this.scenarioCategoryCode = scenarioCategoryCode;
	}

	public String getScenarioCodeLocationDesc() {
		return this.scenarioCodeLocationDesc;
	}

	public void setScenarioCodeLocationDesc(String scenarioCodeLocationDesc) {
		this.scenarioCodeLocationDesc = scenarioCodeLocationDesc;
	}

	public String getProductTypeCode() {
		return this.productTypeCode;
	}

	public void setProductTypeCode(String productTypeCode) {
		this.productTypeCode = productTypeCode;
	}

	public String getScenarioStatusCode() {
		return this.scenarioStatusCode;
	}

	public void setScenarioStatusCode(String scenarioStatusCode) {
		this.scenarioStatusCode = scenarioStatusCode;
	}

	public String getScenarioRunFrequencyDesc() {
		return this.scenarioRunFrequencyDesc;
	}

	public void setScenarioRunFrequencyDesc(String scenarioRunFrequencyDesc) {
		this.scenarioRunFrequencyDesc = scenarioRunFrequencyDesc;
	}

	public Character getCurrentInd() {
		return this.currentInd;
	}

	public void setCurrentInd(Character currentInd) {
		this.currentInd = currentInd;
	}

	public Long getInitialRouteId() {
		return this.initialRouteId;
	}

	public void setInitialRouteId(Long initialRouteId) {
		this.initialRouteId = initialRouteId;
	}

	public Integer getDfltSuppressDurationCount() {
		return this.dfltSuppressDurationCount;
	}

	public void setDfltSuppressDurationCount(Integer dfltSuppressDurationCount) {
		this.dfltSuppressDurationCount = dfltSuppressDurationCount;
	}

	public Integer getScenarioDurationCount() {
		return this.scenarioDurationCount;
	}

	public void setScenarioDurationCount(Integer scenarioDurationCount) {
		this.scenarioDurationCount = scenarioDurationCount;
	}

	public Character getRiskFactorInd() {
		return this.riskFactorInd;
	}

	public void setRiskFactorInd(Character riskFactorInd) {
		this.riskFactorInd = riskFactorInd;
	}

	public Date getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getCreateUserId() {
		return this.createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getEndUserId() {
		return this.endUserId;
	}

	public void setEndUserId(String endUserId) {
		this.endUserId = endUserId;
	}

	public Integer getVersionNumber() {
		return this.versionNumber;
	}

	public void setVersionNumber(Integer versionNumber) {
		this.versionNumber = versionNumber;
	}

	public Character getLogicalDeleteInd() {
		return this.logicalDeleteInd;
	}

	public void setLogicalDeleteInd(Character logicalDeleteInd) {
		this.logicalDeleteInd = logicalDeleteInd;
	}

	public Set getFskScenarioParameters() {
		return this.fskScenarioParameters;
	}

	public void setFskScenarioParameters(Set fskScenarioParameters) {
		this.fskScenarioParameters = fskScenarioParameters;
	}

	public Set getFskAlertRiskFactors() {
		return this.fskAlertRiskFactors;
	}

	public void setFskAlertRiskFactors(Set fskAlertRiskFactors) {
		this.fskAlertRiskFactors = fskAlertRiskFactors;
	}

	public Set getFskAlerts() {
		return this.fskAlerts;
	}

	public void setFskAlerts(Set fskAlerts) {
		this.fskAlerts = fskAlerts;
	}

	/**
	 * Returns the parameter set itself, not a copy, so changes made through it change this
	 * scenario's parameters.
	 */
	public Set getChildren() {
		return getFskScenarioParameters();
	}

	/**
	 * The argument is ignored, so the child set can only be replaced through
	 * setFskScenarioParameters.
	 */
	public void setChildren(Set children) {
	}

	/**
	 * Runs in two phases. First, every scenario in saveList that has child changes is written in
	 * one session and one transaction, which is committed. Then every dirty scenario in
	 * versionList is versioned on its own through versionObject. Returns false when a
	 * HibernateException escapes or when versionObject fails and gives null.
	 */
	public boolean saveOrVersionAll(List<FskScenario> versionList, List<FskScenario> saveList) {
		// This session and transaction cover the whole save phase; the same session variable is
		// reused later for the per-scenario lookups.
		Session session = AGPAdminProvider.getSessionFactory().openSession();
		Transaction transaction = session.beginTransaction();
		try {

			// The two lists are handled independently, so a scenario in both can be saved here and
			// then versioned below, while one with only isDirty set is passed over in this loop.
			Iterator i = saveList.iterator();

			while (i.hasNext()) {
				// Scenarios in the save list only need their children saved
				FskScenario fskScenarioObj = (FskScenario) i.next();

				if (fskScenarioObj.isChildModified()) {
					if (logger.isInfoEnabled()) {
						logger.info("Saving " + fskScenarioObj + " " + fskScenarioObj.scenarioName);
					}
					session.saveOrUpdate(fskScenarioObj);
				}
			}
			// Flushing and committing before the version phase makes the saves durable on their
			// own; a later versioning failure returns false without undoing them.
			session.flush();

			transaction.commit();
			session.close();
			i = versionList.iterator();

			while (i.hasNext()) {
				// Scenarios in the version list are versioned when dirty
				FskScenario fskScenarioObj = (FskScenario) i.next();
				if (fskScenarioObj.isDirty()) {
					if (logger.isInfoEnabled()) {
						logger.info("Versioning " + fskScenarioObj + " " + fskScenarioObj.scenarioName);
					}
					// A fresh session per dirty scenario, closed right after the lookup, so
					// origFskScenario is detached by the time it reaches versionObject.
					session = AGPAdminProvider.getSessionFactory().openSession();
					// If no row has this scenarioId, get returns null; versionObject then fails on
					// that null, returns null, and this method ends with false.
					FskScenario origFskScenario = (FskScenario) session.get(FskScenario.class, fskScenarioObj.getScenarioId());
					session.close();
					// Returning here leaves later scenarios in the list unversioned, while the
					// ones already versioned stay as they are.
					if (versionObject(fskScenarioObj, origFskScenario) == null) {
						return false;
					}
				}
			}
			return true;
		} catch (HibernateException he) {
			he.printStackTrace();
			if (transaction.isActive()) {
				transaction.rollback();
			}
			if (session.isOpen()) {
				session.close();
			}
			return false;
		}
	}

	/**
	 * Receives the edited scenario and its stored row. Retires the stored row by setting
	 * currentInd to 'N' and status to INA and saving it. Then it gives currObj the next version
	 * number and creates it as a new row through the inherited create, returning the created
	 * object. If currObj's own status is already INA, it is marked not current too. Any Throwable,
	 * such as from a null origObj, a null stored version number or a null status on currObj, is
	 * printed and becomes null.
	 */
	public FskScenario versionObject(FskScenario currObj, FskScenario origObj) {
		FskScenario versionedObj = null;
		try {

			origObj.setCurrentInd(new Character('N'));
			origObj.setScenarioStatusCode("INA");
			super.save(origObj);
			if (logger.isDebugEnabled()) {
				logger.debug("Versioned Scenario Id:" + origObj.getScenarioId().intValue());
			}
			// Example: a stored versionNumber of 3 gives the new row versionNumber 4.
			currObj.setVersionNumber(new Integer(origObj.getVersionNumber().intValue() + 1));
			// A null status on currObj throws here, after origObj has already been saved, and the
			// method returns null.
			if (currObj.getScenarioStatusCode().equals("INA")) {
				currObj.setCurrentInd(new Character('N'));
			}
			// What is returned and logged is the object create hands back, not currObj itself.
			versionedObj = (FskScenario) super.create(currObj);
			logger.debug("Updated Scenario Id:" + versionedObj.getScenarioId().intValue());
			return versionedObj;
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * @return Returns the scenarioPrepType.
	 */
	public String getScenarioPrepType() {
		return scenarioPrepType;
	}

	/**
	 * @param scenarioPrepType
	 *            The scenarioPrepType to set.
	 */
	public void setScenarioPrepType(String scenarioPrepType) {
		this.scenarioPrepType = scenarioPrepType;
	}

	/**
	 * @return Returns the scenarioId.
	 */
	public Integer getScenarioId() {
		return this.scenarioId;
	}

	/**
	 * @param scenarioId
	 *            The scenarioId to set.
	 */
	public void setScenarioId(Integer scenarioId) {
		this.scenarioId = scenarioId;
	}

	/**
	 * @return Returns the routingGroupId.
	 */
	public Integer getRoutingGroupId() {
		return this.routingGroupId;
	}

	/**
	 * @param routingGroupId
	 *            The routingGroupId to set.
	 */
	public void setRoutingGroupId(Integer routingGroupId) {
		this.routingGroupId = routingGroupId;
	}

	/**
	 * @return Returns the fskListTable.
	 */
	public FskListTable getFskListTable() {
		return this.fskListTable;
	}

	/**
	 * @param fskListTable
	 *            The fskListTable to set.
	 */
	public void setFskListTable(FskListTable fskListTable) {
		this.fskListTable = fskListTable;
	}

	/**
	 * @return Returns the fskRuleGroupByRoutingGroupId.
	 */
	public FskRuleGroup getFskRuleGroupByRoutingGroupId() {
		return this.fskRuleGroupByRoutingGroupId;
	}

	/**
	 * @param fskRuleGroupByRoutingGroupId
	 *            The fskRuleGroupByRoutingGroupId to set.
	 */
	public void setFskRuleGroupByRoutingGroupId(FskRuleGroup fskRuleGroupByRoutingGroupId) {
		this.fskRuleGroupByRoutingGroupId = fskRuleGroupByRoutingGroupId;
	}

	/**
	 * @return Returns the fskRuleGroupBySuppressionGroupId.
	 */
	public FskRuleGroup getFskRuleGroupBySuppressionGroupId() {
		return this.fskRuleGroupBySuppressionGroupId;
	}

	/**
	 * @param fskRuleGroupBySuppressionGroupId
	 *            The fskRuleGroupBySuppressionGroupId to set.
	 */
	public void setFskRuleGroupBySuppressionGroupId(FskRuleGroup fskRuleGroupBySuppressionGroupId) {
		this.fskRuleGroupBySuppressionGroupId = fskRuleGroupBySuppressionGroupId;
	}

	public void setAggregationInd(Long aggregationInd) {
		this.aggregationInd = aggregationInd;
	}

	public Long getAggregationInd() {
		return this.aggregationInd;
	}

	public Integer getRouteTypeCode() {
		return this.routeTypeCode;
	}

	public void setRouteTypeCode(Integer routeTypeCode) {
		this.routeTypeCode = routeTypeCode;
	}

	/**
	 * Clears only scenarioId; every other field, including versionNumber and the child sets, keeps
	 * its value.
	 */
	protected void nullifyKeyAttribute() {
		this.scenarioId = null;
	}

	/**
	 * Logical deletes reach the same parameter set that getChildren returns.
	 */
	public Set getLogicalDeleteChildren() {
		return getFskScenarioParameters();
	}

	/**
	 * No matching getters exist; the audit update date and user are stored in endDate and
	 * endUserId, so each audit update overwrites those two fields.
	 */
	public void setLstupdateDate(Date lstupdateDate) {
		this.endDate = lstupdateDate;
	}

	public void setLstupdateUserId(String lstupdateUserId) {
		this.endUserId = lstupdateUserId;
	}

	/**
	 * @return Returns the isChildModified.
	 */
	public boolean isChildModified() {
		return this.isChildModified;
	}

	/**
	 * @param isChildModified
	 *            The isChildModified to set.
	 */
	public void setChildModified(boolean isChildModified) {
		this.isChildModified = isChildModified;
	}
}
