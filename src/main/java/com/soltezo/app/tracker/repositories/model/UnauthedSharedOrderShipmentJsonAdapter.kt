/*
 * Converts UnauthedSharedOrderShipment to and from JSON with Moshi, handing each property to a
 * per-type adapter created once in the constructor. fromJson collects the properties into locals
 * while tracking, in a bit mask, which defaulted properties were present. It then builds the
 * object through the primary constructor or a cached default-argument constructor. toJson writes
 * every property under its plain name.
 */
package com.soltezo.app.tracker.repositories.model

import com.soltezo.app.tracker.model.Courier
import com.soltezo.app.tracker.model.DeliveryDateRange
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.tracker.model.enums.DeliveryMethod
import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.soltezo.app.tracker.model.enums.TrackingMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class UnauthedSharedOrderShipmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnauthedSharedOrderShipment>() {
    /**
     * Each name's index in this list is the branch number in fromJson's when, so the order of
     * names and branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "courier",
        "status", "baseStatus", "estimatedDeliveryDate", "shipmentFeed", "deliveryMethod",
        "trackingMethod", "deliveryDateRange")

    /**
     * The third argument is the property name Moshi uses in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableCourierAdapter: JsonAdapter<Courier?> = moshi.adapter(Courier::class.java,
        emptySet(), "courier")

    private val shippingStatusAdapter: JsonAdapter<ShippingStatus> =
        moshi.adapter(ShippingStatus::class.java, emptySet(), "status")

    private val nullableShippingStatusAdapter: JsonAdapter<ShippingStatus?> =
        moshi.adapter(ShippingStatus::class.java, emptySet(), "baseStatus")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "estimatedDeliveryDate")

    private val listOfShipmentFeedEntryAdapter: JsonAdapter<List<ShipmentFeedEntry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShipmentFeedEntry::class.java),
            emptySet(), "shipmentFeed")

    private val nullableDeliveryMethodAdapter: JsonAdapter<DeliveryMethod?> =
        moshi.adapter(DeliveryMethod::class.java, emptySet(), "deliveryMethod")

    private val nullableTrackingMethodAdapter: JsonAdapter<TrackingMethod?> =
        moshi.adapter(TrackingMethod::class.java, emptySet(), "trackingMethod")

    private val nullableDeliveryDateRangeAdapter: JsonAdapter<DeliveryDateRange?> =
        moshi.adapter(DeliveryDateRange::class.java, emptySet(), "deliveryDateRange")

    /**
     * Lookup is reflective, so the constructor is cached; two threads racing here at worst both
     * look it up and store equal values.
     */
    @Volatile private var constructorRef: Constructor<UnauthedSharedOrderShipment>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UnauthedSharedOrderShipment)"
    /**
     * Reads one JSON object and fails if id, status or shipmentFeed is missing or null; unknown
     * keys are skipped, and on a repeated key the last value wins.
     */
    override fun fromJson(reader: JsonReader): UnauthedSharedOrderShipment {
        var localId: String? = null
        var localCourier: Courier? = null
        var localStatus: ShippingStatus? = null
        var localBaseStatus: ShippingStatus? = null
        var localEstimatedDeliveryDate: Date? = null
        var localShipmentFeed: List<ShipmentFeedEntry>? = null
        var localDeliveryMethod: DeliveryMethod? = null
        var localTrackingMethod: TrackingMethod? = null
        var localDeliveryDateRange: DeliveryDateRange? = null

        reader.beginObject()
        // All bits set means "use the default" for every parameter; bits 6 and 7 (zero-based
        // parameter positions of deliveryMethod and trackingMethod) are cleared as those keys are
        // read.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> localId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // Nullable properties take a JSON null as-is, without raising an error.
                1 -> localCourier = nullableCourierAdapter.fromJson(reader)
                2 -> localStatus = shippingStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> localBaseStatus = nullableShippingStatusAdapter.fromJson(reader)
                4 -> localEstimatedDeliveryDate = nullableDateAdapter.fromJson(reader)
                5 -> localShipmentFeed = listOfShipmentFeedEntryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shipmentFeed", "shipmentFeed", reader)
                6 -> {
                    localDeliveryMethod = nullableDeliveryMethodAdapter.fromJson(reader)

                    // Clears bit 6 (value 64) even when the read value is null, so an explicit
                    // null overrides the UNKNOWN default; for example -1 becomes 0xFFFFFFBF.
                    mask = mask and 0XFFFFFFBF.toInt()
                }
                7 -> {
                    localTrackingMethod = nullableTrackingMethodAdapter.fromJson(reader)

                    // Clears bit 7 (value 128); after both keys are read, the mask is -1 and
                    // 0xFFFFFFBF and 0xFFFFFF7F, which is 0xFFFFFF3F.
                    mask = mask and 0XFFFFFF7F.toInt()
                }
                8 -> {
                    // No mask bit, because this parameter has no default and an absent key simply
                    // leaves null.
                    localDeliveryDateRange = nullableDeliveryDateRangeAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Only when both defaulted keys were present is no default needed, so the ordinary
        // constructor is called directly.
        return if (mask == 0XFFFFFF3F.toInt()) {
            UnauthedSharedOrderShipment(
                id = localId ?: throw Util.missingProperty("id", "id", reader),
                courier = localCourier,
                status = localStatus ?: throw Util.missingProperty("status", "status", reader),
                baseStatus = localBaseStatus,
                estimatedDeliveryDate = localEstimatedDeliveryDate,
                shipmentFeed = localShipmentFeed ?: throw Util.missingProperty("shipmentFeed",
                    "shipmentFeed", reader),
                deliveryMethod = localDeliveryMethod,
                trackingMethod = localTrackingMethod,
                deliveryDateRange = localDeliveryDateRange)
        } else {
            // Otherwise the synthetic Kotlin constructor is used, taking the nine properties, the
            // mask and a marker; for example with deliveryMethod present but trackingMethod absent
            // the mask is 0xFFFFFFBF, bit 7 stays set, and trackingMethod becomes UNKNOWN.
            val constructorRef =
                this.constructorRef ?: UnauthedSharedOrderShipment::class.java.getDeclaredConstructor(String::class.java,
                    Courier::class.java, ShippingStatus::class.java, ShippingStatus::class.java,
                    Date::class.java, List::class.java, DeliveryMethod::class.java,
                    TrackingMethod::class.java, DeliveryDateRange::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            // Arguments must follow the parameter types listed in getDeclaredConstructor; the
            // trailing null fills the marker slot.
            constructorRef.newInstance(
                localId ?: throw Util.missingProperty("id", "id", reader),
                localCourier,
                localStatus ?: throw Util.missingProperty("status", "status", reader),
                localBaseStatus,
                localEstimatedDeliveryDate,
                localShipmentFeed ?: throw Util.missingProperty("shipmentFeed", "shipmentFeed",
                    reader),
                localDeliveryMethod,
                localTrackingMethod,
                localDeliveryDateRange,
                mask,
                null)
        }
    }

    /**
     * Refuses a null value outright, and writes all nine names in a fixed order, passing nullable
     * properties straight to their adapters.
     */
    override fun toJson(writer: JsonWriter, value: UnauthedSharedOrderShipment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("courier")
        nullableCourierAdapter.toJson(writer, value.courier)

        writer.name("status")
        shippingStatusAdapter.toJson(writer, value.status)

        writer.name("baseStatus")
        nullableShippingStatusAdapter.toJson(writer, value.baseStatus)

        writer.name("estimatedDeliveryDate")
        nullableDateAdapter.toJson(writer, value.estimatedDeliveryDate)

        writer.name("shipmentFeed")
        listOfShipmentFeedEntryAdapter.toJson(writer, value.shipmentFeed)

        writer.name("deliveryMethod")
        nullableDeliveryMethodAdapter.toJson(writer, value.deliveryMethod)

        writer.name("trackingMethod")
        nullableTrackingMethodAdapter.toJson(writer, value.trackingMethod)

        writer.name("deliveryDateRange")
        nullableDeliveryDateRangeAdapter.toJson(writer, value.deliveryDateRange)

        writer.endObject()
    }
}
