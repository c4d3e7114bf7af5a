/*
 * Maps one row of FCM_PREP_TABLE to a Hibernate entity that records a library path, libref and
 * dataset name under a parent Project, with keys drawn from FCM_PREP_TABLE_SEQ. Project lists
 * these rows through its prepTables set, while the project property here holds the PROJECT_SK
 * foreign key that links them. Instances sort by library path and then dataset name.
 */
package com.ralnoro.sso.fcm.beans.hib;

import com.ralnoro.sso.fcm.util.FCMComparators;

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

/**
 * Hibernate applies the named segment filter only in sessions that enable it, and otherwise reads
 * this table unfiltered.
 */
@javax.persistence.Entity
@Table(name = "FCM_PREP_TABLE")
@Filters( 
		@Filter(name="SEGMENT_ID_FILTER")
)
public class PrepTable extends Auditable implements Comparable<PrepTable> {
	private static final long serialVersionUID = 3808262502849192720L;
	
	private String prepTableNm;
	private String prepTableDesc;
	private String libPathNm;
	private String librefNm;
	private String datasetNm;
	private Project project;

	@Override
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO, generator="fcmPrepTableSeq")
	@SequenceGenerator(name="fcmPrepTableSeq", sequenceName="FCM_PREP_TABLE_SEQ")
	@Column(name = "PREP_TABLE_SK", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getPrimarySk() {
		return primarySk;
	}

	@Override
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}
	
	/**
	 * Owning side of the link to Project: PROJECT_SK is written from this property, so a table
	 * added only to Project's set is stored without a parent. Jackson leaves it out when
	 * serializing, so output does not loop back through the Project.
	 */
	@ManyToOne
	@javax.persistence.JoinColumn(name = "PROJECT_SK")
	@JsonBackReference
	@ParentReference
	public Project getProject() {
		return project;
	}

	public void setProject(Project project) {
		this.project = project;
	}
	@Column(name = "PREP_TABLE_NM", length = 255)
	public String getPrepTableNm() {
		return prepTableNm;
	}
	
	public void setPrepTableNm(String prepTableNm) {
		this.prepTableNm = prepTableNm;
	}

	@Column(name = "PREP_TABLE_DESC", length = 100)
	public String getPrepTableDesc() {
		return prepTableDesc;
	}

	public void setPrepTableDesc(String prepTableDesc) {
		this.prepTableDesc = prepTableDesc;
	}

	@Column(name = "LIBRARY_PATH_NM", length = 40)
	public String getLibPathNm() {
		return libPathNm;
	}
	public void setLibPathNm(String libPathNm) {
		this.libPathNm = libPathNm;
	}
	
	@Column(name = "LIBREF_NM", length = 8)
	public String getLibrefNm() {
		return librefNm;
	}
	public void setLibrefNm(String librefNm) {
		this.librefNm = librefNm;
	}

	@Column(name = "DATASET_NM", length = 40)
	public String getDatasetNm() {
		return datasetNm;
	}
	public void setDatasetNm(String datasetNm) {
		this.datasetNm = datasetNm;
	}
	
	/**
	 * Compares libPathNm and then datasetNm through FCMComparators.NullSafeStringComparator,
	 * ignoring names, descriptions, librefs and keys. Two tables with path "/data" and dataset "A"
	 * compare as 0 even if their names differ.
	 */
	public int compareTo(PrepTable prepTable) {
		int diff = new FCMComparators.NullSafeStringComparator().compare(this.libPathNm, prepTable.libPathNm);
		if(diff != 0) {
			return diff;
		}
		diff = new FCMComparators.NullSafeStringComparator().compare(this.datasetNm, prepTable.datasetNm);
		if(diff != 0) {
			return diff;
		}
		return 0;
	}
	


}
