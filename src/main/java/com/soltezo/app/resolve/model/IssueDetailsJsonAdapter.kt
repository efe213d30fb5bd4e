/*
 * Converts IssueDetails to and from JSON objects with Moshi. fromJson matches each key against a
 * fixed name table and hands each value to a per-type adapter built once from the Moshi instance.
 * It records in a bit mask which of the defaulted properties were seen. When all of them are
 * present it calls the constructor directly; otherwise it passes the mask to Kotlin's synthetic
 * defaults constructor, which is looked up by reflection and cached across calls. toJson writes
 * all sixteen properties in the same fixed order.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.CustomerPreferredResolutionType
import com.soltezo.app.resolve.model.enums.IssueStatus
import com.soltezo.app.resolve.model.enums.IssueType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IssueDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<IssueDetails>() {
    /**
     * The order of names fixes the index selectName returns in fromJson, and index n maps to mask
     * bit 1 shl n (issueItem is index 3 and bit 0x8). Inserting or reordering a name shifts every
     * case and bit after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerPreferredResolution", "description", "id",
        "issueItem", "issueStatus", "issueStatusHeader", "issueStatusReason", "issueTypeSelected", "merchantId",
        "orderId", "refundToEmail", "refundToPhoneNumber", "remedyFulfillments", "routeResult", "shippingDetails",
        "storeName")

    private val nullableCustomerPreferredResolutionTypeAdapter: JsonAdapter<CustomerPreferredResolutionType?> =
        moshi.adapter(CustomerPreferredResolutionType::class.java, emptySet(), "customerPreferredResolution")

    /**
     * Serves all nine optional string properties. The "description" argument only labels this
     * property in Moshi's lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "description")

    /**
     * Used only for id. A JSON null there is rejected in fromJson rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The parameterized List<IssueItem> type makes Moshi read each element with the adapter it has
     * for IssueItem.
     */
    private val nullableListOfIssueItemAdapter: JsonAdapter<List<IssueItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IssueItem::class.java), emptySet(), "issueItem")

    private val nullableIssueStatusAdapter: JsonAdapter<IssueStatus?> = moshi.adapter(IssueStatus::class.java,
        emptySet(), "issueStatus")

    private val nullableIssueTypeAdapter: JsonAdapter<IssueType?> = moshi.adapter(IssueType::class.java, emptySet(),
        "issueTypeSelected")

    private val nullableListOfRemedyFulfillmentAdapter: JsonAdapter<List<RemedyFulfillment>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemedyFulfillment::class.java), emptySet(),
            "remedyFulfillments")

    private val nullableProtectedShippingDetailsAdapter: JsonAdapter<ProtectedShippingDetails?> =
        moshi.adapter(ProtectedShippingDetails::class.java, emptySet(), "shippingDetails")

    @Volatile
    private var constructorRef: Constructor<IssueDetails>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IssueDetails)"

    /**
     * A key that appears twice keeps its last value. Every local starts null, so an absent
     * property and one given as JSON null differ only in the mask.
     */
    override fun fromJson(reader: JsonReader): IssueDetails {
        var customerPreferredResolution: CustomerPreferredResolutionType? = null
        var description: String? = null
        var id: String? = null
        var issueItem: List<IssueItem>? = null
        var issueStatus: IssueStatus? = null
        var issueStatusHeader: String? = null
        var issueStatusReason: String? = null
        var issueTypeSelected: IssueType? = null
        var merchantId: String? = null
        var orderId: String? = null
        var refundToEmail: String? = null
        var refundToPhoneNumber: String? = null
        var remedyFulfillments: List<RemedyFulfillment>? = null
        var routeResult: String? = null
        var shippingDetails: ProtectedShippingDetails? = null
        var storeName: String? = null
        // All 32 bits start set, and reading property n clears bit n. Bit 2 (id) and bits 16 to 31
        // are never cleared, so they stay set whatever the input holds.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customerPreferredResolution = nullableCustomerPreferredResolutionTypeAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // Unlike the other cases, this one neither accepts null nor touches the mask.
                    // A JSON null for id throws here, and an absent id is caught after the loop.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                3 -> {
                    issueItem = nullableListOfIssueItemAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    issueStatus = nullableIssueStatusAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    issueStatusHeader = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    issueStatusReason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    issueTypeSelected = nullableIssueTypeAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    merchantId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    refundToEmail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    refundToPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    remedyFulfillments = nullableListOfRemedyFulfillmentAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    routeResult = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    shippingDetails = nullableProtectedShippingDetailsAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    storeName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                -1 -> {
                    // Index -1 means the name is not in options. Skipping both the name and its
                    // value keeps the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFF0004 is what remains when all fifteen defaulted properties were read: bits 0 to 15
        // are cleared except id's bit 2. For example, JSON holding only id and description leaves
        // 0xFFFFFFFD, so the else branch runs.
        return if (mask == 4294901764L.toInt()) {
            // Every defaulted value was supplied, so no defaults apply and only id still needs an
            // absence check.
            IssueDetails(
                customerPreferredResolution = customerPreferredResolution,
                description = description,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                issueItem = issueItem,
                issueStatus = issueStatus,
                issueStatusHeader = issueStatusHeader,
                issueStatusReason = issueStatusReason,
                issueTypeSelected = issueTypeSelected,
                merchantId = merchantId,
                orderId = orderId,
                refundToEmail = refundToEmail,
                refundToPhoneNumber = refundToPhoneNumber,
                remedyFulfillments = remedyFulfillments,
                routeResult = routeResult,
                shippingDetails = shippingDetails,
                storeName = storeName
            )
        } else {
            // Kotlin's synthetic constructor takes the sixteen properties, then the mask, whose
            // set bits mark parameters to replace with their declared defaults, then a marker
            // argument.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IssueDetails> = this.constructorRef ?:
                IssueDetails::class.java.getDeclaredConstructor(CustomerPreferredResolutionType::class.java,
                    String::class.java, String::class.java, List::class.java, IssueStatus::class.java, String::class.java,
                    String::class.java, IssueType::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, List::class.java, String::class.java, ProtectedShippingDetails::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Storing the constructor after the first lookup lets later partial objects
                    // skip the reflective search.
                    this.constructorRef = it
                }
            // Arguments must follow the getDeclaredConstructor order exactly. A missing id throws
            // while the arguments are evaluated, before the constructor runs, and the final null
            // fills the marker slot.
            localConstructor.newInstance(
                customerPreferredResolution,
                description,
                id ?: throw Util.missingProperty("id", "id", reader),
                issueItem,
                issueStatus,
                issueStatusHeader,
                issueStatusReason,
                issueTypeSelected,
                merchantId,
                orderId,
                refundToEmail,
                refundToPhoneNumber,
                remedyFulfillments,
                routeResult,
                shippingDetails,
                storeName,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null. The nullSafe wrapper named in the message
     * deals with null before reaching this method.
     */
    override fun toJson(writer: JsonWriter, value: IssueDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, even when null. Whether a name with a null value reaches the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("customerPreferredResolution")
        nullableCustomerPreferredResolutionTypeAdapter.toJson(writer, value.customerPreferredResolution)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("issueItem")
        nullableListOfIssueItemAdapter.toJson(writer, value.issueItem)
        writer.name("issueStatus")
        nullableIssueStatusAdapter.toJson(writer, value.issueStatus)
        writer.name("issueStatusHeader")
        nullableStringAdapter.toJson(writer, value.issueStatusHeader)
        writer.name("issueStatusReason")
        nullableStringAdapter.toJson(writer, value.issueStatusReason)
        writer.name("issueTypeSelected")
        nullableIssueTypeAdapter.toJson(writer, value.issueTypeSelected)
        writer.name("merchantId")
        nullableStringAdapter.toJson(writer, value.merchantId)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.name("refundToEmail")
        nullableStringAdapter.toJson(writer, value.refundToEmail)
        writer.name("refundToPhoneNumber")
        nullableStringAdapter.toJson(writer, value.refundToPhoneNumber)
        writer.name("remedyFulfillments")
        nullableListOfRemedyFulfillmentAdapter.toJson(writer, value.remedyFulfillments)
        writer.name("routeResult")
        nullableStringAdapter.toJson(writer, value.routeResult)
        writer.name("shippingDetails")
        nullableProtectedShippingDetailsAdapter.toJson(writer, value.shippingDetails)
        writer.name("storeName")
        nullableStringAdapter.toJson(writer, value.storeName)
        writer.endObject()
    }
}
