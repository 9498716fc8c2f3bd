package com.raldavel.mollyfantasy.util;

import com.raldavel.mollyfantasy.utils.GsonUtils;

/**
 * Parses the droidparts tasks' replies; the Java field names of the result classes are the JSON
 * keys.
 */
public class JSONUtils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        // All parsing, including bad or null input, is left to GsonUtils.
        return GsonUtils.fromJsonString(json, clazz);
    }
}
