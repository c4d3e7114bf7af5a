/*
 * Implements DynamicDataDAO by resolving element parameters, running either a named
 * CustomDataSource bean or a JDBC query, and converting each result entry into a Datum with the
 * key as value and the entry value as label. The braces-lookup rule applies to both paths, but
 * only the custom path writes into the caller's map.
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

public class DynamicDataDAOImpl extends BaseDAOImpl implements
		DynamicDataDAO {
	
	
	private static Logger logger = Logger.getLogger(DynamicDataDAOImpl.class);
	

		public List<Datum> useCustomDataSource(Custom element, Map<String, String> dataMap)
		{
			for(Customparam param: element.getParam())
			{
				if(param.getValue().startsWith("{"))
				{
					// Stripping every brace turns "{region}" into the key region; if dataMap lacks
					// that key, null is stored under the param's name.
					dataMap.put(param.getParameter(), dataMap.get(param.getValue().replace("{","").replace("}","")));
				}
				else
				{
					dataMap.put(param.getParameter(), param.getValue());
				}
			}
			
			String name = element.getBean();
			// The bean name comes from the element, and a bean that is not a CustomDataSource
			// fails here with ClassCastException.
			CustomDataSource cds = (CustomDataSource)SpringComponentFacade.getInstance().getComponent(name);
			List<Datum> data = new ArrayList<Datum>();
			
			// The full dataMap, including entries that no param mentions, is handed to the custom
			// query.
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
					// Params go into their own index-keyed map, so two params with the same index
					// keep only the later value.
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
				// A failed query is logged and leaves results empty, so this method returns an
				// empty list rather than throwing.
				logger.error("Error finding results for ComboBoxes", e);
			}
			catch(NamingException e)
			{
				logger.error("Error finding results for ComboBoxes", e);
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
