/*
 * Runs a parameterized SQL query against a container-managed DataSource found by its JNDI name. It
 * returns the first two columns of each row as key/value pairs.
 */
package com.ralnoro.sso.fraud.webapp.datasources;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

public class JDBCDataSource {
    private static final Logger logger = Logger.getLogger(JDBCDataSource.class);

    private String dataSourceName;
    
    public JDBCDataSource(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }
    
    /**
     * Parameters map 1-based JDBC parameter indexes to string values. Rows fill the map in result
     * order, and a repeated key keeps the value of its last row. A SQLException thrown while
     * executing or reading is logged, and the rows read so far are returned. Failures getting the
     * connection or preparing the statement propagate. The nested finally blocks close the result
     * set, statement and connection in that order.
     */
    public Map<String, String> getResults(String analyticDomain, String query, Map<Integer, String> parameters) throws SQLException, NamingException {
        Connection conn = getConnection();
        try {
            Map<String, String> results = new LinkedHashMap<String, String>();
            PreparedStatement statement = conn.prepareStatement(query);
            try {
                for (Map.Entry<Integer, String> entry : parameters.entrySet()) {
                    statement.setString(entry.getKey(), entry.getValue());
                }
                try {
                    ResultSet rs = statement.executeQuery();
                    try {
                        while (rs.next()) {
                            results.put(rs.getString(1), rs.getString(2));
                        }
                    } finally {
                        rs.close();
                    }
                } catch (SQLException ex) {
                    logger.error(ex, ex);
                }
            } finally {
                statement.close();
            }
            return results;
        } finally {
            conn.close();
        }
    }

    /**
     * Does a fresh JNDI lookup on every call. Being protected, subclasses can supply connections
     * another way.
     */
    protected Connection getConnection() throws SQLException, NamingException {
        DataSource ds = (DataSource)new InitialContext().lookup(this.dataSourceName);
        
        return ds.getConnection();
    }
}
