package testsupport;

import com.ralnoro.sso.fraud.providers.SNAProvider;

import java.lang.reflect.Constructor;

/**
 * A licence-checked provider made through the project's own unchecked constructor
 * SNAProvider(String), so a test begins behind the check (test code only). The JDK's
 * sun.reflect.ReflectionFactory is reached by reflection: the release-8 compile does not show it.
 * A provider of another chain (every constructor of its own checking) is made through Object().
 */
public final class BehindLicence {

	private BehindLicence() {
	}

	public static <T> T create(Class<T> type) {
		try {
			Class<?> reflection = Class.forName("sun.reflect.ReflectionFactory");
			Object factory = reflection.getMethod("getReflectionFactory").invoke(null);
			boolean sna = SNAProvider.class.isAssignableFrom(type);
			Constructor<?> constructor = (Constructor<?>) reflection.getMethod("newConstructorForSerialization", Class.class, Constructor.class)
					.invoke(factory, type, sna ? SNAProvider.class.getDeclaredConstructor(String.class) : Object.class.getDeclaredConstructor());
			return type.cast(sna ? constructor.newInstance("unittest") : constructor.newInstance());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
