/*
 * Converts SharedBy to and from a JSON object with the keys name and profileImageURL, where name
 * is required and profileImageURL may be absent or null. fromJson reads both keys and rejects a
 * missing or null name. It then picks the plain constructor or the cached synthetic defaults
 * constructor, depending on whether profileImageURL appeared. toJson writes both keys.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SharedByJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SharedBy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "profileImageURL")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "name",
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "profileImageURL",
  )

  @Volatile
  private var constructorRef: Constructor<SharedBy>? = null

  override fun fromJson(reader: JsonReader): SharedBy {
    var name: String? = null
    var profileImageURL: String? = null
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
          name = stringAdapter.fromJson(reader)
          // A JSON null for name fails here with unexpectedNull, while an absent name fails after
          // the loop with missingProperty.
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        1 -> {
          profileImageURL = nullableStringAdapter.fromJson(reader)
          // Only this key clears a bit, so reading it sets mask0 to 0xfffffffd, the value checked
          // after the loop.
          mask0 = mask0 and 0x0000_0002.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      return SharedBy(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        profileImageURL = profileImageURL,
      )
    } else {
      // This branch is reached only when profileImageURL was absent. mask0 stays -1 with bit 1
      // still set, so the synthetic constructor applies the declared default of null.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = SharedBy::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        )
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        profileImageURL,
        mask0,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SharedBy?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("profileImageURL")
    nullableStringAdapter.toJson(writer, value.profileImageURL)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("SharedBy").append(')')
  }
}
