/*
 * Converts lists of Email to and from JSON text, so Room can keep them in one TEXT column. One
 * Moshi adapter is built when the object loads and is shared by both converters; it writes Dates
 * as RFC 3339 strings.
 */
package com.soltezo.app.api.repository.db

import androidx.room.TypeConverter
import com.soltezo.app.api.model.Email
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

object ApiDatabaseConverters {
    @JvmField
    val emailListAdapter: JsonAdapter<List<Email>> = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build().run {
            adapter(Email::class.java)
            adapter<List<Email>>(
                Types.newParameterizedType(
                    List::class.java,
                    Email::class.java
                )
            )
        }

    @TypeConverter
    @JvmStatic
    fun fromEmailList(value: List<Email>): String = emailListAdapter.toJson(value)

    /**
     * fromJson returns null for the JSON literal null, and the !! then throws rather than handing
     * Room a null list.
     */
    @TypeConverter
    @JvmStatic
    fun toEmailList(value: String): List<Email> = emailListAdapter.fromJson(value)!!

}
