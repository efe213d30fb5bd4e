/*
 * Converts TrackDetail to and from a JSON object with seven keys, using one adapter per value
 * type: the DeliveredDateDetail adapter serves both date fields, and the nullable string adapter
 * serves the four text fields. fromJson clears one mask bit for each key it meets. It uses the
 * plain constructor when all seven keys appeared and the reflective defaults constructor
 * otherwise. toJson always writes all seven keys in the same order.
 */
package com.soltezo.app.work

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackDetailJsonAdapter(moshi: Moshi) : JsonAdapter<TrackDetail>() {
    @Volatile
    private var constructorRef: Constructor<TrackDetail>? = null
    /**
     * The order of names fixes the index that selectName returns, so it must match the when
     * branches and the bit each branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deliveredDateDetail", "errorCode", "errorText", "packageStatus", "packageStatusCode", "scheduledDeliveryDateDetail", "trackingNumber")
    private val nullableDeliveredDateDetailAdapter: JsonAdapter<DeliveredDateDetail?> =
        moshi.adapter<DeliveredDateDetail?>(DeliveredDateDetail::class.java, emptySet(), "deliveredDateDetail")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "errorCode")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String?>(String::class.java, emptySet(), "trackingNumber")
    override fun fromJson(reader: JsonReader): TrackDetail {
        reader.beginObject()
        // Bit i stands for constructor parameter i and stays set while its key is unseen; a set
        // bit makes the defaults constructor substitute the declared default. Example: with only
        // errorCode and trackingNumber present, mask ends as 0xFFFFFFBD, so bits 0 and 2 to 5
        // remain set.
        var mask: Int = -1
        var deliveredDateDetail: DeliveredDateDetail? = null
        var errorCode: String? = null
        var errorText: String? = null
        var packageStatus: String? = null
        var packageStatusCode: String? = null
        var scheduledDeliveryDateDetail: DeliveredDateDetail? = null
        var trackingNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside options give -1; the name and its value are both skipped, so
                    // unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deliveredDateDetail = nullableDeliveredDateDetailAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    errorText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    // A key present with JSON null still clears its bit, so packageStatus becomes
                    // null, while an absent key gets the default empty string.
                    packageStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    packageStatusCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    scheduledDeliveryDateDetail = nullableDeliveredDateDetailAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    trackingNumber = stringAdapter.fromJson(reader)
                    // trackingNumber is non-nullable, so an explicit null is rejected; an absent
                    // key instead gets its empty-string default.
                    if (trackingNumber == null) {
                        throw Util.unexpectedNull("trackingNumber", "trackingNumber", reader)
                    }
                    mask = mask and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 has the low seven bits clear, meaning all seven keys appeared;
        // trackingNumber!! holds because bit 6 is cleared only after its null check.
        if (mask == 0xFFFFFF80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TrackDetail(
                deliveredDateDetail,
                errorCode,
                errorText,
                packageStatus,
                packageStatusCode,
                scheduledDeliveryDateDetail,
                trackingNumber!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor to apply default values
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TrackDetail> = this.constructorRef ?: TrackDetail::class.java.getDeclaredConstructor(DeliveredDateDetail::class.java, String::class.java, String::class.java, String::class.java, String::class.java, DeliveredDateDetail::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Concurrent first calls may each look up the constructor and store it; volatile
                // makes a stored value visible to other threads.
                this.constructorRef = it
            }
            // Arguments follow the declared parameter order, then the mask and a null marker; for
            // parameters whose bit is still set, the passed value is replaced by the default.
            return localConstructor.newInstance(
                deliveredDateDetail,
                errorCode,
                errorText,
                packageStatus,
                packageStatusCode,
                scheduledDeliveryDateDetail,
                trackingNumber,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrackDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null fields reach the output depends on the writer's serializeNulls setting, not
        // on this method.
        writer.beginObject()
        writer.name("deliveredDateDetail")
        nullableDeliveredDateDetailAdapter.toJson(writer, value_.deliveredDateDetail)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("errorText")
        nullableStringAdapter.toJson(writer, value_.errorText)
        writer.name("packageStatus")
        nullableStringAdapter.toJson(writer, value_.packageStatus)
        writer.name("packageStatusCode")
        nullableStringAdapter.toJson(writer, value_.packageStatusCode)
        writer.name("scheduledDeliveryDateDetail")
        nullableDeliveredDateDetailAdapter.toJson(writer, value_.scheduledDeliveryDateDetail)
        writer.name("trackingNumber")
        stringAdapter.toJson(writer, value_.trackingNumber)
        writer.endObject()
    }

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(TrackDetail)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TrackDetail").append(')')
    }
}
