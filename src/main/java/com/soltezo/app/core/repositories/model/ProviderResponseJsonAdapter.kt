/*
 * Translates between ProviderResponse and JSON objects keyed email_address_domain and
 * provider_name, whose Kotlin properties are emailAddressDomain and provider. The options list
 * holds the JSON names, while the error helpers receive both the property name and the JSON name
 * so failures can mention each.
 */
package com.soltezo.app.core.repositories.model

import com.soltezo.app.api.model.EmailProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProviderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProviderResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email_address_domain",
            "provider_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "emailAddressDomain")

    /**
     * Decoding the provider_name value is left entirely to the adapter Moshi returns for
     * EmailProvider, which decides what values it accepts.
     */
    private val emailProviderAdapter: JsonAdapter<EmailProvider> =
        moshi.adapter(EmailProvider::class.java,
            emptySet(), "provider")

    override fun fromJson(reader: JsonReader): ProviderResponse {
        var emailAddressDomain: String? = null
        var provider: EmailProvider? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws, reporting the Kotlin name emailAddressDomain
                    // alongside the JSON key email_address_domain.
                    emailAddressDomain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "emailAddressDomain", "email_address_domain", reader)
                }
                1 -> provider = emailProviderAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("provider", "provider_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so {"email_address_domain":"x"} without provider_name fails
        // with a missing-property error for provider.
        return ProviderResponse(emailAddressDomain = emailAddressDomain ?: throw
        Util.missingProperty("emailAddressDomain", "email_address_domain", reader), provider = provider
                ?: throw Util.missingProperty("provider", "provider_name", reader))
    }

    override fun toJson(writer: JsonWriter, value: ProviderResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written under their JSON names rather than the property names, matching what
        // fromJson reads.
        writer.name("email_address_domain")
        stringAdapter.toJson(writer, value.emailAddressDomain)
        writer.name("provider_name")
        emailProviderAdapter.toJson(writer, value.provider)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("ProviderResponse").append(')') }
}
