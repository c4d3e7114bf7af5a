/*
 * Builds value/label lists of Datum for dynamic dialogs, either from a CustomDataSource bean
 * looked up by name or from a JDBC query. Both methods first resolve the element's parameters: a
 * value starting with a brace is looked up in dataMap, and any other value is used literally. Each
 * result entry then becomes a Datum, with the entry's key as the value and the entry's value as
 * the label.
 */
package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.sso.fraud.dynamicdialog.CustomDataSource;
import com.ralnoro.sso.fraud.dynamicdialog.generated.Custom;
import com.ralnoro.sso.fraud.dynamicdialog.generated.Customparam;
import com.ralnoro.sso.fraud.dynamicdialog.generated.Datum;
import com.ralnoro.sso.fraud.dynamicdialog.generated.Jdbc;
import com.ralnoro.sso.fraud.dynamicdialog.generated.Jdbcparam;
import com.ralnoro.sso.fraud.webapp.datasources.JDBCDataSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class DispositionDynamicDataDAO
{
	private static Logger logger = Logger.getLogger(DispositionDynamicDataDAO.class);
	
	public List<Datum> useCustomDataSource(Custom element, Map<String, String> dataMap)
	{
		// Resolved parameters are written back into the caller's dataMap in list order, so a later
		// param can refer to an earlier one. For example, the value "{acct}" with dataMap acct=42
		// stores 42 under the param's name, and an absent key stores null.
		for(Customparam param: element.getParam())
		{
			if(param.getValue().startsWith("{"))
			{	
				dataMap.put(param.getParameter(), dataMap.get(param.getValue().replace("{","").replace("}","")));
				}
			else
			{
				dataMap.put(param.getParameter(), param.getValue());
			}
		}
		
		String name = element.getBean();
		// The cast throws ClassCastException if the named bean is not a CustomDataSource.
		CustomDataSource cds = (CustomDataSource)SpringComponentFacade.getInstance().getComponent(name);
		List<Datum> data = new ArrayList<Datum>();
		
		// The whole mutated dataMap is passed to the query, not only the declared params.
		Map<String, String> results = cds.runCustomQuery(dataMap);
		for(Map.Entry<String, String> entry: results.entrySet())
		{
			Datum datum = new Datum();
			datum.setValue(entry.getKey());
			datum.setLabel(entry.getValue());
			data.add(datum);
			
		}
		
		return data;
	}
	
	public List<Datum> getComboBoxItems(Jdbc element, Map<String, String> dataMap)
	{
		Map<String, String> results = new HashMap<String, String>();
		Map<Integer, String> parameters = new HashMap<Integer, String>();
		for(Jdbcparam param: element.getParam())
		{
			if(param.getValue().startsWith("{"))
			{
				// JDBC params are keyed by their integer index instead of being written into
				// dataMap, which this method leaves unchanged.
				parameters.put(param.getIndex().intValue(), dataMap.get(param.getValue().replace("{","").replace("}","")));
			}
			else
			{
				parameters.put(param.getIndex().intValue(), param.getValue());
			}
		}
		try
		{
			results = new JDBCDataSource(element.getDataSource()).getResults("foo", element.getQuery(), parameters);
		}
		catch(SQLException e)
		{
			// On a SQL or naming failure the error is only logged and results stays the empty map,
			// so the caller gets an empty list instead of an exception.
			logger.error("Error getting results for DispositionDynamicData ", e);
		}
		catch(NamingException e)
		{
			logger.error("Error getting results for DispositionDynamicData ", e);
		}
		
		List<Datum> data = new ArrayList<Datum>();
		
		for(Map.Entry<String, String> entry: results.entrySet())
		{
			Datum datum = new Datum();
			datum.setValue(entry.getKey());
			datum.setLabel(entry.getValue());
			data.add(datum);
		}
		
		return data;
	}
	
}
