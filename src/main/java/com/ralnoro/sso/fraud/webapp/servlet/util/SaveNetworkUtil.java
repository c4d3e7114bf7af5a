/*
 * Holds a Gson deserializer that turns a JSON value holding milliseconds since the epoch into a
 * java.util.Date.
 */
package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

public final class SaveNetworkUtil {
	
	public static final class DateAdapter implements JsonDeserializer<Date> {
	    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
	    	//Add sanity check if json is null or is actually string "null"
	    	if (json == null || json.getAsString() == null || json.getAsString().equals("null")) {
	    		// A missing element or the literal text "null" yields null instead of an
	    		// exception.
	    		return null;
	    	} else {
	    		// Both a JSON number and a numeric string are read as milliseconds.
	    		return new Date(json.getAsLong());
	    	}
	    }
	}

}
