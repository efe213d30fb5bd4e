/*
 * Moshi adapter for Video, where url is required and non-null and autoPlay is optional. fromJson
 * rejects a null url as soon as it is read and a missing url after the object closes. Only
 * autoPlay has a default, so mask0 tracks just bit 1. When autoPlay is absent, the cached defaults
 * constructor is used so that it becomes false.
 */
package com.soltezo.app.discover.repositories.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VideoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Video>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "autoPlay")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "url")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "autoPlay")

  @Volatile
  private var constructorRef: Constructor<Video>? = null

  public override fun fromJson(reader: JsonReader): Video {
    var url: String? = null
    var autoPlay: Boolean? = null
    // Bit 0 is never cleared because url has no default. Its absence is caught by missingProperty
    // instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for url throws here rather than reaching the constructor.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        1 -> {
          // An explicit null is kept as null. Only an absent key yields the default false.
          autoPlay = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd means autoPlay was read. If it was absent, the mask stays -1 and the reflective
    // path applies the default.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Video(
          url = url ?: throw Util.missingProperty("url", "url", reader),
          autoPlay = autoPlay
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Video> = this.constructorRef ?:
          Video::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          url ?: throw Util.missingProperty("url", "url", reader),
          autoPlay,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("autoPlay")
    nullableBooleanAdapter.toJson(writer, value_.autoPlay)
    writer.endObject()
  }

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Video").append(')') }
}
