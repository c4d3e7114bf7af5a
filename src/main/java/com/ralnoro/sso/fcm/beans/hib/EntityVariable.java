/*
 * Persistent variable row in FCM_ENTITY_VAR that describes one variable of a dataset and belongs
 * to one Entity. It maps names for the library path, libref, dataset and variable, plus a data
 * type code. The SEGMENT_ID_FILTER filter can limit which rows load. Instances sort by library
 * path, then dataset, then variable name.
 */
package com.ralnoro.sso.fcm.beans.hib;

import com.ralnoro.sso.fcm.util.FCMComparators;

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

@javax.persistence.Entity
@Table(name = "FCM_ENTITY_VAR")
@Filters(
	{
		@Filter(name="SEGMENT_ID_FILTER")
	 }
)
public class EntityVariable extends Auditable  implements Comparable<EntityVariable>{
    private static final long serialVersionUID = 4738421730638415928L;
    private String variableNm;
    private String libPathNm;
    private String librefNm;
    private String datasetNm;
    private String dataTypeCd;
    // Owning side of Entity.entityVariables; its ENTITY_SK column holds the link.
    private Entity entity;

    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator="fcmEntityVarSeq")
    @SequenceGenerator(name="fcmEntityVarSeq", sequenceName="FCM_ENTITY_VAR_SEQ")
    @Column(name = "ENTITY_VAR_SK", unique = true, nullable = false, precision = 10, scale = 0)
    public Long getPrimarySk() {
		return primarySk;
	}

	@Override
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}

	// @ParentReference keeps BaseBean.fixSets from walking back up into the Entity, and
	// @JsonBackReference keeps Jackson from serializing it.
	@ManyToOne
    @JoinColumn(name="ENTITY_SK")
    @JsonBackReference
    @ParentReference
    public Entity getEntity() {

        return entity;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    @Column(name = "VARIABLE_NM", length = 40)
    public String getVariableNm() {

        return variableNm;
    }

    public void setVariableNm(String variableNm) {

        this.variableNm = variableNm;
    }

    // The column allows at most 8 characters, which is tighter than the 40 used for the other
    // names.
    @Column(name = "LIBREF_NM", length = 8)
    public String getLibrefNm() {

        return librefNm;
    }

    public void setLibrefNm(String librefNm) {

        this.librefNm = librefNm;
    }

    @Column(name = "LIBRARY_PATH_NM", length = 40)
    public String getLibPathNm() {
    	return libPathNm;
    }
    
    public void setLibPathNm(String libPathNm){
    	this.libPathNm = libPathNm;
    }

    @Column(name = "DATASET_NM", length = 40)
    public String getDatasetNm() {

        return datasetNm;
    }

    public void setDatasetNm(String datasetNm) {

        this.datasetNm = datasetNm;
    }

    @Column(name = "DATA_TYPE_CD", length = 20)
    public String getDataTypeCd() {

        return dataTypeCd;
    }

    public void setDataTypeCd(String dataTypeCd) {

        this.dataTypeCd = dataTypeCd;
    }

    // Each field decides only when the earlier ones are equal. For example, ("/a","ds1","z") sorts
    // before ("/a","ds2","a") because the dataset name decides before the variable name is
    // compared. librefNm, dataTypeCd and the key are never compared, so rows that differ only in
    // those compare as 0.
    @Override
    public int compareTo(EntityVariable ev) {
    	// compare library path
    	int diff = new FCMComparators.NullSafeStringComparator().compare(libPathNm, ev.libPathNm);
    	if (diff!=0) return diff;
    	
    	// compare dataset nm
    	diff = new FCMComparators.NullSafeStringComparator().compare(datasetNm, ev.datasetNm);
    	if (diff!=0) return diff;
    	
    	// compare variable nm
    	diff = new FCMComparators.NullSafeStringComparator().compare(variableNm, ev.variableNm);
    	if (diff!=0) return diff;
    	
    	return 0;
    }
}
