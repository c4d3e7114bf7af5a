package com.ralnoro.sso.fraud.network.layouts.hierarchical;

/**
 * An exception that is thrown if the network is too deep.
 */
public class HierarchyTooDeepException extends Exception  {
	
	/**
	 * Fixed so serialized instances stay readable after the class is recompiled.
	 */
	private static final long serialVersionUID = 281394921657345212L;

	    
}
