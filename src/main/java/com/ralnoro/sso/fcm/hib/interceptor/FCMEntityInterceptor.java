package com.ralnoro.sso.fcm.hib.interceptor;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.sso.fcm.beans.hib.Auditable;
import com.ralnoro.sso.fcm.security.SSOPrincipal;
import com.ralnoro.sso.fcm.util.ApplicationProperties;
import com.ralnoro.svcs.audit.client.AuditableActions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.hibernate.EmptyInterceptor;
import org.hibernate.type.Type;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This class is a Hibernate Interceptor which ensures that all classes which extend (or otherwise
 * 	subclass in some manner) the {@link Auditable} interface are updated prior to any database
 * 	operations (particularly the CRUD operations).
 * 
 * <p/>
 */
public class FCMEntityInterceptor extends EmptyInterceptor
{

	private static final long serialVersionUID = -6074377378160351647L;

	/** This is the Logger which is used for this class */
	private Logger logger = Logger.getLogger(FCMEntityInterceptor.class);
	
	/** 
	 * This List keeps track of all of the {@link Auditable Auditable} classes which have been
	 *  affected by this flush.
	 *  It will be used after each flush to pass the affected entities on to the
	 *  {@link AuditPointcutClass AuditPointcutClass}.
	 */
	private List<Auditable> entitiesForAuditService = new ArrayList<Auditable>();
	
	/**
	* This field must be autowired, as it is needed for ascertaining the user-id of the user who
	*  is associated with the change which is currently being made.
	* 
	*/
	@Autowired(required=true)
  private HttpServletRequest request;

