/*
 * Builds dialog data for a user's vertical and locale. Each public builder turns the vertical,
 * user and locale into a resource path, loads a SearchDialog from that path through the DAO, and
 * passes it to a DynamicDialogDeserializer. The two UI builders put the ui, the properties and a
 * presence flag into a result map. They then walk that map and replace "{name}" placeholders using
 * the parameter map, to which the session vertical, user and locale have been added.
 * getPossibleActions returns a list of sections and does no placeholder replacement.
 */
package com.ralnoro.sso.fraud.dynamicdialog;

import com.ralnoro.sso.fraud.beans.dialog.DynamicElement;
import com.ralnoro.sso.fraud.beans.dialog.DynamicSection;
import com.ralnoro.sso.fraud.dynamicdialog.generated.SearchDialog;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.util.GetWebResourceName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.apache.log4j.Logger;

public class DynamicDialogGenerator {
	private static final Logger logger = Logger
			.getLogger(DynamicDialogGenerator.class);
	private GetWebResourceName webResourceName;
	private DynamicDialogDAO dynamicDialogDAO;

	public DynamicDialogGenerator(GetWebResourceName webResourceName,
			DynamicDialogDAO dynamicDialogDAO) {
		this.webResourceName = webResourceName;
		this.dynamicDialogDAO = dynamicDialogDAO;
	}

	public List<DynamicSection> getPossibleActions(String vertical,
			SSOPrincipal user, String locale) {
		SearchDialog dialog = null;
		DynamicDialogDeserializer generator = new DynamicDialogDeserializer();

		// A dialog is loaded only when the user's domains contain the vertical; otherwise the
		// empty list built below is returned.
		boolean validRequest = user.getDomains().contains(vertical);

		List<DynamicSection> actions = new ArrayList<DynamicSection>();
		if (validRequest) {
			// The resolved resource name is prefixed with "/" to form the path passed to the DAO.
			String dispositionConfig = "/"
					+ webResourceName.getDispositionResourceName(vertical,
							user.getId(), locale);

			dialog = dynamicDialogDAO.getDialog(dispositionConfig);
			actions = generator.getDispositionActions(dialog);
		}

		return actions;
	}

	/**
	 * Writes the three session keys into the caller's own map and returns that same map, so the
	 * caller sees the change and any existing values under those keys are overwritten.
	 */
	private Map<String,String> getParameterMap(Map<String, String> parameterMap, String user,String locale,
			String vertical) {
		parameterMap.put("session.vertical", vertical);
		parameterMap.put("session.user", user);
		parameterMap.put("session.locale", locale);
		return parameterMap;
	}

	public Map<String, Object> getDispositionDialogActionUI(String vertical,
			String user, String locale, String actionId,
			Map<String, String> parameterMap) {
		SearchDialog dialog = null;
		DynamicDialogDeserializer generator = new DynamicDialogDeserializer();

		Map<String, Object> results = new HashMap<String, Object>();

		String dispositionConfig = "/"
				+ webResourceName.getDispositionResourceName(vertical, user,
						locale);

		dialog = dynamicDialogDAO.getDialog(dispositionConfig);
		if (dialog != null) {
			parameterMap = getParameterMap(parameterMap,user,locale,vertical);
			Map<String,Object> ui = generator.getDispositionUI(false,dialog, actionId,
					parameterMap);
			results.put("ui", ui);
			results.put("properties", generator.getProperties(dialog));
			results.put("hasDisposition",true);
		}else{
			results.put("hasDisposition",false);
			
		}

		// This runs even when no dialog was found. In that case the map holds only the Boolean
		// flag, which the type checks skip, and the parameter map has not received the session
		// keys.
		replaceParameters(results, parameterMap);

		return results;

	}

	public Map<String, Object> getAdvancedSearchDialogActionUI(
			String vertical, String user, String locale,
			Map<String, String> parameterMap) {
		SearchDialog dialog = null;
		DynamicDialogDeserializer generator = new DynamicDialogDeserializer();

		Map<String, Object> results = new HashMap<String, Object>();
		String searchConfig = "/"
				+ webResourceName.getSearchResourceName(vertical, user, locale);
		dialog = dynamicDialogDAO.getDialog(searchConfig);
		if (dialog != null) {
			parameterMap = getParameterMap(parameterMap,user,locale,vertical);
			// Advanced search reuses the disposition UI builder with the first flag set to true
			// and the fixed action id "advancedsearch".
			Map<String, Object> ui = generator.getDispositionUI(true, dialog,
					"advancedsearch", parameterMap);

			results.put("ui", ui);
			results.put("properties", generator.getProperties(dialog));
			results.put("hasAdvancedSearch",true);	
		}else{
			results.put("hasAdvancedSearch",false);
		}

		replaceParameters(results, parameterMap);
		return results;
	}

	/**
	 * Replaces each "{key}" with its value, one map entry at a time in the map's iteration order.
	 * For example, "Hi {session.user}" with session.user=u1 becomes "Hi u1". A null target returns
	 * null.
	 */
	public static String replaceParametersInString(String target,
			Map<String, String> parameterMap) {

		if (target == null) {
			return null;
		}

		String result = target;
		for (Map.Entry<String, String> parameter : parameterMap.entrySet()) {

			result = result.replace("{" + parameter.getKey() + "}",
					parameter.getValue());
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	public void replaceParameters(Map<String, Object> ui,
			Map<String, String> parameterMap) {
		// Breadth-first walk over nested maps using a queue. Strings are rewritten in place
		// through setValue, DynamicElement and DialogProperties values update themselves, and any
		// other value, such as a list or a Boolean, is left unchanged and not descended into.
		Queue<Map<String, Object>> toProcess = new LinkedList<Map<String, Object>>();

		toProcess.add(ui);

		while (toProcess.size() > 0) {
			Map<String, Object> current = toProcess.remove();
			for (Map.Entry<String, Object> entry : current.entrySet()) {

				if (entry.getValue() instanceof String) {
					entry.setValue(replaceParametersInString(
							(String) entry.getValue(), parameterMap));
				} else if (entry.getValue() instanceof Map) {
					toProcess.add((Map<String, Object>) entry.getValue());
				} else if (entry.getValue() instanceof DynamicElement) {
					DynamicElement element = (DynamicElement) entry.getValue();
					element.replaceWithParameters(parameterMap);
				}else if (entry.getValue() instanceof DialogProperties) {
					DialogProperties properties = (DialogProperties) entry.getValue();
					properties.replaceParameterrs(parameterMap);
				}
			}

		}

	}

}
