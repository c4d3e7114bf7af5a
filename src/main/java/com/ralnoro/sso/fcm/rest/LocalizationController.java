/*
 * Returns the UI messages for the current locale as key/value pairs. getAll takes the locale from
 * LocaleHolder and loads the matching UIMessages bundle. getLocalizationList then turns each key
 * in that bundle into a LocalizationSummaryRep carrying the key and its string. Only the items are
 * set on the ResourceCollection; no count is assigned. A successful call answers with status 200.
 */
package com.ralnoro.sso.fcm.rest;

import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.sso.fcm.i18n.UIMessages;
import com.ralnoro.sso.fcm.representation.LocalizationSummaryRep;
import com.ralnoro.sso.fcm.representation.ScenarioLibraryRep;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping(value = "localization")
public class LocalizationController {
	private final Logger LOGGER = Logger.getLogger(LocalizationController.class);

	/**
	 * Get a list of localization messages
	 * @return the localization messages of the current locale
	 * @throws Exception
	 */
	@RequestMapping(method = RequestMethod.GET, headers="!Accept-Item", produces = {ScenarioLibraryRep.MEDIA_TYPE_JSON_VALUE, MediaType.APPLICATION_JSON_VALUE})
	public ResponseEntity<ResourceCollection<LocalizationSummaryRep>> getAll() throws Exception {
		ResourceCollection<LocalizationSummaryRep> resourceCollection = new ResourceCollection<LocalizationSummaryRep>();
		ResourceBundle resourceBundle = UIMessages.getResources(LocaleHolder.get());
		List<LocalizationSummaryRep> localizationSummaryReps = getLocalizationList(resourceBundle);
		resourceCollection.setItems(localizationSummaryReps);
		return new ResponseEntity<ResourceCollection<LocalizationSummaryRep>>(resourceCollection, HttpStatus.OK);
	}

	/**
	 * Read values from resource bundle and generate a list
	 * @param resourceBundle
	 * @return List<LocalizationSummaryRep>
	 */
	private List<LocalizationSummaryRep> getLocalizationList(ResourceBundle resourceBundle){
		List<LocalizationSummaryRep> localizationSummaryReps = new ArrayList<>();
		// ResourceBundle.getKeys also yields keys inherited from parent bundles, so fallback
		// messages appear in the list. Their order follows the enumeration, not any sorting.
		Enumeration<String> enumeration = resourceBundle.getKeys();
		while (enumeration.hasMoreElements()) {
			String key = enumeration.nextElement();
			LocalizationSummaryRep localizationSummaryRep = new LocalizationSummaryRep();
			localizationSummaryRep.setKey(key);
			// getString resolves the value through the same parent chain, so a key missing from
			// the locale-specific bundle still gets its fallback text.
			localizationSummaryRep.setValue(resourceBundle.getString(key));
			localizationSummaryReps.add(localizationSummaryRep);
		}
		return localizationSummaryReps;
	}
}
