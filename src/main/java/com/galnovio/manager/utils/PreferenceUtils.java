package com.galnovio.manager.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 统一管理类; AppConfig extends it and calls the static getters and setters.
 */
public class PreferenceUtils {

    private static final String NAME = "manager_preferences";

    private static SharedPreferences mPreferences;

    /**
     * Must run before any getter or setter, once, with the application context.
     */
    public static void initialize(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }
}
