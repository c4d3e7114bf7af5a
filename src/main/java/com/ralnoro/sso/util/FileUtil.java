/*
 * Cuts from the last period on, so "a.b.txt" gives "a.b". A null name or a name without a period
 * is returned unchanged.
 */
package com.ralnoro.sso.util;

public class FileUtil {

	public static String getFilenameMinusExtension(String filename) {
		
		String result = filename;
		
		if(filename != null) {
		
			int periodIndex = filename.lastIndexOf(".");
			
			if(periodIndex != -1) {
				
				result = filename.substring(0, periodIndex);
				
			}
		
		}
		
	    return result;
	}
	
}
