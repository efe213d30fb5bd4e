/*
 * Converts RemedyAction to and from JSON with Moshi, delegating each field to a per-type adapter
 * built once when the adapter is created. Reading collects the five fields by name into nullable
 * locals. It then builds the object directly when tag_text was present, or through Kotlin's
 * synthetic defaults constructor when it was absent. The bitmask mask0 records which defaulted
 * parameters were seen, and the reflected constructor is cached across calls. Writing emits all
 * five names in a fixed order.
 */
package com.soltezo.app.resolve.model

import com.soltezo.app.resolve.model.enums.ResolutionPreference
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemedyActionJsonAdapter(moshi: Moshi) : JsonAdapter<RemedyAction>() {
  /**
   * The order of names here fixes the indexes that selectName returns, and the when branches in
   * fromJson match on those indexes, so reorder both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "value", "enabled", "tag_text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val resolutionPreferenceAdapter: JsonAdapter<ResolutionPreference> =
      moshi.adapter(ResolutionPreference::class.java, emptySet(), "value")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tagText")

  /**
   * Looked up on the first read that lacks tag_text. It is volatile so that other threads see the
   * stored reference, and concurrent first reads may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<RemedyAction>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RemedyAction").append(')') }

  override fun fromJson(reader: JsonReader): RemedyAction {
    var localConstructorRef = constructorRef
    // All 32 bits start set; bit 4 (0x10) stands for tagText, the fifth constructor parameter, and
    // a set bit tells the defaults constructor to apply that default.
    var mask0 = -1
    var title: String? = null
    var description: String? = null
    var value_: ResolutionPreference? = null
    var enabled: Boolean? = null
    var tagText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails here with unexpectedNull, while an
          // absent field fails later with missingProperty; a repeated name overwrites the earlier
          // value.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        2 -> {
          value_ = resolutionPreferenceAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("value__", "value", reader)
        }
        3 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
        }
        4 -> {
          // tag_text
          tagText = nullableStringAdapter.fromJson(reader)
          // This clears bit 4 even when tag_text is JSON null: -1 and 0xffffffef gives 0xffffffef,
          // which is exactly the value tested below.
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RemedyAction(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        tagText = tagText,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      localConstructorRef = this.constructorRef
      if (localConstructorRef == null) {
        // The parameter types must match Kotlin's synthetic defaults constructor exactly (the five
        // fields, then the Int mask, then the marker type), or the lookup throws.
        localConstructorRef = RemedyAction::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, ResolutionPreference::class.java, Boolean::class.javaPrimitiveType,
            String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // The required fields are still checked here; mask0 stays -1, so bit 4 is set and the
      // constructor replaces the null tagText with its default. The trailing null fills the marker
      // slot.
      return localConstructorRef.newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        description ?: throw Util.missingProperty("description", "description", reader),
        value_ ?: throw Util.missingProperty("value__", "value", reader),
        enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        tagText,
        mask0,
        null
      )
    }
  }

  /**
   * A null tagText is still written as a name with a null value, and the writer's serializeNulls
   * setting decides whether that pair appears.
   */
  override fun toJson(writer: JsonWriter, value_: RemedyAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("value")
    resolutionPreferenceAdapter.toJson(writer, value_.value)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("tag_text")
    nullableStringAdapter.toJson(writer, value_.tagText)
    writer.endObject()
  }
}
