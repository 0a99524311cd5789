package com.vallavel.linkpm.sdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.lang.reflect.Type;

/**
 * The cloud SDK's Gson: plain Gson, so null fields are left out of the JSON.
 */
public class HDLGsonUtils {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * A list or an array as a JsonArray, e.g. new String[]{"h1"} gives ["h1"].
     */
    public static JsonArray toJsonArray(Object src) {
        return gson.toJsonTree(src).getAsJsonArray();
    }

    /**
     * A null json gives null.
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