	/**
	 * Returning true tells Hibernate the state array was changed, so the audit values written into
	 * currentState are flushed with the update.
	 */
	@Override
	public boolean onFlushDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState,
		String[] propertyNames, Type[] types)
	{
		return populateAuditColumns
		(
			AuditableActions.UPDATE, entity, currentState, propertyNames
		);
	}
	
	@Override
	public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames,
		Type[] types)
	{
		return populateAuditColumns
		(
			AuditableActions.CREATE, entity, state, propertyNames
		);
	}

	/**
	 * Hibernate does not write state on delete, so the state array is left alone here and only the
	 * entity's own fields are set.
	 */
	@Override
  public void onDelete(Object entity, Serializable id, Object[] state, String[] propertyNames,
    Type[] types)
	{
		populateAuditColumns(AuditableActions.DELETE, entity, state, propertyNames);
	}

	/**
	 * Always returns true.
	 *  
	 * @param auditableActionType An {@link AuditableActions AuditableActions} enum value.
	 * @param entity An entity object ready to be written to the database.
	 * @param currentState The current state of this entity (and consequently what
	 *   is being saved to the database).
	 * @param propertyNames The name of the properties for all of the fields in this
	 *  entity.
	 * @return This method always returns true.
	 */
	public boolean populateAuditColumns
	(
		AuditableActions auditableActionType,
		Object entity, Object[] currentState, String[] propertyNames
	)
	{
		if((entity != null) && (entity instanceof Auditable)){
			Auditable fcmEntity = (Auditable) entity;
			// The version moves only on create and update; a null version starts at 1, otherwise
			// it adds one, e.g. 4 becomes 5.
			if(!auditableActionType.equals(AuditableActions.DELETE)){
				Long oldRecordVersion = fcmEntity.getRecordVersionNo();
				Long newRecordVersion = 1L;
				if(oldRecordVersion != null){newRecordVersion = oldRecordVersion.longValue() + 1;}
				//This gets iterated during every update
				fcmEntity.setRecordVersionNo(newRecordVersion);
				// Hibernate persists from the state array, not from the entity fields, so both
				// must carry the new value or the row keeps the old one.
				setCurrentStateValue
				(
					currentState, propertyNames, "recordVersionNo", newRecordVersion
				);
			}
			// The empty string stays as the user id when no request or principal is available.
			String userId = "";
			if(request!=null){
				HttpSession session = request.getSession();
				SSOPrincipal principal = (SSOPrincipal) session.getAttribute("SSOPrincipal");
				if(principal != null){userId = principal.getId();}
			}else{
				logger.warn
				(
					"Could not determine the userId associated with this database change; " +
						"using default value of \"\" (empty string)"
				);
			}
			fcmEntity.setModifiedUserId(userId);
			// On delete the state array is not persisted, so it is only updated for create and
			// update.
			if(!auditableActionType.equals(AuditableActions.DELETE)){
				setCurrentStateValue(currentState, propertyNames, "modifiedUserId", userId);
			}
			// One timestamp serves both modified and created fields, so on create they are equal.
			Long nowAsLong = System.currentTimeMillis();
			fcmEntity.setModifiedMs(nowAsLong);
			if(!auditableActionType.equals(AuditableActions.DELETE)){
				setCurrentStateValue(currentState, propertyNames, "modifiedMs", nowAsLong);
			}
			if(auditableActionType.equals(AuditableActions.CREATE)){
				fcmEntity.setCreatedUserId(userId);
				setCurrentStateValue(currentState, propertyNames, "createdUserId", userId);
				fcmEntity.setCreatedMs(nowAsLong);
				setCurrentStateValue(currentState, propertyNames, "createdMs", nowAsLong);
			}
			fcmEntity.setAuditableActionType(auditableActionType.toString());
			// No duplicate check: every audited callback adds an entry, and the list is only
			// drained in postFlush.
			entitiesForAuditService.add(fcmEntity);
			return true;
		}else{
			logger.debug("entity is null or is not Auditable, returning.");
			return true;
		}
	}
	
	/**
	 * Updates the value of {@code currentState} for the array which has a PropertyName
	 *  of {@code propertyName} with the value of {@code newValue}.
	 *  It needs to do this since this method sits in front of the actual saving of the
	 *  database, and we need to make sure the values which the {@link Auditable Auditable}
	 *  entities have are also updated.
	 *   
	 * @param currentState An array of the values from all of the fields in the
	 *  {@link Auditable Auditable} entitiy which is being acted upon.
	 *  
	 * @param propertyNames An array of {@link String Strings} with all of the
	 *  names of the fields in this entity on the Java side.
	 *  (Note that this may differ from the nanes of them in the database tables'
	 *   columns.)
	 *  
	 * @param propertyName The name of the property whose field is being set.
	 * @param newValue The new value (as an {@link Object Object}) which is being
	 *  assigned to {@code propertyName}.  It must be an {Object Object} since
	 *  the {@code currentState} array needs {@link Object Objects} in it.
	 */
	private void setCurrentStateValue
	(
		Object[] currentState, String[] propertyNames, String propertyName, Object newValue
	)
	{
		// Every matching name is set; a name missing from propertyNames leaves currentState
		// unchanged without any error.
		for(int i = 0; i < propertyNames.length; ++i){
			String propertyNm = propertyNames[i];
			if(propertyNm.equals(propertyName)){
				currentState[i] = newValue;
			}
		}
	}

	/**
	 * This method is called after all of the statements which will flush items to the
	 *  database have been completed.
	 * It takes all of the {@link Auditable Auditable} entities which have been
	 *  listed by the {@link #populateAuditColumns(AuditableActions, Object, Object[], String[])
	 *  populateAuditColumns} method and passes them to the
	 *  {@link AuditPointcutClass AuditPointcutClass} bean, if the audit service is enabled.
	 */
	@Override
	@SuppressWarnings("rawtypes")
  public void postFlush(Iterator entities) {
		// The list is still cleared when auditing is off, so it does not grow from flush to flush.
		if(!ApplicationProperties.configuration.USE_AUDIT_SERVICE){
			entitiesForAuditService.clear();
			return;
		}
		AuditPointcutClass auditPointcutClass = (AuditPointcutClass)
			SpringComponentFacade.getInstance().getComponent
			(
				AuditPointcutClass.BEAN_NAME
			);
			
		// The finally block clears the list even if an audit call throws, so those entities are
		// not resent on the next flush.
		try{
			for
			(
				Iterator<Auditable> i = entitiesForAuditService.iterator(); i.hasNext();
			){
				Auditable auditable = i.next();
				auditPointcutClass.auditPointcutMethod(auditable);
			}
		}finally{
			entitiesForAuditService.clear();
		}
	}
	
}
