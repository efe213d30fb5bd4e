/*
 * Reads and writes SubscriptionValuePropItem as a JSON object with the members title, desc, tag
 * and icon. fromJson collects members in any order into nullable locals and skips unknown names.
 * title and desc must be present and non-null, while tag and icon may be null or absent. toJson
 * writes the four names in a fixed order, each through the adapter that matches its field's
 * nullability.
 */
package com.soltezo.app.ui.protect.subscriptionProtect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionValuePropItemJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionValuePropItem>() {
    /**
     * The position of each name is what selectName returns, and branches 0 to 3 rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "desc", "tag", "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )
    /**
     * Same String type as stringAdapter, but typed nullable so it can carry null values for tag.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tag",
    )
    /**
     * Icon conversion is left to the adapter Moshi supplies for the enum, and nothing here reads
     * flagKey.
     */
    private val nullableSubscriptionValuePropIconAdapter: JsonAdapter<SubscriptionValuePropIcon?> =
        moshi.adapter(
            SubscriptionValuePropIcon::class.java,
            emptySet(),
            "icon",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionValuePropItem)"

    override fun fromJson(reader: JsonReader): SubscriptionValuePropItem {
        var title: String? = null
        var desc: String? = null
        var tag: String? = null
        var icon: SubscriptionValuePropIcon? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for title fails right away, which is different from title being
                // absent; that case is caught after endObject.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader,
                )
                1 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "desc",
                    "desc",
                    reader,
                )
                // Unlike title and desc, an explicit null for tag is stored as null instead of
                // throwing.
                2 -> tag = nullableStringAdapter.fromJson(reader)
                3 -> icon = nullableSubscriptionValuePropIconAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A","desc":"B"} yields tag = null and icon = null, while leaving out
        // desc throws missingProperty for desc.
        return SubscriptionValuePropItem(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
            tag = tag,
            icon = icon,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionValuePropItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        // tag and icon go through the nullable adapters, the only ones here that receive values
        // that may be null.
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("icon")
        nullableSubscriptionValuePropIconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
