/*
 * Uses Gson to turn JSON text into Java objects. getParameterMap reads a flat string-to-string map
 * with a plain Gson instance. getActionableEntities builds its own Gson that routes the raw Map
 * type through the inner adapter, so each map value comes out as a String. Neither method keeps
 * state between calls.
 */
package com.ralnoro.sso.fraud.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.ralnoro.sso.fraud.beans.ActionableEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A Utility class for methods supporting the Dynamic UI
 */
public class DynamicUIUtil {   
    private static final Logger logger = Logger.getLogger(DynamicUIUtil.class);
    
    //Purpose: to allow the json decoding of the actionable entity objects to properly 
    //handle asymetrical mapping objects 
    private class ActionableEntityMapAdapter implements JsonDeserializer<Map> {

        @Override
        public Map deserialize(JsonElement json, java.lang.reflect.Type arg1,
                JsonDeserializationContext context) throws JsonParseException {

            Map map = new HashMap();
            // The input must be a JSON object, since getAsJsonObject fails on an array or
            // primitive. Each entry is copied into a new HashMap.
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                Object key = context.deserialize(new JsonPrimitive(entry.getKey()), String.class);
                // Each value is read as a String, so a number or boolean becomes its text, for
                // example {"a":5} gives "a" -> "5".
                Object value = context.deserialize(entry.getValue(), String.class);
                map.put(key, value);
            }
            return map;
        }
    }
    
    public Map<String, String> getParameterMap(String parameterString) {
        try {                   
            java.lang.reflect.Type type = new TypeToken<Map<String, String>>() {}.getType();
            // A null or empty parameterString gives null here, not an empty map.
            return (Map<String, String>) new Gson().fromJson(parameterString, type);
        } catch (JsonParseException e) {
            logger.warn("failed to deserialize " + parameterString, e);
            // Malformed JSON is logged and swallowed, so callers always get a map they can modify.
            return new HashMap<String, String>();
        }
    }
    
    public List<ActionableEntity> getActionableEntities(String jsonString) {

        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        builder.registerTypeAdapter(Map.class, new ActionableEntityMapAdapter());
        Gson gson = builder.create();
        java.lang.reflect.Type type = new TypeToken<ArrayList<ActionableEntity>>(){}.getType();
        // No catch here, so a JsonParseException from bad input reaches the caller.
        return gson.fromJson(jsonString, type);
    }  
    
}
