/*
 * Converts RequestPhoneVerificationRequest to and from a JSON object whose keys phoneNumber and
 * verificationType are both required and non-null. Reading matches each key against a fixed
 * options table and passes its value to a String or PhoneVerificationType adapter, both fetched
 * from Moshi once at construction. The request is built only after the object closes. Writing
 * emits both keys in a fixed order.
 */
package com.soltezo.app.model.request

import com.soltezo.app.resolve.model.enums.PhoneVerificationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestPhoneVerificationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RequestPhoneVerificationRequest>() {

    /**
     * The position of each name here is the index selectName returns, so this list must stay in
     * step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "phoneNumber",
            "verificationType"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "phoneNumber"
    )

    private val phoneVerificationTypeAdapter: JsonAdapter<PhoneVerificationType> =
        moshi.adapter(
                PhoneVerificationType::class.java,
                emptySet(),
                "verificationType"
        )

    override fun fromJson(reader: JsonReader): RequestPhoneVerificationRequest {
        reader.beginObject()
        var phoneNumber: String? = null
        var verificationType: PhoneVerificationType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull instead of leaving the
                // field unset.
                0 -> phoneNumber = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("phoneNumber","phoneNumber",reader)
                1 -> verificationType =
                        phoneVerificationTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("verificationType", "verificationType", reader)
                -1 -> {
                    // Unknown keys make selectName return -1 and are skipped together with their
                    // values, so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object fails here with missingProperty; if a key appears twice,
        // the last value read wins.
        return RequestPhoneVerificationRequest(
                phoneNumber = phoneNumber
                    ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                verificationType= verificationType
                    ?: throw Util.missingProperty("verificationType", "verificationType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestPhoneVerificationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("verificationType")
        phoneVerificationTypeAdapter.toJson(writer, value.verificationType)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(53) { append("GeneratedJsonAdapter(RequestPhoneVerificationRequest)") }
}
