package com.raldavel.mollyfantasy.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for turning objects into JSON text and back.
 */
public class GsonUtils {

    /**
     * A Gson instance is thread-safe, so one static instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJsonString(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * For generic targets such as a List of entities, which a Class cannot express; pass a
     * TypeToken's type.
     */
    public static <T> T fromJsonString(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
