/*
 * Converts between JSON and beans through one shared Gson. fromJsonArray builds the List-of-clazz
 * type at runtime, because a plain class literal cannot carry the element type.
 */
package com.teldatro.server.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson conversions between JSON text and beans.
 */
public class JSON {
    /**
     * Gson instances are thread-safe, so every call reuses this one.
     */
    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
