/*
 * Converts PersonalizedOnboardingInfo to and from a JSON object with Moshi. fromJson matches each
 * name against a fixed option list and hands the value to an adapter fetched once from Moshi at
 * construction. It keeps the values in locals and builds the instance only after the object
 * closes. toJson writes all six names in a fixed order through the same adapters.
 */
package com.soltezo.app.database.model

import com.soltezo.app.api.model.EmailProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PersonalizedOnboardingInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalizedOnboardingInfo>() {
    /**
     * selectName returns the position in this list, so the order here must match the branches in
     * fromJson, where emailKey is 0 and timeSaved is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "emailKey", "orderId", "merchantName", "email", "emailProvider", "timeSaved")

    /**
     * One non-null String adapter serves both emailKey and email, and the nullable one below
     * serves orderId and merchantName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "emailKey")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    private val emailProviderAdapter: JsonAdapter<EmailProvider> =
        moshi.adapter(EmailProvider::class.java, emptySet(), "emailProvider")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "timeSaved")

    /**
     * 48 is the exact length of the result: a 21-character prefix, the 26-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("PersonalizedOnboardingInfo").append(')')
        }

    override fun fromJson(reader: JsonReader): PersonalizedOnboardingInfo {
        var emailKey: String? = null
        var orderId: String? = null
        var merchantName: String? = null
        var email: String? = null
        var emailProvider: EmailProvider? = null
        var timeSaved: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped first so that skipValue then consumes the whole value,
                    // even a nested one, and unknown keys are ignored.
                    reader.skipValue()
                }
                // A key that is present with JSON null fails at once. A repeated key overwrites
                // its earlier value.
                0 -> emailKey = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emailKey", "emailKey", reader)
                // orderId and merchantName accept both null and absence, and stay null either way.
                1 -> orderId = nullableStringAdapter.fromJson(reader)
                2 -> merchantName = nullableStringAdapter.fromJson(reader)
                3 -> email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                4 -> emailProvider = emailProviderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emailProvider", "emailProvider", reader)
                5 -> timeSaved = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeSaved", "timeSaved", reader)
            }
        }
        reader.endObject()
        // Missing required keys are only caught here, in argument order, so {"email":"a"} fails on
        // emailKey with missingProperty.
        return PersonalizedOnboardingInfo(
            emailKey = emailKey ?: throw Util.missingProperty("emailKey", "emailKey", reader),
            orderId = orderId,
            merchantName = merchantName,
            email = email ?: throw Util.missingProperty("email", "email", reader),
            emailProvider = emailProvider ?: throw Util.missingProperty("emailProvider",
                    "emailProvider", reader),
            timeSaved = timeSaved ?: throw Util.missingProperty("timeSaved", "timeSaved", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonalizedOnboardingInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emailKey")
        stringAdapter.toJson(writer, value.emailKey)
        writer.name("orderId")
        // A null orderId reaches the writer as a JSON null, and the writer's serializeNulls
        // setting decides whether its name appears.
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.name("merchantName")
        nullableStringAdapter.toJson(writer, value.merchantName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("emailProvider")
        emailProviderAdapter.toJson(writer, value.emailProvider)
        writer.name("timeSaved")
        longAdapter.toJson(writer, value.timeSaved)
        writer.endObject()
    }
}
