package com.teldatro.server.utils;

/**
 * Turns a request bean into the JSON text of a request body (the same conversion as JSON.toJson).
 */
public class JSONHelper {

    public static String getJson(Object object) {
        return JSON.toJson(object);
    }
}
