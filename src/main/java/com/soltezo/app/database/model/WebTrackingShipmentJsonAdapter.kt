/*
 * Converts WebTrackingShipment to and from JSON with Moshi's streaming reader and writer. The
 * constructor fetches one delegate adapter per field type from the Moshi instance. fromJson
 * matches each key against a fixed name table and hands its value to the matching delegate, while
 * toJson writes the same eight keys in the same order. The name table and the when branches are
 * tied by position, so they must change together.
 */
package com.soltezo.app.database.model

import com.soltezo.app.tracker.model.enums.ShippingStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WebTrackingShipmentJsonAdapter(moshi: Moshi) : JsonAdapter<WebTrackingShipment>() {
    /**
     * Index order is the contract for the when in fromJson; index 3 is the snake_case key
     * fulfillment_location, which fills fulfillmentLocation.
     */
    private val options = JsonReader.Options.of(
        "courier",
        "deliveryDateRange",
        "estimatedDeliveryDate",
        "fulfillment_location",
        "id",
        "shipmentFeed",
        "status",
        "trackingNumber"
    )
    private val nullableCourierAdapter: JsonAdapter<Courier?> =
        moshi.adapter(Courier::class.java, emptySet(), "courier")
    private val nullableDeliveryDateRangeAdapter: JsonAdapter<DeliveryDateRange?> =
        moshi.adapter(DeliveryDateRange::class.java, emptySet(), "deliveryDateRange")
    /**
     * This single String adapter is shared by estimatedDeliveryDate, id and trackingNumber, even
     * though it is requested under the first field's name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "estimatedDeliveryDate")
    private val nullableFulfillmentLocationAdapter: JsonAdapter<FulfillmentLocation?> =
        moshi.adapter(FulfillmentLocation::class.java, emptySet(), "fulfillmentLocation")
    /**
     * The parameterized type keeps ShipmentFeed as the element type, so list items decode as
     * ShipmentFeed objects rather than untyped maps.
     */
    private val nullableListOfShipmentFeedAdapter: JsonAdapter<List<ShipmentFeed>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ShipmentFeed::class.java),
            emptySet(),
            "shipmentFeed"
        )
    private val nullableShippingStatusAdapter: JsonAdapter<ShippingStatus?> =
        moshi.adapter(ShippingStatus::class.java, emptySet(), "status")

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, and a missing key
     * leaves its field null, so any well-formed object yields a shipment.
     */
    override fun fromJson(reader: JsonReader): WebTrackingShipment? {
        var courier: Courier? = null
        var deliveryDateRange: DeliveryDateRange? = null
        var estimatedDeliveryDate: String? = null
        var fulfillmentLocation: FulfillmentLocation? = null
        var id: String? = null
        var shipmentFeed: List<ShipmentFeed>? = null
        var status: ShippingStatus? = null
        var trackingNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key; for
            // example, camelCase "fulfillmentLocation" gives -1 and its value is dropped.
            when (reader.selectName(options)) {
                0 -> courier = nullableCourierAdapter.fromJson(reader)
                1 -> deliveryDateRange = nullableDeliveryDateRangeAdapter.fromJson(reader)
                2 -> estimatedDeliveryDate = nullableStringAdapter.fromJson(reader)
                3 -> fulfillmentLocation = nullableFulfillmentLocationAdapter.fromJson(reader)
                4 -> id = nullableStringAdapter.fromJson(reader)
                5 -> shipmentFeed = nullableListOfShipmentFeedAdapter.fromJson(reader)
                6 -> status = nullableShippingStatusAdapter.fromJson(reader)
                7 -> trackingNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its whole value, including any nested content,
                    // must be consumed so the reader stops at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebTrackingShipment(
            courier,
            deliveryDateRange,
            estimatedDeliveryDate,
            fulfillmentLocation,
            id,
            shipmentFeed,
            status,
            trackingNumber
        )
    }

    /**
     * Every key is written on each call, and null fields go to their delegates; whether they
     * appear as JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: WebTrackingShipment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courier")
        nullableCourierAdapter.toJson(writer, value.courier)
        writer.name("deliveryDateRange")
        nullableDeliveryDateRangeAdapter.toJson(writer, value.deliveryDateRange)
        writer.name("estimatedDeliveryDate")
        nullableStringAdapter.toJson(writer, value.estimatedDeliveryDate)
        // Written under the snake_case key, so output from toJson reads back through the same
        // options table.
        writer.name("fulfillment_location")
        nullableFulfillmentLocationAdapter.toJson(writer, value.fulfillmentLocation)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("shipmentFeed")
        nullableListOfShipmentFeedAdapter.toJson(writer, value.shipmentFeed)
        writer.name("status")
        nullableShippingStatusAdapter.toJson(writer, value.status)
        writer.name("trackingNumber")
        nullableStringAdapter.toJson(writer, value.trackingNumber)
        writer.endObject()
    }

    /**
     * This label is what appears when the adapter is printed, for example while debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(WebTrackingShipment)"
}
