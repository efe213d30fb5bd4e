/*
 * Converts PoweredByRouteErrorNetwork to and from JSON with all five string fields required.
 * fromJson gathers values into nullable locals while scanning keys, rejects a JSON null at once,
 * then after the object closes checks each local and fails on the first one still unset. toJson
 * writes the five keys in fixed order. One string adapter is shared by every field.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PoweredByRouteErrorNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<PoweredByRouteErrorNetwork>() {
    /**
     * These strings are both the JSON keys and, by position, the indexes 0 to 4 matched in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "subtitle",
        "description",
        "actionButtonTitle",
        "merchantId"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * The locals are nullable so that a key not yet seen stays distinguishable until endObject;
     * unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): PoweredByRouteErrorNetwork {
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var actionButtonTitle: String? = null
        var merchantId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A present key whose value is JSON null throws Util.unexpectedNull right here, before
            // later keys are read, so {"title":null,...} fails even if every other field is valid.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // title
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // subtitle
                1 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                // description
                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                // actionButtonTitle
                3 -> actionButtonTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actionButtonTitle", "actionButtonTitle", reader)
                // merchantId
                4 -> merchantId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("merchantId", "merchantId", reader)
            }
        }
        reader.endObject()

        // Absence is checked only after the whole object is consumed, in declaration order:
        // {"title":"A","merchantId":"m"} fails with missingProperty for subtitle, the first unset
        // field, and reports no others.
        return PoweredByRouteErrorNetwork(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader
            ),
            actionButtonTitle = actionButtonTitle
                ?: throw Util.missingProperty("actionButtonTitle", "actionButtonTitle", reader),
            merchantId = merchantId
                ?: throw Util.missingProperty("merchantId", "merchantId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PoweredByRouteErrorNetwork?) {
        // A null value is rejected outright; callers that may hold null need the nullSafe wrapper
        // the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("actionButtonTitle")
        stringAdapter.toJson(writer, value.actionButtonTitle)
        writer.name("merchantId")
        stringAdapter.toJson(writer, value.merchantId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PoweredByRouteErrorNetwork)"
}
