/*
 * Converts CreateClaimRequest to and from JSON objects using Moshi. The constructor fetches the
 * delegate adapters from the given Moshi instance once, and both directions reuse them. fromJson
 * matches each key against a fixed name table, keeps values in locals, and builds the request only
 * after the whole object is read, failing if a required field is absent. toJson always writes all
 * eight keys in one fixed order.
 */
package com.soltezo.app.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateClaimRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateClaimRequest>() {
    /**
     * The position of each name is the branch number in fromJson, so reordering this list without
     * renumbering those branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("issueType",
            "items", "description", "policeDepartment", "policeReportNumber", "source",
            "isMerchantReimbursementRequest", "platform")

    /**
     * This adapter is shared by issueType, source and platform, not just the field named here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "issueType")

    private val listOfCreateClaimItemAdapter: JsonAdapter<List<CreateClaimItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CreateClaimItem::class.java),
            emptySet(), "items")

    /**
     * It is used for the three optional text fields, and its null results are stored as they are
     * instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isMerchantReimbursementRequest")

    override fun fromJson(reader: JsonReader): CreateClaimRequest {
        var issueType: String? = null
        var items: List<CreateClaimItem>? = null
        var description: String? = null
        var policeDepartment: String? = null
        var policeReportNumber: String? = null
        var source: String? = null
        // These starting values match the constructor defaults. For example,
        // {"issueType":"x","items":[],"source":"app"} yields isMerchantReimbursementRequest false
        // and platform "android".
        var isMerchantReimbursementRequest = false
        var platform: String? = "android"
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull, while a
                // key that is absent is reported after the loop.
                0 -> issueType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueType", "issueType", reader)
                1 -> items = listOfCreateClaimItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> policeDepartment = nullableStringAdapter.fromJson(reader)
                4 -> policeReportNumber = nullableStringAdapter.fromJson(reader)
                5 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                6 -> isMerchantReimbursementRequest = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMerchantReimbursementRequest", "isMerchantReimbursementRequest", reader)
                // An explicit null for platform fails even though the field has a default, because
                // only an absent key keeps "android".
                7 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so {"extra":1} is
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For issueType, items or source, an absent key throws missingProperty here.
        return CreateClaimRequest(
            issueType = issueType ?: throw Util.missingProperty("issueType", "issueType", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            description = description,
            policeDepartment = policeDepartment,
            policeReportNumber = policeReportNumber,
            source = source ?: throw Util.missingProperty("source", "source", reader),
            isMerchantReimbursementRequest = isMerchantReimbursementRequest,
            platform = platform ?: "android"
        )
    }

    /**
     * Callers that need to write null must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: CreateClaimRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issueType")
        stringAdapter.toJson(writer, value.issueType)
        writer.name("items")
        listOfCreateClaimItemAdapter.toJson(writer, value.items)
        // How a null optional field appears in the output depends on the writer's serializeNulls
        // setting.
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("policeDepartment")
        nullableStringAdapter.toJson(writer, value.policeDepartment)
        writer.name("policeReportNumber")
        nullableStringAdapter.toJson(writer, value.policeReportNumber)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("isMerchantReimbursementRequest")
        booleanAdapter.toJson(writer, value.isMerchantReimbursementRequest)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateClaimRequest)"
}
