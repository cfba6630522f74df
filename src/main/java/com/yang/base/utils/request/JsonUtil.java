/*
 * Converts between JSON text and objects through one shared Gson instance. Arrays are parsed one
 * element at a time into a list of the requested class.
 */
package com.yang.base.utils.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * json解析
 */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
        //no instance
    }

    /**
     * json数组转集合，解析失败返回空集合
     */
    public static <T> List<T> getObjects(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // Any failure is logged and swallowed, including text that is not an array. Elements
        // converted before the failure stay in the list, so the result can be partial.
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(GSON.fromJson(element, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 对象转json
     */
    public static String toString(Object object) {
        return GSON.toJson(object);
    }
}
