/*
 * Converts SubscriptionPaymentScreenObject to and from a JSON object with two required string
 * members. fromJson accepts the members in any order and skips unknown names. It rejects an
 * explicit JSON null as soon as it reads one, but reports a missing member only after the object
 * closes. toJson writes both names in a fixed order.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionPaymentScreenObjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionPaymentScreenObject>() {
    /**
     * selectName returns an index into this list, so the when branches 0 and 1 depend on this
     * order of names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("boldedText", "buttonSubtext")

    /**
     * One String adapter serves both fields, and "boldedText" is passed to Moshi as the field name
     * for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "boldedText",
    )

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionPaymentScreenObject)"

    /**
     * If a key repeats, the later value wins, because each branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): SubscriptionPaymentScreenObject {
        var boldedText: String? = null
        var buttonSubtext: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1 without being consumed, so the branch must skip both
            // the name and its value.
            when (reader.selectName(options)) {
                0 ->
                    boldedText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "boldedText",
                        "boldedText",
                        reader,
                    )

                1 ->
                    buttonSubtext = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "buttonSubtext",
                        "buttonSubtext",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"boldedText":"x"} arrives here with buttonSubtext still null, so
        // missingProperty is thrown for buttonSubtext.
        return SubscriptionPaymentScreenObject(
            boldedText = boldedText ?: throw Util.missingProperty(
                "boldedText",
                "boldedText",
                reader,
            ),
            buttonSubtext = buttonSubtext ?: throw Util.missingProperty(
                "buttonSubtext",
                "buttonSubtext",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionPaymentScreenObject?) {
        // A null value throws instead of writing JSON null; wrapping this adapter with nullSafe()
        // is what allows null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("boldedText")
        stringAdapter.toJson(writer, value_.boldedText)
        writer.name("buttonSubtext")
        stringAdapter.toJson(writer, value_.buttonSubtext)
        writer.endObject()
    }
}
