/*
 * Maps one row of SNA_SOCIAL_NETWORK_LINK through the annotations on its getters. Start and end
 * times are held as Dates and persisted through getLinkStartDate and getLinkEndDate. The
 * @Transient getLinkStartDt and getLinkEndDt give the same times as SAS numbers converted by
 * SASDateTimeFormat. Several setters write the same field, so whichever is called last wins. The
 * row key is a version id drawn from a sequence, separate from the uid in LINK_UNIQUE_ID.
 */
package com.ralnoro.sso.fraud.beans.hib;

import com.ralnoro.text.SASDateTimeFormat;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "SNA_SOCIAL_NETWORK_LINK")
public class SocialNetworkLink extends BaseEntity {

	private static final long	serialVersionUID	= 815004109546907818L;
	/**
	 * Named values for type; setType does not check that its argument is one of them.
	 */
	public final static String	TYPE_LINK			= "LINK";
	public final static String	TYPE_VECTOR			= "VECTOR";

	private Long				linkVersionId;
	private String				uid;
	private String				clusterId;
	private String				fromNodeId;
	private String				toNodeId;
	private Integer				linkWidth;
	private String				linkColor;
	private Integer				linkStyle;
	private String				linkLabel;
	/**
	 * Defaults to TYPE_LINK, so a link saved without calling setType stores "LINK" in LINK_TYPE.
	 */
	private String				type				= "LINK";

	private Date				linkStartDt;
	private Date				linkEndDt;

	private Date				validFromDt;
	private Date				validEndDt;

	private Date				createDttm;
	private Date				lastUpdateDttm;

	public SocialNetworkLink() {
	}

	@Column(name = "LINK_UNIQUE_ID")
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Column(name = "CLUSTER_ID")
	public String getClusterId() {
		return clusterId;
	}

	public void setClusterId(String clusterId) {
		this.clusterId = clusterId;
	}

	@Column(name = "FROM_NODE_UID")
	public String getFromNodeId() {
		return fromNodeId;
	}

	public void setFromNodeId(String fromNodeId) {
		this.fromNodeId = fromNodeId;
	}

	@Column(name = "TO_NODE_UID")
	public String getToNodeId() {
		return toNodeId;
	}

	public void setToNodeId(String toNodeId) {
		this.toNodeId = toNodeId;
	}

	@Transient
	public Double getLinkStartDt() {
		// An unset start gives null here, while the Double setter cannot take null back.
		if (linkStartDt == null) {
			return null;
		}
		long ts = linkStartDt.getTime();
		double dt = SASDateTimeFormat.javaDateToSASDate(ts);
		return new Double(dt);
	}

	/**
	 * This is the inverse of getLinkStartDt. A null argument fails when it is unboxed to double.
	 */
	public void setLinkStartDt(Double linkStartDt) {
		double dt = linkStartDt;
		long ts = SASDateTimeFormat.SASDateToJavaDate(dt);
		this.linkStartDt = new Date(ts);
	}

	/**
	 * A Date argument binds to this overload and a Double to the SAS one; a bare null literal
	 * matches both and does not compile.
	 */
	public void setLinkStartDt(Date linkStartDt) {
		this.linkStartDt = linkStartDt;
	}

	/**
	 * Works like getLinkStartDt on linkEndDt, returning null when no end is set.
	 */
	@Transient
	public Double getLinkEndDt() {
		if (linkEndDt == null) {
			return null;
		}
		long ts = linkEndDt.getTime();
		double dt = SASDateTimeFormat.javaDateToSASDate(ts);
		return new Double(dt);
	}

	/**
	 * A null argument fails on unboxing. There is no Date overload under this name, so a Date end
	 * is set through setLinkEndDate.
	 */
	public void setLinkEndDt(Double linkEndDt) {
		double dt = linkEndDt;
		long ts = SASDateTimeFormat.SASDateToJavaDate(dt);
		this.linkEndDt = new Date(ts);
	}

	@Column(name = "LINK_TYPE")
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Column(name = "LINK_WIDTH")
	public Integer getLinkWidth() {
		return linkWidth;
	}

