/*
 * Maps one locale-specific display name for a metadata table to SNA_TABLE_DISPLAY, linked
 * many-to-one to the TableMetadataEntity it belongs to.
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

import org.apache.commons.lang.builder.ToStringBuilder;

@Entity
@Table(name = "SNA_TABLE_DISPLAY")
public class TableDisplayEntity extends BaseEntity {

	private static final long	serialVersionUID	= 2866480230051132815L;
	private Long				primarySk;
	private String				tableDisplayName;
	private String				locale;
	private TableMetadataEntity	tableMetadata;

	public TableDisplayEntity() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "snaTableDisplaySeq")
	@SequenceGenerator(name = "snaTableDisplaySeq", sequenceName = "SEQ_SNA_TABLE_DISPLAY")
	@Column(name = "TABLE_DISPLAY_SK", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getPrimarySk() {
		return primarySk;
	}

	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}

	@Column(name = "TABLE_DISPLAY_NM")
	public String getTableDisplayName() {
		return tableDisplayName;
	}

	public void setTableDisplayName(String tableDisplayName) {
		this.tableDisplayName = tableDisplayName;
	}

	@Column(name = "LOCALE_DESC")
	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * Owning side of the link: the TABLE_METADATA_SK foreign key is written from this field, so a
	 * display added only to the parent's tableDisplays set is saved without a parent unless this
	 * is also set.
	 */
	@ManyToOne
	@JoinColumn(name = "TABLE_METADATA_SK")
	public TableMetadataEntity getTableMetadata() {
		return tableMetadata;
	}

	public void setTableMetadata(TableMetadataEntity tableMetadata) {
		this.tableMetadata = tableMetadata;
	}

	/**
	 * Shows the parent only by its id, e.g. <TableMetadata id:7>, and leaves it out entirely when
	 * no parent is set, so the parent's own fields and child sets are not expanded.
	 */
	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this).append("primarySk", primarySk).append("tableDisplayName", tableDisplayName).append("locale", locale);
		if (tableMetadata != null) {
			tsb.append("tableMetadata", "<TableMetadata id:" + tableMetadata.getPrimarySk() + ">");
		}
		return tsb.toString();
	}

}
