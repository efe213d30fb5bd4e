/*
 * Room converter that parses a stored JSON string into a LatLngModel, using a new Gson instance
 * per call.
 */
package com.soltezo.app.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.soltezo.app.database.model.LatLngModel

object LocationLatLngConverter {
    @JvmStatic
    @TypeConverter
    fun toPair(location: String): LatLngModel {
        return Gson().fromJson(location, LatLngModel::class.java)
    }
}
