/*
 * Loads per-currency display formats once, from the classpath resource currencies.properties, when
 * the eager singleton is built, and hands them out by currency code. Each key is split at its
 * first underscore into a currency code and a property name, and the value goes to the matching
 * FlexCurrencyFormatter setter. A bad key or value is logged and skipped. getCurrency and
 * loadCurrencies share the instance lock, and an unknown code resolves to the "default" entry.
 */
package com.ralnoro.sso.fraud.tablemetadata;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Holds the currency formats read from currencies.properties.
 * 
 * Unknown currency codes fall back to the default format, and any property
 * not in the properties file keeps its default value.
 */
public class FlexCurrencyFactory {

	private Map<String, FlexCurrencyFormatter> currencyFormats;
	/**
	 * Declared before instance because static fields initialize in textual order; moving instance
	 * above this line would leave logger null while the constructor's loadCurrencies logs.
	 */
	private static final Logger logger = Logger.getLogger(FlexCurrencyFactory.class);

	public static final FlexCurrencyFactory instance = new FlexCurrencyFactory();

	/**
	 * Registered under "default" on each load, so keys prefixed default_ in the file change this
	 * same object.
	 */
	private final FlexCurrencyFormatter defaultCurrencyFormat = new FlexCurrencyFormatter();

	private static final String DEFAULT = "default";
	public static final String TOKEN_SEPARATOR = "token_separator";

	private FlexCurrencyFactory() {
		this.currencyFormats = new HashMap<String, FlexCurrencyFormatter>();

		//Get the initial list of the currencies
		loadCurrencies();
	}
	public static FlexCurrencyFactory getInstance() {
		return instance;
	}


	/**
	 * Returns the entry for the exact code, or else the "default" entry with a warning. If the
	 * file could not be read, the map stays empty and both lookups give null.
	 */
	public FlexCurrencyFormatter getCurrency(String currencyCode) {
		FlexCurrencyFormatter result = null;
		synchronized(this) {
			result = this.currencyFormats.get(currencyCode);
			if(result == null) {
				//use the default if possible
				result = this.currencyFormats.get(DEFAULT);
				logger.warn("Could not find currency format code: " + currencyCode + " using default format");
			}
		}
		return result;
	}

	//Loads the custom currency definitions
	private synchronized void loadCurrencies() {
		InputStream stream = null;
		try {
			stream = FlexCurrencyFactory.class.getResourceAsStream("/currencies.properties");
			// A missing or empty resource returns before the map is touched, so the map keeps what
			// it already held.
			if(stream == null || stream.available() <= 0) {
				logger.warn("currencies.properties file could not be read");
				return;
			}

			//Start over with only the default format
			this.currencyFormats.clear();
			this.currencyFormats.put(DEFAULT, defaultCurrencyFormat);

			Properties props = new Properties();
			props.load(stream);


			Iterator<Map.Entry<Object, Object>> iter = props.entrySet().iterator();
			while(iter.hasNext()) {
				Map.Entry<Object, Object> entry = iter.next();
				String key = entry.getKey().toString();

				//keys look like <currency>_<property>
				int index = key.indexOf('_');
				// An index of -1 (no underscore) or 0 (leading underscore) leaves no currency
				// code. For example, "EUR_precision" gives currency "EUR" and property
				// "precision", while "a_b_c" gives property "b_c", which is later logged as
				// unknown.
				if(index < 1) {
					//skip it
					logger.error("Ignoring unknown property :" + key);
				} else {
					String currency = key.substring(0, index);
					String property = key.substring(index + 1);
					String value = entry.getValue() == null ? "" : entry.getValue().toString();
					//prepare the format
					FlexCurrencyFormatter formatter = this.currencyFormats.get(currency);
					// The formatter is registered before its property is checked, so even a key
					// with an unknown or invalid property creates an entry with default settings.
					if(formatter == null) {
						formatter = new FlexCurrencyFormatter();
						this.currencyFormats.put(currency, formatter);
					}



					// Catching per entry means a rejected value leaves only that property at its
					// default, and the remaining keys still load.
					try {
					if("alignSymbol".equals(property)) {
						formatter.setAlignSymbol(value);
					} else if ("currencySymbol".equals(property)) {
						formatter.setCurrencySymbol(value);
					} else if ("decimalSeparator".equals(property)) {
						formatter.setDecimalSeparator(value);
					} else if ("precision".equals(property)) {
						formatter.setPrecision(value);
					} else if ("rounding".equals(property)) {
						formatter.setRounding(value);
					} else if ("thousandsSeparator".equals(property)) {
						//Tabs are replaced with spaces
						formatter.setThousandsSeparator(value.replace('\t', ' '));
					} else if ("useNegativeSign".equals(property)) {
						formatter.setUseNegativeSign(value);
					} else if ("useThousandsSeparator".equals(property)) {
						formatter.setUseThousandsSeparator(value);
					} else {
						logger.warn("ignoring unknown property: " + property);
					}
					} catch(RuntimeException e) {
						logger.error("Ignoring invalid value for property: " + key, e);
					}
				}
			}
		} catch (IOException e) {
			logger.error("Unknown error when accessing currencies.properties file", e);
		} catch(RuntimeException e) {
			// Reached when a RuntimeException escapes the loop, for example a malformed escape in
			// Properties.load; entries read before it stay in the map.
			logger.error("Unknown error when accessing currencies.properties file", e);
		} finally {
			if(stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					logger.warn("Could not close currencies.properties file", e);
				}
			}
		}
	}


}
