/*
 * Maps a table's metadata row in SNA_TABLE_METADATA, identified by segment and analytic context,
 * with a table name and tab position. It is the parent of its display names and its column
 * metadata. Both sets are mapped by the children's tableMetadata property, are loaded eagerly with
 * the parent, and receive every persistence operation applied to it.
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
@Table(name = "SNA_TABLE_METADATA")
public class TableMetadataEntity extends BaseEntity {

	private static final long				serialVersionUID	= -7506761167926378357L;
	private Long							primarySk;
	private String							segmentId;
	private String							analyticContext;
	private String							tableName;
	private Integer							tabPosition;
	private Set<TableDisplayEntity>			tableDisplays		= new HashSet<TableDisplayEntity>();
	private Set<ColumnMetadataEntity>		columnMetadata		= new HashSet<ColumnMetadataEntity>();

	public TableMetadataEntity() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "snaTableMetadataSeq")
	@SequenceGenerator(name = "snaTableMetadataSeq", sequenceName = "SEQ_SNA_TABLE_METADATA")
	@Column(name = "TABLE_METADATA_SK", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getPrimarySk() {
		return primarySk;
	}

	public void setPrimarySk(Long primarySk) {
		this.primarySk = primarySk;
	}

	/**
	 * Declared NOT NULL, as is the analytic context; both must be set before the row is inserted.
	 */
	@Column(name = "SEGMENT_ID", nullable = false)
	public String getSegmentId() {
		return segmentId;
	}

	public void setSegmentId(String segmentId) {
		this.segmentId = segmentId;
	}

	@Column(name = "ANALYTIC_CONTEXT_NM", nullable = false)
	public String getAnalyticContext() {
		return analyticContext;
	}

	public void setAnalyticContext(String analyticContext) {
		this.analyticContext = analyticContext;
	}

	@Column(name = "TABLE_NM")
	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	@Column(name = "TAB_POSITION_NO")
	public Integer getTabPosition() {
		return tabPosition;
	}

	public void setTabPosition(Integer tabPosition) {
		this.tabPosition = tabPosition;
	}

	/**
	 * Inverse side: changes to this set are not written as foreign keys, so each child's
	 * setTableMetadata must point back at this entity. CascadeType.ALL also removes the displays
	 * when this metadata is removed, and EAGER loads them whenever this metadata is loaded.
	 */
	@OneToMany(mappedBy = "tableMetadata", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	public Set<TableDisplayEntity> getTableDisplays() {
		return tableDisplays;
	}

	public void setTableDisplays(Set<TableDisplayEntity> tableDisplays) {
		this.tableDisplays = tableDisplays;
	}

	@OneToMany(mappedBy = "tableMetadata", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	public Set<ColumnMetadataEntity> getColumnMetadata() {
		return columnMetadata;
	}

	public void setColumnMetadata(Set<ColumnMetadataEntity> columnMetadata) {
		this.columnMetadata = columnMetadata;
	}

	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this).append("primarySk", primarySk).append("segmentId", segmentId).append("analyticContext", analyticContext).append("tableName", tableName).append(
				"tabPosition", tabPosition);
		// Summarises each non-empty set as its size and child ids rather than the children's own
		// strings, e.g. two displays give <Set of size 2, ids:5,9,>, with a trailing comma and ids
		// in the set's iteration order; a null or empty set is left out.
		if (tableDisplays != null && tableDisplays.size() > 0) {
			String s = "";
			s = "<Set of size " + tableDisplays.size() + ", ids:";
			for (TableDisplayEntity td : tableDisplays) {
				s += td.getPrimarySk() + ",";
			}
			s += ">";
			tsb.append("tableDisplays", s);
		}

		if (columnMetadata != null && columnMetadata.size() > 0) {
			String s = "";
			s = "<Set of size " + columnMetadata.size() + ", ids:";
			for (ColumnMetadataEntity cm : columnMetadata) {
				s += cm.getPrimarySk() + ",";
			}
			s += ">";
			tsb.append("columnMetadata", s);
		}

		return tsb.toString();
	}

}
