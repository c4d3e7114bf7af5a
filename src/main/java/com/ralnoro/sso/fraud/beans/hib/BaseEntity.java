/*
 * Shared base for the persistence entities, giving each a Serializable type and a reflection-built
 * toString.
 */
package com.ralnoro.sso.fraud.beans.hib;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public abstract class BaseEntity implements Serializable {

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }

}
