package com.ralnoro.sso.fcm.i18n;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class provides API to access messages in Message Resource Bundle UIResources.properties
 * 
 */
public class UIMessages extends RBBase {

	/**
	 * One shared instance is bound to the UIResources bundle, and getResources always reads
	 * through it.
	 */
	private static final UIMessages rb = new UIMessages("UIResources");

	/**
	 * Private constructor to ensure only one instance of this class
	 * 
	 * @param RBFileName
	 *            The Resource Bundle file name
	 */
	private UIMessages(String RBFileName) {
		super(RBFileName);
	}

	public static ResourceBundle getResources(Locale locale) {
		return rb._getResources(locale);
	}
}
