/*
 * Converts ProtectedInstanceItemV3 to and from a JSON object using Moshi. Reading walks the
 * object's keys and matches each one against a fixed name table by index. Each value goes to a
 * per-type adapter fetched from the Moshi instance at construction, and the results are held in
 * local variables until the object closes. The data class is then built, and the read throws if a
 * required key was absent or null. Writing emits all sixteen keys in a fixed order. All fields are
 * read-only, so no state is carried between calls.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.PreAssessmentResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Gets every delegate adapter once from the given Moshi instance, so any missing type adapter
 * fails here rather than on the first read.
 */
class ProtectedInstanceItemV3JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProtectedInstanceItemV3>() {
    /**
     * The position of each name here is the case number that selectName returns in fromJson; for
     * example, "claimFileWindowStart" is index 6. Reordering or inserting a name therefore changes
     * which variable each key lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "orderItemId", "shipmentId", "name", "imageUrl", "sourceProductId",
            "claimFileWindowStart", "claimFileWindowEnd", "shouldDisplay",
            "wismoSummaryText", "wismoHeader", "wismoDescription",
            "wismoHeaderAlt", "preassessmentResult", "price",
            "eligibleForPerishable")

    /**
     * Shared by id, orderItemId and name. Because a JSON null still comes back as null, fromJson
     * null-checks every result from it; the trailing "id" only names the property in lookup error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Reused by all nine optional string properties, not just shipmentId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "shipmentId")

    /**
     * How dates are parsed and written depends on the Date adapter registered with the Moshi
     * instance passed in.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "claimFileWindowStart")

    /**
     * javaObjectType requests the boxed Boolean so that a JSON null can be held; this adapter is
     * shared by shouldDisplay and eligibleForPerishable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "shouldDisplay")

    /**
     * The result is null-checked in fromJson because the data class declares preassessmentResult
     * non-null.
     */
    private val preAssessmentResultAdapter: JsonAdapter<PreAssessmentResult> = moshi.adapter<PreAssessmentResult>(PreAssessmentResult::class.java,
            emptySet(), "preassessmentResult")

    /**
     * Uses the boxed Double so that a null price can be read and written.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "price")

    /**
     * Expects the reader to be positioned at the start of an object. Unknown keys are skipped, and
     * a repeated key keeps its last value. Optional keys that are absent stay null.
     */
    override fun fromJson(reader: JsonReader): ProtectedInstanceItemV3 {
        // Every local starts as null so that a required key which never appears can be detected
        // after the loop.
        var id: String? = null
        var orderItemId: String? = null
        var shipmentId: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var sourceProductId: String? = null
        var claimFileWindowStart: Date? = null
        var claimFileWindowEnd: Date? = null
        var shouldDisplay: Boolean? = null
        var wismoSummaryText: String? = null
        var wismoHeader: String? = null
        var wismoDescription: String? = null
        var wismoHeaderAlt: String? = null
        var preassessmentResult: PreAssessmentResult? = null
        var price: Double? = null
        var eligibleForPerishable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 when the key is not in the table.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails immediately, reporting the
                    // property and the reader's path.
                    id ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    orderItemId = stringAdapter.fromJson(reader)
                    orderItemId ?: throw Util.unexpectedNull("orderItemId", "orderItemId", reader)
                }
                2 -> {
                    // A missing key and an explicit null both end up as null, so the two cases
                    // cannot be told apart afterwards.
                    shipmentId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    name ?: throw Util.unexpectedNull("name", "name", reader)
                }
                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    sourceProductId = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    claimFileWindowStart = nullableDateAdapter.fromJson(reader)
                }
                7 -> {
                    claimFileWindowEnd = nullableDateAdapter.fromJson(reader)
                }
                8 -> {
                    shouldDisplay = nullableBooleanAdapter.fromJson(reader)
                }
                9 -> {
                    wismoSummaryText = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    wismoHeader = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    wismoDescription = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    wismoHeaderAlt = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    preassessmentResult = preAssessmentResultAdapter.fromJson(reader)
                    // Same rule as the other required keys: an explicit null fails immediately.
                    preassessmentResult ?: throw Util.unexpectedNull("preassessmentResult", "preassessmentResult", reader)
                }
                14 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                }
                15 -> {
                    eligibleForPerishable = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Skipping both the name and its whole value, nested content included, leaves
                    // the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object.
        reader.endObject()
        // Required values are checked again here, because a key that never appeared left its local
        // null. The arguments are evaluated in order, so with only id and name present,
        // orderItemId is the one reported.
        return ProtectedInstanceItemV3(
                id = id ?: throw Util.missingProperty("id",
                "id", reader),
                orderItemId = orderItemId ?: throw Util.missingProperty(
                "orderItemId", "orderItemId", reader),
                shipmentId = shipmentId,
                name = name ?: throw Util.missingProperty("name", "name",
                reader),
                imageUrl = imageUrl,
                sourceProductId = sourceProductId,
                claimFileWindowStart = claimFileWindowStart,
                claimFileWindowEnd = claimFileWindowEnd,
                shouldDisplay = shouldDisplay,
                wismoSummaryText = wismoSummaryText,
                wismoHeader = wismoHeader,
                wismoDescription = wismoDescription,
                wismoHeaderAlt = wismoHeaderAlt,
                preassessmentResult = preassessmentResult ?: throw Util.missingProperty("preassessmentResult", "preassessmentResult", reader),
                price = price,
                eligibleForPerishable = eligibleForPerishable
        )
    }

    /**
     * Rejects a null item outright; a nullable value has to go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProtectedInstanceItemV3?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is followed by exactly one value write, or the writer rejects the next name.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("orderItemId")
        stringAdapter.toJson(writer, value_.orderItemId)
        writer.name("shipmentId")
        nullableStringAdapter.toJson(writer, value_.shipmentId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("sourceProductId")
        nullableStringAdapter.toJson(writer, value_.sourceProductId)
        writer.name("claimFileWindowStart")
        nullableDateAdapter.toJson(writer, value_.claimFileWindowStart)
        writer.name("claimFileWindowEnd")
        nullableDateAdapter.toJson(writer, value_.claimFileWindowEnd)
        writer.name("shouldDisplay")
        nullableBooleanAdapter.toJson(writer, value_.shouldDisplay)
        writer.name("wismoSummaryText")
        nullableStringAdapter.toJson(writer, value_.wismoSummaryText)
        writer.name("wismoHeader")
        nullableStringAdapter.toJson(writer, value_.wismoHeader)
        writer.name("wismoDescription")
        nullableStringAdapter.toJson(writer, value_.wismoDescription)
        writer.name("wismoHeaderAlt")
        nullableStringAdapter.toJson(writer, value_.wismoHeaderAlt)
        writer.name("preassessmentResult")
        // No null is possible here, since the property is non-null in the data class.
        preAssessmentResultAdapter.toJson(writer, value_.preassessmentResult)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("eligibleForPerishable")
        nullableBooleanAdapter.toJson(writer, value_.eligibleForPerishable)
        writer.endObject()
    }

    /**
     * Only labels the adapter in debug and error output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProtectedInstanceItemV3)"
    }
}
