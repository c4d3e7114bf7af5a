package com.ralnoro.sso.fraud;

import com.ralnoro.sso.fraud.security.SSOPrincipal;

import flex.messaging.FlexContext;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

public abstract class HibernateEntity implements Serializable {

	private static final Logger logger = Logger
			.getLogger(HibernateEntity.class);

	/**
	 * sub-classes should null out any primary key attributes.
	 */
	protected abstract void nullifyKeyAttribute();

	/**
	 * Creates the hibernate object.
	 * 
	 * @param object
	 *            must be a sub-class of HibernateEntity
	 * 
	 * @return the object if it is successfully inserted/created, null otherwise.
	 */
	public Object create(Object object) {
		assert (object.getClass().isInstance(this));

		if (logger.isDebugEnabled()) {
			logger.debug("Creating hibernate object: " + object);
		}

		((HibernateEntity) object).nullifyKeyAttribute();

		boolean logicalDelete = (object instanceof LogicalDeleteInterface);
		boolean auditCreation = (object instanceof AuditCreationInterface);
		if (logicalDelete || auditCreation) {
			Date date = new Date();
			SSOPrincipal principal = (SSOPrincipal) FlexContext
					.getUserPrincipal();
			String userId;
			if (principal == null) {
				logger.warn("Could not determine principal");
				userId = "";
			} else {
				userId = principal.getId();
			}

			if (logicalDelete) {
				LogicalDeleteInterface ldi = (LogicalDeleteInterface) object;
				ldi.setLstupdateUserId(userId);
				ldi.setLstupdateDate(date);
				ldi.setLogicalDeleteInd('N');
			}

			if (auditCreation) {
				AuditCreationInterface aci = (AuditCreationInterface) object;
				aci.setCreateDate(date);
				aci.setCreateUserId(userId);
			}
		}

		Session session = AGPAdminProvider.getSessionFactory().openSession();

		Transaction transaction = null;

		try {
			transaction = session.beginTransaction();
			session.saveOrUpdate(object);
			transaction.commit();

			return object;

		} catch (Exception e) {

			logger.error("Could not create hibernate object: " + object, e);

			if (transaction != null) {
				transaction.rollback();
			}

			return null;

		} finally {
			session.close();
		}
	}// End of the create method.

	/**
	 * Creates or updates the hibernate object.
	 * 
	 * @param object
	 *            must be a sub-class of HibernateEntity
	 * 
	 * @return true if object is saved, or false otherwise.
	 */
	public final boolean save(Object object) {

		assert (object.getClass().isInstance(this));

		Session session = AGPAdminProvider.getSessionFactory().openSession();

		Transaction transaction = null;

		try {
			if (logger.isDebugEnabled()) {
				logger.debug("Saving hibernate object: " + object);
			}
			transaction = session.beginTransaction();
			session.saveOrUpdate(object);
			transaction.commit();

		} catch (Exception e) {

			logger.error("Could not save hibernate object: " + object, e);

			if (transaction != null) {
				transaction.rollback();
			}

			return false;

		} finally {
			session.close();
		}

		return true;
	}

	/**
	 * Deletes the hibernate object (or marks as deleted
	 * if Logical Delete Interface).
	 * 
	 * @param object
	 *            must be a sub-class of HibernateEntity.
	 * 
	 * @return true if object is deleted, false otherwise.
	 */
	public boolean doDelete(Object object) {

		assert (object.getClass().isInstance(this));

		if (object instanceof LogicalDeleteInterface) {

			Date date = new Date();
			SSOPrincipal principal = (SSOPrincipal) FlexContext
					.getUserPrincipal();
			String userId;
			if (principal == null) {
				logger.warn("Could not determine principal");
				userId = "";
			} else {
				userId = principal.getId();
			}

			setLogicallyDeleted((LogicalDeleteInterface) object, date, userId);
			return save(object);
		}

		Session session = AGPAdminProvider.getSessionFactory().openSession();

		Transaction transaction = null;

		try {
			if (logger.isDebugEnabled()) {
				logger.debug("Deleting hibernate object: " + object);
			}

			transaction = session.beginTransaction();
			session.delete(object);
			transaction.commit();

		} catch (Exception e) {

			logger.error("Could not delete hibernate object: " + object, e);

			if (transaction != null) {
				transaction.rollback();
			}

			return false;

		} finally {
			session.close();
		}

		return true;
	}

	private void setLogicallyDeleted(LogicalDeleteInterface object, Date date,
			String userId) {
		if (logger.isDebugEnabled()) {
			logger.debug("Logically deleting hibernate object: " + object);
		}

		object.setLstupdateUserId(userId);
		object.setLstupdateDate(date);
		object.setLogicalDeleteInd('Y');

		Set children = object.getLogicalDeleteChildren();
		if (children == null)
			return;

		for (Iterator iter = children.iterator(); iter.hasNext();) {
			Object child = iter.next();
			if (child instanceof LogicalDeleteInterface) {
				setLogicallyDeleted((LogicalDeleteInterface) child, date,
						userId);
			} else {
				logger.warn(child + " does not implement LogicalDeleteInterface");
			}
		}
	}

	/**
	 * Updates the attributes of the object.
	 * 
	 * @param object
	 *            must be a sub-class of HibernateEntity
	 * 
	 * @return true if object is successfully updated, false otherwise.
	 */
	public final boolean merge(Object object) {

		assert (object.getClass().isInstance(this));

		Session session = AGPAdminProvider.getSessionFactory().openSession();

		Transaction transaction = null;

		try {
			if (logger.isDebugEnabled()) {
				logger.debug("Saving hibernate object: " + object);
			}
			transaction = session.beginTransaction();
			session.merge(object);
			transaction.commit();

		} catch (Exception e) {

			logger.error("Could not save hibernate object: " + object, e);

			if (transaction != null) {
				transaction.rollback();
			}

			return false;

		} finally {
			session.close();
		}

		return true;
	}// End of the merge method.

} // End of the HibernateEntity class.
