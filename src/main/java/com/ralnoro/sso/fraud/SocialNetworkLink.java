package com.ralnoro.sso.fraud;

import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkCluster;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkGroup;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkNode;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.util.Utils;
import com.ralnoro.text.SASDateTimeFormat;

import flex.messaging.FlexContext;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Persisted link between two nodes of a cluster. Its start and end times are stored as Date and
 * exposed in two forms: as a SAS numeric value (Double) and as a plain Date.
 */
public class SocialNetworkLink extends HibernateEntity {
	private static final Logger logger = Logger.getLogger(SocialNetworkLink.class);

	private Long linkVersionId;
	private String uid;
	private String clusterId;
	private String fromNodeId;
	private String toNodeId;
	private Integer linkWidth;
	private String linkColor;
	private Integer linkStyle;
	private String linkLabel;
	private Date linkStartDt;
	private Date linkEndDt;
	
	
	private Date validFromDt;
	private Date validEndDt;
	
	private Date createDttm;
	private Date lastUpdateDttm;
	
	/**
	 * Defaults to "LINK" unless a setter overwrites it.
	 */
	private String type = "LINK";
	
	private String direction;
	
	protected void nullifyKeyAttribute() { uid = null; }

	/**
	 * Persists the cluster, its nodes, links and groups to the database
	 * @param ae  The actionable entity that is stored as part of this cluster.
	 * @param snaNodeObjList A list of the nodes
	 * @param snaLinkObjList A list of the links
	 * @param snaGroupObjList A list of the group objects
	 * @return a map of each saved object's uid to its version id
	 */
	public Map saveAll(ActionableEntity ae, List<SocialNetworkNode> snaNodeObjList,
			List<SocialNetworkLink> snaLinkObjList, List<SocialNetworkGroup> snaGroupObjList) {
		// Maps each saved object's uid to its version id as a string. A null version id becomes
		// the text "null". Objects with a null uid share one null key, which is removed before
		// returning.
		Map<String, String> receipts = new HashMap<String, String>();
		 
		// On an exception the transaction is rolled back and the exception passed on, so the
		// caller gets no receipts for rows that were not saved.
		Session session = AGPAdminProvider.getSessionFactory().openSession();
		Transaction transaction = null;
		try {
			transaction = session.beginTransaction();
			

			// One timestamp is used for every row in this save, so cluster, nodes, links and
			// groups all carry identical create, update and validity times.
			Date now = new Date();

			//Create and store a new SNA Cluster Object
			//which represents the actionable entity
			
			String clusterId = ae.getActionableEntityId();
			
			SocialNetworkCluster snaCluster = new SocialNetworkCluster(ae);
			
			String userId;
			SSOPrincipal principal = (SSOPrincipal)FlexContext.getUserPrincipal();
			// With no principal, the cluster is still saved, with an empty user id.
			if (principal == null) {
				logger.warn("Could not determine principal");
				userId = "";
			}
			else
				userId = principal.getId();			
			
			snaCluster.setUserId(userId);
			snaCluster.setCreateDttm(now); 
			snaCluster.setLastUpdateDttm(now);
			
			snaCluster.setClusterId(clusterId);
			
			session.saveOrUpdate(snaCluster);
			
			
			Map<String, SocialNetworkNode> versionIds = new HashMap<String, SocialNetworkNode>(
					snaNodeObjList.size());

			for (SocialNetworkNode snaNodeObj : snaNodeObjList) {
				snaNodeObj.setValidFromDt(now);
				snaNodeObj.setValidToDt(now);
				snaNodeObj.setCreateDttm(now);
				snaNodeObj.setLastUpdateDttm(now);
				
				//Double check the coordinate values
				snaNodeObj.setPositionX(Utils.doubleCheck(snaNodeObj.getPositionX()));
				snaNodeObj.setPositionY(Utils.doubleCheck(snaNodeObj.getPositionY()));
				snaNodeObj.setLatitude(Utils.doubleCheck(snaNodeObj.getLatitude()));
				snaNodeObj.setLongitude(Utils.doubleCheck(snaNodeObj.getLongitude()));
				
			
				session.saveOrUpdate(snaNodeObj);

				// Only nodes whose changeDt is null or zero are reported in the receipts.
				if ((snaNodeObj.getChangeDt() == null) || (snaNodeObj.getChangeDt().intValue() == 0)) {
					versionIds.put( snaNodeObj.getUid(), snaNodeObj);
					// The version id is read after saveOrUpdate, so an id assigned by the save is
					// the one reported.
					receipts.put(snaNodeObj.getUid(), "" + snaNodeObj.getNodeVersionId());
				}	
			}

			for (SocialNetworkLink snaLinkObj : snaLinkObjList) {
				
				if (logger.isDebugEnabled())
					logger.debug("Saving " + snaLinkObj + " " + snaLinkObj.linkLabel);
				
				// These fields are assigned directly rather than through setValidFromDt and
				// setValidEndDt. That keeps the link's own start and end dates from being
				// overwritten with now.
				snaLinkObj.validFromDt = now;
				snaLinkObj.validEndDt = now;
				snaLinkObj.createDttm = now;
				snaLinkObj.lastUpdateDttm = now;
				
				// Every link is tied to the actionable entity's id, replacing any cluster id it
				// arrived with.
				snaLinkObj.clusterId = clusterId;
				
				session.saveOrUpdate(snaLinkObj);
				receipts.put(snaLinkObj.getUid(), ""
							+ snaLinkObj.getLinkVersionId());
				
								
			}

			for (SocialNetworkGroup snaGroupObj : snaGroupObjList) {
				snaGroupObj.setValidFromDt(now);
				snaGroupObj.setValidToDt(now);
				snaGroupObj.setCreateDttm(now);
				snaGroupObj.setLastUpdateDttm(now);
				snaGroupObj.setClusterId(clusterId);
				session.saveOrUpdate(snaGroupObj);
				receipts.put(snaGroupObj.getUid(), ""
						+ snaGroupObj.getGroupVersionId());
			}
			transaction.commit(); 
		} catch (Exception e) {
			e.printStackTrace(); 
			logger.error(e);
			if (transaction != null)
				transaction.rollback();
			throw e;
		} finally {
			session.close();
		}
		
		//Remove the null key
		receipts.remove(null);
		return receipts;
	}

