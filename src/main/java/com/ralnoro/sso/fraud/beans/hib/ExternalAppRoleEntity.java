/*
 * Maps one row of SNA_EXTERNAL_APP_ROLE, linking an external application to a metadata role name
 * through EXTERNAL_APP_SK. This side owns the foreign key, so the parent's roles set cascades to
 * rows whose back-reference is set.
 */
package com.ralnoro.sso.fraud.beans.hib;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name="SNA_EXTERNAL_APP_ROLE")
public class ExternalAppRoleEntity extends BaseEntity {

	private static final long serialVersionUID = -2321971496441389699L;
	private Long primarySk;
	/**
	 * A nullable free string; nothing here prevents the same role name from being stored twice for
	 * one application.
	 */
	private String metaDataRoleName;

	private ExternalAppEntity externalAppEntity;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "snaExternalAppRoleSeq")
	@SequenceGenerator(name = "snaExternalAppRoleSeq", sequenceName = "SEQ_SNA_EXTERNAL_APP_ROLE")
	@Column(name = "EXTERNAL_APP_ROLE_SK", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getPrimarySk() {
		return primarySk;
	}

	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}

	@Column(name = "METADATA_ROLE_NM")
	public String getMetaDataRoleName() {
		return metaDataRoleName;
	}

	public void setMetaDataRoleName(String metaDataRoleName) {
		this.metaDataRoleName = metaDataRoleName;
	}

	/**
	 * Owning side of the link: the foreign key value comes from this reference, not from the
	 * parent's roles set.
	 */
	@ManyToOne
	@JoinColumn(name = "EXTERNAL_APP_SK")
	public ExternalAppEntity getExternalAppEntity() {
		return externalAppEntity;
	}

	public void setExternalAppEntity(ExternalAppEntity externalAppEntity) {
		this.externalAppEntity = externalAppEntity;
	}
}
