/*
 * Converts DeliveryDateRange to and from a JSON object keyed start_date, end_date and source.
 * fromJson marks each key it finds in a bit mask. If all three appear, it calls the normal
 * constructor; otherwise it calls, by reflection, the constructor that takes the mask, so absent
 * fields get their defaults. That constructor is looked up once and cached, and toJson always
 * writes all three keys in order.
 */
package com.soltezo.app.tracker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class DeliveryDateRangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryDateRange>() {
    /**
     * Positions 0, 1 and 2 must match the when branches and the mask bits 1, 2 and 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start_date", "end_date", "source")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "startDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "source")

    /**
     * Volatile so a lookup made on one thread is seen by others; two threads racing here only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeliveryDateRange>? = null

    override fun fromJson(reader: JsonReader): DeliveryDateRange {
        var startDate: Date? = null
        var endDate: Date? = null
        var source: String? = null
        // Starts as all ones, and each key found clears its bit; reading only start_date, for
        // example, leaves -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    endDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002.inv())
                }
                2 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 1, 2 and 4 are all cleared, so every key was present, even if its
        // value was null.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DeliveryDateRange(
                startDate = startDate,
                endDate = endDate,
                source = source
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DeliveryDateRange> = this.constructorRef ?:
            DeliveryDateRange::class.java.getDeclaredConstructor(Date::class.java,
                Date::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in mask0 tell this constructor which arguments to replace with
            // defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                startDate,
                endDate,
                source,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeliveryDateRange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_date")
        nullableDateAdapter.toJson(writer, value.startDate)
        writer.name("end_date")
        nullableDateAdapter.toJson(writer, value.endDate)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DeliveryDateRange").append(')') }
}
