/*
 * Builds the root web application context once per JVM and keeps it in static fields shared by
 * every test. get binds the DataSource before the refresh, so it is in JNDI while the context
 * starts. It then publishes the context on a mock servlet context over src/main/webapp.
 * servletContext and signIn both go through get, so any of them may be the first call.
 */
package testsupport;

import java.io.InputStream;
import java.util.Properties;


import javax.servlet.Filter;
import javax.servlet.http.HttpSession;

import org.postgresql.ds.PGSimpleDataSource;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * The site's root Spring context for tests: the same files as web.xml, with the JNDI DataSource
 * bound to the PostgreSQL of database.properties, as Jetty binds it.
 */
public final class SiteContext {

	/**
	 * Loaded in this order; with XML definitions, a later file's bean of the same name replaces an
	 * earlier one.
	 */
	public static final String[] CONFIG = {
		"/WEB-INF/spring-config/applicationContext.xml",
		"/WEB-INF/spring-config/hibernate-properties.xml",
		"/WEB-INF/spring-config/hibernate-config.xml",
		"/WEB-INF/spring-config/platform-services.xml",
		"/WEB-INF/spring-config/security.xml" };

	/**
	 * Both are null until the first get and are never reset; get is synchronized, so two threads
	 * cannot build two contexts.
	 */
	private static XmlWebApplicationContext context;
	private static MockServletContext servletContext;

	private SiteContext() {
	}

	public static synchronized WebApplicationContext get() {
		if (context == null) {
			bindDataSource();
			// Paths such as /WEB-INF/... resolve against src/main/webapp relative to the working
			// directory, so tests must run from the project root.
			servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
			servletContext.addInitParameter("application-name", "SNA");
			context = new XmlWebApplicationContext();
			context.setServletContext(servletContext);
			context.setConfigLocations(CONFIG);
			context.refresh();
			// Lets lookups of the root context on this servlet context, such as
			// WebApplicationContextUtils.getWebApplicationContext, find it.
			servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, context);
		}
		return context;
	}

	public static MockServletContext servletContext() {
		get();
		return servletContext;
	}

	/** Signs the user in through the site's form login (the security filter chain); the session. */
	public static HttpSession signIn(String user, String password) throws Exception {
		// The credentials pass only through the springSecurityFilterChain bean. The terminal
		// MockFilterChain does nothing, so no servlet answers, and the session returned holds
		// whatever the filters stored.
		MockHttpServletRequest login = new MockHttpServletRequest(servletContext(), "POST", "/j_spring_security_check");
		login.setServletPath("/j_spring_security_check");
		login.addParameter("j_username", user);
		login.addParameter("j_password", password);
		get().getBean("springSecurityFilterChain", Filter.class).doFilter(login, new MockHttpServletResponse(), new MockFilterChain());
		return login.getSession();
	}

	/**
	 * A missing database.properties gives a null stream, so load throws; a missing DB_PORT throws
	 * NumberFormatException. Both end up wrapped in IllegalStateException.
	 */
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
			// emptyActivatedContextBuilder installs a JVM-wide initial context factory, so every
			// later new InitialContext() in this JVM sees this binding.
			SimpleNamingContextBuilder builder = SimpleNamingContextBuilder.emptyActivatedContextBuilder();
			builder.bind("sas/jdbc/SASSNADS", ds);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		} 
	}
}
