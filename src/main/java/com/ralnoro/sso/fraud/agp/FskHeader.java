/*
 * Hibernate-mapped header record holding naming, table and include settings, audit fields, a
 * logical-delete flag and three child sets: header elements, scenarios and SNA input table
 * configs. The add and remove helpers keep each child's header reference and the header's own sets
 * in step. doSave rebuilds the scenario set, putting in place of each dirty scenario what
 * versionObject returns for it against the stored copy, which is read in a short separate session.
 * It then clears the header's dirty flag, merges, and returns a fresh copy from load. load reads
 * the header in a session with two named filters enabled and closes that session before returning.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.AGPAdminProvider;
import com.ralnoro.sso.fraud.AuditCreationInterface;
import com.ralnoro.sso.fraud.HibernateEntity;
import com.ralnoro.sso.fraud.LogicalDeleteInterface;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.hibernate.Session;

public class FskHeader extends HibernateEntity implements
		LogicalDeleteInterface, AuditCreationInterface {

	private Integer headerId;
	private String headerName;
	private String headerDescription;
	private String entityLevelCode;
	private String denormTableName;
	private String alertTableName;
	private String peerGroupEntityLevelCode;
	private Character headerAutogenInd;
	private String headerLocationDesc;
	private String sourceTypeDesc;
	private String createUserId;
	private Date createDate;
	private String lstupdateUserId;
	private Date lstupdateDate;
	private String headerHostDesc;
	private Character logicalDeleteInd;
	/**
	 * Starts at 1 so a new header has a run order even if none is ever set.
	 */
	private Long runOrderId = new Long(1);

	private FskEntityLevelInfo fskEntityLevelInfoByEntityLevelId;
	private FskEntityLevelInfo fskEntityLevelInfoByPeerGroupEntityLevelId;
	/**
	 * The child sets start empty rather than null, so the add, remove and getLogicalDeleteChildren
	 * methods can use them on a new header without null checks.
	 */
	private Set fskHeaderElements = new HashSet();
	private Set fskScenarios = new HashSet();
	private Set snaInputTableConfigs = new HashSet();
	
	/**
	 * doSave clears this flag before merging, so a header comes back from a save marked clean.
	 */
	private boolean isDirty = false;
	
	private String prepInputDsn;
	private Character prepHeaderAutogenInd;
	private String prepPreDatastepInclude;
	private String prepDatastepInclude;
	private String prepByGroupFieldList;
	private String alertDetailInputDsn;
	private String alertPreDatastepInclude;
	private String alertDatastepInclude;
	
	private Long mergePeerGroupEntityInd;
	
	public Integer getHeaderId() {
		return headerId;
	}

	public void setHeaderId(Integer headerId) {
		this.headerId = headerId;
	}
	
	public String getAlertDetailInputDsn() {
		return alertDetailInputDsn;
	}

	public void setAlertDetailInputDsn(String alertDetailInputDsn) {
		this.alertDetailInputDsn = alertDetailInputDsn;
	}

	public String getAlertPreDatastepInclude() {
		return alertPreDatastepInclude;
	}

	public void setAlertPreDatastepInclude(String alertPreDatastepInclude) {
		this.alertPreDatastepInclude = alertPreDatastepInclude;
	}

	public String getAlertDatastepInclude() {
		return alertDatastepInclude;
	}

	public void setAlertDatastepInclude(String alertDatastepInclude) {
		this.alertDatastepInclude = alertDatastepInclude;
	}

	public Long getMergePeerGroupEntityInd() {
		return mergePeerGroupEntityInd;
	}

	public void setMergePeerGroupEntityInd(Long mergePeerGroupEntityInd) {
		this.mergePeerGroupEntityInd = mergePeerGroupEntityInd;
	}

	public String getPrepByGroupFieldList() {
		return prepByGroupFieldList;
	}

	public void setPrepByGroupFieldList(String prepByGroupFieldList) {
		this.prepByGroupFieldList = prepByGroupFieldList;
	}

	public String getPrepDatastepInclude() {
		return prepDatastepInclude;
	}

	public void setPrepDatastepInclude(String prepDatastepInclude) {
		this.prepDatastepInclude = prepDatastepInclude;
	}

	public String getPrepPreDatastepInclude() {
		return prepPreDatastepInclude;
	}

	public void setPrepPreDatastepInclude(String prepPreDatastepInclude) {
		this.prepPreDatastepInclude = prepPreDatastepInclude;
	}

	public Character getPrepHeaderAutogenInd() {
		return prepHeaderAutogenInd;
	}

	public void setPrepHeaderAutogenInd(Character prepHeaderAutogenInd) {
		this.prepHeaderAutogenInd = prepHeaderAutogenInd;
	}

	public String getPrepInputDsn() {
		return prepInputDsn;
	}

	public void setPrepInputDsn(String prepInputDsn) {
		this.prepInputDsn = prepInputDsn;
	}

	public boolean isDirty() {
		return isDirty;
	}

	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
	}
	public String getHeaderName() {
		return headerName;
	}

	public void setHeaderName(String headerName) {
		this.headerName = headerName;
	}

	public String getHeaderDescription() {
		return headerDescription;
	}

	public void setHeaderDescription(String headerDescription) {
		this.headerDescription = headerDescription;
	}

	public String getEntityLevelCode() {
		return entityLevelCode;
	}

	public void setEntityLevelCode(String entityLevelCode) {
		this.entityLevelCode = entityLevelCode;
	}

	public String getDenormTableName() {
		return denormTableName;
	}

	public void setDenormTableName(String denormTableName) {
		this.denormTableName = denormTableName;
	}

	public String getAlertTableName() {
		return alertTableName;
	}

	public void setAlertTableName(String alertTableName) {
		this.alertTableName = alertTableName;
	}

	public String getPeerGroupEntityLevelCode() {
		return peerGroupEntityLevelCode;
	}

	public void setPeerGroupEntityLevelCode(String peerGroupEntityLevelCode) {
		this.peerGroupEntityLevelCode = peerGroupEntityLevelCode;
	}

	public Character getHeaderAutogenInd() {
		return headerAutogenInd;
	}

	public void setHeaderAutogenInd(Character headerAutogenInd) {
		this.headerAutogenInd = headerAutogenInd;
	}

	public String getHeaderLocationDesc() {
		return headerLocationDesc;
	}

	public void setHeaderLocationDesc(String headerLocationDesc) {
		this.headerLocationDesc = headerLocationDesc;
	}

	public String getSourceTypeDesc() {
		return sourceTypeDesc;
	}

	public void setSourceTypeDesc(String sourceTypeDesc) {
		this.sourceTypeDesc = sourceTypeDesc;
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

	public String getHeaderHostDesc() {
		return headerHostDesc;
	}

	public void setHeaderHostDesc(String headerHostDesc) {
		this.headerHostDesc = headerHostDesc;
	}

	public Character getLogicalDeleteInd() {
		return logicalDeleteInd;
	}

	public void setLogicalDeleteInd(Character logicalDeleteInd) {
		this.logicalDeleteInd = logicalDeleteInd;
	}

	public FskEntityLevelInfo getFskEntityLevelInfoByEntityLevelId() {
		return fskEntityLevelInfoByEntityLevelId;
	}

	public void setFskEntityLevelInfoByEntityLevelId(
			FskEntityLevelInfo fskEntityLevelInfoByEntityLevelId) {
		this.fskEntityLevelInfoByEntityLevelId = fskEntityLevelInfoByEntityLevelId;
	}

	public FskEntityLevelInfo getFskEntityLevelInfoByPeerGroupEntityLevelId() {
		return fskEntityLevelInfoByPeerGroupEntityLevelId;
	}

	public void setFskEntityLevelInfoByPeerGroupEntityLevelId(
			FskEntityLevelInfo fskEntityLevelInfoByPeerGroupEntityLevelId) {
		this.fskEntityLevelInfoByPeerGroupEntityLevelId = fskEntityLevelInfoByPeerGroupEntityLevelId;
	}

	public Set getFskHeaderElements() {
		return fskHeaderElements;
	}

	public void setFskHeaderElements(Set fskHeaderElements) {
		this.fskHeaderElements = fskHeaderElements;
	}

	public Set getFskScenarios() {
		return fskScenarios;
	}

	public void setFskScenarios(Set fskScenarios) {
		this.fskScenarios = fskScenarios;
	}

	public Set getSnaInputTableConfigs() {
		return snaInputTableConfigs;
	}

	public void setSnaInputTableConfigs(Set snaInputTableConfigs) {
		this.snaInputTableConfigs = snaInputTableConfigs;
	}
	
	/**
	 * Scenarios are the only set exposed as generic children; header elements and SNA configs are
	 * not returned here.
	 */
	public Set getChildren()
	{
		return getFskScenarios();
	}
	
	/**
	 * The argument is ignored, so the scenario set changes only through setFskScenarios,
	 * addScenario or removeScenario.
	 */
	public void setChildren(Set children)
	{
	}

	/*
	 * Add Header Element
	 */
	public void addHeaderElement(FskHeaderElement element)
	{
		// A null element is skipped silently rather than raising an error.
		if (element == null) return ;
		
		// Taking the element out of its previous header's set first keeps it from being held by
		// two headers at once. If it already belongs to this header, the remove and the later add
		// leave the set with the same members.
		if (element.getFskHeader() != null) {
			element.getFskHeader().getFskHeaderElements().remove(element);
		}
				
		element.setFskHeader(this);
		this.fskHeaderElements.add(element);
	}
	
	/*
	 * Remove Header Element
	 */
	public void removeHeaderElement(FskHeaderElement element)
	{
		if (element == null) return ;
		// The element is taken out of whichever header it points at, not only this one. Its own
		// fskHeader reference is left unchanged.
		if (element.getFskHeader() != null) {
			element.getFskHeader().getFskHeaderElements().remove(element);
		}
		// Also covers an element whose reference is null or points at another header while this
		// set still holds it.
		this.fskHeaderElements.remove(element);
	}
	
	/*
	 * Add Scenario 
	 */
	public void addScenario(FskScenario scenario)
	{
		// Mirrors addHeaderElement: it detaches the scenario from its previous header's set, sets
		// the back reference, then adds it here.
		if (scenario == null) return ;
		
		if (scenario.getFskHeader() != null)
		{
			scenario.getFskHeader().getFskScenarios().remove(scenario);
		}
		scenario.setFskHeader(this);
		
		this.fskScenarios.add(scenario);
	}
	
	public void removeScenario(FskScenario scenario)
	{
		if (scenario == null) return ;
		
		if (scenario.getFskHeader() != null)
		{
			// As with header elements, the scenario keeps its fskHeader reference after removal.
			scenario.getFskHeader().getFskScenarios().remove(scenario);
		}

		this.fskScenarios.remove(scenario);
	}
	
	public void setRunOrderId(Long runOrderId)
	{
		this.runOrderId = runOrderId;
	}

	public Long getRunOrderId() {
		return runOrderId;
	}

	@Override
	protected void nullifyKeyAttribute() {
		// Only the header id is cleared; the child sets and the ids they hold are left as they
		// are.
		this.headerId = null;

	}

	/**
	 * The argument, cast to FskHeader, is what gets saved; this instance is used only to call load
	 * afterward. With scenarios A (clean) and B (dirty), the new set holds A itself and the object
	 * versionObject returns for B.
	 */
	public FskHeader doSave(Object object)
	{
		FskHeader header = (FskHeader)object;

		Iterator scenariosIte =  header.getFskScenarios().iterator();
		Set updatedFSKScenariosSet = new HashSet();
    	while (scenariosIte.hasNext())
    	{
    		FskScenario fskScenarioObj = (FskScenario)scenariosIte.next();
    		// Clean scenarios are carried over unchanged, with no database read.
    		if (!fskScenarioObj.isDirty()){
    			updatedFSKScenariosSet.add(fskScenarioObj);
    			continue;
    		}
    		
    		// A separate session is opened for each dirty scenario to read its stored row, then
    		// flushed and closed at once. If no row exists for the id, session.get yields null and
    		// that null goes to versionObject.
    		Session session = AGPAdminProvider.getSessionFactory().openSession();
    		FskScenario origFskScenario = (FskScenario)session.get(FskScenario.class, fskScenarioObj.getScenarioId());
    		session.flush();
    		session.close();
    		
    		FskScenario updatedScenarioObj = fskScenarioObj.versionObject(fskScenarioObj, origFskScenario);
    		updatedScenarioObj.setDirty(false);
    		updatedFSKScenariosSet.add(updatedScenarioObj);
    	}
    	// The set is replaced as a whole rather than edited while it is being iterated, which
    	// would make the HashSet iterator throw ConcurrentModificationException.
    	header.setFskScenarios(updatedFSKScenariosSet);
    	
    	header.setDirty(false);
		// When the merge succeeds, the header is read back by its id through load, with its
		// filters applied; otherwise the caller gets null.
		if (super.merge(header)){
			return this.load(header.headerId);
		} else {
			return null;
		}
	}

	/**
	 * Gathers every scenario and header element. Only the first SNA input config in the set's
	 * iteration order is added, together with its column configs; any further configs are not
	 * included.
	 */
	public Set getLogicalDeleteChildren()
	{
		Set result = new HashSet();
		result.addAll(getFskScenarios());
		result.addAll(getFskHeaderElements());
		if (getSnaInputTableConfigs().size() > 0) 
		{
			SnaInputTableConfig config = (SnaInputTableConfig)getSnaInputTableConfigs().iterator().next();
			result.add(config);
			result.addAll(config.getSnaColumnConfigs());
		}
		return result;
	}
	
	
	public FskHeader load (Integer headerId)
	{
		FskHeader fskHeader = null;
		Session session = AGPAdminProvider.getSessionFactory().openSession();
    	try {
    		// Add filter
    		session.enableFilter("fraudFilter").setParameter("logicalDeleteInd", "N");
    		session.enableFilter("scenarioStatusFilter").setParameter("scenarioStatusCode", "ACT");
    		
        	fskHeader = (FskHeader)session.load(FskHeader.class, headerId);
        	return fskHeader;
    	}
        catch (Throwable t) 
        {
        	// Any failure is printed and reported to the caller as null. The finally block closes
        	// the session on both the success and the failure path.
        	t.printStackTrace();
        } 
        finally 
        {        		
        	session.close();
        }
        return null;
	}

}
