/*
 * Wraps one named, app-private SharedPreferences file in static save and load methods for int,
 * float, boolean and String values. Initialize must be called first with the file name and a
 * Context, since every other method dereferences the stored preferences object. Each save opens a
 * fresh editor, writes one key and commits it. Each load returns the caller's default when the key
 * is absent.
 */
package com.brivolio.sharedpreferencesplugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PluginClass {
    private static Context myContext;
    private static SharedPreferences sharedpreferences;
    private static SharedPreferences.Editor editor;

    public static void Initialize(String name, Context context) {
        myContext = context;
        sharedpreferences = myContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        Log.d("unity", "Initialized");
    }


    //::INT::
    public static void saveInteger(String variable, int value) {
        editor = sharedpreferences.edit();
        editor.putInt(variable, value);
        // commit writes synchronously and blocks the calling thread until the write finishes,
        // unlike apply; its boolean success result is discarded here.
        editor.commit();
    }

    public static int loadInteger(String variable, int def) {
        // SharedPreferences throws ClassCastException if this key was stored as a different type,
        // for example by saveFloat.
        return sharedpreferences.getInt(variable, def);
    }

    //::FLOAT::
    public static void saveFloat(String variable, float value) {
        editor = sharedpreferences.edit();
        editor.putFloat(variable, value);
        editor.commit();
    }

    public static float loadFloat(String variable, float def) {
        return sharedpreferences.getFloat(variable, def);
    }

    //::BOOLEAN::
    public static void saveBoolean(String variable, boolean value) {
        editor = sharedpreferences.edit();
        editor.putBoolean(variable, value);
        editor.commit();
    }

    public static boolean loadBoolean(String variable, boolean def) {
        return sharedpreferences.getBoolean(variable, def);
    }

    //::STRING::
    public static void saveString(String variable, String value) {
        editor = sharedpreferences.edit();
        editor.putString(variable, value);
        editor.commit();
    }

    public static String loadString(String variable, String def) {
        // def may be null, in which case a missing key yields null.
        return sharedpreferences.getString(variable, def);
    }
}
