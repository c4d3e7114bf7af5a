/*
 * Maps one row of LSE_AD_FSK_ENTITY_RELATIONS, which pairs two FskEntityLevelInfo records as first
 * and second, along with their level codes, a bridging table name and an aggregation indicator.
 * The XDoclet tags on the getters carry the mapping, so each tag must sit on the getter, not the
 * setter. Apart from the key reset at the end, every method reads or writes one field.
 */
package com.ralnoro.sso.fraud.agp;

import com.ralnoro.sso.fraud.HibernateEntity;

/** 
 * @hibernate.class table = "LSE_AD_FSK_ENTITY_RELATIONS" lazy="false" 
 */
public class FskEntityRelation extends HibernateEntity {

	/**
	 * This is the identifier, mapped by the hibernate.id tag on its getter, and it is the only
	 * field the key reset clears.
	 */
	private Integer entityRelationId;

    /**
     * The getter's tag maps this many-to-one on FIRST_ENTITY_LEVEL_ID, so the field holds the
     * loaded level object rather than a raw id.
     */
    private FskEntityLevelInfo fskEntityLevelInfoByFirstEntityLevelId; 

    /**
     * This uses the same mapping on SECOND_ENTITY_LEVEL_ID, a separate column, so the pair is
     * ordered and swapping the two changes the stored row.
     */
    private FskEntityLevelInfo fskEntityLevelInfoBySecondEntityLevelId;

    /**
     * First VE Code in combination
     */
    private String firstEntityLvlCode;

    /**
     * Second VE Code in combination
     */
    private String secondEntityLvlCode;

    /**
     * Entity Level Bridging Table Name
     */
    private String entityLevelBridgeTable;

    /**
     * Entity Aggregation Indicator
     */
    private Long aggregationInd = 1L;

    /**
	 * 
	 * @hibernate.many-to-one
	 *  column="FIRST_ENTITY_LEVEL_ID"
	 */
    public FskEntityLevelInfo getFskEntityLevelInfoByFirstEntityLevelId() {
		return this.fskEntityLevelInfoByFirstEntityLevelId;
	}

	public void setFskEntityLevelInfoByFirstEntityLevelId(FskEntityLevelInfo param) {
		this.fskEntityLevelInfoByFirstEntityLevelId = param;
	}
	 /**
	 * @hibernate.many-to-one
	 *  column="SECOND_ENTITY_LEVEL_ID"
	 */
    public FskEntityLevelInfo getFskEntityLevelInfoBySecondEntityLevelId() {
		return this.fskEntityLevelInfoBySecondEntityLevelId;
	}

	public void setFskEntityLevelInfoBySecondEntityLevelId(FskEntityLevelInfo param) {
		this.fskEntityLevelInfoBySecondEntityLevelId = param;
	}

    /**
    * @hibernate.property
    *   column="FIRST_ENTITY_LVL_CD"
    */
    public String getFirstEntityLvlCode() {
        return firstEntityLvlCode;
    }

    public void setFirstEntityLvlCode(String firstEntityLvlCode) {
        this.firstEntityLvlCode = firstEntityLvlCode;
    }
    /**
     * @hibernate.property
     *   column="SECOND_ENTITY_LVL_CD"
     */
    public String getSecondEntityLvlCode() {
        return secondEntityLvlCode;
    }

    public void setSecondEntityLvlCode(String secondEntityLvlCode) {
        this.secondEntityLvlCode = secondEntityLvlCode;
    }

    /**
     * @hibernate.property
     *   column="ENTITY_LEVEL_BRIDGE_TABLE"
     */
    public String getEntityLevelBridgeTable() {
        return entityLevelBridgeTable;
    }

    public void setEntityLevelBridgeTable(String entityLevelBridgeTable) {
        this.entityLevelBridgeTable = entityLevelBridgeTable;
    }
    /**
	 *      @hibernate.id colum="ENTITY_RELATION_ID"
	 */
	public Integer getEntityRelationId() {
		return entityRelationId;
	}

	public void setEntityRelationId(Integer entityRelationId) {
		this.entityRelationId = entityRelationId;
	}
	/**
	 * The field starts at 1, so a new relation saved without calling this stores 1 in
	 * AGGREGATION_IND, while passing null replaces that default.
	 */
	public void setAggregationInd(Long aggregationInd) {
		this.aggregationInd = aggregationInd;
	}
	/**
	 * @hibernate.property
	 *   column="AGGREGATION_IND"
	 */
	public Long getAggregationInd() {
		return aggregationInd;
	}

	/**
	 * This clears only the id and leaves both level links, both codes, the bridge table and the
	 * indicator as they were.
	 */
	@Override
	protected void nullifyKeyAttribute() {
		this.entityRelationId=null;
	}
	
}
