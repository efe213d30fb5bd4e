/*
 * Reads and writes DiscoverImageV2 as a JSON object with keys source, url, size and badges,
 * handing each value to a Moshi sub-adapter. Reading fills locals, clears bit 3 of a mask when
 * badges appears, then checks url. It builds the object either directly or through a cached
 * default-argument constructor.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.tracker.model.order.Size
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscoverImageV2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DiscoverImageV2>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source", "url", "size",
      "badges")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "source")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "_url")

  private val nullableSizeAdapter: JsonAdapter<Size?> = moshi.adapter<Size?>(Size::class.java, emptySet(),
      "size")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "badges")

  @Volatile
  private var constructorRef: Constructor<DiscoverImageV2>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DiscoverImageV2)"

  override fun fromJson(reader: JsonReader): DiscoverImageV2 {
    var source: String? = null
    var _url: String? = null
    var size: Size? = null
    var badges: List<String>? = null
    // Cleared bits mark defaulted parameters that were present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> source = nullableStringAdapter.fromJson(reader)
        // url is required: a JSON null throws here, and a missing key throws later when the object
        // is built.
        1 -> _url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_url", "url",
            reader)
        2 -> size = nullableSizeAdapter.fromJson(reader)
        3 -> {
          badges = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 is every bit set except bit 3, meaning badges was present; JSON without badges
    // leaves the mask at -1 and takes the reflective path, so badges gets its declared default of
    // null.
    if (mask0 == 0xfffffff7.toInt()) {
      return DiscoverImageV2(
          source = source,
          _url = _url ?: throw Util.missingProperty("_url", "url", reader),
          size = size,
          badges = badges
      )
    } else {
      // Cached after the first lookup; the arguments are the four parameters, the mask, and a null
      // marker.
      val localConstructor: Constructor<DiscoverImageV2> = this.constructorRef
          ?: DiscoverImageV2::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Size::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          source,
          _url ?: throw Util.missingProperty("_url", "url", reader),
          size,
          badges,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DiscoverImageV2?) {
    // Writing null is rejected; wrap with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the order of options; url always carries a string, while the others may
    // be null.
    writer.beginObject()
    writer.name("source")
    nullableStringAdapter.toJson(writer, value.source)
    writer.name("url")
    stringAdapter.toJson(writer, value._url)
    writer.name("size")
    nullableSizeAdapter.toJson(writer, value.size)
    writer.name("badges")
    nullableListOfStringAdapter.toJson(writer, value.badges)
    writer.endObject()
  }
}
