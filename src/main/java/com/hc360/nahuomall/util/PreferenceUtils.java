/*
 * Static wrapper over one private SharedPreferences file named nahuo, with typed getters and
 * setters. init must run first, since until then both static fields are null and every other
 * method throws NullPointerException.
 */
package com.hc360.nahuomall.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils
{
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    public static boolean getBoolean(String key, boolean defValue)
    {
        return preferences.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue)
    {
        return preferences.getInt(key, defValue);
    }

    public static String getString(String key, String defValue)
    {
        return preferences.getString(key, defValue);
    }

    public static void init(Context context)
    {
        preferences = context.getSharedPreferences("nahuo", Context.MODE_PRIVATE);
        // One editor is kept and reused by every put method.
        editor = preferences.edit();
    }

    public static boolean contains(String key)
    {
        return preferences.contains(key);
    }

    public static void putBoolean(String key, boolean value)
    {
        editor.putBoolean(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        editor.apply();
    }

    public static void putInt(String key, int value)
    {
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putString(String key, String value)
    {
        editor.putString(key, value);
        editor.apply();
    }

}
