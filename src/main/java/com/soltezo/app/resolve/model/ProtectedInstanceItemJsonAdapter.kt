/*
 * Maps ProtectedInstanceItem to and from a flat JSON object whose fourteen keys match the property
 * names. fromJson reads the keys in any order into nullable locals, each through an adapter chosen
 * by the property's type, and builds the item only after endObject. toJson writes every key back
 * in declaration order. Four properties are required: id, orderItemId, name and createdOn. All
 * three date properties use whatever Date adapter the given Moshi supplies, so that Moshi sets the
 * date format on the wire.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * JSON adapter for [ProtectedInstanceItem].
 */
class ProtectedInstanceItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProtectedInstanceItem>() {

    /**
     * Positions 0 to 13 are the branch numbers in fromJson; adding a property means appending a
     * name here, a case there and a write in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "orderItemId",
        "issueId",
        "shipmentId",
        "name",
        "imageUrl",
        "sourceProductId",
        "issueStatus",
        "lastDateToFileClaim",
        "claimEligible",
        "price",
        "createdOn",
        "updatedOn",
        "eligibleForPerishable",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "issueId")
    private val nullableProtectedIssueStatusAdapter: JsonAdapter<ProtectedIssueStatus?> =
        moshi.adapter(ProtectedIssueStatus::class.java, emptySet(), "issueStatus")
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "lastDateToFileClaim")
    /**
     * javaObjectType asks for the boxed java.lang.Boolean adapter, which accepts JSON null. The
     * primitive boolean adapter would reject null, so "claimEligible": null would fail instead of
     * leaving the property null. The Double adapter below is requested the same way.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "claimEligible")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "price")
    /**
     * This uses the same Date type as nullableDateAdapter; only createdOn goes through it, and a
     * null value is refused by the check in fromJson.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "createdOn")

    override fun fromJson(reader: JsonReader): ProtectedInstanceItem {
        var id: String? = null
        var orderItemId: String? = null
        var issueId: String? = null
        var shipmentId: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var sourceProductId: String? = null
        var issueStatus: ProtectedIssueStatus? = null
        var lastDateToFileClaim: Date? = null
        var claimEligible: Boolean? = null
        var price: Double? = null
        var createdOn: Date? = null
        var updatedOn: Date? = null
        var eligibleForPerishable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required key, an explicit null throws unexpectedNull immediately; for
                // example, "id": null fails here before the remaining keys are read.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> orderItemId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderItemId", "orderItemId", reader)
                2 -> issueId = nullableStringAdapter.fromJson(reader)
                3 -> shipmentId = nullableStringAdapter.fromJson(reader)
                4 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> imageUrl = nullableStringAdapter.fromJson(reader)
                6 -> sourceProductId = nullableStringAdapter.fromJson(reader)
                // issueStatus values are decoded by the adapter Moshi resolves for
                // ProtectedIssueStatus, which decides how an unrecognised value is handled; JSON
                // null leaves the property null.
                7 -> issueStatus = nullableProtectedIssueStatusAdapter.fromJson(reader)
                8 -> lastDateToFileClaim = nullableDateAdapter.fromJson(reader)
                9 -> claimEligible = nullableBooleanAdapter.fromJson(reader)
                10 -> price = nullableDoubleAdapter.fromJson(reader)
                11 -> createdOn = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdOn", "createdOn", reader)
                12 -> updatedOn = nullableDateAdapter.fromJson(reader)
                13 -> eligibleForPerishable = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume unmatched names, so both the name and its full
                    // value are skipped, and extra keys do not break the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Worked case: an object holding only id, orderItemId, name and createdOn yields an item
        // whose other ten properties are null. If name is dropped instead, missingProperty is
        // thrown here, after the whole object has been consumed.
        return ProtectedInstanceItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            orderItemId = orderItemId ?: throw Util.missingProperty("orderItemId", "orderItemId", reader),
            issueId = issueId,
            shipmentId = shipmentId,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            imageUrl = imageUrl,
            sourceProductId = sourceProductId,
            issueStatus = issueStatus,
            lastDateToFileClaim = lastDateToFileClaim,
            claimEligible = claimEligible,
            price = price,
            createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
            updatedOn = updatedOn,
            eligibleForPerishable = eligibleForPerishable,
        )
    }

    /**
     * Null properties are passed to the nullable adapters rather than skipped, so every key is
     * written each time; whether a null pair appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProtectedInstanceItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("orderItemId"); stringAdapter.toJson(writer, value_.orderItemId)
        writer.name("issueId"); nullableStringAdapter.toJson(writer, value_.issueId)
        writer.name("shipmentId"); nullableStringAdapter.toJson(writer, value_.shipmentId)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("imageUrl"); nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("sourceProductId"); nullableStringAdapter.toJson(writer, value_.sourceProductId)
        writer.name("issueStatus"); nullableProtectedIssueStatusAdapter.toJson(writer, value_.issueStatus)
        writer.name("lastDateToFileClaim"); nullableDateAdapter.toJson(writer, value_.lastDateToFileClaim)
        writer.name("claimEligible"); nullableBooleanAdapter.toJson(writer, value_.claimEligible)
        writer.name("price"); nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("createdOn"); dateAdapter.toJson(writer, value_.createdOn)
        writer.name("updatedOn"); nullableDateAdapter.toJson(writer, value_.updatedOn)
        writer.name("eligibleForPerishable"); nullableBooleanAdapter.toJson(writer, value_.eligibleForPerishable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProtectedInstanceItem)"
}
