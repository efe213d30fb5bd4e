/*
 * Converts ProjectTextMap to and from a JSON object keyed "primary", "secondary" and "tertiary".
 * fromJson matches each name against the options table and reads the values through ProjectText
 * adapters taken from the same Moshi instance. It skips unknown keys and throws if primary is null
 * or absent, while the two optional slots default to null. toJson writes all three keys every
 * time, with explicit nulls for empty optional slots.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProjectTextMapJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProjectTextMap>() {
  /**
   * Positions 0, 1 and 2 here are the branch numbers in fromJson, so reordering these names would
   * change which field each value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary",
      "tertiary")

  private val projectTextAdapter: JsonAdapter<ProjectText> =
    moshi.adapter(ProjectText::class.java, emptySet(), "primary")

  /**
   * One nullable adapter serves both secondary and tertiary, because both are ProjectText? values.
   */
  private val nullableProjectTextAdapter: JsonAdapter<ProjectText?> =
      moshi.adapter(ProjectText::class.java, emptySet(), "secondary")

  override fun toString(): String = "GeneratedJsonAdapter(ProjectTextMap)"

  override fun fromJson(reader: JsonReader): ProjectTextMap {
    var primary: ProjectText? = null
    var secondary: ProjectText? = null
    var tertiary: ProjectText? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> primary = projectTextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primary",
            "primary", reader)
        1 -> secondary = nullableProjectTextAdapter.fromJson(reader)
        2 -> tertiary = nullableProjectTextAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProjectTextMap(
        primary = primary ?: throw Util.missingProperty("primary", "primary", reader),
        secondary = secondary,
        tertiary = tertiary
    )
  }

  override fun toJson(writer: JsonWriter, value: ProjectTextMap?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primary")
    projectTextAdapter.toJson(writer, value.primary)
    writer.name("secondary")
    nullableProjectTextAdapter.toJson(writer, value.secondary)
    writer.name("tertiary")
    nullableProjectTextAdapter.toJson(writer, value.tertiary)
    writer.endObject()
  }
}
