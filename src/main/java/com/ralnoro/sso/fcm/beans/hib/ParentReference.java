package com.ralnoro.sso.fcm.beans.hib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker for a property that references the parent bean.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ParentReference {
}
