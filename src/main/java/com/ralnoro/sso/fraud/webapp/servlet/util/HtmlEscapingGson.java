/*
 * Wraps a Gson instance whose String serializer HTML-escapes string values before they are
 * written. As a result, toJson output carries entity-escaped text rather than raw markup
 * characters.
 */
package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.apache.commons.lang.StringEscapeUtils;

public final class HtmlEscapingGson {
    private final Gson gson;

    public HtmlEscapingGson() {
        GsonBuilder builder = new GsonBuilder();
        // Registered for String.class, so String fields inside serialized objects and collections
        // pass through the escaper.
        builder.registerTypeAdapter(String.class, new HtmlEscapingStringSerializer());

        gson = builder.create();
    }

    public final String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static final class HtmlEscapingStringSerializer implements JsonSerializer<String> {
        public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
            // For example, "<b>" is serialized as "&lt;b&gt;".
            return new JsonPrimitive(StringEscapeUtils.escapeHtml(src));
        }
    }
}
