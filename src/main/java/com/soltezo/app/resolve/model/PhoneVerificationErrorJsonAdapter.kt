/*
 * Reads and writes PhoneVerificationError as a JSON object with the keys waitTime and
 * invalidReason. fromJson scans the object once, sending waitTime to the primitive int adapter and
 * invalidReason to the enum adapter. It then requires both values, so a half-filled error object
 * is rejected. toJson writes waitTime first, then invalidReason.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.PhoneVerificationErrorType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneVerificationErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoneVerificationError>() {

    /**
     * Index 0 maps to waitTime and index 1 to invalidReason in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "waitTime",
        "invalidReason"
    )

    /**
     * Int::class.javaPrimitiveType asks Moshi for the primitive int adapter, and the !! holds
     * because Int always has a primitive type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "waitTime"
    )

    private val phoneVerificationErrorTypeAdapter: JsonAdapter<PhoneVerificationErrorType> =
        moshi.adapter(
            PhoneVerificationErrorType::class.java,
            emptySet(),
            "invalidReason"
        )

    override fun toString(): String = "GeneratedJsonAdapter(PhoneVerificationError)"

    override fun fromJson(reader: JsonReader): PhoneVerificationError {
        // Boxed nullable locals let the code tell an absent key from a real zero, so
        // {"invalidReason":…} alone leaves waitTime null and fails at the end.
        var waitTime: Int? = null
        var invalidReason: PhoneVerificationErrorType? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> waitTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "waitTime",
                    "waitTime",
                    reader
                )

                1 -> invalidReason = phoneVerificationErrorTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("invalidReason", "invalidReason", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Both fields must be present, and missingProperty names the absent key in the error it
        // throws.
        return PhoneVerificationError(
            waitTime = waitTime ?: throw Util.missingProperty("waitTime", "waitTime", reader),
            invalidReason = invalidReason ?: throw Util.missingProperty(
                "invalidReason",
                "invalidReason",
                reader
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PhoneVerificationError?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.run {
            beginObject()
            name("waitTime")
            intAdapter.toJson(this, value_.waitTime)
            name("invalidReason")
            phoneVerificationErrorTypeAdapter.toJson(this, value_.invalidReason)
            endObject()
        }
    }
}
