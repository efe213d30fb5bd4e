/*
 * Converts a NetworkOrder to and from a JSON object with Moshi, one field at a time. Construction
 * resolves one delegate adapter per distinct field type from the given Moshi, and both directions
 * reuse these adapters. fromJson matches each key against the options table by index, keeps the
 * value in a local, and builds the order once the object closes. toJson writes every field back
 * under the same keys. Six fields are required on read (id, orderDate, merchantId, shipments,
 * items and permissions), and a JSON null or an absent key for any of them throws.
 */
package com.soltezo.app.tracker.model.order

import com.soltezo.app.tracker.model.NetworkShipment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Moshi adapter for [NetworkOrder].
 */
class NetworkOrderJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkOrder>() {

    /**
     * Key table for selectName: each name's position is its branch index in fromJson, so inserting
     * or reordering a name means renumbering the when branches. Three keys differ from the
     * properties they fill: shipping_details fills shippingDetails, show_recommendations fills
     * showRecommendations and engage_data fills recommendation.
     */
    private val options = JsonReader.Options.of(
        "id",
        "routeOrderNumber",
        "orderNumber",
        "orderDate",
        "merchantId",
        "isRouteInsured",
        "emailAccountId",
        "shipments",
        "items",
        "shipping_details",
        "isShared",
        "sharedBy",
        "permissions",
        "source",
        "status",
        "projectType",
        "eligibleForAppProtect",
        "show_recommendations",
        "claims",
        "engage_data"
    )

