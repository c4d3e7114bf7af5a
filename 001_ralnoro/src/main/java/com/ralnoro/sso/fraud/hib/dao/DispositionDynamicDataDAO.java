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

/**
 * Builds value/label items for dialog fields, either from a named custom data source bean or from
 * a JDBC query.
 */
public class DispositionDynamicDataDAO {

	private static Logger logger = Logger.getLogger(DispositionDynamicDataDAO.class);
	
	public DispositionDynamicDataDAO() {
	}
	
	
	/**
	 * Loads items from the custom data source bean named by the element.
	 * Parameter values in braces are taken from the parameter map.
	 */
	public List<Datum> useCustomDataSource(Custom element, Map<String, String> parameterMap) {
		// The caller's map is changed: each param is written into it under its parameter name. A
		// later param can therefore reference an earlier one in braces, and the caller sees all
		// resolved values afterwards.
		for (Customparam param : element.getParam()) {
			if (param.getValue().startsWith("{")) {
				// Every brace is stripped, so "{id}" reads the map entry "id". A missing entry
				// stores null rather than failing.
				parameterMap.put(param.getParameter(), parameterMap.get(param.getValue().replace("{", "").replace("}", "")));
			} else {
				parameterMap.put(param.getParameter(), param.getValue());
			}
		}
		String bean = element.getBean();
		// The named bean must exist and implement CustomDataSource, otherwise the cast throws.
		CustomDataSource dataSource = (CustomDataSource) SpringComponentFacade.getInstance().getComponent(bean);
		List<Datum> results = new ArrayList<Datum>();
		// Each map key becomes the item value and each map value its label, in the returned map's
		// iteration order.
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
		Map<String, String> results = new HashMap<String, String>();
		Map<Integer, String> parameters = new HashMap<Integer, String>();
		for (Jdbcparam param : element.getParam()) {
			if (param.getValue().startsWith("{")) {
				// Params are keyed by index, so two params with the same index leave only the
				// later one. Here the caller's map is only read.
				parameters.put(param.getIndex().intValue(), parameterMap.get(param.getValue().replace("{", "").replace("}", "")));
			} else {
				parameters.put(param.getIndex().intValue(), param.getValue());
			}
		}
		// A SQL or naming failure is logged as an error, and the method then returns an
		// empty list.
		try {
			results = new JDBCDataSource(element.getDataSource()).getResults("foo", element.getQuery(), parameters);
		} catch (SQLException e) {
			logger.error("Error getting results for DispositionDynamicData ", e);
		} catch (NamingException e) {
			logger.error("Error getting results for DispositionDynamicData ", e);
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
