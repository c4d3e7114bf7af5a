package com.ralnoro.services.information.metadata.prompt;

import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.sso.fraud.omr.FactoryFacade;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * This Class provides prompt interaction
 */
public class PromptProvider{	

	/**
	 * Main Constructor
	 */
	public PromptProvider(){
	}
	
	/**
	 * Fetches the prompt group of a fixed metadata object from the foundation repository.
	 * @param request request whose session holds the security context
	 * @param userContext user context (not used)
	 * @return the first prompt group of the metadata object
	 * @throws Exception
	 */
	public PromptGroupInterface getPromptGroup(HttpServletRequest request,UserContextInterface userContext)
			throws Exception {
		HttpSession session = request.getSession();
		// The session must hold a SecurityContext under "waf_security". Its key selects the
		// session context whose auth server is used below.
		SecurityContext sc = (SecurityContext) session.getAttribute("waf_security");
		SessionServiceInterface service = FactoryFacade.getSessionService();
		SessionContextInterface sContext = service.getSessionContext(sc.getKey());
		ServerInterface server = sContext.getUserContext().getAuthServer();
		System.out.println(server.getName());
		System.out.println(server.getUserContext().getName());
		System.out.println(server.getUserContext().getAuthServer().getName());
		String objectPath = "A5ANK094.BC00006P/ClassifierMap";
		// The fetch path is fixed, so every call reads the prompts of the same metadata object.
		MetadataInterface metadataObject = server.getFoundationRepository().fetch(objectPath);
		metadataObject.getPropertyBag();
		List promptGroups = metadataObject.getPrompts();
		// Only the first prompt group is returned. An empty prompt list makes get(0) throw, and an
		// element that is not an OMRPromptGroupInterface fails the cast.
		OMRPromptGroupInterface omrPromptGroup = (OMRPromptGroupInterface) promptGroups.get(0);
		return omrPromptGroup.getPromptGroup();
	}
}
