/*
 * Maps one row of SNA_EXTERNAL_APP_DISPLAY_NM, holding the display name of an external application
 * for one locale and linked to its ExternalAppEntity through EXTERNAL_APP_SK. This side owns the
 * foreign key, so the link is only saved when setExternalAppEntity has been called.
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
@Table(name="SNA_EXTERNAL_APP_DISPLAY_NM")
public class ExternalAppDisplayNameEntity extends BaseEntity {

	private static final long serialVersionUID = -7591935263504856072L;
	private Long primarySk;
	private String displayName;
	/**
	 * The locale is a free string; nothing here keeps one application from holding two names for
	 * the same locale.
	 */
	private String locale;

	private ExternalAppEntity externalAppEntity;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "snaExternalAppDisplayNameSeq")
	@SequenceGenerator(name = "snaExternalAppDisplayNameSeq", sequenceName = "SEQ_SNA_EXTERNAL_APP_DSPLY_NM")
	@Column(name = "EXTERNAL_APP_DISPLAY_NAME_SK", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getPrimarySk() {
		return primarySk;
	}

	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}

	/**
	 * Nullable, so a locale entry may exist without any name text.
	 */
	@Column(name = "DISPLAY_NM")
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Column(name = "LOCALE_NM")
	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * Owning side: EXTERNAL_APP_SK is taken from this reference, and the parent's displayNames set
	 * only mirrors it.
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
