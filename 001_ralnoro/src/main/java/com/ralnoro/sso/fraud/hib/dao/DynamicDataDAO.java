package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.sso.fraud.webapp.domain.dialog.generated.Custom;
import com.ralnoro.sso.fraud.webapp.domain.dialog.generated.Datum;
import com.ralnoro.sso.fraud.webapp.domain.dialog.generated.Jdbc;

import java.util.List;
import java.util.Map;

/**
 * Loads dynamic value/label items for dialog fields from either a custom data source bean or a
 * JDBC query.
 */
public interface DynamicDataDAO extends BaseDAO {

	/**
	 * Loads items from a custom data source bean.
	 * 
	 * @param element custom data source definition
	 * @param parameterMap parameter values
	 * @return items
	 */
	public List<Datum> useCustomDataSource(Custom element, Map<String, String> parameterMap);

	/**
	 * Loads combo box items using a JDBC query.
	 * 
	 * @param element JDBC query definition
	 * @param parameterMap parameter values
	 * @return items
	 */
	public List<Datum> getComboBoxItems(Jdbc element, Map<String, String> parameterMap);

}
