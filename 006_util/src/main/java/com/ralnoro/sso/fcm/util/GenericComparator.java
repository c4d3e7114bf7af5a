/*
 * Orders objects by reflection, using the results of named no-argument getters. Each result is
 * compared with its own compareTo, or with compareToIgnoreCase when ignore-case is on and the
 * value is a String. Getters are tried in order and the first non-zero result decides, so later
 * getters only break ties. setAscending(false) reverses the order.
 */
package com.ralnoro.sso.fcm.util;

import java.lang.reflect.Method;
import java.util.Comparator;

public class GenericComparator<T> implements Comparator<T> {

   private String methods[] = null;
   private String getterMethod1 = null;
   private String getterMethod2 = null;
   private boolean isIgnoreCase = false;
   private boolean isAscending = true;

   public GenericComparator(String getterMethod1, boolean isIgnoreCase) {
      this(getterMethod1, null, isIgnoreCase);
   }

   public GenericComparator(String getterMethod1, String getterMethod2,
         boolean isIgnoreCase) {
      this.getterMethod1 = getterMethod1;
      this.getterMethod2 = getterMethod2;
      this.isIgnoreCase = isIgnoreCase;
   }

   public GenericComparator(String methods[], boolean isIgnoreCase) {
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

   @Override
   public int compare(T o1, T o2) {

      // Each constructor fills either the two getter fields or the methods array. With an array
      // such as {getName, getId}, objects with equal names are ordered by id.
      int comp = 0;

      if (comp == 0 && getterMethod1 != null) {
         comp = compare(o1, o2, getterMethod1);
      }

      if (comp == 0 && getterMethod2 != null) {
         comp = compare(o1, o2, getterMethod2);
      }

      if ((null != methods) && methods.length > 0) {

         for (int i = 0; i < methods.length; i++) {
            comp = compare(o1, o2, methods[i]);
            if (comp != 0) {
               return comp;
            }
         }
      }
      return comp;
   }

   /**
    * Nulls sort first: a null object, or a null getter result, counts as less than a non-null one.
    * setAscending(false) negates only the compareTo result and does not reverse this null
    * ordering.
    */
   @SuppressWarnings("rawtypes")
   private int compare(Object o1, Object o2, String method) {
      Method objMethod1 = null;
      Method objMethod2 = null;
      Method compareMethod = null;
      String compareMethodName = "compareTo";
      String compareToIgnoreCase = "compareToIgnoreCase";

      Object object1 = null;
      Object object2 = null;
      Object compareValue = null;

      if ((o1 == null) && (o2 == null)) {
         return 0;
      } else if ((o1 != null) && (o2 == null))
         return 1;
      else if ((o1 == null) && (o2 != null))
         return -1;

      try {

         // The getter is looked up on each object's own class, so the two objects may be of
         // different types as long as both have a public method of that name.
         objMethod1 = o1.getClass().getMethod(method, new Class[] {});
         objMethod2 = o2.getClass().getMethod(method, new Class[] {});

         object1 = objMethod1.invoke(o1, new Object[] {});
         object2 = objMethod2.invoke(o2, new Object[] {});

         if ((object1 == null) && (object2 == null)) {
            return 0;
         } else if ((object1 != null) && (object2 == null))
            return 1;
         else if ((object1 == null) && (object2 != null))
            return -1;

         // Ignore-case applies only to String values. Otherwise compareTo is looked up as
         // Comparable declares it, taking Object, so enum values and a subclass value compare too.
         if (isIgnoreCase && object1 instanceof String) {
            // compareToIgnoreCase is looked up with the second value's class, so pairing a String
            // with a non-String fails here.
            compareMethod = object1.getClass().getMethod(compareToIgnoreCase,
                  new Class[] { object2.getClass() });
         } else {
            compareMethod = object1.getClass().getMethod(compareMethodName,
                  new Class[] { Object.class });
         }

         compareValue = compareMethod.invoke(object1, new Object[] { object2 });

         if (compareValue instanceof Integer) {

            if (!isAscending) {
               return ((Integer) compareValue) * -1;
            }

            return ((Integer) compareValue).intValue();
         }

      } catch (Exception e) {
         // A missing getter, or an exception from a getter or from compareTo, lands here and is
         // rethrown as IllegalArgumentException naming the method.
         e.printStackTrace();
         throw new IllegalArgumentException("Cannot compare on " + method, e);
      }

      return 0;
   }
}
