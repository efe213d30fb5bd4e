/*
 * Converts ProductImage objects to and from JSON objects with the keys url, size, source,
 * placeholder and badges. Each value is handed to a per-type adapter that is obtained from the
 * Moshi instance once, at construction. fromJson reads keys in any order into locals and records
 * in a bitmask which of the last four keys appeared. It then builds the result with the ordinary
 * constructor when all four appeared, and otherwise with Kotlin's synthetic defaults constructor,
 * which is found by reflection and cached. toJson names all five keys in a fixed order.
 */
package com.soltezo.app.tracker.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductImage>() {
  /**
   * The index of each name here is the number selectName returns in fromJson, so reordering this
   * list breaks the when branches.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("url", "size", "source", "placeholder", "badges")

  /**
   * Shared by the url and placeholder fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "_url",
  )

  private val nullableSizeAdapter: JsonAdapter<Size?> = moshi.adapter(
    Size::class.java,
    emptySet(),
    "size",
  )

  private val nullableDiscoverCDNAdapter: JsonAdapter<DiscoverCDN?> = moshi.adapter(
    DiscoverCDN::class.java,
    emptySet(),
    "source",
  )

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
    Types.newParameterizedType(List::class.java, String::class.java),
    emptySet(),
    "badges",
  )

  /**
   * Caches the reflective lookup of the synthetic defaults constructor; two threads racing here
   * only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ProductImage>? = null

  override fun fromJson(reader: JsonReader): ProductImage {
    var _url: String? = null
    var size: Size? = null
    var source: DiscoverCDN? = null
    var placeholder: String? = null
    var badges: List<String>? = null
    // All bits start set. Reading size, source, placeholder or badges clears bits 1 to 4, even
    // when the value read is JSON null, so an explicit null is kept instead of being replaced by a
    // default. Bit 0, for url, is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          _url = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          size = nullableSizeAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          source = nullableDiscoverCDNAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          placeholder = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
          badges = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0010.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1 to 4 cleared, so it means all four keys were seen. If badges is
    // missing, mask0 ends as 0xfffffff1, this check fails and the defaults path runs.
    if (mask0 == 0xffffffe1.toInt()) {
      return ProductImage(
        _url = _url,
        size = size,
        source = source,
        placeholder = placeholder,
        badges = badges,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = ProductImage::class.java.getDeclaredConstructor(
          String::class.java,
          Size::class.java,
          DiscoverCDN::class.java,
          String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        )
        this.constructorRef = localConstructor
      }
      val arguments = arrayOfNulls<Any?>(7)
      arguments[0] = _url
      arguments[1] = size
      arguments[2] = source
      arguments[3] = placeholder
      arguments[4] = badges
      // Set bits tell the synthetic constructor which parameters to replace with their defaults;
      // the last slot is the marker argument, which is passed as null.
      arguments[5] = mask0
      arguments[6] = null
      return localConstructor.newInstance(*arguments)
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value._url)
    writer.name("size")
    nullableSizeAdapter.toJson(writer, value.size)
    writer.name("source")
    nullableDiscoverCDNAdapter.toJson(writer, value.source)
    writer.name("placeholder")
    nullableStringAdapter.toJson(writer, value.placeholder)
    writer.name("badges")
    nullableListOfStringAdapter.toJson(writer, value.badges)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("ProductImage").append(')')
  }
}
