/*
 * Converts DiscoverStory to and from JSON, where all five properties have default values. fromJson
 * reads keys into locals and records in a bit mask which ones were seen; if all were seen it calls
 * the normal constructor, otherwise a reflective constructor that fills the unseen ones from their
 * defaults. toJson always writes all five keys.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscoverStoryJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoverStory>() {
    @Volatile
    private var constructorRef: Constructor<DiscoverStory>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("image_url", "story_id", "story_path", "subtitle", "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun toString(): String = "GeneratedJsonAdapter(DiscoverStory)"

    override fun fromJson(reader: JsonReader): DiscoverStory {
        var imageUrl: String? = null
        var storyId: String? = null
        var storyPath: String? = null
        var subtitle: String? = null
        var title: String? = null
        // Each property found in the JSON clears its bit; set bits fall back to the default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // Bit 0 stands for imageUrl; later branches clear bits 1 through 4 for the
                    // other properties in options order.
                    mask = mask and 1.inv()
                }
                1 -> {
                    storyId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    storyPath = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 has every bit set; clearing the five low bits (1, 2, 4, 8, 16) leaves -32, so this
        // branch runs only when every key was present. With only title read, mask is -17 and the
        // default path is taken.
        if (mask == -32) {
            return DiscoverStory(
                imageUrl = imageUrl,
                storyId = storyId,
                storyPath = storyPath,
                subtitle = subtitle,
                title = title
            )
        } else {
            // The lookup signature is the five Strings, then the Int mask and the marker type,
            // matching the synthetic constructor Kotlin generates for parameters with defaults.
            val localConstructor: Constructor<DiscoverStory> = this.constructorRef
                ?: DiscoverStory::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask tell that constructor which arguments to replace with their
            // defaults; the trailing null fills the marker slot.
            return localConstructor.newInstance(imageUrl, storyId, storyPath, subtitle, title, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DiscoverStory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("story_id")
        nullableStringAdapter.toJson(writer, value.storyId)
        writer.name("story_path")
        nullableStringAdapter.toJson(writer, value.storyPath)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
