/*
 * Serializes order, shipment and merchant model objects to JSON strings and back for Room columns,
 * using one shared Moshi instance. The builder registers an RFC 3339 Date adapter, Kotlin
 * reflection support and enum adapters, and every adapter below is built from it once, when the
 * object is first initialized. Room calls the @TypeConverter methods as static functions, and the
 * @JvmField adapters are exposed for direct use elsewhere. The decoders handle null differently:
 * some accept a null column, some may return null, and toItemList forces a non-null result.
 */
package com.soltezo.app.database.converters

import androidx.room.TypeConverter
import com.soltezo.app.api.extensions.addEnumAdapter
import com.soltezo.app.api.model.Email
import com.soltezo.app.database.model.Merchant
import com.soltezo.app.database.model.PiercerShipmentInfo
import com.soltezo.app.database.model.ProjectInfo
import com.soltezo.app.tracker.model.Courier
import com.soltezo.app.tracker.model.DeliveryDateRange
import com.soltezo.app.tracker.model.ShipmentFeedEntry
import com.soltezo.app.tracker.model.enums.MerchantMessageType
import com.soltezo.app.tracker.model.enums.ShipmentFeedEntryType
import com.soltezo.app.tracker.model.merchant.Contact
import com.soltezo.app.tracker.model.order.Item
import com.soltezo.app.tracker.model.order.OrderPermissions
import com.soltezo.app.tracker.model.order.PermissionScopeType
import com.soltezo.app.tracker.model.order.SharedBy
import com.soltezo.app.tracker.model.order.ShippingDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException
import java.util.Date

object DatabaseConverters {
    /**
     * Moshi consults adapters in the order they were added, so the explicit Date adapter is tried
     * before the reflective Kotlin factory.
     */
    private val moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(
            KotlinJsonAdapterFactory()
        )
        .apply {
            // addEnumAdapter is an extension on the builder, and each call pairs an enum type with
            // its UNKNOWN or OTHER constant.
            addEnumAdapter(PermissionScopeType::class.java, PermissionScopeType.UNKNOWN)
            addEnumAdapter(ShipmentFeedEntryType::class.java, ShipmentFeedEntryType.UNKNOWN)
            addEnumAdapter(MerchantMessageType::class.java, MerchantMessageType.OTHER)
        }
        .build()

    private val merchantAdapter: JsonAdapter<Merchant> = moshi.adapter(Merchant::class.java)
    @JvmField
    val courierAdapter: JsonAdapter<Courier> = moshi.adapter(Courier::class.java)
    @JvmField
    val shipmentFeedEntryAdapter: JsonAdapter<List<ShipmentFeedEntry>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            ShipmentFeedEntry::class.java
        )
    )
    private val itemAdapter: JsonAdapter<Item> = moshi.adapter(Item::class.java)
    @JvmField
    val itemListAdapter: JsonAdapter<List<Item>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java))
    private val emailAdapter: JsonAdapter<Email> = moshi.adapter(Email::class.java)
    private val emailListAdapter: JsonAdapter<List<Email>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Email::class.java))
    private val contactAdapter: JsonAdapter<Contact> = moshi.adapter(Contact::class.java)
    @JvmField
    val contactListAdapter: JsonAdapter<List<Contact>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Contact::class.java))
    @JvmField
    val shippingDetailsAdapter: JsonAdapter<ShippingDetails> =
        moshi.adapter(ShippingDetails::class.java)
    @JvmField
    val sharedByAdapter: JsonAdapter<SharedBy> = moshi.adapter(SharedBy::class.java)
    @JvmField
    val orderPermissionsAdapter: JsonAdapter<List<OrderPermissions>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OrderPermissions::class.java
        )
    )
    @JvmField
    val projectInfoAdapter: JsonAdapter<ProjectInfo> = moshi.adapter(ProjectInfo::class.java)
    @JvmField
    val dateDeliveryRangeAdapter: JsonAdapter<DeliveryDateRange> =
        moshi.adapter(DeliveryDateRange::class.java)

    @JvmField
    val piercerShipmentInfoAdapter: JsonAdapter<PiercerShipmentInfo> = moshi.adapter(PiercerShipmentInfo::class.java)

    // from
    @JvmStatic
    @TypeConverter
    fun fromShipmentFeedEntry(value: List<ShipmentFeedEntry>): String {
        return shipmentFeedEntryAdapter.toJson(value)
    }

    // to
    @JvmStatic
    @TypeConverter
    fun toItemList(value: String): List<Item> {
        // The !! throws NullPointerException when the stored text is the JSON literal null, and
        // malformed JSON throws from fromJson.
        return itemListAdapter.fromJson(value)!!
    }

    @JvmStatic
    @TypeConverter
    fun toOrderPermissions(value: String): List<OrderPermissions>? {
        // Returns null when the stored text is the JSON literal null.
        return orderPermissionsAdapter.fromJson(value)
    }

    @JvmStatic
    @TypeConverter
    fun toSharedBy(value: String?): SharedBy? {
        // A null column skips parsing and yields null, and toShippingDetails below follows the
        // same rule.
        return value?.let { sharedByAdapter.fromJson(it) }
    }

    @JvmStatic
    @TypeConverter
    @Throws(IOException::class)
    fun toShipmentFeedEntry(value: String): List<ShipmentFeedEntry>? {
        // The @Throws declaration exposes to Java callers the IOException that fromJson raises on
        // malformed input.
        return shipmentFeedEntryAdapter.fromJson(value)
    }

    @JvmStatic
    @TypeConverter
    fun toShippingDetails(value: String?): ShippingDetails? {
        return value?.let { shippingDetailsAdapter.fromJson(it) }
    }
}
