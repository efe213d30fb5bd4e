/*
 * Converts an ImageMapV2 to and from a JSON object whose keys are primary, secondary and tertiary,
 * each holding a ProductImage or null. fromJson walks the object once, matches each key against a
 * fixed option table and keeps the decoded image in a local, then builds the result after the
 * object closes. toJson writes the three keys in fixed order through the same nested adapter.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.tracker.model.order.ProductImage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageMapV2JsonAdapter(moshi: Moshi) : JsonAdapter<ImageMapV2>() {
    /**
     * Position here fixes the index selectName returns, so 0 is primary, 1 secondary and 2
     * tertiary; reordering these strings without the when branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary", "tertiary")

    /**
     * A single nullable adapter serves all three slots; "primary" is only the field name handed to
     * Moshi with the request.
     */
    private val nullableProductImageAdapter: JsonAdapter<ProductImage?> =
        moshi.adapter<ProductImage?>(ProductImage::class.java, emptySet(), "primary")

    /**
     * An absent key leaves its image null and an unknown key is skipped, so
     * {"primary":{...},"extra":1} gives primary set and the other two null; a repeated key keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): ImageMapV2 {
        var primary: ProductImage? = null
        var secondary: ProductImage? = null
        var tertiary: ProductImage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Primary
                0 -> primary = nullableProductImageAdapter.fromJson(reader)
                // Secondary
                1 -> secondary = nullableProductImageAdapter.fromJson(reader)
                // Tertiary
                2 -> tertiary = nullableProductImageAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ImageMapV2(
            primary = primary,
            secondary = secondary,
            tertiary = tertiary

        )
    }


    override fun toJson(writer: JsonWriter, value: ImageMapV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primary")
        nullableProductImageAdapter.toJson(writer, value.primary)
        writer.name("secondary")
        nullableProductImageAdapter.toJson(writer, value.secondary)
        writer.name("tertiary")
        nullableProductImageAdapter.toJson(writer, value.tertiary)
        writer.endObject()

    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageMapV2)"
}
