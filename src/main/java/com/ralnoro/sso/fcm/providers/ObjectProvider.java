/*
 * Routes saving, lookup, listing and deletion of beans to DAOs that each method fetches by name
 * from the Spring component facade. Create, update and delete use the project DAO for Project
 * instances and the base DAO for anything else. Every Project that process, findAll or
 * findObjectByKey returns goes through performProjectSorting, which swaps its child collections
 * for TreeSets in natural order. Database exceptions from saving and deleting are logged and
 * rethrown unchanged.
 */
package com.ralnoro.sso.fcm.providers;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.sso.fcm.beans.BaseBean;
import com.ralnoro.sso.fcm.beans.hib.Auditable;
import com.ralnoro.sso.fcm.beans.hib.Entity;
import com.ralnoro.sso.fcm.beans.hib.EntityVariable;
import com.ralnoro.sso.fcm.beans.hib.PrepTable;
import com.ralnoro.sso.fcm.beans.hib.Project;
import com.ralnoro.sso.fcm.beans.hib.Scenario;
import com.ralnoro.sso.fcm.beans.hib.ScenarioGroup;
import com.ralnoro.sso.fcm.hib.dao.BaseDAO;
import com.ralnoro.sso.fcm.hib.dao.ProjectDAO;
import com.ralnoro.sso.fcm.util.GenericComparator;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.stereotype.Service;

/**
 * This is the central class that does all
 * operations on entities.
 */
@Service
public class ObjectProvider {
	
	private static final Logger logger = Logger.getLogger(ObjectProvider.class); 
	
	/**
	 * first set parents for the entity, then call process method from corresponding DAO
	 * @param <T>
	 * @param object
	 * @return created/updated entity
	 */
	public <T extends Auditable> T process(T object){
		// Rejecting null here means a null argument fails with a named message before any parent
		// linking or DAO lookup.
		if(object == null){
			throw new NullPointerException("parameter 'object' cannot be null");
		}
		BaseDAO baseDAO = (BaseDAO) SpringComponentFacade.getInstance().getComponent("baseDAOImpl");
		ProjectDAO projectDAO = (ProjectDAO) SpringComponentFacade.getInstance().getComponent("projectDAOImpl");
		// Parent links are set across the whole object graph before either DAO sees it, so the
		// saved children refer back to their owners.
		FCMEntityUtil.setParentsRecursive(object, null);
		try{
			T result = null;
			if(object instanceof Project){
				// If the project DAO returns null, no sorting happens and the method returns null.
				Project p = (Project) projectDAO.process(object);
				if(p != null){
					performProjectSorting(p);
					result = (T) p;
				}
			} else{
				result = baseDAO.process(object);
			}
			return result;
		} catch (DataAccessException e){
			logger.error("Please check your database and database settings", e);
			throw e;
		}
	}
	 
	/**
	 * find all entities for given object class. 
	 * @param <T>
	 * @param object
	 * @return list of all entities
	 */
	public <T extends BaseBean> List<T> findAll(T object){
		if(object == null){
			throw new NullPointerException("parameter 'object' cannot be null");
		}
		BaseDAO baseDAO = (BaseDAO) SpringComponentFacade.getInstance().getComponent("baseDAOImpl");
		// The query uses the runtime class of the argument, so the argument only selects the type
		// and its field values are ignored.
		List<T> list = (List<T>) baseDAO.findAll(object.getClass());
		if(object instanceof Project){
			// Each project gets its child sets sorted before the list itself is ordered.
			for(Iterator iterator = list.iterator(); iterator.hasNext(); ) {
				BaseBean o = (BaseBean)iterator.next();
				Project p = (Project) o;
				performProjectSorting(p);
			}
			@SuppressWarnings("rawtypes")
			GenericComparator<T> comp = new GenericComparator<T>("getProjectNm", true);
			Collections.sort(list, comp);
		}
		return list;
	}

	/**
	 * find an entity by primary key
	 * @param <T>
	 * @param object
	 * @return found entity, or null
	 */
	public <T extends BaseBean> T findObjectByKey(T object){
		if(object == null){
			throw new NullPointerException("parameter 'object' cannot be null");
		}
		BaseDAO baseDAO = (BaseDAO) SpringComponentFacade.getInstance().getComponent("baseDAOImpl");
		// The key comes from the annotated primary key field of the argument, so only that field
		// needs to be filled in.
		T foundObject = (T) baseDAO.findByPk(object.getClass(), object.getPrimaryKeyByAnnotation());
		if(foundObject != null && foundObject instanceof Project){
			performProjectSorting((Project) foundObject);
		}
		return foundObject;
	}
	
	/**
	 * delete corresponding entity using given entity object
	 * @param <T>
	 * @param object
	 * @return true if no error occurred
	 */
	public <T extends BaseBean> Boolean delete(T object){
		// There is no null check here, and the result is TRUE whenever the DAO call completes;
		// failures reach the caller as the rethrown exception, never as FALSE.
		BaseDAO baseDAO = (BaseDAO) SpringComponentFacade.getInstance().getComponent("baseDAOImpl");
		ProjectDAO projectDAO = (ProjectDAO) SpringComponentFacade.getInstance().getComponent("projectDAOImpl");
		try{
			if(object instanceof Project){
				  projectDAO.delete(object);
			} else {
				baseDAO.delete(object);
			}
			return Boolean.TRUE;
		} catch (DataAccessException e){
			logger.error("Please check your database and database settings",e);
			throw e;
		}
	}
	
	private static void performProjectSorting(Project p){
		p.fixSets();
		// A TreeSet orders by compareTo, so any two children that compare as equal collapse into
		// one entry.
		Set<ScenarioGroup> sortedScenariosGroups = new TreeSet<ScenarioGroup>(p.getScenarioGroups());
		for ( ScenarioGroup sg : sortedScenariosGroups )
		{
			Set<Scenario> scenarios = sg.getScenarios();
			// Null or empty scenario sets are left as they are rather than replaced.
			if ( scenarios != null && scenarios.size() > 0 )
			{
				Set<Scenario> sortedScenarios = new TreeSet<Scenario>(scenarios);
				sg.setScenarios(sortedScenarios);
			}
		}
		// The sorted group set is put back only after each group has had its own scenarios sorted.
		p.setScenarioGroups(sortedScenariosGroups);
		
		Set<PrepTable> sortedPrepTables = new TreeSet<PrepTable>(p.getPrepTables());
		p.setPrepTables(sortedPrepTables);
		
		Set<Entity> sortedEntities = new TreeSet<Entity>(p.getEntities());
		for ( Entity e : sortedEntities )
		{
			Set<EntityVariable> evs = e.getEntityVariables();
			// Entity variables are sorted the same way as scenarios, and null or empty sets are
			// skipped.
			if ( evs != null && evs.size() > 0 )
			{
				Set<EntityVariable> sortedEVs = new TreeSet<EntityVariable>(evs);
				e.setEntityVariables(sortedEVs);
			}
		}
		p.setEntities(sortedEntities);
	}
}
