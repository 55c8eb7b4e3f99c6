/*
 * Keeps one private SharedPreferences file behind static save and read helpers for booleans and
 * strings. Only the constructor opens the file, by assigning the shared static field, so an
 * instance must be created before any static method runs. Writes use apply, which updates memory
 * at once and saves to disk asynchronously.
 */
package com.talletor.common.Preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.media.TextAndViewHelpers;

import com.centrewardz.R;
import com.talletor.common.Application;

public class CommonPreference {

    public static SharedPreferences preferences;

    public CommonPreference() {
        preferences = Application.getInstance().getSharedPreferences
                (TextAndViewHelpers.newStringBuilder("L42")
                        .append(Application.getInstance().getString(R.string.app_name))
                        .toString(), Context.MODE_PRIVATE);
    }

    public static void saveBoolean(String key, boolean value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void saveString(String key, String value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static boolean getBoolean(String key){
        return preferences.getBoolean(key, false);
    }

    /**
     * A missing key reads as an empty string, just as getBoolean reads a missing key as false.
     */
    public static String getString(String key){
        return preferences.getString(key, "");
    }

}
