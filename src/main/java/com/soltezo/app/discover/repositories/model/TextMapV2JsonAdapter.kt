/*
 * Reads and writes TextMapV2 JSON objects with Moshi, sending all five fields through one shared
 * DiscoverText adapter. fromJson walks the object's keys, stores each recognised value and clears
 * that field's bit in mask0, and skips unknown keys. If all five keys appeared, the data-class
 * constructor runs directly. Otherwise the cached reflective defaults constructor receives the
 * mask so that missing fields fall back to their declared defaults. toJson writes the five names
 * in the same fixed order.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TextMapV2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TextMapV2>() {
  /**
   * The index of each name is what selectName reports, so keys 0 to 4 map to primary through
   * quinary in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary", "tertiary",
      "quaternary", "quinary")

  /**
   * A single adapter serves every field because all five share the type DiscoverText?.
   */
  private val nullableDiscoverTextAdapter: JsonAdapter<DiscoverText?> =
      moshi.adapter<DiscoverText?>(DiscoverText::class.java, emptySet(), "primary")

  /**
   * Looked up on the first call that needs defaults and reused afterwards. Volatile publishes it
   * across threads.
   */
  @Volatile
  private var constructorRef: Constructor<TextMapV2>? = null

  public override fun fromJson(reader: JsonReader): TextMapV2 {
    var primary: DiscoverText? = null
    var secondary: DiscoverText? = null
    var tertiary: DiscoverText? = null
    var quaternary: DiscoverText? = null
    var quinary: DiscoverText? = null
    // Starts with every bit set. Each recognised key clears its own bit, so the low five bits
    // record which fields were missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read again, and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          primary = nullableDiscoverTextAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          secondary = nullableDiscoverTextAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tertiary = nullableDiscoverTextAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          quaternary = nullableDiscoverTextAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          quinary = nullableDiscoverTextAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if all five keys are present, bits 0 to 4 are cleared and the mask is 0xffffffe0.
    // If quinary is absent, bit 4 stays set, the mask is 0xfffffff0, and the reflective branch
    // runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TextMapV2(
          primary = primary,
          secondary = secondary,
          tertiary = tertiary,
          quaternary = quaternary,
          quinary = quinary
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TextMapV2> = this.constructorRef ?:
          TextMapV2::class.java.getDeclaredConstructor(DiscoverText::class.java,
          DiscoverText::class.java, DiscoverText::class.java, DiscoverText::class.java,
          DiscoverText::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells the synthetic constructor which arguments to replace with defaults. The
      // final null fills the marker parameter.
      return localConstructor.newInstance(
          primary,
          secondary,
          tertiary,
          quaternary,
          quinary,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TextMapV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primary")
    nullableDiscoverTextAdapter.toJson(writer, value_.primary)
    writer.name("secondary")
    nullableDiscoverTextAdapter.toJson(writer, value_.secondary)
    writer.name("tertiary")
    nullableDiscoverTextAdapter.toJson(writer, value_.tertiary)
    writer.name("quaternary")
    nullableDiscoverTextAdapter.toJson(writer, value_.quaternary)
    writer.name("quinary")
    nullableDiscoverTextAdapter.toJson(writer, value_.quinary)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TextMapV2").append(')') }
}
