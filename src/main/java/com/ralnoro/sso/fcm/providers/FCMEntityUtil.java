package com.ralnoro.sso.fcm.providers;

import com.ralnoro.sso.fcm.beans.BaseBean;
import com.ralnoro.sso.fcm.beans.hib.ParentReference;
import com.ralnoro.sso.fcm.beans.hib.Reference;
import com.ralnoro.sso.fcm.beans.hib.SegmentedBean;
import com.ralnoro.sso.fcm.security.FCMSecurityUtil;

import java.lang.reflect.Method;
import java.util.Set;

import javax.persistence.Transient;

import org.apache.log4j.Logger;

/**
 * Prepares a bean graph for saving.
 */
public final class FCMEntityUtil {

	private static final Logger logger = Logger.getLogger(FCMEntityUtil.class);

	private FCMEntityUtil() {
	}

	/**
	 * Same as the four-argument form with the current user's segment, clearing only keys equal
	 * to 0 (new children) so that stored keys are kept for an update.
	 */
	public static void setParentsRecursive(BaseBean bean, BaseBean parent) {
		setParentsRecursive(bean, parent, true, FCMSecurityUtil.getSegmentId());
	}

	/**
	 * Walks the bean and its children: the beans in its Set getters and its single bean getters,
	 * except those marked {@link Reference}, {@link ParentReference} or {@link Transient}. Each
	 * {@link ParentReference} property is pointed at the bean above it (left alone when parent is
	 * null), every {@link SegmentedBean} gets segmentId, and the keys are cleared as
	 * {@link BaseBean#nullifyKeyAttributes(boolean)} does, so that a cleared bean is inserted.
	 *
	 * @param bean the top of the graph, may be null
	 * @param parent the bean that owns it, or null
	 * @param nullifyZeroesOnly false to clear every key, true to clear only keys equal to 0
	 * @param segmentId the segment to set
	 */
	public static void setParentsRecursive(BaseBean bean, BaseBean parent, boolean nullifyZeroesOnly, String segmentId) {
		if (bean == null) {
			return;
		}
		bean.nullifyKeyAttributes(nullifyZeroesOnly);
		if (bean instanceof SegmentedBean) {
			((SegmentedBean) bean).setSegmentId(segmentId);
		}
		for (Method getter : bean.getClass().getMethods()) {
			Class<?> type = getter.getReturnType();
			if (!getter.getName().startsWith("get") || getter.getParameterTypes().length > 0
					|| getter.isAnnotationPresent(Transient.class)) {
				continue;
			}
			try {
				if (getter.isAnnotationPresent(ParentReference.class)) {
					if (parent != null && type.isInstance(parent)) {
						bean.getClass().getMethod(getter.getName().replaceFirst("g", "s"), type).invoke(bean, parent);
					}
				} else if (type == Set.class && !getter.isAnnotationPresent(Reference.class)) {
					Set<?> children = (Set<?>) getter.invoke(bean);
					if (children != null) {
						for (Object child : children) {
							if (child instanceof BaseBean) {
								setParentsRecursive((BaseBean) child, bean, nullifyZeroesOnly, segmentId);
							}
						}
					}
				} else if (BaseBean.class.isAssignableFrom(type) && !getter.isAnnotationPresent(Reference.class)) {
					setParentsRecursive((BaseBean) getter.invoke(bean), bean, nullifyZeroesOnly, segmentId);
				}
			} catch (Exception e) {
				logger.error("Could not set the parents of [" + bean.getClass().getSimpleName() + "] through " + getter.getName(), e);
			}
		}
	}
}
