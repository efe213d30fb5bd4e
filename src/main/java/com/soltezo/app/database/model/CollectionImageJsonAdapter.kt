/*
 * Reads and writes CollectionImage as a JSON object with optional "source" and "url" strings,
 * using Moshi's streaming reader and writer. fromJson stores each recognised value and clears one
 * bit in mask0 for it. It then builds the result with the ordinary constructor when both keys were
 * present. When a key was absent it uses Kotlin's defaults constructor, which takes the mask,
 * found by reflection and cached in constructorRef. toJson names both properties in a fixed order.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CollectionImageJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "source")

  @Volatile
  private var constructorRef: Constructor<CollectionImage>? = null

  override fun fromJson(reader: JsonReader): CollectionImage? {
    var source: String? = null
    var url: String? = null
    // Each bit still set in mask0 marks a parameter that takes its default; bit 0 is source and
    // bit 1 is url.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          source = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both keys present clears bits 0 and 1, giving 0xfffffffc. With only "url" present mask0 is
    // 0xfffffffd, so source falls through to its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      CollectionImage(
          source = source,
          url = url
      )
    } else {
      val localConstructor: Constructor<CollectionImage> = this.constructorRef ?:
          CollectionImage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          source,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CollectionImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CollectionImage").append(')') }
}
