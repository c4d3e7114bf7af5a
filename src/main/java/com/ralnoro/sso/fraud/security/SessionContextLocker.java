/*
 * Takes and releases a lock, named for the social network analysis feature, on the remote session
 * context tied to an HTTP session. Both methods read the security context from the waf_security
 * attribute and look up the session context by its key through FactoryFacade. The returned lock
 * object is kept under SNA_LOCK_OBJECT so that releaseLock can pass the same object back to
 * unlock.
 */
package com.ralnoro.sso.fraud.security;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.sso.fraud.omr.FactoryFacade;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class SessionContextLocker {

	private static Logger logger = Logger.getLogger(SessionContextLocker.class);
	
	public static String SNA_LOCK_OBJECT = "SNA_LOCK_OBJECT";
	

	public void setLock(HttpSession session){
		
		logger.debug("SessionContextLocker.setLock()");

		if(session!=null){


			Object lock = session.getAttribute(SNA_LOCK_OBJECT);

			// Locks only when none is stored, so repeated calls do not take a second lock.
			if(lock==null){
				logger.debug("No locks in session");
				SecurityContext sc =  (SecurityContext) session.getAttribute("waf_security");

				if(sc!=null){
					try {
						SessionContextInterface sci = FactoryFacade.getSessionService().getSessionContext(sc.getKey());
						if(sci!=null){
							lock = sci.lock("com.ralnoro.sso.fraud.SocialNetworkAnalysis");
							session.setAttribute(SessionContextLocker.SNA_LOCK_OBJECT, lock);
							logger.debug("Lock added to session for " + sc.getName() + " " + sc.getId());
						}
					} catch (RemoteException e) {
						logger.warn("Failed to set the lock for " + sc.getName() + " " + sc.getId(), e);
					}

				}
			}

		}

	}

	public void releaseLock(HttpSession session){

		logger.debug("SessionContextLocker.releaseLock()");

		if(session!=null){

			Object lock = session.getAttribute(SNA_LOCK_OBJECT);

			if(lock!=null){
				logger.debug("Lock was found");
				SecurityContext sc =  (SecurityContext) session.getAttribute("waf_security");

				if(sc!=null){
					try {
						SessionContextInterface sci = FactoryFacade.getSessionService().getSessionContext(sc.getKey());
						if(sci!=null){
							sci.unlock(lock);
							// The attribute is removed only after unlock succeeds; a
							// RemoteException leaves it in place so a later call can retry.
							session.removeAttribute(SessionContextLocker.SNA_LOCK_OBJECT);
							logger.debug("lock was removed for " + sc.getName() + " " + sc.getId());
						}
					} catch (RemoteException e) {
						logger.warn("Failed to release the lock for " + sc.getName() + " " + sc.getId(), e);
					}

				}

			}



		}

	}
	

}
