package com.telvario.tpp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file. A missing string reads as "".
 */
public final class SpUtil {

    private static final String FILE = "tpp_sp";

    private static SharedPreferences sp(Context context) {
        // Every method reads and writes this one private file.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background. Reads in this process see the new value at once.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Records on each launch whether it is the first: true the first time the key is saved, false
     * on every later save.
     */
    public static void saveFlag(Context context, String key) {
        // contains is checked before the write, so the first call stores true and every later call
        // stores false. remove starts the count again.
        putBoolean(context, key, !sp(context).contains(key));
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
