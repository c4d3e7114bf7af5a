/*
 * Builds a map from currency code to FlexCurrencyFormatter, first from the classpath resource
 * currencies.properties and then from every CurrencyEntity row read through BaseDAO. Because the
 * database is read second, a row replaces a file entry with the same code. getCurrency falls back
 * to a shared default formatter, kept under the key "default", when a code is unknown or null. The
 * lazily created singleton gets its DAO from the Spring component "baseDAOImpl", while the public
 * constructor takes a DAO directly; both load in the same order and record the load time in a
 * static field. Lookups never reload the map.
 */
package com.ralnoro.sso.fraud.tablemetadata;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.sso.fraud.beans.hib.CurrencyEntity;
import com.ralnoro.sso.fraud.hib.dao.BaseDAO;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class FlexCurrencyFactory {
    /**
     * Keys are currency codes: the text before the first underscore of a property key, or
     * CurrencyEntity.getCurrencyNm(), plus "default".
     */
    private Map<String, FlexCurrencyFormatter> currencyFormats;

    private static final Logger logger = Logger.getLogger(FlexCurrencyFactory.class);

    /**
     * Starts with FlexCurrencyFormatter's built-in values; it is the one object returned by every
     * lookup that falls back to "default".
     */
    private final FlexCurrencyFormatter defaultCurrencyFormat = new FlexCurrencyFormatter();
    private static final String DEFAULT = "default";

    public static final String TOKEN_SEPARATOR ="token_separator";

    /**
     * Static, so every construction, whether singleton or not, overwrites the same timestamp.
     */
    private static long lastRefresh = 0;

    private BaseDAO baseDao;

    //lazily initialized singleton holder
    private static class FlexCurrencyFactoryHolder {
        /**
         * The holder is initialized, and the private constructor run, only on the first
         * getInstance call; JVM class initialization ensures a single instance even when threads
         * race.
         */
        private static final FlexCurrencyFactory INSTANCE = new FlexCurrencyFactory();
    }

    /**
     * Builds a separate factory around the given DAO; it does not become the instance returned by
     * getInstance.
     */
    public FlexCurrencyFactory (BaseDAO baseDAO) {
        this.baseDao = baseDAO;
        currencyFormats = new HashMap<String, FlexCurrencyFormatter>();
        // File first, then database, so a CurrencyEntity named like a file currency replaces that
        // formatter as a whole rather than merging its properties.
        loadCurrenciesFromFile();
        loadCurrenciesFromDB();
        lastRefresh = System.currentTimeMillis();
    }

    private FlexCurrencyFactory() {
        baseDao =
                (BaseDAO)SpringComponentFacade.getInstance().getComponent("baseDAOImpl");

        currencyFormats = new HashMap<String, FlexCurrencyFormatter>();
        loadCurrenciesFromFile();
        loadCurrenciesFromDB();
        lastRefresh = System.currentTimeMillis();
    }

    public static FlexCurrencyFactory getInstance() {
        return FlexCurrencyFactoryHolder.INSTANCE;
    }

    /**
     * Returns the mapped formatter, else the "default" entry. That entry is re-added if missing,
     * which happens when the properties file could not be read and no row is named "default". For
     * example, getCurrency("XYZ") with no such entry logs a warning and returns the default, while
     * getCurrency(null) logs only at info.
     */
    public FlexCurrencyFormatter getCurrency(String currencyCode) {
        FlexCurrencyFormatter result = currencyFormats.get(currencyCode);
        if (result == null) {
            if (currencyFormats.get(DEFAULT) == null) {
                currencyFormats.put(DEFAULT, defaultCurrencyFormat);
            }
            result = currencyFormats.get(DEFAULT);
            if (currencyCode == null) {
                logger.info("Currency format code is null, using default format");
            } else {
                logger.warn("Could not find currency format code \"" + currencyCode + "\", using default format");
            }
        }
        return result;
    }

    private void loadCurrenciesFromFile() {
        InputStream stream = null;
        try {
            stream = FlexCurrencyFactory.class.getResourceAsStream("/currencies.properties");
            // A missing resource, or a stream reporting zero available bytes, returns before the
            // clear below, so the map keeps its prior contents.
            if (stream == null || stream.available() <= 0) {
                logger.warn("currencies.properties file could not be read");
                return;
            }
            currencyFormats.clear();
            currencyFormats.put(DEFAULT, defaultCurrencyFormat);
            Properties props = new Properties();
            props.load(stream);
            Iterator<Map.Entry<Object, Object>> iter = props.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Object, Object> entry = iter.next();
                String key = entry.getKey().toString();
                // Keys split at the first underscore: "USD_precision" gives currency "USD" and
                // property "precision". An index below 1 rejects keys with no underscore (-1) or a
                // leading one (0). A "default_" prefix edits the shared default formatter itself.
                int index = key.indexOf('_');
                // properties must be of form:
                //    <currency code>_<property>
                if (index < 1) {
                    logger.error("Ignoring unknown property :" + key);
                    continue;
                }
                String currency = key.substring(0, index);
                String property = key.substring(index + 1);
                String value = entry.getValue() == null ? "" : entry.getValue().toString();
                FlexCurrencyFormatter formatter = currencyFormats.get(currency);
                if (formatter == null) {
                    formatter = new FlexCurrencyFormatter();
                    currencyFormats.put(currency, formatter);
                }
                if ("alignSymbol".equals(property)) {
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
                    // Tabs become spaces, so a value written with the \t escape yields a space as
                    // the separator.
                    formatter.setThousandsSeparator(value.replace('\t', ' '));
                } else if ("useNegativeSign".equals(property)) {
                    formatter.setUseNegativeSign(value);
                } else if ("useThousandsSeparator".equals(property)) {
                    formatter.setUseThousandsSeparator(value);
                } else {
                    logger.warn("ignoring unknown property: " + property);
                }
            }
        } catch (IOException e) {
            logger.error("Unknown error when accessing currencies.properties file", e);
        } catch (RuntimeException e) {
            logger.error("Unknown error when accessing currencies.properties file", e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    logger.warn("Could not close currencies.properties file", e);
                }
            }
        }
    }

    private void loadCurrenciesFromDB(){
        // A null or empty result leaves the file and default entries as they are. A row whose
        // values fail validation is logged and skipped, and later rows still load.
        List<CurrencyEntity> list = baseDao.findAll(CurrencyEntity.class);
        if (list != null && list.size() > 0) {
            for (CurrencyEntity currencyEntity : list) {
                try {
                    FlexCurrencyFormatter formatter = new FlexCurrencyFormatter(currencyEntity);
                    currencyFormats.put(currencyEntity.getCurrencyNm(),formatter);
                } catch (Exception e) {
                    logger.error("Error creating FlexCurrencyFormatter for " + currencyEntity.getCurrencyNm() + " with primary Key " + currencyEntity.getPrimarySk(),e);
                }

            }
        }
    }
}
