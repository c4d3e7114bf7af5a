package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.sso.fraud.beans.hib.ColumnDisplayEntity;
import com.ralnoro.sso.fraud.beans.hib.ColumnMetadataEntity;
import com.ralnoro.sso.fraud.beans.hib.TableDisplayEntity;
import com.ralnoro.sso.fraud.beans.hib.TableMetadataEntity;
import com.ralnoro.sso.fraud.tablemetadata.ColumnMetadata;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/** Converter for the TABLEMETADATA entity beans to the TableMetadata POJO beans.  This will
 * create a POJO TableMetadata bean for each TABLEMETADATA entity bean provided to loadTableMetadata.
 */
@SuppressWarnings("unchecked")
public class TableMetadataEntityConverter {
    private static final Logger logger = Logger.getLogger(TableMetadataEntityConverter.class);


    /** Builds the TableMetadata beans, keyed by table name.
     *
     * @param tmList List of TABLEMETADATA entity beans.
     * @param locale Locale used to select display names and column display settings.
     * @return Map of table name to TableMetadata.
     */
    public Map<String, TableMetadata> loadTableMetadata(List<TableMetadataEntity> tmList, String locale) {

        // Keyed by table name, so a later entity with the same name replaces an earlier one.
        Map<String, TableMetadata> results = new HashMap<String, TableMetadata>();

        for (TableMetadataEntity tme : tmList) {
            TableMetadata tm = new TableMetadata();
            tm.setTableName(tme.getTableName());
            if (tme.getTabPosition() != null) {
                tm.setTabPosition(tme.getTabPosition());
            }

            // Determine tableDisplayName based on the user's preferred locale
            Set<TableDisplayEntity> tdeSet = tme.getTableDisplays();
            if (tdeSet != null && tdeSet.size() > 0) {
                // The locale must match exactly, case included, with no fallback. If several rows
                // match, the last one iterated wins. With no match, the display name stays unset.
                for (TableDisplayEntity tde : tdeSet) {
                    if (tde.getLocale().equals(locale)) {
                        tm.setTableDisplayName(tde.getTableDisplayName());
                    }
                }
            }

            Set<ColumnMetadataEntity> cmeList = tme.getColumnMetadata();
            if (cmeList != null && cmeList.size() > 0) {
                // LinkedHashMap keeps columns in the entity list's order. With a null or empty
                // list, no column map is set.
                LinkedHashMap<String, ColumnMetadata> columnMap = new LinkedHashMap<String, ColumnMetadata>();
                for (ColumnMetadataEntity cme : cmeList) {
                    ColumnMetadata cm = new ColumnMetadata();
                    cm.setColumnName(cme.getColumnName());
                    cm.setDataType(cme.getDatatype());
                    // Only Y, y, T or t enable facet search. A null or any other value leaves the
                    // default.
                    if (cme.getIncludeFacetSearch() != null &&
                        (cme.getIncludeFacetSearch().equals('Y') ||
                         cme.getIncludeFacetSearch().equals('t') ||
                         cme.getIncludeFacetSearch().equals('T') ||
                         cme.getIncludeFacetSearch().equals('y'))
                    ) {
                        cm.setIncludeFacetSearch(true);
                    }
                    cm.setFacetSearchType(cme.getFacetSearchType());

                    // Blank or null widths are skipped. Text that is not an integer makes
                    // Integer.valueOf throw NumberFormatException.
                    if (cme.getMinWidth() != null && cme.getMinWidth().trim().length() > 0) {
                        cm.setMinWidth(Integer.valueOf(cme.getMinWidth().trim()));
                    }

                    // Determine settings from COLUMN_DISPLAY entity table that are based on
                    // the user's preferred locale
                    Set<ColumnDisplayEntity> cdeSet = cme.getColumnDisplays();
                    if (cdeSet != null && cdeSet.size() > 0) {
                        // Keys are lower-cased so locale matching ignores case. Rows with a null
                        // locale are skipped, and for a duplicate locale the last row wins.
                        Map<String, Long> localeToPkMap = new HashMap<String, Long>();
                        for (ColumnDisplayEntity cde : cdeSet) {
                            if (cde.getLocale() != null) {
                                localeToPkMap.put(cde.getLocale().toLowerCase(), cde.getPrimarySk());
                            }
                        }
                        Long matchingPk = getPkMatchingLocale(localeToPkMap, locale);
                        // If no display row matches the locale, its language or "en_us", the
                        // column keeps its default display settings but is still added.
                        if (matchingPk != null) {
                            outerloop:
                            for (ColumnDisplayEntity cde : cdeSet) {
                                if (cde.getPrimarySk().equals(matchingPk)) {
                                    cm.setColumnDisplayName(cde.getColumnDisplayName());
                                    cm.setJustification(cde.getJustification());
                                    cm.setHeaderJustification(cde.getHeaderJustification());
                                    cm.setFormatSpec(cde.getFormatspec());
                                    break outerloop;
                                }
                            }
                        }
                        // A column is added only when it has at least one display row, whatever
                        // its locale.
                        columnMap.put(cme.getColumnName(), cm);
                    } else {
                        logger.warn("Warning, no SNA_COLUMN_DISPLAY rows defined for the following SNA_COLUMN_METADATA row: " + cme.toStringForWarningMessage());
                        logger.warn("Ignoring this SNA_COLUMN_METADATA row.  In order to use this SNA_COLUMN_METADATA row, you must define at least one associated SNA_COLUMN_DISPLAY row.");
                    }
                }
                tm.setColumnMap(columnMap);
            }
            // The table is added even when it has no usable columns.
            results.put(tme.getTableName(), tm);
        }
        return results;
    }

    /** Return the value from map whose key represents a locale name which best matches the
     * given locale string: language and region first, then language only, then "en_us".
     * The return value of this method may be null.
     *
     * @param map Map (key/value) of lower-case locale strings to primarySk Longs.
     * @param locale The locale that should be matched.
     * @return May be null.
     */
    static protected Long getPkMatchingLocale(Map<String, Long> map, String locale) {
        if (map == null) {
            throw new NullPointerException("parameter 'map' cannot be null");
        }
        if (locale == null) {
            throw new NullPointerException("parameter 'locale' cannot be null");
        }
        // Example: "pt_BR" splits to ["pt", "br"], so "pt_br" is tried, then "pt", then "en_us". A
        // third part such as in "de_de_x" is ignored, and four or more parts throw. The map keys
        // must already be lower-case.
        String[] sa = locale.toLowerCase().split("_");
        if (sa.length < 1 || sa.length > 3) {
            throw new IllegalArgumentException("could not determine language and region from locale string \"" + locale + "\".");
        }
        String lang;
        String region = null;
        String langUnderscoreRegion;

        lang = sa[0];
        if (sa.length >= 2) {
            region = sa[1];
        }

        // If region is specified, try the language + "_" + region as a key into the map first
        if (region != null && region.length() > 0) {
            langUnderscoreRegion = lang + "_" + region;
            Long key = map.get(langUnderscoreRegion);
            if (key != null) {
                return key;
            }
        }

        // If we didn't find the specific language + "_" + region key, we'll try the lang case
        Long key = map.get(lang);
        if (key != null) {
            return key;
        }

        // If we didn't find the language-specific entry, we'll try "en_us" as the fall-back locale
        key = map.get("en_us");
        if (key != null) {
            return key;
        }
        return null;
    }

}
