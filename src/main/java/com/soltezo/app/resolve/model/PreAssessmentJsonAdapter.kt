/*
 * Reads and writes PreAssessment JSON, where the wire keys preassessmentId and instanceItems map
 * to the properties id and items, and orderId keeps its own name. The instanceItems array goes to
 * a list adapter built from the same Moshi, so each element is parsed by whatever adapter that
 * Moshi resolves for PreAssessmentItem, and that adapter's errors surface through this read. id
 * and items must be present and non-null; orderId may be null or absent.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [PreAssessment].
 */
class PreAssessmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreAssessment>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "preassessmentId",
        "orderId",
        "instanceItems",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderId")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds an adapter for
     * List<PreAssessmentItem> rather than for a raw List.
     */
    private val listOfPreAssessmentItemAdapter: JsonAdapter<List<PreAssessmentItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PreAssessmentItem::class.java),
            emptySet(),
            "items",
        )

    override fun fromJson(reader: JsonReader): PreAssessment {
        var id: String? = null
        var orderId: String? = null
        var items: List<PreAssessmentItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error helpers receive both the property name and the JSON key; for example,
                // a null preassessmentId is reported as id as well as preassessmentId.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "preassessmentId", reader)
                1 -> orderId = nullableStringAdapter.fromJson(reader)
                2 -> items = listOfPreAssessmentItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "instanceItems", reader)
                -1 -> {
                    // Unknown field — skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty instanceItems array passes and gives an empty items list; only a missing or
        // null array throws.
        return PreAssessment(
            id = id ?: throw Util.missingProperty("id", "preassessmentId", reader),
            orderId = orderId,
            items = items ?: throw Util.missingProperty("items", "instanceItems", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreAssessment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preassessmentId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("instanceItems")
        listOfPreAssessmentItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PreAssessment)"
}
