/*
 * Reads and writes string and boolean settings by key in one private preferences file named "ic7",
 * reached through the application context so callers need no Context of their own.
 */
package com.gs.ic7.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gs.ic7.App;

/**
 * The app's saved settings (token, remembered account), in one SharedPreferences file.
 */
public class SPUtil {
    private static SharedPreferences prefs() {
        // The file is looked up on every call rather than cached.
        return App.getContext().getSharedPreferences("ic7", Context.MODE_PRIVATE);
    }

    public static String get(String key, String def) {
        return prefs().getString(key, def);
    }

    public static boolean get(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void put(String key, String value) {
        // apply() writes to disk in the background, and a get right after it still sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
