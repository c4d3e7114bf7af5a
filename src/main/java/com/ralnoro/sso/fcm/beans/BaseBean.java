/*
 * Abstract base for persisted beans that supplies reflection-driven helpers over the bean's public
 * getters. nullifyKeyAttributes and getPrimaryKeyByAnnotation find the getter carrying @Id;
 * nullifyKeyAttributes then finds the matching setter by changing the getter name from getX to
 * setX. fixSets walks the getters of the concrete class and swaps Hibernate sets and Timestamp
 * values for plain Java types, recursing into child beans. createAuditHolder collects every
 * non-null @Column property into an AuditHolder. Subclasses supply the primarySk accessors, and in
 * the shown subclasses the getter is the one annotated with @Id.
 */
package com.ralnoro.sso.fcm.beans;

import com.ralnoro.sso.fcm.beans.hib.ParentReference;
import com.ralnoro.sso.fcm.beans.hib.Reference;
import com.ralnoro.sso.fcm.util.AuditEntryHolder;
import com.ralnoro.sso.fcm.util.AuditHolder;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Transient;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.log4j.Logger;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.hibernate.collection.PersistentSet;

public abstract class BaseBean implements Serializable {
    
    private static final long          serialVersionUID = 7087672558887221352L;
    @Transient
    private static final Logger  logger           = Logger.getLogger(BaseBean.class);
    
    
	/**
	 * Shared key storage; each subclass's getPrimarySk and setPrimarySk read and write this field,
	 * so the reflective helpers reach it through those accessors.
	 */
	protected Long primarySk;

	/**
	 * @return the primarySk
	 */
	public abstract Long getPrimarySk();

	/**
	 * @param primarySk the primarySk to set
	 */
	public abstract void setPrimarySk(Long primarySk);
	
	/**
	 * Sets the @Id annotated attributes to null so the bean can be inserted as a new record.
	 * With nullifyZeroesOnly only Long ids equal to 0 are cleared.
	 */
	@Transient
	public void nullifyKeyAttributes(boolean nullifyZeroesOnly) {
		// getMethods includes inherited public methods, so an @Id getter declared in a subclass is
		// found here.
		Method methods[] = this.getClass().getMethods();
		for (Method method : methods ) {
			String setMethodName = null;
			Method setterMethod = null;
			if (method.getAnnotation(Id.class) != null ) {
			    // With nullifyZeroesOnly set, a Long id other than 0 is kept; for example, id 5
			    // stays and id 0 is cleared. A null result or a non-Long result is not skipped and
			    // goes on to the setter.
			    if (nullifyZeroesOnly) {
			        try {
    			        Object result = method.invoke(this);
    			        if (result instanceof Long) {
    			            Long id = (Long) result;
    			            if (id == null || id.longValue() != 0) {
    			               continue; 
    			            }
    			        }
			        } catch (Exception e) {
			            // so what. Nullify anyway
			            logger.error("Error Invoking [" + this.getClass().getSimpleName() 
			                    + "] Id getter [" + method.getName() + "] ", e);
			        }
			    }
    			// Turns getPrimarySk into setPrimarySk by replacing the first "g" in the name.
    			setMethodName = method.getName().replaceFirst("g", "s");
    			try {
    				// The setter must take exactly the getter's return type. If no such setter
    				// exists, the failure is logged and the loop moves on to the next method.
    				setterMethod = this.getClass().getMethod(setMethodName, new Class[] { method.getReturnType() });
    				setterMethod.invoke(this, new Object[] { null });
    			} catch (Exception e) {
    			    logger.error("Error Invoking [" + this.getClass().getSimpleName() + "] Id setter [" + setMethodName + "] ", e);
    	        }
	        }
		}
	}
	
	/**
	 * Gets the SK value
	 * 
	 */
	@Transient
	@JsonIgnore
	public Object getPrimaryKeyByAnnotation() {
	    // Returns the value of the first @Id getter in getMethods order. It returns null when no
	    // getter has @Id or when the call fails, since the failure is only logged.
	    Object returnKey = null;
	    Method methods[] = this.getClass().getMethods();
	    for (Method method : methods) {
	        if (method.getAnnotation(Id.class) != null ) {
	            try {
	                returnKey = method.invoke(this);
	            } catch (Exception e) {
	                logger.error(e);
	            }
	            break;
	        }
	    }
	    
	    return returnKey;
	}
	
	@Override
	@Transient
    public String toString() {
        // Reflection-based output listing the bean's field values, so it changes whenever fields
        // are added.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.DEFAULT_STYLE);
    }
	
