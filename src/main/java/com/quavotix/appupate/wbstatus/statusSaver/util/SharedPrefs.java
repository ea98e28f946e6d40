package com.quavotix.appupate.wbstatus.statusSaver.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings: the statuses folder tree, the last status count, the data-policy answer and
 * the chosen language. Each getter reads the key its setter writes.
 */
public final class SharedPrefs {
    private static final String PREFS = "app_settings";
    private static final String WA_TREE = "wa_tree";
    private static final String STATUS_SIZE = "status_size";
    private static final String USER_DATA_POLICY = "user_data_policy";
    private static final String LANGUAGE = "language";

    private SharedPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The granted statuses tree URI, or "" when none is stored. */
    public static String getWATree(Context context) {
        return prefs(context).getString(WA_TREE, "");
    }

    public static void setWATree(Context context, String treeUri) {
        prefs(context).edit().putString(WA_TREE, treeUri).apply();
    }

    public static int getStatusSize(Context context, int defValue) {
        return prefs(context).getInt(STATUS_SIZE, defValue);
    }

    public static void setStatusSize(Context context, int size) {
        prefs(context).edit().putInt(STATUS_SIZE, size).apply();
    }

    public static boolean getUserDataPolicy(Context context, boolean defValue) {
        return prefs(context).getBoolean(USER_DATA_POLICY, defValue);
    }

    public static void setUserDataPolicy(Context context, boolean accepted) {
        prefs(context).edit().putBoolean(USER_DATA_POLICY, accepted).apply();
    }

    public static String getLanguage(Context context, String defValue) {
        return prefs(context).getString(LANGUAGE, defValue);
    }

    public static void setLanguage(Context context, String language) {
        prefs(context).edit().putString(LANGUAGE, language).apply();
    }
}
