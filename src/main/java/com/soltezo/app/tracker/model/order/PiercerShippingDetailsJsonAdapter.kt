/*
 * Reads and writes PiercerShippingDetails JSON with Moshi, using one nullable String adapter for
 * the seven text fields and one nullable Double adapter for the two coordinates. fromJson records
 * in a bitmask which keys were present. If all nine appeared, it calls the primary constructor
 * directly. Otherwise it calls the Kotlin default-argument constructor through reflection, so
 * absent fields get their declared defaults; that Constructor is looked up once and cached in
 * constructorRef. toJson always emits all nine keys in a fixed order.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PiercerShippingDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PiercerShippingDetails>() {
    /**
     * Positions here are the case numbers in fromJson and, for cases 0 to 8, the bit cleared in
     * mask0: case n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "country_code",
        "latitude", "longitude", "state", "street_address1", "street_address2", "zip",
        "delivery_image_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "city")

    /**
     * javaObjectType requests the boxed Double so a JSON null can be held; the primitive double
     * type cannot represent null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "latitude")

    @Volatile
    private var constructorRef: Constructor<PiercerShippingDetails>? = null
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PiercerShippingDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): PiercerShippingDetails {
        var city: String? = null
        var countryCode: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var state: String? = null
        var streetAddress1: String? = null
        var streetAddress2: String? = null
        var zip: String? = null
        var deliveryImageUrl: String? = null
        // Starts with all 32 bits set, and each key read clears its bit, even when its value is
        // JSON null. A bit still set in the low nine marks a parameter that should take its
        // default. Example: a body with only city and zip clears 0x1 and 0x80, leaving 0xFFFFFF7E.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    streetAddress1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    streetAddress2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    deliveryImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unrecognized names are skipped with their values and leave mask0 unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the low nine bits cleared, meaning every key was present, so no
        // defaults are needed and reflection is avoided.
        return if (mask0 == 0xfffffe00.toInt()) {
            PiercerShippingDetails(
                city = city,
                countryCode = countryCode,
                latitude = latitude,
                longitude = longitude,
                state = state,
                streetAddress1 = streetAddress1,
                streetAddress2 = streetAddress2,
                zip = zip,
                deliveryImageUrl = deliveryImageUrl
            )
        } else {
            // The parameter types must match the default-argument constructor exactly: the nine
            // fields, an int mask, then the marker type. Double uses the boxed class to match the
            // nullable parameters.
            val localConstructor: Constructor<PiercerShippingDetails> = this.constructorRef ?:
            PiercerShippingDetails::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
            also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                city, countryCode, latitude, longitude, state, streetAddress1,
                    streetAddress2, zip, deliveryImageUrl, mask0, null)
        }
    }

    /**
     * Every property is written, so a value read from partial JSON comes back out with all nine
     * keys; null values follow the writer's own null handling.
     */
    override fun toJson(writer: JsonWriter, value: PiercerShippingDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("street_address1")
        nullableStringAdapter.toJson(writer, value.streetAddress1)
        writer.name("street_address2")
        nullableStringAdapter.toJson(writer, value.streetAddress2)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)
        writer.name("delivery_image_url")
        nullableStringAdapter.toJson(writer, value.deliveryImageUrl)

        writer.endObject()
    }
}
