/*
 * Converts RemedyActionsRequest to and from a JSON object with one required instanceItemIds array
 * of strings, delegating the list itself to a Moshi adapter built for List<String>. Reading skips
 * unknown names and keeps the last instanceItemIds seen, and writing emits that single name.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemedyActionsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemedyActionsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("instanceItemIds")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "instanceItemIds")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RemedyActionsRequest").append(')') }

  override fun fromJson(reader: JsonReader): RemedyActionsRequest {
    var instanceItemIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here fails with unexpectedNull, while an absent key fails below with
          // missingProperty; an empty array is accepted.
          instanceItemIds = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("instanceItemIds", "instanceItemIds", reader)
        }
      }
    }
    reader.endObject()
    return RemedyActionsRequest(
      instanceItemIds = instanceItemIds ?: throw Util.missingProperty("instanceItemIds",
          "instanceItemIds", reader)
    )
  }

  /**
   * Throws on a null request instead of writing JSON null; callers that need null wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RemedyActionsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("instanceItemIds")
    listOfStringAdapter.toJson(writer, value_.instanceItemIds)
    writer.endObject()
  }
}
