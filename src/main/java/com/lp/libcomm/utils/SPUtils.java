package com.lp.libcomm.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper. All values live in one file; the type stored or read follows the
 * value (put) or the default value (get).
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    /**
     * Stores String, Integer, Boolean, Float, Long and Double (kept as a float); anything else
     * is stored as its toString().
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Double) {
            editor.putFloat(key, ((Double) object).floatValue());
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * Reads the key as the type of defaultObject (String, Integer, Boolean, Float, Long or Double)
     * and returns defaultObject when the key is absent. Returns null for any other default type.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Double) {
            return (double) sp.getFloat(key, ((Double) defaultObject).floatValue());
        }
        return null;
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
