/*
 * Converts ProjectActionMap to and from JSON with Moshi and hands the nested primary object to the
 * ProjectAction adapter. fromJson records in a mask whether the primary key appeared. It then uses
 * either the plain constructor or a cached reflective defaults constructor to match. toJson always
 * writes the primary key.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProjectActionMapJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProjectActionMap>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primary")

  private val nullableProjectActionAdapter: JsonAdapter<ProjectAction?> =
      moshi.adapter(ProjectAction::class.java, emptySet(), "primary")

  @Volatile
  private var constructorRef: Constructor<ProjectActionMap>? = null

  /**
   * Capacity 38 is the exact length of the result: 21 + 16 + 1.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProjectActionMap").append(')')
  }

  public override fun fromJson(reader: JsonReader): ProjectActionMap {
    var primary: ProjectAction? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          primary = nullableProjectActionAdapter.fromJson(reader)
          // This assigns the mask instead of clearing a bit, which gives the same result with one
          // property. A repeated primary key just overwrites the value.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only if the primary key was read, even when its value was null.
    return if (mask0 == 0xfffffffe.toInt()) {
      ProjectActionMap(
        primary = primary
      )
    } else {
      val localConstructor: Constructor<ProjectActionMap> = this.constructorRef ?:
          ProjectActionMap::class.java.getDeclaredConstructor(ProjectAction::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Here mask0 is still -1, so primary takes its default, null.
      localConstructor.newInstance(primary, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ProjectActionMap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primary")
    nullableProjectActionAdapter.toJson(writer, value_.primary)
    writer.endObject()
  }
}
