/*
 * Room converter that decodes a stored JSON array string into a list of strings with Gson.
 */
package com.soltezo.app.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object StringListConverter {

    @JvmStatic
    @TypeConverter
    fun fromStringToListString(string: String): List<String>? {
        // The anonymous subclass keeps List<String> at runtime, which erasure would otherwise
        // drop.
        val listType = object: TypeToken<List<String>>() {}.type
        return Gson().fromJson(string, listType)
    }
}
