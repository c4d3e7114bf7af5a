/*
 * Persistent entity row in FCM_ENTITY that belongs to one Project and owns a set of EntityVariable
 * rows. The variables are loaded eagerly, and all persistence operations cascade to them;
 * variables removed from the set are deleted as orphans. The SEGMENT_ID_FILTER filter can restrict
 * loaded rows when it is enabled on the session. Entities sort by name only.
 */
package com.ralnoro.sso.fcm.beans.hib;

import com.ralnoro.sso.fcm.util.FCMComparators;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonBackReference;
import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.Filter;
import org.hibernate.annotations.Filters;

/**
 * Fully qualified because this class is itself named Entity and would otherwise shadow the JPA
 * annotation.
 */
@javax.persistence.Entity
@Table(name = "FCM_ENTITY")
@Filters(
	{
		@Filter(name="SEGMENT_ID_FILTER")
	 }
)
public class Entity  extends Auditable implements Comparable<Entity> {

	private static final long			serialVersionUID	= 5240201952135575038L;
	private String					entityNm;
	private String					sasFilePath;
	// Starts as an empty set so a new Entity never returns null here; fixSets later replaces a
	// loaded PersistentSet with a LinkedHashSet through setEntityVariables.
	private Set<EntityVariable>		entityVariables		= new HashSet<EntityVariable>(0);
	private Project					project;

	// Key drawn from sequence FCM_ENTITY_SEQ; BaseBean's @Id lookup finds this getter.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "fcmEntitySeq")
	@SequenceGenerator(name = "fcmEntitySeq", sequenceName = "FCM_ENTITY_SEQ")
	@Column(name = "ENTITY_SK", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getPrimarySk() {

		return primarySk;
	}

	@Override
	public void setPrimarySk(Long primarySk) {

		this.primarySk = primarySk;
	}

	// @ParentReference makes fixSets skip this getter, and @JsonBackReference makes Jackson omit
	// it when serializing, so neither walks back into Project.
	@ManyToOne
	@JoinColumn(name = "PROJECT_SK")
	@JsonBackReference
	@ParentReference
	public Project getProject() {

		return project;
	}

	public void setProject(Project project) {

		this.project = project;
	}

	@Column(name = "ENTITY_NM", length = 40)
	public String getEntityNm() {

		return entityNm;
	}

	public void setEntityNm(String entityNm) {

		this.entityNm = entityNm;
	}

	@Column(name = "SAS_FILE_PATH_NM", length = 1000)
	public String getSasFilePath() {

		return sasFilePath;
	}

	public void setSasFilePath(String batchSasFilePath) {

		this.sasFilePath = batchSasFilePath;
	}

	// mappedBy makes EntityVariable.entity the owning side, so each variable's setEntity must
	// point here for the ENTITY_SK link to be saved.
	@OneToMany(mappedBy = "entity", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@Cascade(org.hibernate.annotations.CascadeType.DELETE_ORPHAN)
	public Set<EntityVariable> getEntityVariables() {

		return entityVariables;
	}

	public void setEntityVariables(Set<EntityVariable> entityVariables) {

		this.entityVariables = entityVariables;
	}

	// Only entityNm is compared, so two entities with the same name but different keys compare as
	// 0.
	@Override
	public int compareTo(Entity entity) {
		
		// compare entity nm
		int diff = new FCMComparators.NullSafeStringComparator().compare(entityNm, entity.entityNm);
		if (diff!=0) return diff;

		return 0;
	}
}