	/**
	 * Replaces Hibernate Sets held by this bean with plain Java Sets, converts
	 * java.sql.Timestamp values to java.util.Date and recurses into contained beans
	 * that are not marked as references or transient.
	 * 
	 * Current implementation only supports Sets
	 */
	@Transient
	public void fixSets() {
		try {
			// getDeclaredMethods lists only methods declared by the concrete class, so getters
			// inherited from Auditable and other superclasses are not visited. Any exception
			// outside the inner setter try ends the pass for this bean.
			Method[] methods = this.getClass().getDeclaredMethods();
			for (Method method : methods) {
				if (method.getName().startsWith("get")) {//if its a Getter
					// Only getters whose declared return type is exactly Set and that take no
					// arguments are handled; a getter declared as HashSet falls through.
					if ((method.getReturnType() == Set.class) && (method.getParameterTypes().length == 0)) {
						String setterMethodName = method.getName().replaceFirst("g", "s");
						Collection childsList = null;
						childsList = convertHibernateSets((Set) method.invoke(this));
						try {//execute setter
						    // A setter failure is logged and recursion into the children still
						    // proceeds.
						    Method setterMethod = this.getClass().getMethod(setterMethodName, Set.class);
                        	setterMethod.invoke(this, childsList);
                        }catch (Exception e) {
                        	logger.error(e);
                        }
                        // Children of type BaseBean get the same treatment. Collection getters are
                        // not checked for @Transient, so a @Transient Set such as FormItem's
                        // options is still walked.
                        if (childsList != null) {
                            for (Object child : childsList) {
                                if (child instanceof BaseBean) {
                                    BaseBean bb = (BaseBean) child;
                                    bb.fixSets(); 
                                }
                            }
                        }
					} else if ((method.getReturnType() == Date.class) && (method.getParameterTypes().length == 0)) {
						//converts java.sql.Timestamp to java.util.Date
						Object obj = method.invoke(this);
						// Timestamp extends Date, so a Date-typed getter can return one; copying
						// getTime() keeps milliseconds and drops any finer nanos.
						if (obj instanceof java.sql.Timestamp) {
							java.sql.Timestamp ts = (Timestamp) obj;
							java.util.Date convertedDate=new java.util.Date(ts.getTime());
							String setterMethodName = method.getName().replaceFirst("g", "s");
							// A missing setX(Date) throws NoSuchMethodException here, which the
							// outer catch turns into the end of the whole pass.
							Method setterMethod = this.getClass().getMethod(setterMethodName, Date.class);
                            setterMethod.invoke(this, convertedDate);
                        }
					} else if (BaseBean.class.isAssignableFrom(method.getReturnType())) {
					    // if parent or child reference, skip it, or if its transient, forget about it
                        boolean hasReferenceAnnotation = false;
                        // Skipping @Reference, @ParentReference and @Transient getters stops the
                        // walk from climbing back to a parent. For example,
                        // EntityVariable.getEntity is @ParentReference, so fixing an Entity does
                        // not loop through its variables back to itself.
                        Annotation[] annotations = method.getAnnotations();
                        for (Annotation anno : annotations) {
                            if (   anno.annotationType().equals(Reference.class) 
                                || anno.annotationType().equals(ParentReference.class)
                                || anno.annotationType().equals(Transient.class)) {
                                hasReferenceAnnotation = true;
                                break;
                            }
                        }
                        if (!hasReferenceAnnotation) {
                            Object obj = method.invoke(this);
                            if (obj instanceof BaseBean) {
                                BaseBean bb = (BaseBean) obj;
                                bb.fixSets(); 
                            }
                        }
					}
				}
			}

		} catch (Exception e) {
			// Logs and swallows the error, so callers never see whether the pass finished.
			logger.error(e, e);
		}
	}

	/**
	 * Converts Hibernate Sets (PersistentSets) into LinkedHashSets,
	 * keeping their content. Other Sets are returned unchanged.
	 */
	@Transient
	private <T> Collection<T> convertHibernateSets(Set<T> oldSet) {
		Set<T> newSet = null;
		// Only PersistentSet instances are copied; any other Set, including null, is returned as
		// the same object.
		if (oldSet instanceof PersistentSet) {
			if ((oldSet != null) && (oldSet.size() > 0)) {
				// LinkedHashSet keeps the PersistentSet's iteration order; an empty source gives
				// an empty LinkedHashSet instead of null.
				newSet = new LinkedHashSet<T>(oldSet.size());			 
				newSet.addAll(oldSet);
			} else {
				newSet = new LinkedHashSet<T>();
			}
		} else {
			return oldSet;
		}
		return (Collection<T>) newSet;
	}

    public AuditHolder createAuditHolder() {
        AuditHolder ah = new AuditHolder();
        ah.setKlass(this.getClass());
        BeanInfo info = null;
        try {
            // Introspector includes inherited properties, so unlike fixSets this also picks up
            // Auditable's audit columns.
            info = Introspector.getBeanInfo(this.getClass());
        } catch (IntrospectionException e) {
            logger.warn(e.getMessage());
        }
        if (info == null) {
            return ah;
        }
        PropertyDescriptor[] propDescriptors = info.getPropertyDescriptors();
        for (PropertyDescriptor pd : propDescriptors) {
            Method m = pd.getReadMethod();
            // Only annotations declared directly on the read method count, which matches the style
            // used here of annotating getters.
            Annotation[] annotations = m.getDeclaredAnnotations();
            boolean hasColumnAnnotation = false;
            boolean hasIdAnnotation = false;
            for (int i = 0; i < annotations.length; i++) {
                Class annoType = annotations[i].annotationType();
                if (annoType.equals(Column.class)) {
                    hasColumnAnnotation = true;
                } else if (annoType.equals(Id.class)) {
                    hasIdAnnotation = true;
                }
            }
            if (hasColumnAnnotation) {
                Object result = null;
                try {
                    // A getter that throws leaves the property out of the holder without any log
                    // entry.
                    result = m.invoke(this);
                } catch (Exception e) {
                    // so what. The property is left out of the audit holder
                }
                if (result != null) {
                    // An @Id property that also has @Column sets the holder's key string; for
                    // example, primarySk 42 becomes "42".
                    if (hasIdAnnotation) {
                        if (result != null) {
                            ah.setPrimaryKeyAsString(result.toString());
                        }
                    }
                    Class type = pd.getPropertyType();
                    // Each entry holds the property name, the raw value, its toString text and the
                    // declared property type.
                    AuditEntryHolder aeh = new AuditEntryHolder(pd.getName(), result, result.toString(), type);
                    ah.getAuditEntryHolders().add(aeh);
                }
            }
        }
        return ah;
    }

}
