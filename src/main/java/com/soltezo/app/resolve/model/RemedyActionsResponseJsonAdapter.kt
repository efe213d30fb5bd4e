/*
 * Converts RemedyActionsResponse to and from a JSON object with one required remedyActions array.
 * The array is handled by a list adapter whose elements go through Moshi's RemedyAction adapter.
 * Reading skips unknown names and keeps the last remedyActions value seen.
 */
package com.soltezo.app.resolve.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemedyActionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RemedyActionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("remedyActions")

  /**
   * Each element is read and written through the adapter Moshi supplies for RemedyAction, so one
   * element failing its required-field checks fails the whole response.
   */
  private val listOfRemedyActionAdapter: JsonAdapter<List<RemedyAction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemedyAction::class.java),
      emptySet(), "remedyActions")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RemedyActionsResponse").append(')') }

  override fun fromJson(reader: JsonReader): RemedyActionsResponse {
    var remedyActions: List<RemedyAction>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // JSON null fails here and absence fails below; an empty array yields an empty list.
          remedyActions = listOfRemedyActionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("remedyActions", "remedyActions", reader)
        }
      }
    }
    reader.endObject()
    return RemedyActionsResponse(
      remedyActions = remedyActions ?: throw Util.missingProperty("remedyActions", "remedyActions",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemedyActionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remedyActions")
    listOfRemedyActionAdapter.toJson(writer, value_.remedyActions)
    writer.endObject()
  }
}
