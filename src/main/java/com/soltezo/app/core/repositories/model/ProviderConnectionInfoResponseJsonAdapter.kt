/*
 * Converts between ProviderConnectionInfoResponse and JSON objects carrying a required providers
 * array. Each array element is handled by whatever ProviderInfo adapter Moshi supplies for the
 * list type built in the constructor.
 */
package com.soltezo.app.core.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProviderConnectionInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProviderConnectionInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("providers")

    /**
     * MutableList::class.java is java.util.List at runtime, so this asks Moshi for an adapter of
     * List<ProviderInfo>.
     */
    private val listOfProviderInfoAdapter: JsonAdapter<List<ProviderInfo>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, ProviderInfo::class.java), emptySet(),
        "providers")

    override fun fromJson(reader: JsonReader): ProviderConnectionInfoResponse {
        var providers: List<ProviderInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A providers key holding a JSON null throws, while an empty array is accepted and
                // yields an empty list.
                0 -> providers = listOfProviderInfoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("providers", "providers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProviderConnectionInfoResponse(
            providers = providers ?: throw Util.missingProperty("providers", "providers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProviderConnectionInfoResponse?) {
        // Null values are rejected here, so callers that need to write null must go through the
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("providers")
        listOfProviderInfoAdapter.toJson(writer, value.providers)
        writer.endObject()
    }

    /**
     * The capacity is 52, which is 21 prefix characters plus 30 for the type name plus 1
     * parenthesis.
     */
    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").append("ProviderConnectionInfoResponse").append(')') }
}