	/**
	 * @return the uid
	 */
	public String getUid() {
		return uid;
	}

	/**
	 * @param uid the uid to set
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * @return the clusterId
	 */
	public String getClusterId() {
		return clusterId;
	}

	/**
	 * @param clusterId the clusterId to set
	 */
	public void setClusterId(String clusterId) {
		this.clusterId = clusterId;
	}

	/**
	 * @return the fromNodeId
	 */
	public String getFromNodeId() {
		return fromNodeId;
	}

	/**
	 * @param fromNodeId the fromNodeId to set
	 */
	public void setFromNodeId(String fromNodeId) {
		this.fromNodeId = fromNodeId;
	}

	/**
	 * @return the toNodeId
	 */
	public String getToNodeId() {
		return toNodeId;
	}

	/**
	 * @param toNodeId the toNodeId to set
	 */
	public void setToNodeId(String toNodeId) {
		this.toNodeId = toNodeId;
	}

	/**
	 * @return the linkStartDt
	 */
	public Double getLinkStartDt() {
		// Throws NullPointerException if no start date has been set.
		long ts = linkStartDt.getTime();
		double dt = SASDateTimeFormat.javaDateToSASDate(ts);
		return new Double(dt);
	}

	/**
	 * @param linkStartDt the linkStartDt to set
	 */
	public void setLinkStartDt(Double linkStartDt) {
		// A null argument fails on unboxing.
		double dt = linkStartDt;
		
		long ts = SASDateTimeFormat.SASDateToJavaDate(dt);
		
		this.linkStartDt = new Date(ts);
	}

	/**
	 * @return the linkEndDt
	 */
	public Double getLinkEndDt() {
		long ts = linkEndDt.getTime();
		double dt = SASDateTimeFormat.javaDateToSASDate(ts);
		return new Double(dt);
	}

