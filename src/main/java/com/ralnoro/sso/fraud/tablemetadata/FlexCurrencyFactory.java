/*
 * Builds a map from currency code to FlexCurrencyFormatter, first from /currencies.properties on
 * the classpath and then from every CurrencyEntity row, so a row replaces a file entry with the
 * same code. getCurrency falls back to the "default" entry, or the shared default formatter, for
 * codes not found. The holder class gives one shared instance whose DAO is looked up by bean name,
 * while the public constructor takes the DAO directly. Both constructors set lastRefresh, which is
 * static and so holds the time of the latest construction of any instance.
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

/*
 * Converts the currencies.properties file and the currency entity beans into Flex formatters,
 * loaded once when the factory is created.
 */
public class FlexCurrencyFactory {

    private Map<String, FlexCurrencyFormatter> currencyFormats;
    private static final Logger logger = Logger.getLogger(FlexCurrencyFactory.class);
    /**
     * The "default" map entry is this same object, so a file key such as "default_precision"
     * changes the formatter used for every unknown code.
     */
    private final FlexCurrencyFormatter defaultCurrencyFormat = new FlexCurrencyFormatter();
    private static final String DEFAULT = "default";
    public static final String TOKEN_SEPARATOR = "token_separator";
    /**
     * Static, so each new instance overwrites the value for all instances.
     */
    private static long lastRefresh;
    private BaseDAO baseDao;
    
    /**
     * INSTANCE is built once, on the first getInstance call, when the JVM initializes this holder
     * class.
     */
    private static class FlexCurrencyFactoryHolder{
    	private final static FlexCurrencyFactory INSTANCE = new FlexCurrencyFactory();
    }
    
    public FlexCurrencyFactory(BaseDAO baseDAO) {
        baseDao = baseDAO;
        currencyFormats = new HashMap<String, FlexCurrencyFormatter>();
        // File before database matters: the file load clears the map, and database rows must be
        // put last to override file entries.
        loadCurrenciesFromFile();
        loadCurrenciesFromDB();
        lastRefresh = System.currentTimeMillis();
    }

    private FlexCurrencyFactory() {
        baseDao = (BaseDAO) SpringComponentFacade.getInstance().getComponent("fraudBaseDAOImpl");
        currencyFormats = new HashMap<String, FlexCurrencyFormatter>();
        loadCurrenciesFromFile();
        loadCurrenciesFromDB();
        lastRefresh = System.currentTimeMillis();
    }
    
    public static FlexCurrencyFactory getInstance(){
    	return FlexCurrencyFactoryHolder.INSTANCE;
    }

    public FlexCurrencyFormatter getCurrency(String currencyCode) {
        FlexCurrencyFormatter result = currencyFormats.get(currencyCode);
        if (result == null) {
            // The default entry is absent when the properties file was not loaded, so the shared
            // default format is used directly in that case.
            result = currencyFormats.get(DEFAULT);
            if (result == null)
                result = defaultCurrencyFormat;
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
            // A missing resource, or a stream reporting zero available bytes, skips loading and
            // leaves the map without a "default" entry.
            if (stream != null && stream.available() > 0) {
                // Clearing then putting DEFAULT first means every successful read starts with the
                // default entry present.
                currencyFormats.clear();
                currencyFormats.put(DEFAULT, defaultCurrencyFormat);
                Properties props = new Properties();
                props.load(stream);
                Iterator<Map.Entry<Object, Object>> iter = props.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Object, Object> entry = iter.next();
                    String key = entry.getKey().toString();
                    // Keys split at the first underscore: "EUR_currencySymbol" gives currency
                    // "EUR" and property "currencySymbol"; an index below 1 means no underscore or
                    // a leading one.
                    int index = key.indexOf('_');
                    if (index < 1) {
                        logger.error("Ignoring unknown property :" + key);
                        continue;
                    }
                    String currency = key.substring(0, index);
                    String property = key.substring(index + 1);
                    String value = entry.getValue() == null ? "" : entry.getValue().toString();
                    // A formatter starts from built-in defaults and is registered before its
                    // property is checked, so a code stays mapped even if all its values are
                    // invalid.
                    FlexCurrencyFormatter formatter = currencyFormats.get(currency);
                    if (formatter == null) {
                        formatter = new FlexCurrencyFormatter();
                        currencyFormats.put(currency, formatter);
                    }
                    try {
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
                            // Properties keeps an escaped \t in a value but trims a plain leading
                            // space, so writing \t gives a space separator.
                            formatter.setThousandsSeparator(value.replace('\t', ' '));
                        } else if ("useNegativeSign".equals(property)) {
                            formatter.setUseNegativeSign(value);
                        } else if ("useThousandsSeparator".equals(property)) {
                            formatter.setUseThousandsSeparator(value);
                        } else {
                            logger.warn("ignoring unknown property: " + property);
                        }
                    } catch (RuntimeException e) {
                        logger.error("Ignoring invalid value for property: " + key, e);
                    }
                }
            } else {
                logger.warn("currencies.properties file could not be read");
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
                    logger.debug("Failed to close the input stream that is reading /currencies.properties", e);
                }
            }
        }
    }

    private void loadCurrenciesFromDB() {
        List<CurrencyEntity> list = baseDao.findAll(CurrencyEntity.class);
        if (list != null && list.size() > 0) {
            for (CurrencyEntity currencyEntity : list) {
                // Each row is built in its own try, so one row with an invalid value is logged and
                // skipped while the rest still load.
                try {
                    FlexCurrencyFormatter formatter = new FlexCurrencyFormatter(currencyEntity);
                    currencyFormats.put(currencyEntity.getCurrencyNm(), formatter);
                } catch (Exception e) {
                    logger.error("Error creating FlexCurrencyFormatter for " + currencyEntity.getCurrencyNm()
                            + " with primary Key " + currencyEntity.getPrimarySk(), e);
                }
            }
        }
    }
}
