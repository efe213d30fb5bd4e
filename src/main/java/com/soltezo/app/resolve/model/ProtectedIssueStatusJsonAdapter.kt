/*
 * Converts between a JSON object and ProtectedIssueStatus using string, nullable string and Int
 * adapters built from the Moshi instance. fromJson collects the five keys into locals and records
 * in an Int mask whether progressIndicator was read. If it was read, the public constructor is
 * called directly. If not, a reflective constructor that takes the mask and a marker argument is
 * looked up once, cached, and used, so the class's own defaulting applies. toJson writes all five
 * keys unconditionally.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ProtectedIssueStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProtectedIssueStatus>() {
    /**
     * selectName maps these keys to indices 0 to 4, so this order must stay in step with the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("issueStatusText",
            "issueStatusReasonText", "issueStatusSummaryText", "reasonHeader", "progressIndicator")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "issueStatusText")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "issueStatusSummaryText")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "progressIndicator")

    @Volatile
    private var constructorRef: Constructor<ProtectedIssueStatus>? = null

    override fun fromJson(reader: JsonReader): ProtectedIssueStatus {
        var issueStatusText: String? = null
        var issueStatusReasonText: String? = null
        var issueStatusSummaryText: String? = null
        var reasonHeader: String? = null
        // Zero is only a placeholder. If the key is never read, the mask stays -1 and the call
        // goes through the defaulting constructor instead.
        var progressIndicator: Int = 0
        // Set bits mark defaulted parameters that were not read.
        var constructorMask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    issueStatusText = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "issueStatusText", "issueStatusText", reader)
                1 ->
                    issueStatusReasonText = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "issueStatusReasonText", "issueStatusReasonText", reader)
                2 ->
                    issueStatusSummaryText = nullableStringAdapter.fromJson(reader)
                3 ->
                    reasonHeader = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "reasonHeader", "reasonHeader", reader)
                // Reading progressIndicator clears bit 4, turning -1 into -17 (all bits set except
                // bit 4). A null value throws before the mask changes.
                4 ->
                    progressIndicator = (intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "progressIndicator", "progressIndicator", reader)).also {
                        constructorMask = constructorMask and 0b00000000_00000000_00000000_00010000.inv()
                    }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The test compares against the exact value ~0b10000, so it holds only when
        // progressIndicator was read. Otherwise the mask is still -1 and control takes the
        // reflective branch.
        when {
            // When the defaulted value was read, can just invoke the constructor.
            constructorMask == 0b00000000_00000000_00000000_00010000.inv() -> {
                // Arguments follow the constructor order, not the key order: progressIndicator is
                // passed second although it is the last key. Required strings that never appeared
                // throw missingProperty in either branch.
                return ProtectedIssueStatus(
                        issueStatusText ?: throw missingProperty("issueStatusText",
                                "issueStatusText", reader),
                        progressIndicator,
                        issueStatusReasonText ?: throw missingProperty("issueStatusReasonText",
                                "issueStatusReasonText", reader),
                        issueStatusSummaryText,
                        reasonHeader ?: throw missingProperty("reasonHeader", "reasonHeader",
                                reader)
                )
            }
            // If some parameters are still not set
            else -> {
                // The parameter types are the five properties in constructor order, then the Int mask, then the marker
                // type that distinguishes this constructor from the public one.
                val localConstructor: Constructor<ProtectedIssueStatus> = constructorRef ?:
                ProtectedIssueStatus::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

                // The mask is passed unchanged, and null fills the marker parameter, which only
                // selects this constructor signature. Example: a document without
                // progressIndicator passes 0 and mask -1.
                return localConstructor.newInstance(
                        issueStatusText ?: throw missingProperty("issueStatusText",
                                "issueStatusText", reader),
                        progressIndicator,
                        issueStatusReasonText ?: throw missingProperty("issueStatusReasonText",
                                "issueStatusReasonText", reader),
                        issueStatusSummaryText,
                        reasonHeader ?: throw missingProperty("reasonHeader", "reasonHeader",
                                reader),
                        constructorMask,
                        null
                )
            }
        }
    }

    /**
     * A null root value throws instead of being written as JSON null. Otherwise every key is
     * written, including progressIndicator even when its value came from the default.
     */
    override fun toJson(writer: JsonWriter, value: ProtectedIssueStatus?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
                "write nullable values.")

        writer.beginObject()
        writer.name("issueStatusText")
        stringAdapter.toJson(writer, value.issueStatusText)
        writer.name("issueStatusReasonText")
        stringAdapter.toJson(writer, value.issueStatusReasonText)
        writer.name("issueStatusSummaryText")
        nullableStringAdapter.toJson(writer, value.issueStatusSummaryText)
        writer.name("reasonHeader")
        stringAdapter.toJson(writer, value.reasonHeader)
        writer.name("progressIndicator")
        intAdapter.toJson(writer, value.progressIndicator)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProtectedIssueStatus)"
}
