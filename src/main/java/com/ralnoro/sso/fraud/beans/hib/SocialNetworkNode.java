/*
 * Holds one node of a social-network graph as a JPA entity mapped to SNA_SOCIAL_NETWORK_NODE. It
 * carries the node's label, colours, symbol, tooltip, degree count, screen position, geographic
 * coordinates, and validity and audit dates. Mapping annotations sit on the getters, so the
 * persistence provider reads and writes every column through the getter and setter pairs; the
 * trimming in setNodeSymbol and setNodeToolTip therefore also runs when rows are loaded. Getters
 * marked @Transient (accent colour, dirty flag, type, evolves and both evolution maps) keep
 * working state in memory only, and those values come back at their field defaults on a fresh
 * load.
 */
package com.ralnoro.sso.fraud.beans.hib;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "SNA_SOCIAL_NETWORK_NODE")
public class SocialNetworkNode extends BaseEntity {

	private static final long			serialVersionUID	= 4869760059465965978L;

	private Long						nodeVersionId;
	private String						uid;
	private String						nodeLabel;
	private String						nodeColor;
	private String						nodeType;
	private String						nodeSymbol;
	private String						nodeToolTip;
	private Boolean						isNodeHidden;
	private Integer						nodeDegrees;

	private String						borderColor;
	private Integer						borderSize;

	/**
	 * Display category for the node, defaulting to NODE; it is transient, so a node loaded from
	 * the database reports NODE until setType is called.
	 */
	private String						type				= "NODE";

	private Double						positionX;
	private Double						positionY;
	private Double						latitude;
	private Double						longitude;

	private Date						validFromDt;
	private Date						validToDt;

	private Date						createDttm;
	private Date						lastUpdateDttm;

	private Integer						changeDt;
	private String						accentColor;
	private boolean						evolves				= false;
	/**
	 * Evolution data kept in memory only; the raw Map accepts any key and value types, so readers
	 * cast the entries they take out.
	 */
	private Map							evolutions			= new HashMap();
	/**
	 * Evolution data keyed by string, each value an inner string-to-string map; the default
	 * TreeMap keeps outer keys in natural String order, e.g. "10" sorts before "9", but
	 * setEvolutions2 may swap in any map.
	 */
	private Map<String, Map<String, String>>	evolutions2			= new TreeMap();

	/**
	 * Transient flag for in-memory change tracking; nothing in this class sets it except setDirty,
	 * so callers raise and clear it themselves.
	 */
	private boolean						isDirty				= false;

	@Transient
	public String getAccentColor() {
		return accentColor;
	}

	public void setAccentColor(String accentColor) {
		this.accentColor = accentColor;
	}

	@Column(name = "CHANGE_DT")
	public Integer getChangeDt() {
		return changeDt;
	}

	public void setChangeDt(Integer changeDt) {
		this.changeDt = changeDt;
	}

