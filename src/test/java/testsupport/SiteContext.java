package testsupport;

import java.io.InputStream;
import java.util.Properties;


import org.postgresql.ds.PGSimpleDataSource;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * The site's root Spring context for tests: the same files as web.xml, with the JNDI DataSource
 * bound to the PostgreSQL of database.properties, as Jetty binds it.
 */
public final class SiteContext {

	public static final String[] CONFIG = {
		"/WEB-INF/spring-config/applicationContext.xml",
		"/WEB-INF/spring-config/hibernate-properties.xml",
		"/WEB-INF/spring-config/hibernate-config.xml",
		"/WEB-INF/spring-config/platform-services.xml",
		"/WEB-INF/spring-config/security.xml" };

	private static XmlWebApplicationContext context;
	private static MockServletContext servletContext;

	private SiteContext() {
	}

	public static synchronized WebApplicationContext get() {
		if (context == null) {
			bindDataSource();
			servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
			servletContext.addInitParameter("application-name", "SNA");
			context = new XmlWebApplicationContext();
			context.setServletContext(servletContext);
			context.setConfigLocations(CONFIG);
			context.refresh();
			servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, context);
		}
		return context;
	}

	public static MockServletContext servletContext() {
		get();
		return servletContext;
	}

	private static void bindDataSource() {
		try {
			Properties db = new Properties();
			InputStream in = SiteContext.class.getResourceAsStream("/database.properties");
			db.load(in);
			in.close();
			PGSimpleDataSource ds = new PGSimpleDataSource();
			ds.setServerNames(new String[] { db.getProperty("DB_HOST") });
			ds.setPortNumbers(new int[] { Integer.parseInt(db.getProperty("DB_PORT")) });
			ds.setDatabaseName(db.getProperty("DB_NAME"));
			ds.setUser(db.getProperty("DB_USER"));
			ds.setPassword(db.getProperty("DB_PASSWORD"));
			SimpleNamingContextBuilder builder = SimpleNamingContextBuilder.emptyActivatedContextBuilder();
			builder.bind("sas/jdbc/SASSNADS", ds);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		} 
	}
}
