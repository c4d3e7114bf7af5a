/*
 * Picks a table's display name: a non-empty name from the metadata, or else the raw name made
 * readable, so "FRAUD_ALERTS" becomes "Fraud Alerts".
 */
package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;

import org.apache.commons.lang.WordUtils;

/**
 * Helper utility for handling details about table names.
 *
 **/
public class TableFormatter
{
    public String getFormattedTableName(TableMetadata metadata, String tableName) {
        if (metadata != null && metadata.getTableDisplayName() != null && !metadata.getTableDisplayName().equals("")) {
            return metadata.getTableDisplayName();
        } else if (tableName != null) {
            return WordUtils.capitalize(tableName.toLowerCase().replace('_', ' '));
        }
        // Reached only when tableName is null, so null is returned.
        return tableName;
    }
    
}
