/*
 * Wraps one shared Gson instance for reading and writing JSON. fromJson returns null instead of
 * throwing when the input is malformed, and parse just delegates to it.
 */
package com.norritra.ani.http.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonParser {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            // Callers must expect null here as well as for valid input that maps to nothing.
            return null;
        }
    }

    public static <T> T parse(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
