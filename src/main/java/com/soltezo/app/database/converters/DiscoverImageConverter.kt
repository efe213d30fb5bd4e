/*
 * Converts DiscoverImages to and from JSON for Room, building a new default Moshi instance on
 * every call.
 */
package com.soltezo.app.database.converters

import androidx.room.TypeConverter
import com.soltezo.app.database.model.DiscoverImages
import com.squareup.moshi.Moshi

object DiscoverImageConverter {
    @JvmStatic
    @TypeConverter
    fun fromImageToJson(images: DiscoverImages): String {
        return Moshi.Builder()
            .build()
            .adapter(DiscoverImages::class.java)
            .toJson(images)
    }

    @JvmStatic
    @TypeConverter
    fun fromJsonToImage(json: String): DiscoverImages {
        return Moshi.Builder()
            .build()
            .adapter(DiscoverImages::class.java)
            .fromJson(json) ?: DiscoverImages(mutableListOf())
    }
}
