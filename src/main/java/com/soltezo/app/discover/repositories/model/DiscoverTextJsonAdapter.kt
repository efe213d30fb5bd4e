/*
 * Converts DiscoverText to and from a JSON object with "text" and "decorators". Both properties
 * are nullable, so fromJson never throws for a null or absent key. It fills two locals while
 * walking the object, skips unknown names and builds the value after endObject. Only these two
 * constructor properties are read or written, so countdownMilliseconds is never serialized.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.discover.repositories.model.enums.DiscoverDecorator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] converting [DiscoverText] to and from JSON.
 */
class DiscoverTextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DiscoverText>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
    "text",
    "decorators",
  )

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, setOf(), "text")

  /**
   * Decorator lists are decoded by whatever adapter the Moshi instance supplies for
   * DiscoverDecorator.
   */
  private val nullableListOfDiscoverDecoratorAdapter = moshi.adapter<List<DiscoverDecorator>?>(
    Types.newParameterizedType(List::class.java, DiscoverDecorator::class.java), setOf(), "decorators"
  )

  override fun toString(): String = "GeneratedJsonAdapter(DiscoverText)"

  override fun fromJson(reader: JsonReader): DiscoverText {
    var text: String? = null
    var decorators: List<DiscoverDecorator>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null and an absent key both leave text null.
          text = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          decorators = nullableListOfDiscoverDecoratorAdapter.fromJson(reader)
        }
        -1 -> {
          // Both the name and its value must be skipped, because skipping only the name would
          // leave its value as the reader's next token.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DiscoverText(
      text = text,
      decorators = decorators,
    )
  }

  override fun toJson(writer: JsonWriter, value: DiscoverText?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)

    writer.name("decorators")
    nullableListOfDiscoverDecoratorAdapter.toJson(writer, value.decorators)

    writer.endObject()
  }
}
