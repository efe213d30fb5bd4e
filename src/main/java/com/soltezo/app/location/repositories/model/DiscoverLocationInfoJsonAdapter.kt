/*
 * Converts DiscoverLocationInfo to and from JSON objects with the keys location and permission,
 * handing each value to an adapter obtained from Moshi at construction. While reading, a bit mask
 * records which keys appeared. When both appeared, the plain constructor is called. Otherwise a
 * reflected defaults constructor, looked up once and then cached, fills the missing fields with
 * their declared defaults. Writing always emits both keys in the same order.
 */
package com.soltezo.app.location.repositories.model

import com.soltezo.app.database.model.LocationRequestBody
import com.soltezo.app.database.model.enums.LocationPermissionStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class DiscoverLocationInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscoverLocationInfo>() {
    /**
     * selectName returns 0 for location and 1 for permission, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location", "permission")

    private val nullableLocationRequestBodyAdapter: JsonAdapter<LocationRequestBody?> =
        moshi.adapter(LocationRequestBody::class.java, emptySet(), "location")

    private val locationPermissionStatusAdapter: JsonAdapter<LocationPermissionStatus> =
        moshi.adapter(LocationPermissionStatus::class.java, emptySet(), "permission")

    /**
     * Volatile, so a constructor found by one thread is seen by the others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DiscoverLocationInfo>? = null

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("DiscoverLocationInfo").append(')')
        }

    override public fun fromJson(reader: JsonReader): DiscoverLocationInfo {
        reader.beginObject()
        var location: LocationRequestBody? = null
        var permission: LocationPermissionStatus? = null
        // A property's bit is cleared once it has been read; set bits select defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    location = nullableLocationRequestBodyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    permission = locationPermissionStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("permission", "permission", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask starts at -1. Clearing bit 0 gives -2, and then clearing bit 1 gives -4, so -4
        // means both keys were read.
        if (mask0 == -4) {
            return DiscoverLocationInfo(location, permission as LocationPermissionStatus)
        }
        val localConstructor: Constructor<DiscoverLocationInfo> =
            this.constructorRef
                ?: DiscoverLocationInfo::class.java
                    .getDeclaredConstructor(
                        LocationRequestBody::class.java,
                        LocationPermissionStatus::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // With only location read, the mask is -2: bit 1 is still set, so the constructor uses
        // GRANTED and ignores the null permission passed in.
        return localConstructor.newInstance(location, permission, mask0, null)
    }

    override public fun toJson(writer: JsonWriter, value: DiscoverLocationInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        nullableLocationRequestBodyAdapter.toJson(writer, value.location)
        writer.name("permission")
        locationPermissionStatusAdapter.toJson(writer, value.permission)
        writer.endObject()
    }
}