	public void setLinkWidth(Integer linkWidth) {
		this.linkWidth = linkWidth;
	}

	@Column(name = "LINK_COLOR")
	public String getLinkColor() {
		return linkColor;
	}

	public void setLinkColor(String linkColor) {
		this.linkColor = linkColor;
	}

	@Column(name = "LINK_STYLE")
	public Integer getLinkStyle() {
		return linkStyle;
	}

	public void setLinkStyle(Integer linkStyle) {
		this.linkStyle = linkStyle;
	}

	@Column(name = "LINK_LABEL")
	public String getLinkLabel() {
		return linkLabel;
	}

	public void setLinkLabel(String linkLabel) {
		this.linkLabel = linkLabel;
	}

	/**
	 * Each saved row takes a new id from the sequence, independent of uid.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "snaSocialNetworkLinkSeq")
	@SequenceGenerator(name = "snaSocialNetworkLinkSeq", sequenceName = "SEQ_SNA_SOCIAL_NETWORK_LINK_ID")
	@Column(name = "LINK_VERSION_ID", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getLinkVersionId() {
		return linkVersionId;
	}

	public void setLinkVersionId(Long linkVersionId) {
		this.linkVersionId = linkVersionId;
	}

	@Column(name = "CREATE_DTTM")
	public Date getCreateDttm() {
		return createDttm;
	}

	public void setCreateDttm(Date createDttm) {
		this.createDttm = createDttm;
	}

	@Column(name = "LAST_UPDATE_DTTM")
	public Date getLastUpdateDttm() {
		return lastUpdateDttm;
	}

	public void setLastUpdateDttm(Date lastUpdateDttm) {
		this.lastUpdateDttm = lastUpdateDttm;
	}

	/**
	 * Writes the same field as setLinkStartDt(Date). This pair is the one persisted to
	 * LINK_START_DATE.
	 */
	public void setLinkStartDate(Date linkStartDt) {
		// Takes the Date as given, with no SAS conversion.
		this.linkStartDt = linkStartDt;
	}

	@Column(name = "LINK_START_DATE")
	public Date getLinkStartDate() {
		return linkStartDt;
	}

	/**
	 * The only setter here that writes linkEndDt from a Date.
	 */
	public void setLinkEndDate(Date linkEndDt) {
		this.linkEndDt = linkEndDt;
	}

	@Column(name = "LINK_END_DATE")
	public Date getLinkEndDate() {
		return linkEndDt;
	}

	@Column(name = "VALID_FROM_DT")
	public Date getValidFromDt() {
		return validFromDt;
	}

	/**
	 * Sets only the validity field; linkStartDt keeps whatever it held.
	 */
	public void setValidFromDt(Date validFromDt) {
		this.validFromDt = validFromDt;
	}

	/**
	 * The property is named validEndDt but maps to VALID_TO_DT, the same column name
	 * SocialNetworkNode uses for validToDt.
	 */
	@Column(name = "VALID_TO_DT")
	public Date getValidEndDt() {
		return validEndDt;
	}

	/**
	 * Sets only the validity field; linkEndDt is left unchanged.
	 */
	public void setValidEndDt(Date validEndDt) {
		this.validEndDt = validEndDt;
	}

	@Override
	public String toString() {
		// Prints the raw Date fields, not the SAS numbers the Dt getters return.
		return "SocialNetworkLink [linkVersionId=" + linkVersionId + ", uid=" + uid + ", clusterId=" + clusterId + ", fromNodeId=" + fromNodeId + ", toNodeId=" + toNodeId + ", linkWidth=" + linkWidth
				+ ", linkColor=" + linkColor + ", linkStyle=" + linkStyle + ", linkLabel=" + linkLabel + ", linkStartDt=" + linkStartDt + ", linkEndDt=" + linkEndDt + ", validFromDt=" + validFromDt
				+ ", validEndDt=" + validEndDt + ", createDttm=" + createDttm + ", lastUpdateDttm=" + lastUpdateDttm + ", type=" + type + "]";
	}
}
