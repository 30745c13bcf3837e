/*
 * Reads and writes booleans in one private preferences file, opened by name for each instance.
 */
package com.sina.news.watch.util

import android.content.Context

/**
 * One named SharedPreferences file.
 */
class PreferenceHelper(context: Context, name: String) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        // apply saves in the background without blocking the caller.
        preferences.edit().putBoolean(key, value).apply()
    }
}
