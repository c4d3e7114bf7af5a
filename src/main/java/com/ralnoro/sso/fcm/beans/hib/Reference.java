package com.ralnoro.sso.fcm.beans.hib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained at runtime so it can be read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
// Marks a relationship getter as a reference to another object rather than
// as a dependent child object.
public @interface Reference {
}
