/*
 * Converts between a JSON object and an IssueUpdate using delegate adapters that are built once
 * from the Moshi instance. fromJson gathers each key into a local variable. Only after the whole
 * object has been read does it check the required values and call the constructor, so no object is
 * made from a bad document. toJson writes the same seven keys in a fixed order. Building the
 * adapter needs a Date adapter registered on the Moshi instance, because Moshi has none built in.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

@Suppress("NAME_SHADOWING")
class IssueUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IssueUpdate>() {
    /**
     * selectName returns a key's position in this list. The order must therefore match the
     * numbered branches in fromJson, or values land in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("issueId",
            "orderItemId", "orderId", "instanceItemId", "status", "productImageUrl", "lastUpdated")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "issueId")

    private val protectedIssueStatusAdapter: JsonAdapter<ProtectedIssueStatus> =
            moshi.adapter(ProtectedIssueStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "productImageUrl")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "lastUpdated")

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value. An explicit
     * JSON null for any key except productImageUrl throws at once through unexpectedNull. A
     * required key that is absent throws only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): IssueUpdate {
        var issueId: String? = null
        var orderItemId: String? = null
        var orderId: String? = null
        var instanceItemId: String? = null
        var status: ProtectedIssueStatus? = null
        var productImageUrl: String? = null
        var lastUpdatedAt: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    issueId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("issueId",
                            "issueId", reader)
                1 ->
                    orderItemId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "orderItemId", "orderItemId", reader)
                2 ->
                    orderId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("orderId",
                            "orderId", reader)
                3 ->
                    instanceItemId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "instanceItemId", "instanceItemId", reader)
                4 ->
                    status = protectedIssueStatusAdapter.fromJson(reader) ?: throw
                    unexpectedNull("status", "status", reader)
                // productImageUrl is the only optional key here: an explicit null and a missing
                // key both leave it null.
                5 ->
                    productImageUrl = nullableStringAdapter.fromJson(reader)
                6 ->
                    lastUpdatedAt = dateAdapter.fromJson(reader) ?: throw
                    unexpectedNull("lastUpdated", "lastUpdated", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are positional and follow the IssueUpdate constructor order. For example, a
        // document that has every key except lastUpdated gets through the loop and then fails here
        // with missingProperty.
        return IssueUpdate(
                issueId ?: throw missingProperty("issueId", "issueId", reader),
                orderItemId ?: throw missingProperty("orderItemId", "orderItemId", reader),
                orderId ?: throw missingProperty("orderId", "orderId", reader),
                instanceItemId ?: throw missingProperty("instanceItemId", "instanceItemId", reader),
                status ?: throw missingProperty("status", "status", reader),
                productImageUrl,
                lastUpdatedAt ?: throw missingProperty("lastUpdated", "lastUpdated", reader)
        )
    }

    /**
     * Writes the keys in options order. A null productImageUrl is passed to the writer as null, so
     * whether its key appears depends on the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value: IssueUpdate?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
                "write nullable values.")

        writer.beginObject()
        writer.name("issueId")
        stringAdapter.toJson(writer, value.issueId)
        writer.name("orderItemId")
        stringAdapter.toJson(writer, value.orderItemId)
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("instanceItemId")
        stringAdapter.toJson(writer, value.instanceItemId)
        writer.name("status")
        protectedIssueStatusAdapter.toJson(writer, value.status)
        writer.name("productImageUrl")
        nullableStringAdapter.toJson(writer, value.productImageUrl)
        writer.name("lastUpdated")
        dateAdapter.toJson(writer, value.lastUpdated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IssueUpdate)"
}
