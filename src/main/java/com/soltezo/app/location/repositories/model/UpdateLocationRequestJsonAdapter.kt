/*
 * Reads and writes UpdateLocationRequest as a JSON object with the keys location and permission,
 * using adapters taken from Moshi when the adapter is built. fromJson tracks the keys it has seen
 * in a bit mask. If both keys were read, it calls the primary constructor directly. If not, it
 * calls a reflected constructor that accepts the mask and applies the declared defaults. toJson
 * writes both keys unconditionally.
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
public class UpdateLocationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateLocationRequest>() {
    /**
     * Unknown keys make selectName return -1, which the loop skips along with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location", "permission")

    private val nullableLocationRequestBodyAdapter: JsonAdapter<LocationRequestBody?> =
        moshi.adapter(LocationRequestBody::class.java, emptySet(), "location")

    private val locationPermissionStatusAdapter: JsonAdapter<LocationPermissionStatus> =
        moshi.adapter(LocationPermissionStatus::class.java, emptySet(), "permission")

    /**
     * Holds the defaults constructor after its first reflective lookup, so later partial reads
     * skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateLocationRequest>? = null

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("UpdateLocationRequest").append(')')
        }

    override public fun fromJson(reader: JsonReader): UpdateLocationRequest {
        reader.beginObject()
        var location: LocationRequestBody? = null
        var permission: LocationPermissionStatus? = null
        // A property's bit is cleared once it has been read; set bits select defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    location = nullableLocationRequestBodyAdapter.fromJson(reader)
                    // A present location key clears bit 0 even when its value is null, so the null
                    // is kept rather than replaced by the default.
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
        // Both bits cleared leaves -4; the cast is sound here because the permission branch never
        // stores null.
        if (mask0 == -4) {
            return UpdateLocationRequest(location, permission as LocationPermissionStatus)
        }
        val localConstructor: Constructor<UpdateLocationRequest> =
            this.constructorRef
                ?: UpdateLocationRequest::class.java
                    .getDeclaredConstructor(
                        LocationRequestBody::class.java,
                        LocationPermissionStatus::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // With only permission read, the mask is -3: bit 0 is still set, so location takes its
        // default null; the trailing null fills the marker parameter.
        return localConstructor.newInstance(location, permission, mask0, null)
    }

    override public fun toJson(writer: JsonWriter, value: UpdateLocationRequest?) {
        // This adapter refuses a null value itself; a nullSafe wrapper is needed to write null.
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
