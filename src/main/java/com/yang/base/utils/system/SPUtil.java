/*
 * Stores and reads values in one private SharedPreferences file. The typed accessor is chosen from
 * the runtime type of the value when writing, and of the default when reading. A value written as
 * one type must therefore be read with a default of the same type.
 */
package com.yang.base.utils.system;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取，按值的类型存储
 */
public final class SPUtil {

    private static final String FILE_NAME = "share_data";

    private SPUtil() {
        //no instance
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，String/Integer/Boolean/Float/Long按原类型，其余存toString()
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Strings, Doubles and every other type end up here as text. For example, 1.5d is
            // stored as "1.5" and can only be read back with a String default.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // that follows already sees the value.
        editor.apply();
    }

    /**
     * 读取数据，按默认值的类型取
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The default's type picks the getter. If the stored value has a different type, the
        // SharedPreferences getter throws ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default takes the string path and returns null when the key is absent.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * 移除某个key
     */
    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
