/*
 * Converts DiscoverMerchantStoreTag to and from JSON objects with Moshi. fromJson reads each of
 * the five keys into a local and clears one mask bit per key found. If all five were present it
 * calls the constructor directly; otherwise it calls a reflective constructor, cached in
 * constructorRef, that applies defaults for the keys still marked. toJson writes the five keys in
 * options order.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscoverMerchantStoreTagJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DiscoverMerchantStoreTag>() {
  /**
   * Indexes 0 to 4 match the when branches in fromJson and the bits cleared there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("navigation_url", "name",
      "description", "image", "detailed_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "navigationUrl")

  /**
   * The element adapter for image; a JSON null gives a null image.
   */
  private val nullableDiscoverImageAdapter: JsonAdapter<DiscoverImage?> =
      moshi.adapter(DiscoverImage::class.java, emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<DiscoverMerchantStoreTag>? = null

  /**
   * Capacity 46 is 21 for "GeneratedJsonAdapter(", 24 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DiscoverMerchantStoreTag").append(')') }

  override fun fromJson(reader: JsonReader): DiscoverMerchantStoreTag {
    var navigationUrl: String? = null
    var name: String? = null
    var description: String? = null
    var image: DiscoverImage? = null
    var detailedName: String? = null
    // Bit n is cleared when the key at options index n is read, even if its value is JSON null.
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
          navigationUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          image = nullableDiscoverImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          detailedName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all clear. Example: JSON holding only "name" leaves
    // 0xfffffffd, so the reflective path runs.
    return if (mask0 == 0xffffffe0.toInt()) {
      DiscoverMerchantStoreTag(
        navigationUrl = navigationUrl,
        name = name,
        description = description,
        image = image,
        detailedName = detailedName
      )
    } else {
      // Parameter types are the five properties, then the Int mask and the marker class.
      val localConstructor: Constructor<DiscoverMerchantStoreTag> = this.constructorRef ?:
          DiscoverMerchantStoreTag::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, DiscoverImage::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
          navigationUrl,
          name,
          description,
          image,
          detailedName,
          mask0,
          null
      )
    }

  }

  /**
   * Rejects a null value; callers wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: DiscoverMerchantStoreTag?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("navigation_url")
    nullableStringAdapter.toJson(writer, value.navigationUrl)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("image")
    nullableDiscoverImageAdapter.toJson(writer, value.image)
    writer.name("detailed_name")
    nullableStringAdapter.toJson(writer, value.detailedName)
    writer.endObject()
  }
}
