/*
 * Maps JSON objects with three required keys, provider, startURL and steps, to ProviderInfo and
 * back. One string adapter serves both string fields, and a list adapter handles steps. fromJson
 * collects each field into a nullable local while scanning keys in any order, then builds the
 * object only once all three are present.
 */
package com.soltezo.app.core.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProviderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProviderInfo>() {
    /**
     * selectName returns indices in this order: 0 for provider, 1 for startURL and 2 for steps.
     * Reordering these names requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider", "startURL", "steps")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "provider")

    private val listOfConnectionStepAdapter: JsonAdapter<List<ConnectionStep>> = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, ConnectionStep::class.java),
            emptySet(), "steps")

    override fun fromJson(reader: JsonReader): ProviderInfo {
        var provider: String? = null
        var startURL: String? = null
        var steps: List<ConnectionStep>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Key order does not matter: for {"startURL":"a","provider":"b","steps":[]},
                // branches 1, 0 and 2 fill the locals in turn.
                0 -> provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider",
                        "provider", reader)

                1 -> startURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startURL",
                        "startURL", reader)

                2 -> steps = listOfConnectionStepAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("steps", "steps", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object lacking both provider and steps
        // reports provider first.
        return ProviderInfo(provider = provider ?: throw Util.missingProperty("provider", "provider",
                reader), startURL = startURL ?: throw Util.missingProperty("startURL", "startURL",
                reader), steps = steps ?: throw Util.missingProperty("steps", "steps", reader))
    }

    override fun toJson(writer: JsonWriter, value: ProviderInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always writes the three keys in the fixed order provider, startURL, steps,
        // whatever order they were read in.
        writer.beginObject()
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("startURL")
        stringAdapter.toJson(writer, value.startURL)
        writer.name("steps")
        listOfConnectionStepAdapter.toJson(writer, value.steps)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("ProviderInfo").append(')') }
}
