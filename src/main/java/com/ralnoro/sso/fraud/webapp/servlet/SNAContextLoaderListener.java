/*
 * Adjusts the Spring web context before it loads. When no JNDI data source is defined, the two
 * Hibernate configuration files are removed from the config locations; otherwise the locations are
 * left as configured.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import com.ralnoro.sso.fraud.providers.JNDIProvider;

import javax.servlet.ServletContext;

import org.apache.commons.lang.ArrayUtils;
import org.springframework.web.context.ConfigurableWebApplicationContext;
import org.springframework.web.context.ContextLoaderListener;

public class SNAContextLoaderListener extends ContextLoaderListener {

	@Override
	protected void customizeContext(ServletContext servletContext,
			ConfigurableWebApplicationContext wac) {
		if (!JNDIProvider.hasJNDIDSDefined()) {
			String[] locations = wac.getConfigLocations();
			// removeElement returns a new array without the first matching entry, or an unchanged
			// copy when the path is absent, hence the cast back to String[].
			locations = (String[]) ArrayUtils.removeElement(locations,
					"/WEB-INF/spring-config/hibernate-properties.xml");
			locations = (String[]) ArrayUtils.removeElement(locations,
					"/WEB-INF/spring-config/hibernate-config.xml");
			wac.setConfigLocations(locations);
		}
	}
	
}
