/*
 * Converts ProjectText to and from a JSON object with "text" and "decorator" keys through Moshi.
 * fromJson reads each name once, matches it against the options table by index and hands the value
 * to a child adapter built in the constructor. Unknown keys are skipped, "text" is required and
 * "decorator" may be absent or null. toJson always writes both keys, so a null decorator comes out
 * as an explicit JSON null.
 */
package com.soltezo.app.database.model

import com.soltezo.app.database.model.enums.ProjectDecorator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProjectTextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProjectText>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is text and 1 is decorator.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "decorator")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "text")

  private val nullableProjectDecoratorAdapter: JsonAdapter<ProjectDecorator?> =
      moshi.adapter(ProjectDecorator::class.java, emptySet(), "decorator")

  override fun toString(): String = "GeneratedJsonAdapter(ProjectText)"

  override fun fromJson(reader: JsonReader): ProjectText {
    var text: String? = null
    var decorator: ProjectDecorator? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for text is rejected here, while an omitted text key is only
        // caught when the object is built after endObject.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> decorator = nullableProjectDecoratorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProjectText(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        decorator = decorator
    )
  }

  override fun toJson(writer: JsonWriter, value: ProjectText?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("decorator")
    nullableProjectDecoratorAdapter.toJson(writer, value.decorator)
    writer.endObject()
  }
}
