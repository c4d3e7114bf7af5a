// Stands in for the maker's platform (not served by any registry): hands out the beans of the
// running root Spring context by name. It is itself a bean of that context (factory-method
// getInstance), which gives it the context; otherwise it uses the web application's root context.
package com.ralnoro.common.components;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.web.context.ContextLoader;

public final class SpringComponentFacade implements ApplicationContextAware {

	private static final SpringComponentFacade INSTANCE = new SpringComponentFacade();

	private volatile ApplicationContext context;

	private SpringComponentFacade() {
	}

	public static SpringComponentFacade getInstance() {
		return INSTANCE;
	}

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		context = applicationContext;
	}

	/** The bean of that name; Spring's NoSuchBeanDefinitionException when there is none. */
	public Object getComponent(String name) {
		ApplicationContext c = context != null ? context : ContextLoader.getCurrentWebApplicationContext();
		if (c == null) {
			throw new IllegalStateException("No Spring context is running");
		}
		return c.getBean(name);
	}
}
