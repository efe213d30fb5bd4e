/*
 * Converts ProjectIconMap to and from JSON with Moshi and requires a non-null primary icon. It has
 * no defaulted properties, so it needs no mask or reflection. fromJson gathers values in local
 * variables and calls the constructor directly, and toJson writes both keys.
 */
package com.soltezo.app.database.model

import com.soltezo.app.database.model.enums.ProjectIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProjectIconMapJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProjectIconMap>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary")

  private val projectIconAdapter: JsonAdapter<ProjectIcon> = moshi.adapter(ProjectIcon::class.java,
      emptySet(), "primary")

  private val nullableProjectIconAdapter: JsonAdapter<ProjectIcon?> =
      moshi.adapter(ProjectIcon::class.java, emptySet(), "secondary")

  /**
   * Capacity 36 is the exact length: 21 + 14 + 1.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ProjectIconMap").append(')')
  }

  public override fun fromJson(reader: JsonReader): ProjectIconMap {
    // Nullable locals let the code tell after the loop whether primary was ever read.
    var primary: ProjectIcon? = null
    var secondary: ProjectIcon? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for primary fails here through unexpectedNull. A missing key is
        // caught after the loop by missingProperty.
        0 -> primary = projectIconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primary",
            "primary", reader)
        // secondary stays null when the key is missing or its value is null.
        1 -> secondary = nullableProjectIconAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProjectIconMap(
        primary = primary ?: throw Util.missingProperty("primary", "primary", reader),
        secondary = secondary
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProjectIconMap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primary")
    projectIconAdapter.toJson(writer, value_.primary)
    writer.name("secondary")
    nullableProjectIconAdapter.toJson(writer, value_.secondary)
    writer.endObject()
  }
}