    /**
     * Shared by id and merchantId, which both throw on JSON null; the trailing string only labels
     * the field for Moshi's lookup and messages, and does not limit which field uses the adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Serves every optional string field (routeOrderNumber, orderNumber, emailAccountId,
     * projectType); a JSON null simply leaves the field null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "routeOrderNumber")
    /**
     * Date encoding is whatever adapter the supplied Moshi returns for Date; this class does no
     * date parsing of its own.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "orderDate")
    /**
     * The boxed Boolean type lets the adapter return null, and all four optional flags share it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRouteInsured")
    /**
     * Types.newParameterizedType builds List<NetworkShipment> so Moshi can pick the element
     * adapter; a null list is rejected later in fromJson.
     */
    private val listOfNetworkShipmentAdapter: JsonAdapter<List<NetworkShipment>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NetworkShipment::class.java),
            emptySet(),
            "shipments"
        )
    private val listOfItemAdapter: JsonAdapter<List<Item>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Item::class.java),
            emptySet(),
            "items"
        )
    private val nullableShippingDetailsAdapter: JsonAdapter<ShippingDetails?> =
        moshi.adapter(ShippingDetails::class.java, emptySet(), "shippingDetails")
    private val nullableSharedByAdapter: JsonAdapter<SharedBy?> =
        moshi.adapter(SharedBy::class.java, emptySet(), "sharedBy")
    private val listOfOrderPermissionsAdapter: JsonAdapter<List<OrderPermissions>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OrderPermissions::class.java),
            emptySet(),
            "permissions"
        )
    private val nullableNetworkOrderSourceAdapter: JsonAdapter<NetworkOrderSource?> =
        moshi.adapter(NetworkOrderSource::class.java, emptySet(), "source")
    private val nullableNetworkOrderStatusAdapter: JsonAdapter<NetworkOrderStatus?> =
        moshi.adapter(NetworkOrderStatus::class.java, emptySet(), "status")
    /**
     * Unlike the other three lists, claims may be null or absent.
     */
    private val nullableListOfOrderClaimInfoAdapter: JsonAdapter<List<OrderClaimInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OrderClaimInfo::class.java),
            emptySet(),
            "claims"
        )
    /**
     * Fills the recommendation property from the engage_data key.
     */
    private val nullableNetworkRecommendationDataAdapter: JsonAdapter<NetworkRecommendationData?> =
        moshi.adapter(NetworkRecommendationData::class.java, emptySet(), "recommendation")

    /**
     * Every field starts as a null local so that an absent key can be told apart from one that was
     * read, and a repeated key overwrites the earlier value. For example, an object whose second
     * id key holds null throws unexpectedNull at that key, while an object lacking items gets
     * through the loop and then throws missingProperty when the constructor arguments are built.
     */
    override fun fromJson(reader: JsonReader): NetworkOrder {
        var id: String? = null
        var routeOrderNumber: String? = null
        var orderNumber: String? = null
        var orderDate: Date? = null
        var merchantId: String? = null
        var isRouteInsured: Boolean? = null
        var emailAccountId: String? = null
        var shipments: List<NetworkShipment>? = null
        var items: List<Item>? = null
        var shippingDetails: ShippingDetails? = null
        var isShared: Boolean? = null
        var sharedBy: SharedBy? = null
        var permissions: List<OrderPermissions>? = null
        var source: NetworkOrderSource? = null
        var status: NetworkOrderStatus? = null
        var projectType: String? = null
        var eligibleForAppProtect: Boolean? = null
        var showRecommendations: Boolean? = null
        var claims: List<OrderClaimInfo>? = null
        var recommendation: NetworkRecommendationData? = null

        reader.beginObject()
        // selectName returns the index of the matched key in options, or -1 for any other name.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields read through the non-null adapters and throw at once if the JSON
                // value is null, naming both the property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> routeOrderNumber = nullableStringAdapter.fromJson(reader)
                2 -> orderNumber = nullableStringAdapter.fromJson(reader)
                3 -> orderDate = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderDate", "orderDate", reader)
                4 -> merchantId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("merchantId", "merchantId", reader)
                5 -> isRouteInsured = nullableBooleanAdapter.fromJson(reader)
                6 -> emailAccountId = nullableStringAdapter.fromJson(reader)
                7 -> shipments = listOfNetworkShipmentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shipments", "shipments", reader)
                8 -> items = listOfItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                9 -> shippingDetails = nullableShippingDetailsAdapter.fromJson(reader)
                10 -> isShared = nullableBooleanAdapter.fromJson(reader)
                11 -> sharedBy = nullableSharedByAdapter.fromJson(reader)
                12 -> permissions = listOfOrderPermissionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("permissions", "permissions", reader)
                13 -> source = nullableNetworkOrderSourceAdapter.fromJson(reader)
                14 -> status = nullableNetworkOrderStatusAdapter.fromJson(reader)
                15 -> projectType = nullableStringAdapter.fromJson(reader)
                16 -> eligibleForAppProtect = nullableBooleanAdapter.fromJson(reader)
                17 -> showRecommendations = nullableBooleanAdapter.fromJson(reader)
                18 -> claims = nullableListOfOrderClaimInfoAdapter.fromJson(reader)
                19 -> recommendation = nullableNetworkRecommendationDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, nested objects
                    // included, so extra keys do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Runs only after the loop has consumed every name, closing the object before the
        // constructor checks run.
        reader.endObject()

        // Required values that never appeared in the JSON throw missingProperty here; optional
        // ones pass through as null.
        return NetworkOrder(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            routeOrderNumber = routeOrderNumber,
            orderNumber = orderNumber,
            orderDate = orderDate ?: throw Util.missingProperty("orderDate", "orderDate", reader),
            merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            isRouteInsured = isRouteInsured,
            emailAccountId = emailAccountId,
            shipments = shipments ?: throw Util.missingProperty("shipments", "shipments", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            shippingDetails = shippingDetails,
            isShared = isShared,
            sharedBy = sharedBy,
            permissions = permissions ?: throw Util.missingProperty("permissions", "permissions", reader),
            source = source,
            status = status,
            projectType = projectType,
            eligibleForAppProtect = eligibleForAppProtect,
            showRecommendations = showRecommendations,
            claims = claims,
            recommendation = recommendation
        )
    }

    /**
     * Writes all twenty keys in options order, including the optional ones. A null field goes
     * through nullValue, so whether it appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: NetworkOrder?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("routeOrderNumber"); nullableStringAdapter.toJson(writer, value.routeOrderNumber)
        writer.name("orderNumber"); nullableStringAdapter.toJson(writer, value.orderNumber)
        writer.name("orderDate"); dateAdapter.toJson(writer, value.orderDate)
        writer.name("merchantId"); stringAdapter.toJson(writer, value.merchantId)
        writer.name("isRouteInsured"); nullableBooleanAdapter.toJson(writer, value.isRouteInsured)
        writer.name("emailAccountId"); nullableStringAdapter.toJson(writer, value.emailAccountId)
        writer.name("shipments"); listOfNetworkShipmentAdapter.toJson(writer, value.shipments)
        writer.name("items"); listOfItemAdapter.toJson(writer, value.items)
        // Written key names must match options so that a written order reads back into the same
        // fields.
        writer.name("shipping_details"); nullableShippingDetailsAdapter.toJson(writer, value.shippingDetails)
        writer.name("isShared"); nullableBooleanAdapter.toJson(writer, value.isShared)
        writer.name("sharedBy"); nullableSharedByAdapter.toJson(writer, value.sharedBy)
        writer.name("permissions"); listOfOrderPermissionsAdapter.toJson(writer, value.permissions)
        writer.name("source"); nullableNetworkOrderSourceAdapter.toJson(writer, value.source)
        writer.name("status"); nullableNetworkOrderStatusAdapter.toJson(writer, value.status)
        writer.name("projectType"); nullableStringAdapter.toJson(writer, value.projectType)
        writer.name("eligibleForAppProtect"); nullableBooleanAdapter.toJson(writer, value.eligibleForAppProtect)
        writer.name("show_recommendations"); nullableBooleanAdapter.toJson(writer, value.showRecommendations)
        writer.name("claims"); nullableListOfOrderClaimInfoAdapter.toJson(writer, value.claims)
        writer.name("engage_data"); nullableNetworkRecommendationDataAdapter.toJson(writer, value.recommendation)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(NetworkOrder)"
}
