/*
 * Maps one row of SNA_CUSTOM_MEASURES: a header with a sequence-generated key, an analytic
 * context, an object id and an object type, which owns a set of CustomMeasureItemEntity rows. The
 * mapping annotations sit on the getters, so JPA reads and writes state through the getters and
 * setters rather than the fields. Items load eagerly, and every persistence operation cascades
 * from the header to them. The foreign key lives on the item side, so each item needs
 * setCustomMeasure pointing back at this header for its join column to be written.
 */
package com.ralnoro.sso.fraud.beans.hib;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name="SNA_CUSTOM_MEASURES")
public class CustomMeasureEntity extends BaseEntity{
	
	private static final long serialVersionUID = -1051880909609333397L;
	
	private Long primarySk;
	private String analyticContext;
	private String objectId;
	private String objectType; 
	
	/**
	 * Starts as an empty HashSet so a new header can take items right away; setItems can still
	 * replace it with null, which toString guards against.
	 */
	private Set<CustomMeasureItemEntity> items = new HashSet<CustomMeasureItemEntity>();   
	
	@Id 
	@GeneratedValue(strategy=GenerationType.AUTO,generator="snaCustomMeasureSeq")
	@SequenceGenerator(name="snaCustomMeasureSeq",sequenceName="SEQ_SNA_CUSTOM_MEASURES")
	@Column(name="CUSTOM_MEASURES_SK", unique=true, nullable=false, precision=10, scale=0)
	public Long getPrimarySk() {
		return primarySk;
	}
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}
	
	@Column(name="ANALYTIC_CONTEXT_NM", nullable=false)
	public String getAnalyticContext() {
		return analyticContext;
	}
	public void setAnalyticContext(String analyticContext) {
		this.analyticContext = analyticContext;
	}
	@Column(name="OBJECT_ID", nullable=false)
	public String getObjectId() {
		return objectId;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	@Column(name="OBJECT_TYPE", nullable=false)
	public String getObjectType() {
		return objectType;
	}
	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}


	/**
	 * Because of mappedBy, only the item's customMeasure property decides the join column, and
	 * adding an item to this set alone leaves its foreign key unset.
	 */
	@OneToMany(mappedBy="customMeasure", cascade=CascadeType.ALL, fetch=FetchType.EAGER)
	public Set<CustomMeasureItemEntity> getItems() {
		return items;
	}
	public void setItems(Set<CustomMeasureItemEntity> items) {
		this.items = items;
	}
	
	
	@Override
	public String toString() {
		ToStringBuilder tsb= new ToStringBuilder(this)
			.append("primarySk", this.primarySk)
			.append("analyticContext", this.analyticContext)
			.append("objectId", this.objectId)
			.append("objectType", this.objectType);
		// Lists only the item ids and not each item's full text. Two items with ids 5 and 7 give
		// "<Set of size 2, ids:5,7,>", with a trailing comma, and HashSet order may put 7 first.
		if (this.items!=null && this.items.size()>0){
			String s="";
			s="<Set of size "+this.items.size()+", ids:";
			for(CustomMeasureItemEntity cmi:items){
				s+=cmi.getPrimarySk()+",";
			}
			s+=">";
			tsb.append("items", s);
		}
		return tsb.toString();
	}	
    
	

}
