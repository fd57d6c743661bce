package com.teldatro.server.utils;

import com.google.gson.Gson;

/**
 * Turns a request bean into the JSON text of a request body.
 */
public class JSONHelper {
    private static final Gson GSON = new Gson();

    public static String getJson(Object object) {
        return GSON.toJson(object);
    }
}
