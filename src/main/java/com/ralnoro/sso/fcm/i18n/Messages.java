package com.ralnoro.sso.fcm.i18n;

import com.ralnoro.util.RBBase;

import java.text.MessageFormat;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * This class provides API to access messages in Message Resource Bundle
 * Resources.properties
 * 
 */
public final class Messages extends RBBase {
	
	/**
	 * Only keys ending in this suffix go through MessageFormat. Any other key is returned exactly
	 * as stored, with its braces and apostrophes left as they are.
	 */
	private static final String FORMAT_SUFFIX = ".fmt";
	/**
	 * One shared instance is created when the class loads, and every static getter reads through
	 * it.
	 */
	private static final Messages rb = new Messages("Resources");

	/**
	 * Private constructor to ensure only one instance of this class
	 * 
	 * @param RBFileName
	 *            The Resource Bundle file name
	 */
	private Messages(String RBFileName) {
		super(RBFileName);
	}

	/**
	 * Get the message from message bundle for current locale based on the given
	 * msg_id parameter.
	 * 
	 * @param msg_id
	 *            the key to obtain the desired string
	 * @return the string which is stored in Resources resource bundle.
	 */
	public static String get(String msg_id) {
		return rb._getStringResource(msg_id);
	}

	/**
	 * Get the message from message bundle for given locale based on the given
	 * msg_id parameter.
	 * 
	 * @param msg_id
	 *            the key to obtain the desired string
	 * @param locale
	 *            the locale of the text strings we want to obtain (e.g. en, ja)
	 * @return the string which is stored in Resources resource bundle.
	 */
	public static String get(String msg_id, Locale locale) {
		// A call with a single Locale argument picks this overload rather than the varargs one, so
		// a Locale cannot be passed as the only format argument.
		return rb._getStringResource(msg_id, locale);
	}

	/**
	 * Get the formatted message from message bundle for current locale based on
	 * the given msg_id parameter and apply formatting with the given objects.
	 * 
	 * @param msg_id
	 *            the key to obtain the desired string
	 * @param objects
	 *            Objects that matches the format
	 *            
	 * @return the string which is stored in Resources resource bundle after apply
	 *         formatting. 
	 */
	public static String get(String msg_id, Object... objects) {
		// The arguments are ignored unless the key ends in ".fmt". For example, key "greet.fmt"
		// with text "Hello {0}" and argument "Ann" gives "Hello Ann".
		return isFormattedString(msg_id) ? MessageFormat.format(rb._getStringResource(msg_id), objects) : rb
				._getStringResource(msg_id);
		
	}

	/**
	 * Get the formatted message from message bundle form for given locale based on
	 * the given msg_id parameter and apply formatting with the given objects.
	 * 
	 * @param msg_id
	 *            the key to obtain the desired string
	 * @param locale
	 *            the locale of the text strings we want to obtain (e.g. en, ja)
	 * @param objects
	 *            Objects that matches the format
	 * @return the string which is stored in Resources resource bundle after apply
	 *         formatting. 
	 */
	public static String get(String msg_id, Locale locale, Object... objects) {
		return isFormattedString(msg_id) ? MessageFormat.format(
				rb._getStringResource(msg_id, locale), objects) : rb._getStringResource(msg_id, locale);
		
	}

	/**
	 * Check if the message is a formatted string or not. If the string's ends with ".fmt"
	 * than it is a formatted string.
	 * 
	 * @param msg_id
	 *            msg_id the key to obtain the desired string in resource bundle.
	 * @return <code>true</code> if the string's ends with ".fmt" <code>false</code>
	 *         otherwise
	 */
	private static boolean isFormattedString(String msg_id) {
        // A null, empty or blank key counts as not formatted, so endsWith is never called on null.
        return (StringUtils.isNotBlank(msg_id) && msg_id.endsWith(FORMAT_SUFFIX)) ? true : false;
        
    }
}
