package com.syvinor.shake.internal.utils

import android.content.Context

/** The SDK's own shared preferences. */
object PreferenceStore {
    private fun prefs(context: Context) = context.getSharedPreferences("shake_sdk_preferences", Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)
    fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()
    fun getInt(context: Context, key: String, default: Int = 0): Int = prefs(context).getInt(key, default)
    fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()
    fun get(context: Context, key: String, default: Int): Int = getInt(context, key, default)
    fun put(context: Context, key: String, value: Int) = putInt(context, key, value)
    fun getLong(context: Context, key: String): Long = prefs(context).getLong(key, 0L)
    fun putLong(context: Context, key: String, value: Long) = prefs(context).edit().putLong(key, value).apply()
    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)
    fun putString(context: Context, key: String, value: String?) = prefs(context).edit().putString(key, value).apply()
    fun remove(context: Context, key: String) = prefs(context).edit().remove(key).apply()
}
