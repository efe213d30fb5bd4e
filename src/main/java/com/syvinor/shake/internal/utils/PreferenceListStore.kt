/*
 * Saves and loads lists as Gson JSON strings under caller-given keys in one private
 * SharedPreferences file.
 */
package com.syvinor.shake.internal.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

object PreferenceListStore {

    private const val PREFS_NAME = "SHAKE_PREFS_NAME"

    @JvmStatic
    fun <T> saveList(context: Context, list: List<T>?, key: String?) {
        try {
            val gson = Gson()
            // A null list is written as the JSON text null. apply writes in the background, and
            // any exception is ignored, so callers see no error.
            val listJson = gson.toJson(list)

            context.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
            ).edit()
                .putString(key, listJson)
                .apply()
        } catch (e: Exception) {
            // Ignore
        }
    }

    @JvmStatic
    fun <T> loadList(context: Context, key: String?, clazz: Class<T>?): CopyOnWriteArrayList<T> {
        var list = ArrayList<T>()
        try {
            val listJson = context.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
            ).getString(key, "")

            val gson = Gson()

            // clazz fills in the type argument that erasure removes from ArrayList, so Gson builds
            // instances of clazz rather than generic maps.
            val type = TypeToken.getParameterized(
                ArrayList::class.java,
                clazz
            ).type

            list = gson.fromJson(listJson, type)
        } catch (e: Exception) {
            // Ignore
        }
        // Any failure leaves the empty list. The result is copied into a CopyOnWriteArrayList,
        // which can be iterated while other threads change it.
        return CopyOnWriteArrayList(list)
    }
}
