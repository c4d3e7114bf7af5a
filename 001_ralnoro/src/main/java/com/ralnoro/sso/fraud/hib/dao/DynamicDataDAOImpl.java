/*
 * Turns dialog data-source definitions into value/label items. One path looks up a named Spring
 * bean and runs its custom query; the other runs the element's SQL through a JDBC data source.
 * Both first build their parameters: a value starting with a brace is looked up in the caller's
 * map under the brace-stripped name, and any other value is used literally. Each entry of the
 * resulting map becomes one Datum, with the key as value and the map value as label.
 */
package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.sso.fraud.webapp.datasources.JDBCDataSource;
import com.ralnoro.sso.fraud.webapp.domain.dialog.CustomDataSource;
import com.ralnoro.sso.fraud.webapp.domain.dialog.generated.Custom;
import com.ralnoro.sso.fraud.webapp.domain.dialog.generated.Customparam;
import com.ralnoro.sso.fraud.webapp.domain.dialog.generated.Datum;
import com.ralnoro.sso.fraud.webapp.domain.dialog.generated.Jdbc;
import com.ralnoro.sso.fraud.webapp.domain.dialog.generated.Jdbcparam;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class DynamicDataDAOImpl extends BaseDAOImpl implements DynamicDataDAO {

	private static Logger logger = Logger.getLogger(DynamicDataDAOImpl.class);
	
	/**
	 * Loads items from the custom data source bean named by the element.
	 * Parameter values in braces are taken from the parameter map.
	 */
	public List<Datum> useCustomDataSource(Custom element, Map<String, String> parameterMap) {
		// The caller's map is written in place, so a later param can read a value stored by an
		// earlier one. For example, "{account}" resolves to parameterMap.get("account"), and a
		// missing key stores null.
		for (Customparam param : element.getParam()) {
			if (param.getValue().startsWith("{")) {
				parameterMap.put(param.getParameter(), parameterMap.get(param.getValue().replace("{", "").replace("}", "")));
			} else {
				parameterMap.put(param.getParameter(), param.getValue());
			}
		}
		String bean = element.getBean();
		// A bean that is not a CustomDataSource fails here with a ClassCastException.
		CustomDataSource dataSource = (CustomDataSource) SpringComponentFacade.getInstance().getComponent(bean);
		List<Datum> results = new ArrayList<Datum>();
		for (Map.Entry<String, String> entry : dataSource.runCustomQuery(parameterMap).entrySet()) {
			Datum datum = new Datum();
			datum.setValue(entry.getKey());
			datum.setLabel(entry.getValue());
			results.add(datum);
		}
		return results;
	}

	/**
	 * Loads combo box items by running the element's JDBC query.
	 * Parameter values in braces are taken from the parameter map.
	 */
	public List<Datum> getComboBoxItems(Jdbc element, Map<String, String> parameterMap) {
		// Starting from an empty map means a failed query below still yields an empty list rather
		// than null.
		Map<String, String> results = new HashMap<String, String>();
		// Keyed by each param's index. Two params with the same index leave only the later value.
		Map<Integer, String> parameters = new HashMap<Integer, String>();
		for (Jdbcparam param : element.getParam()) {
			if (param.getValue().startsWith("{")) {
				parameters.put(param.getIndex().intValue(), parameterMap.get(param.getValue().replace("{", "").replace("}", "")));
			} else {
				parameters.put(param.getIndex().intValue(), param.getValue());
			}
		}
		// A SQL or naming failure is logged and leaves results empty, so callers cannot tell a
		// failed query from one that returned no rows.
		try {
			results = new JDBCDataSource(element.getDataSource()).getResults("foo", element.getQuery(), parameters);
		} catch (SQLException e) {
			logger.error("Error finding results for ComboBoxes", e);
		} catch (NamingException e) {
			logger.error("Error finding results for ComboBoxes", e);
		} 
		List<Datum> data = new ArrayList<Datum>();
		for (Map.Entry<String, String> entry : results.entrySet()) {
			Datum datum = new Datum();
			datum.setValue(entry.getKey());
			datum.setLabel(entry.getValue());
			data.add(datum);
		}
		return data;
	}

}
