/*
 * Converts a PreAssessmentItem to and from a JSON object with the keys instanceItemId, shipmentId
 * and wismoText. fromJson stores each key in a local as it appears, in any order, and builds the
 * item only after the object is closed. toJson writes all three keys in a fixed order.
 * instanceItemId and wismoText must be present and non-null, while shipmentId may be null or
 * absent.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [PreAssessmentItem].
 */
class PreAssessmentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreAssessmentItem>() {

    /**
     * The position of each name here is the branch number that selectName picks in fromJson, so
     * reordering these strings means renumbering the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "instanceItemId",
        "shipmentId",
        "wismoText",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "instanceItemId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shipmentId")

    override fun fromJson(reader: JsonReader): PreAssessmentItem {
        var instanceItemId: String? = null
        var shipmentId: String? = null
        var wismoText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> instanceItemId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("instanceItemId", "instanceItemId", reader)
                // JSON null is accepted here, so an explicit null and a missing shipmentId both
                // end as null.
                1 -> shipmentId = nullableStringAdapter.fromJson(reader)
                2 -> wismoText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wismoText", "wismoText", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value are skipped, nested content included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent required keys are only detected here, after the whole object has been read; a key
        // that appears twice keeps its last value.
        return PreAssessmentItem(
            instanceItemId = instanceItemId ?: throw Util.missingProperty("instanceItemId", "instanceItemId", reader),
            shipmentId = shipmentId,
            wismoText = wismoText ?: throw Util.missingProperty("wismoText", "wismoText", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreAssessmentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instanceItemId"); stringAdapter.toJson(writer, value_.instanceItemId)
        writer.name("shipmentId"); nullableStringAdapter.toJson(writer, value_.shipmentId)
        writer.name("wismoText"); stringAdapter.toJson(writer, value_.wismoText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PreAssessmentItem)"
}
