/*
 * Converts DiscoverSearchTermSuggestionResponse to and from a JSON object whose only key is
 * "results", a string array. A list-of-string adapter is taken from Moshi at construction.
 * fromJson skips unknown keys when reading, and toJson writes only that one key.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DiscoverSearchTermSuggestionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiscoverSearchTermSuggestionResponse>() {
  /**
   * Position in this list is the index selectName returns, so "results" maps to branch 0, and any
   * name not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "results")

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("DiscoverSearchTermSuggestionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DiscoverSearchTermSuggestionResponse {
    var results: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once instead of waiting for the missing-key check, and a
        // repeated key keeps the last value read.
        0 -> results = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
            "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "results", such as {}, fails here with a missing-property error.
    return DiscoverSearchTermSuggestionResponse(
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DiscoverSearchTermSuggestionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfStringAdapter.toJson(writer, value.results)
    writer.endObject()
  }
}
