/*
 * Converts between a JSON object and ProtectedShipment, delegating each key to an adapter from the
 * Moshi instance, including a parameterized adapter for the Checkpoint list. fromJson reads seven
 * keys into nullable locals and records in trackingNumberMask whether trackingNumber (bit 1) and
 * carrier (bit 6) were read. The public constructor is called only when trackingNumber was read
 * and carrier was not. Every other combination goes through a cached reflective constructor that
 * takes the mask. id and checkpoints are required; the other keys may be null or absent.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Date

class ProtectedShipmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProtectedShipment>() {
    /**
     * This order fixes the indices 0 to 6 used by the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "trackingNumber", "deliveryTime", "deliveryStatus", "estimatedDeliveryDate",
            "checkpoints", "carrier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "trackingNumber")

    /**
     * One Date? adapter serves both deliveryTime and estimatedDeliveryDate. Building it needs a
     * Date adapter registered on the Moshi instance.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "deliveryTime")

    private val nullableShippingStatusAdapter: JsonAdapter<ShippingStatus?> =
            moshi.adapter(ShippingStatus::class.java, emptySet(), "deliveryStatus")

    /**
     * Types.newParameterizedType supplies the full List<Checkpoint> type, so Moshi parses each
     * element with the Checkpoint adapter instead of as an untyped map.
     */
    private val listOfCheckpointAdapter: JsonAdapter<List<Checkpoint>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Checkpoint::class.java),
                    emptySet(), "checkpoints")

    @Volatile
    private var constructorRef: Constructor<ProtectedShipment>? = null

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader): ProtectedShipment {
        // Set bits mark defaulted parameters that were not read.
        var trackingNumberMask: Int = -1

        reader.beginObject()
        var id = null as String?
        var trackingNumber = null as String?
        var deliveryTime = null as Date?
        var deliveryStatus = null as ShippingStatus?
        var estimatedDeliveryDate = null as Date?
        var checkpoints = null as List<Checkpoint>?
        var carrier = null as String?
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                            "id", reader)
                // The bit is cleared even when the value is JSON null, so an explicit null counts
                // as read and is passed on rather than replaced by a default.
                1 ->
                    trackingNumber = nullableStringAdapter.fromJson(reader).also {
                        trackingNumberMask = trackingNumberMask and 0b0000_0000_0000_0000_0000_0000_0000_0010.inv()
                    }
                2 ->
                    deliveryTime = nullableDateAdapter.fromJson(reader)
                3 ->
                    deliveryStatus = nullableShippingStatusAdapter.fromJson(reader)
                4 ->
                    estimatedDeliveryDate = nullableDateAdapter.fromJson(reader)
                5 ->
                    checkpoints = listOfCheckpointAdapter.fromJson(reader) ?: throw
                    unexpectedNull("checkpoints", "checkpoints", reader)
                // Clears bit 6. When both keys are present the mask becomes -1 & ~2 & ~64 = -67,
                // which does not match the fast path, so the reflective branch is taken.
                6 ->
                    carrier = nullableStringAdapter.fromJson(reader).also {
                        trackingNumberMask = trackingNumberMask and 0b0000_0000_0000_0000_0000_0000_0100_0000.inv()
                    }
                -1 ->
                    reader.skipName().also {
                        // skipValue consumes the whole value, nested arrays and objects included,
                        // so the loop resumes at the next key.
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // Example: a document with only id, trackingNumber and checkpoints gives mask -1 & ~2 =
        // -3, which takes the fast path. If neither trackingNumber nor carrier appears, the mask
        // stays -1.
        when {
            // When the tracking number was read and the carrier was not, can just invoke the constructor.
            trackingNumberMask == 0b0000_0000_0000_0000_0000_0000_0000_0010.inv() -> {
                // This call uses named arguments and leaves out carrier, so carrier takes whatever
                // value the constructor assigns when that argument is omitted.
                return ProtectedShipment(
                                id = id ?: throw missingProperty("id", "id", reader),
                                trackingNumber = trackingNumber,
                                deliveryTime = deliveryTime,
                                deliveryStatus = deliveryStatus,
                                estimatedDeliveryDate = estimatedDeliveryDate,
                                checkpoints = checkpoints ?: throw missingProperty("checkpoints",
                                        "checkpoints", reader))
            }
            // Otherwise create the object via the synthetic constructor so the default applies.
            else -> {
                // The lookup lists the seven property types in constructor order, then the Int
                // mask and the marker class. Any change to the ProtectedShipment constructor must
                // be mirrored here, or getDeclaredConstructor throws NoSuchMethodException.
                var localConstructor = constructorRef
                if (localConstructor == null) {
                    localConstructor = ProtectedShipment::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Date::class.java,
                            ShippingStatus::class.java,
                            Date::class.java,
                            List::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    constructorRef = localConstructor
                }
                // The mask is passed unchanged and null fills the marker slot. A missing id or
                // checkpoints still throws missingProperty before the call is made.
                return localConstructor.newInstance(
                        id ?: throw missingProperty("id", "id", reader),
                        trackingNumber,
                        deliveryTime,
                        deliveryStatus,
                        estimatedDeliveryDate,
                        checkpoints ?: throw missingProperty("checkpoints", "checkpoints", reader),
                        carrier,
                        trackingNumberMask,
                        null
                )
            }
        }
    }

    /**
     * A null root value throws. Otherwise all seven keys are written in a fixed order, and nulls
     * in the optional fields go to the writer, which decides whether those keys appear.
     */
    override fun toJson(writer: JsonWriter, value: ProtectedShipment?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
                "write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("trackingNumber")
        nullableStringAdapter.toJson(writer, value.trackingNumber)
        writer.name("deliveryTime")
        nullableDateAdapter.toJson(writer, value.deliveryTime)
        writer.name("deliveryStatus")
        nullableShippingStatusAdapter.toJson(writer, value.deliveryStatus)
        writer.name("estimatedDeliveryDate")
        nullableDateAdapter.toJson(writer, value.estimatedDeliveryDate)
        writer.name("checkpoints")
        listOfCheckpointAdapter.toJson(writer, value.checkpoints)
        writer.name("carrier")
        nullableStringAdapter.toJson(writer, value.carrier)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProtectedShipment)"
}
