package com.mm.pcprojects.sharedPref;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the logged-in user's values in the app's default shared preferences.
 */
public class SharedPreference {

    public static void setDefaults(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns "" for a key that was never set.
     */
    public static String getDefaults(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void removeDefaults(String key, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }
}