	@Transient
	public boolean isDirty() {
		return isDirty;
	}

	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
	}

	@Column(name = "UNIQUE_ID")
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * Stores the tooltip exactly as given, without the trim that setNodeToolTip applies; the
	 * persistence mapping pairs getNodeToolTip with setNodeToolTip, so only that setter runs when
	 * rows are loaded.
	 */
	public void setNodeTooltip(String nodeToolTip) {
		this.nodeToolTip = nodeToolTip;
	}

	@Column(name = "NODE_LABEL")
	public String getNodeLabel() {
		return nodeLabel;
	}

	public void setNodeLabel(String nodeLabel) {
		this.nodeLabel = nodeLabel;
	}

	@Column(name = "NODE_COLOR")
	public String getNodeColor() {
		return nodeColor;
	}

	public void setNodeColor(String nodeColor) {
		this.nodeColor = nodeColor;
	}

	@Column(name = "NODE_TYPE")
	public String getNodeType() {
		return nodeType;
	}

	public void setNodeType(String nodeType) {
		this.nodeType = nodeType;
	}

	@Column(name = "NODE_SYMBOL")
	public String getNodeSymbol() {
		return nodeSymbol;
	}

	/**
	 * Trims surrounding whitespace before storing, so "  star " becomes "star"; null is kept as
	 * null rather than trimmed, which would throw.
	 */
	public void setNodeSymbol(String nodeSymbol) {
		if (nodeSymbol != null) this.nodeSymbol = nodeSymbol.trim();
		else this.nodeSymbol = nodeSymbol;
	}

	@Column(name = "NODE_TOOLTIP")
	public String getNodeToolTip() {
		return nodeToolTip;
	}

	/**
	 * Trims like setNodeSymbol: " Acct 42 " is stored as "Acct 42", and null stays null.
	 */
	public void setNodeToolTip(String nodeToolTip) {
		if (nodeToolTip != null) this.nodeToolTip = nodeToolTip.trim();
		else this.nodeToolTip = nodeToolTip;
	}

	@Column(name = "NODE_BORDER_COLOR")
	public String getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(String borderColor) {
		this.borderColor = borderColor;
	}

	@Column(name = "NODE_BORDER_SIZE")
	public Integer getBorderSize() {
		return borderSize;
	}

	public void setBorderSize(Integer borderSize) {
		this.borderSize = borderSize;
	}

	@Transient
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Column(name = "NODE_DEGREES")
	public Integer getNodeDegrees() {
		return nodeDegrees;
	}

	public void setNodeDegrees(Integer nodeDegrees) {
		this.nodeDegrees = nodeDegrees;
	}

	@Transient
	public boolean isEvolves() {
		return evolves;
	}

	public void setEvolves(boolean evolves) {
		this.evolves = evolves;
	}

	@Transient
	public Map getEvolutions() {
		return evolutions;
	}

	public void setEvolutions(Map evolutions) {
		this.evolutions = evolutions;
	}

	@Transient
	public Map<String, Map<String, String>> getEvolutions2() {
		return evolutions2;
	}

	public void setEvolutions2(Map<String, Map<String, String>> evolutions2) {
		this.evolutions2 = evolutions2;
	}

	/**
	 * Primary key drawn from the database sequence SEQ_SNA_SOCIAL_NETWORK_NODE_ID on insert; it is
	 * null until the entity is persisted, and the column holds up to 10 digits.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "snaSocialNetworkNodeSeq")
	@SequenceGenerator(name = "snaSocialNetworkNodeSeq", sequenceName = "SEQ_SNA_SOCIAL_NETWORK_NODE_ID")
	@Column(name = "NODE_VERSION_ID", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getNodeVersionId() {
		return nodeVersionId;
	}

	public void setNodeVersionId(Long nodeVersionId) {
		this.nodeVersionId = nodeVersionId;
	}

	@Column(name = "POSITION_X")
	public Double getPositionX() {
		return positionX;
	}

	public void setPositionX(Double positionX) {
		this.positionX = positionX;
	}

	@Column(name = "POSITION_Y")
	public Double getPositionY() {
		return positionY;
	}

	public void setPositionY(Double positionY) {
		this.positionY = positionY;
	}

	@Column(name = "LATITUDE")
	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	@Column(name = "LONGITUDE")
	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	@Column(name = "VALID_FROM_DT")
	public Date getValidFromDt() {
		return validFromDt;
	}

	public void setValidFromDt(Date validFromDt) {
		this.validFromDt = validFromDt;
	}

	@Column(name = "VALID_TO_DT")
	public Date getValidToDt() {
		return validToDt;
	}

	public void setValidToDt(Date validToDt) {
		this.validToDt = validToDt;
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

	@Column(name = "IS_NODE_HIDDEN")
	public Boolean getIsNodeHidden() {
		return isNodeHidden;
	}

	public void setIsNodeHidden(Boolean isNodeHidden) {
		this.isNodeHidden = isNodeHidden;
	}

	/**
	 * Lists every field, including the transient ones and the full contents of both evolution
	 * maps, so the output grows with the size of those maps.
	 */
	@Override
	public String toString() {
		return "SocialNetworkNode [nodeVersionId=" + nodeVersionId + ", uid=" + uid + ", nodeLabel=" + nodeLabel + ", nodeColor=" + nodeColor + ", nodeType=" + nodeType + ", nodeSymbol=" + nodeSymbol
				+ ", nodeToolTip=" + nodeToolTip + ", isNodeHidden=" + isNodeHidden + ", nodeDegrees=" + nodeDegrees + ", borderColor=" + borderColor + ", borderSize=" + borderSize + ", type=" + type
				+ ", positionX=" + positionX + ", positionY=" + positionY + ", latitude=" + latitude + ", longitude=" + longitude + ", validFromDt=" + validFromDt + ", validToDt=" + validToDt
				+ ", createDttm=" + createDttm + ", lastUpdateDttm=" + lastUpdateDttm + ", changeDt=" + changeDt + ", accentColor=" + accentColor + ", evolves=" + evolves + ", evolutions=" + evolutions
				+ ", evolutions2=" + evolutions2 + ", isDirty=" + isDirty + "]";
	}

}