	/**
	 * @param linkEndDt the linkEndDt to set
	 */
	public void setLinkEndDt(Double linkEndDt) {
		double dt = linkEndDt;
		
		long ts = SASDateTimeFormat.SASDateToJavaDate(dt);
		
		this.linkEndDt = new Date(ts);
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the linkWidth
	 */
	public Integer getLinkWidth() {
		return linkWidth;
	}

	/**
	 * @param linkWidth the linkWidth to set
	 */
	public void setLinkWidth(Integer linkWidth) {
		this.linkWidth = linkWidth;
	}

	/**
	 * @return the linkColor
	 */
	public String getLinkColor() {
		return linkColor;
	}

	/**
	 * @param linkColor the linkColor to set
	 */
	public void setLinkColor(String linkColor) {
		this.linkColor = linkColor;
	}

	/**
	 * @return the linkStyle
	 */
	public Integer getLinkStyle() {
		return linkStyle;
	}

	/**
	 * @param linkStyle the linkStyle to set
	 */
	public void setLinkStyle(Integer linkStyle) {
		this.linkStyle = linkStyle;
	}

	/**
	 * @return the linkLabel
	 */
	public String getLinkLabel() {
		return linkLabel;
	}

	/**
	 * @param linkLabel the linkLabel to set
	 */
	public void setLinkLabel(String linkLabel) {
		this.linkLabel = linkLabel;
	}

	/**
	 * @return the linkVersionId
	 */
	public Long getLinkVersionId() {
		return linkVersionId;
	}

	/**
	 * @param linkVersionId the linkVersionId to set
	 */
	public void setLinkVersionId(Long linkVersionId) {
		this.linkVersionId = linkVersionId;
	}

	/**
	 * @return the createDttm
	 */
	public Date getCreateDttm() {
		return createDttm;
	}

	/**
	 * @param createDttm the createDttm to set
	 */
	public void setCreateDttm(Date createDttm) {
		this.createDttm = createDttm;
	}

	/**
	 * @return the lastUpdateDttm
	 */
	public Date getLastUpdateDttm() {
		return lastUpdateDttm;
	}

	/**
	 * @param lastUpdateDttm the lastUpdateDttm to set
	 */
	public void setLastUpdateDttm(Date lastUpdateDttm) {
		this.lastUpdateDttm = lastUpdateDttm;
	}

	/**
	 * Date form of the start time, with no SAS conversion. It shares its field with getLinkStartDt
	 * and setLinkStartDt(Double).
	 */
	public void setLinkStartDate(Date linkStartDt) {
		this.linkStartDt = linkStartDt;
	}
	public Date getLinkStartDate() {
	
		return linkStartDt;
	}
	
	/**
	 * Overloads setLinkEndDt(Double). A call with a Date-typed argument, like the one in
	 * setValidEndDt, resolves to this one.
	 */
	public void setLinkEndDt(Date linkEndDt) {
		this.linkEndDt = linkEndDt;
	}
	
	public void setLinkEndDate(Date linkEndDt) {
		this.linkEndDt = linkEndDt;
	}
	
	public Date getLinkEndDate() {
		return linkEndDt;
	}

	public Date getValidFromDt() {
		return validFromDt;
	}

	/**
	 * Setting a non-null valid-from date also moves the link start to it. A null leaves the start
	 * unchanged.
	 */
	public void setValidFromDt(Date validFromDt) {
		this.validFromDt = validFromDt;
		if (this.validFromDt != null)
			setLinkStartDate(this.validFromDt);
	}

	public Date getValidEndDt() {
		return validEndDt;
	}

	/**
	 * Setting a non-null valid-end date also moves the link end to it. A null leaves the end
	 * unchanged.
	 */
	public void setValidEndDt(Date validEndDt) {
		this.validEndDt = validEndDt;
		if (this.validEndDt != null)
			setLinkEndDt(validEndDt);
	}
	
	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}
}
