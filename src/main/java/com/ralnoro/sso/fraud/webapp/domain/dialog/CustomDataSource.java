/*
 * Contract for custom data sources that map named string parameters to string results.
 */
package com.ralnoro.sso.fraud.webapp.domain.dialog;

import java.util.Map;

public interface CustomDataSource {
    public Map<String,String> runCustomQuery(Map<String,String> parameters);
}
