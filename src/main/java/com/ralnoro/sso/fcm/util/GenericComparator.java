package com.ralnoro.sso.fcm.util;

import java.lang.reflect.Method;
import java.util.Comparator;

/**
 * Generic Comparator to compare two OBJECTS by their get methods of the same
 * data type.
 */
public class GenericComparator<T> implements Comparator<T> {

	/**
	 * The array constructor fills methods and leaves both getter fields null; the other
	 * constructors do the reverse, so compare uses only one of the two paths.
	 */
	private String[] methods = null;
	private String getterMethod1 = null;
	private String getterMethod2 = null;
	private boolean isIgnoreCase = false;
	private boolean isAscending = true;


	public GenericComparator(String getterMethod1, boolean isIgnoreCase) {
		this(getterMethod1, null, isIgnoreCase);
	}

	/**
	 * Constructor
	 * @param getterMethod1 Get method to compare on.
	 * @param getterMethod2 Get method to compare on if first get method result on two objects are equal.
	 */
	public GenericComparator(String getterMethod1, String getterMethod2, boolean isIgnoreCase) {
		this.getterMethod1 = getterMethod1;
		this.getterMethod2 = getterMethod2;
		this.isIgnoreCase = isIgnoreCase;
	}

	/**
	 * Constructor
	 * @param methods The array of methods sorted in priority.  If the first
	 * method result on two objects are equal, then compare with the second, then
	 * the third and so on.
	 * @param isIgnoreCase Case insensitive comparison method is called if value is true.
	 */
	public GenericComparator( String[] methods, boolean isIgnoreCase ) {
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
		return this.isAscending;
	}

	public void setAscending( boolean isAscending ) {
		this.isAscending = isAscending;
	}

	@Override
	public int compare( T o1, T o2 ) {
		int comp = 0;
		if( comp == 0 && this.getterMethod1 != null ) {
			comp = compare( o1, o2, this.getterMethod1 );
		}

		if( comp == 0 && this.getterMethod2 != null ) {
			comp = compare( o1, o2, this.getterMethod2 );
		}

		if( this.methods != null && this.methods.length > 0 ) {
			for( int i = 0; i < this.methods.length; i++ ) {
				comp = compare( o1, o2, this.methods[i] );
				if( comp != 0 ) {
					break;
				}
			}
		}
		return comp;
	}

	/**
	 * Null objects and null getter results sort before non-null ones in either direction, because
	 * these early returns bypass isAscending.
	 */
	private int compare( Object o1, Object o2, String method ) {
		Method objMethod1 = null;
		Method objMethod2 = null;
		Method compareMethod = null;
		String compareMethodName = "compareTo";
		String compareToIgnoreCase = "compareToIgnoreCase";
		Object object1 = null;
		Object object2 = null;
		Object compareValue = null;

		if( o1 == null && o2 == null )
			return 0;
		if( o1 != null && o2 == null )
			return 1;
		if( o1 == null && o2 != null )
			return -1;

		try {
			// The getter is looked up per runtime class, so it must be public and take no
			// arguments.
			objMethod1 = o1.getClass().getMethod( method );
			objMethod2 = o2.getClass().getMethod( method );

			object1 = objMethod1.invoke( o1 );
			object2 = objMethod2.invoke( o2 );

			if( object1 == null && object2 == null )
				return 0;
			if( object1 != null && object2 == null )
				return 1;
			if( object1 == null && object2 != null )
				return -1;

			// Ignore-case applies only to String values. Otherwise compareTo is looked up as
			// Comparable declares it, taking Object, so enum values and a subclass value compare too.
			if( this.isIgnoreCase && object1 instanceof String ) {
				compareMethod = object1.getClass().getMethod( compareToIgnoreCase, object2.getClass() );
			} else {
				compareMethod = object1.getClass().getMethod( compareMethodName, Object.class );
			}

			compareValue = compareMethod.invoke( object1, new Object[] {
				object2
			} );
			// A non-Integer result counts as equal.
			if( !( compareValue instanceof Integer ) ) {
				return 0;
			}

			if( this.isAscending ) {
				return (Integer) compareValue;
			} else {
				return (Integer) compareValue * -1;
			}
		} catch( Exception e ) {
			e.printStackTrace();
			throw new IllegalArgumentException( "Cannot compare on " + method, e );
		}
	}
}
