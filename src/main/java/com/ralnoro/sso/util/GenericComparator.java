/*
 * Orders objects by the results of named public no-argument getters, called by reflection on each
 * object. The two-getter form compares the second getter only when the first ties, and the array
 * form tries its getters in order and returns the first non-zero result. Each pair of getter
 * results is compared with compareToIgnoreCase for strings when case is ignored, otherwise through
 * Comparable or a reflected compareTo, and the sign is flipped when descending is set.
 */
package com.ralnoro.sso.util;

import java.lang.reflect.Method;
import java.util.Comparator;

import org.apache.log4j.Logger;

public class GenericComparator<T> implements Comparator<T> {

    private static final Logger logger = Logger.getLogger (GenericComparator.class);

    /**
     * Getter names set only by the array constructor, which leaves both single getters null.
     */
    private String[] methods = null;

    private String getterMethod1 = null;
    private String getterMethod2 = null;

    private boolean isIgnoreCase = false;
    private boolean isAscending = true;

    public GenericComparator(String getterMethod1, boolean isIgnoreCase) {
        this (getterMethod1, null, isIgnoreCase);
    }

    public GenericComparator(String getterMethod1, String getterMethod2,
            boolean isIgnoreCase) {
        this.getterMethod1 = getterMethod1;
        this.getterMethod2 = getterMethod2;
        this.isIgnoreCase = isIgnoreCase;
    }

    public GenericComparator(String[] methods, boolean isIgnoreCase) {
        this.methods = methods;
        this.isIgnoreCase = isIgnoreCase;
    }

    public boolean isIgnoreCase() {
        return isIgnoreCase;
    }

    public void setIgnoreCase(boolean isIgnoreCase) {
        this.isIgnoreCase = isIgnoreCase;
    }

    public boolean isAscending() {
        return isAscending;
    }

    public void setAscending(boolean isAscending) {
        this.isAscending = isAscending;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(final T o1, final T o2) {

        //create a default comparison, if its zero, then try property methods
        int comp = 0;

        // Example with getters getName and getAge, ignoring case: names "ann" and "Ann" tie at 0,
        // so ages 30 and 25 are compared next and give a positive result.
        if (comp == 0 && getterMethod1 != null) {
            comp = compare(o1, o2, getterMethod1);
        }

        if (comp == 0 && getterMethod2 != null) {
            comp = compare(o1, o2, getterMethod2);
        }

        // An empty array leaves comp as the two single getters set it.
        if (methods != null && methods.length > 0){

            for (int i=0; i < methods.length; i++) {
                comp = compare (o1, o2, methods[i]);
                if (comp != 0)
                    return comp;
            }

            return comp;
        }

        return comp;

    }

    private int compare(Object o1, Object o2, String method) {

        Method objMethod1 = null;
        Method objMethod2 = null;
        Method compareMethod = null;
        String compareMethodName = "compareTo";
        String compareToIgnoreCase = "compareToIgnoreCase";

        Object object1 = null;
        Object object2 = null;
        Object compareValue = null;

        // Null objects, and below them null getter results, sort before non-null ones, and these
        // fixed results are not reversed when descending.
        if (o1 == null && o2 == null)
            return 0;

        if (o1 != null && o2 == null)
            return 1;

        if (o1 == null && o2 != null)
            return -1;

        try {
            objMethod1 = o1.getClass().getMethod(method);
            objMethod2 = o2.getClass().getMethod(method);

            object1 = objMethod1.invoke(o1);
            object2 = objMethod2.invoke(o2);

            if (object1 == null && object2 == null)
                return 0;

            if (object1 != null && object2 == null)
                return 1;

            if (object1 == null && object2 != null)
                return -1;

            // Both reflective lookups use the second value's runtime class as the parameter type;
            // when no such method exists the lookup throws and ends in the catch below.
            if (isIgnoreCase && object1 instanceof String){
                compareMethod = object1.getClass().getMethod(compareToIgnoreCase,
                        new Class[] { object2.getClass() });
            }
            else if (!(object1 instanceof Comparable)){
                compareMethod = object1.getClass().getMethod(compareMethodName,
                        new Class[] { object2.getClass() });
            }

            if (compareMethod != null) {
                compareValue = compareMethod.invoke(object1,
                        new Object[] { object2 });
            } else {
                compareValue = ((Comparable) object1).compareTo(object2);
            }

            // A reflected compare method that returns something other than an Integer counts as a
            // tie.
            if (!(compareValue instanceof Integer)) {
                return 0;
            }
            if (!isAscending)
                return ((Integer) compareValue).intValue() * -1;
            else
                return (Integer) compareValue;

        } catch (Exception e) {
            // A missing getter, a failing invocation or a failed lookup is logged and rethrown
            // unchecked, so a sort using this comparator stops with it.
            logger.error(e, e);
            throw new IllegalArgumentException("Cannot compare on " + method, e);
        }
    }

}
