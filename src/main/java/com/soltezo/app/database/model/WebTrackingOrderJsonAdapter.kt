/*
 * Converts WebTrackingOrder to and from a JSON object using Moshi's streaming reader and writer.
 * Delegate adapters for strings, booleans, FulfillmentLocation and a list of WebTrackingShipment
 * are resolved once from the supplied Moshi instance and reused on every call. fromJson collects
 * each matched property into a local and builds the order once the object ends, while toJson
 * writes all twelve names in declaration order. The name table and the numbered branches in
 * fromJson share one ordering, so they must be edited together.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WebTrackingOrderJsonAdapter(moshi : Moshi) : JsonAdapter<WebTrackingOrder>() {

    /**
     * Index 0 is customerId and index 11 is sourceOrderId; selectName returns these positions, or
     * -1 for any other name.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("customerId", "emailAccountId", "fulfillmentLocation", "id",
            "isRouteInsured", "merchantId", "orderDate", "orderNumber", "projectType",
            "routeOrderNumber", "shipments", "sourceOrderId")

    /**
     * Shared by all nine string properties, although only the first field's name is passed here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "customerId")

    private val nullableFulfillmentLocationAdapter: JsonAdapter<FulfillmentLocation?> =
            moshi.adapter(FulfillmentLocation::class.java, emptySet(), "fulfillmentLocation")

    /**
     * javaObjectType requests the boxed Boolean, so the adapter works with a nullable value rather
     * than a primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
    emptySet(), "isRouteInsured")

    /**
     * A class literal carries no type argument, so the List<WebTrackingShipment> type is built
     * explicitly. That lets Moshi choose an adapter for the element type instead of treating
     * entries as untyped values.
     */
    private val nullableListOfWebTrackingShipmentAdapter:
            JsonAdapter<List<WebTrackingShipment>?> = moshi.adapter(Types.newParameterizedType(List::class.java, WebTrackingShipment::class.java), emptySet(),
    "shipments")

    /**
     * 38 is the exact result length: 21 for the prefix with its opening parenthesis, 16 for
     * WebTrackingOrder and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("WebTrackingOrder").append(')') }

    override fun fromJson(reader: JsonReader): WebTrackingOrder {
        // Every property starts as null, so a key missing from the input yields null instead of
        // failing.
        var customerId: String? = null
        var emailAccountId: String? = null
        var fulfillmentLocation: FulfillmentLocation? = null
        var id: String? = null
        var isRouteInsured: Boolean? = null
        var merchantId: String? = null
        var orderDate: String? = null
        var orderNumber: String? = null
        var projectType: String? = null
        var routeOrderNumber: String? = null
        // An empty JSON array yields an empty list, while an absent key leaves this null, so
        // callers can tell the two cases apart.
        var shipments: List<WebTrackingShipment>? = null
        var sourceOrderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name repeats, its branch runs again and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> customerId = nullableStringAdapter.fromJson(reader)
                1 -> emailAccountId = nullableStringAdapter.fromJson(reader)
                2 -> fulfillmentLocation = nullableFulfillmentLocationAdapter.fromJson(reader)
                3 -> id = nullableStringAdapter.fromJson(reader)
                4 -> isRouteInsured = nullableBooleanAdapter.fromJson(reader)
                5 -> merchantId = nullableStringAdapter.fromJson(reader)
                6 -> orderDate = nullableStringAdapter.fromJson(reader)
                7 -> orderNumber = nullableStringAdapter.fromJson(reader)
                8 -> projectType = nullableStringAdapter.fromJson(reader)
                9 -> routeOrderNumber = nullableStringAdapter.fromJson(reader)
                10 -> shipments = nullableListOfWebTrackingShipmentAdapter.fromJson(reader)
                11 -> sourceOrderId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value, including any nested object or array, is consumed so the
                    // reader stays positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property is required, so even an empty object {} builds an order with every field
        // null.
        return WebTrackingOrder(
                    customerId = customerId,
                    emailAccountId = emailAccountId,
                    fulfillmentLocation = fulfillmentLocation,
                    id = id,
                    isRouteInsured = isRouteInsured,
                    merchantId = merchantId,
                    orderDate = orderDate,
                    orderNumber = orderNumber,
                    projectType = projectType,
                    routeOrderNumber = routeOrderNumber,
                    shipments = shipments,
                    sourceOrderId = sourceOrderId
            )
    }

    override fun toJson(writer: JsonWriter, value_: WebTrackingOrder?) {
        // Only a non-null order can be written here; null values are rejected before any output
        // starts, so the writer is left untouched.
        if(value_ == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names follow the option table's order, and every value, including null ones, goes to its
        // delegate adapter.
        writer.beginObject()
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("emailAccountId")
        nullableStringAdapter.toJson(writer, value_.emailAccountId)
        writer.name("fulfillmentLocation")
        nullableFulfillmentLocationAdapter.toJson(writer, value_.fulfillmentLocation)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("isRouteInsured")
        nullableBooleanAdapter.toJson(writer, value_.isRouteInsured)
        writer.name("merchantId")
        nullableStringAdapter.toJson(writer, value_.merchantId)
        writer.name("orderDate")
        nullableStringAdapter.toJson(writer, value_.orderDate)
        writer.name("orderNumber")
        nullableStringAdapter.toJson(writer, value_.orderNumber)
        writer.name("projectType")
        nullableStringAdapter.toJson(writer, value_.projectType)
        writer.name("routeOrderNumber")
        nullableStringAdapter.toJson(writer, value_.routeOrderNumber)
        writer.name("shipments")
        nullableListOfWebTrackingShipmentAdapter.toJson(writer, value_.shipments)
        writer.name("sourceOrderId")
        nullableStringAdapter.toJson(writer, value_.sourceOrderId)
        writer.endObject()
    }
}
