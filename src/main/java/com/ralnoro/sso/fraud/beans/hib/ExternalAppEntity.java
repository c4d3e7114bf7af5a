/*
 * Maps one row of SNA_EXTERNAL_APP: an external application with a URL under an analytic context,
 * owning its localized display names and its metadata role names. Both child sets load eagerly and
 * cascade every operation, so saving or deleting an application saves or deletes its names and
 * roles. Each child has to point back through setExternalAppEntity, because the child tables hold
 * the foreign key.
 */
package com.ralnoro.sso.fraud.beans.hib;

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

@Entity
@Table(name="SNA_EXTERNAL_APP")
public class ExternalAppEntity extends BaseEntity {
	
	private static final long serialVersionUID = 7808149015513968488L;

	//static query
	public static final String FIND_EXTERNAL_APPS_BY_ANALYTIC_CONTEXT="findExternalAppsByAnalyticContext";
	
	private Long primarySk;
	private String analyticContext;
	private String url;
	
	/**
	 * Neither set is initialised, unlike the items set in CustomMeasureEntity, so on a new
	 * instance both stay null until a setter is called.
	 */
	private Set<ExternalAppDisplayNameEntity> displayNames;
	private Set<ExternalAppRoleEntity> roles;
	
	@Id
	@GeneratedValue(strategy=GenerationType.AUTO,generator="snaExternalAppSeq")
	@SequenceGenerator(name="snaExternalAppSeq",sequenceName="SEQ_SNA_EXTERNAL_APP")
	@Column(name="EXTERNAL_APP_SK", unique=true, nullable=false, precision=10, scale=0)
	public Long getPrimarySk() {
		return primarySk;
	}
	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}
	@Column(name="ANALYTIC_CONTEXT_NM")
	public String getAnalyticContext() {
		return analyticContext;
	}
	public void setAnalyticContext(String analyticContext) {
		this.analyticContext = analyticContext;
	}
	@Column(name="URL_NM")
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * Two eager Set collections can be fetched together in one load, and the Set semantics absorb
	 * the repeated rows this produces.
	 */
	@OneToMany(mappedBy="externalAppEntity", cascade=CascadeType.ALL, fetch=FetchType.EAGER)
	public Set<ExternalAppDisplayNameEntity> getDisplayNames() {
		return displayNames;
	}
	public void setDisplayNames(Set<ExternalAppDisplayNameEntity> displayNames) {
		this.displayNames = displayNames;
	}
	
	/**
	 * Same mappedBy property name as the display names, since both child classes call their
	 * back-reference externalAppEntity.
	 */
	@OneToMany(mappedBy="externalAppEntity", cascade=CascadeType.ALL, fetch=FetchType.EAGER)
	public Set<ExternalAppRoleEntity> getRoles() {
		return roles;
	}
	public void setRoles(Set<ExternalAppRoleEntity> roles) {
		this.roles = roles;
	}
	
}
