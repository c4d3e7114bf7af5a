package testsupport;

import com.ralnoro.sso.fraud.providers.SNAProvider;

import java.lang.reflect.Constructor;

/**
 * A licence-checked provider made through the project's own unchecked constructor
 * SNAProvider(String), so a test begins behind the check (test code only). The JDK's
 * sun.reflect.ReflectionFactory is reached by reflection: the release-8 compile does not show it.
 */
public final class BehindLicence {

	private BehindLicence() {
	}

	public static <T> T create(Class<T> type) {
		try {
			Class<?> reflection = Class.forName("sun.reflect.ReflectionFactory");
			Object factory = reflection.getMethod("getReflectionFactory").invoke(null);
			Constructor<?> constructor = (Constructor<?>) reflection.getMethod("newConstructorForSerialization", Class.class, Constructor.class)
					.invoke(factory, type, SNAProvider.class.getDeclaredConstructor(String.class));
			return type.cast(constructor.newInstance("unittest"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
