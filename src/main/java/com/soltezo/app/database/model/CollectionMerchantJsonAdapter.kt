/*
 * Converts CollectionMerchant to and from a JSON object, mapping "route_verified",
 * "store_description" and "store_name" to camelCase properties. fromJson skips unknown keys and
 * reads each known value through a nullable adapter, clearing that key's bit in mask0. It uses the
 * plain constructor only when all five keys were seen, and otherwise the cached reflective
 * defaults constructor. A nested "image" object goes to the adapter moshi returns for
 * CollectionImage, so that adapter's own mask logic runs inside this parse. toJson names all five
 * properties in declaration order.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CollectionMerchantJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionMerchant>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "route_verified",
      "store_description", "store_name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableCollectionImageAdapter: JsonAdapter<CollectionImage?> =
      moshi.adapter(CollectionImage::class.java, emptySet(), "image")

  /**
   * javaObjectType requests the boxed Boolean type, matching the nullable property.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "routeVerified")

  @Volatile
  private var constructorRef: Constructor<CollectionMerchant>? = null

  override fun fromJson(reader: JsonReader): CollectionMerchant? {
    var id: String? = null
    var image: CollectionImage? = null
    var routeVerified: Boolean? = null
    var storeDescription: String? = null
    var storeName: String? = null
    // Bits 0 to 4 follow the five properties in constructor order: id, image, routeVerified,
    // storeDescription, storeName.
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
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          image = nullableCollectionImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          routeVerified = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          storeDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          storeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means all five bits are cleared. For {"store_name":"A","extra":1} the extra key
    // is skipped and only bit 4 clears, so mask0 is 0xffffffef and the reflective constructor
    // fills the other four from their defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      CollectionMerchant(
          id = id,
          image = image,
          routeVerified = routeVerified,
          storeDescription = storeDescription,
          storeName = storeName
      )
    } else {
      // The signature must list the five property types in order, with Boolean boxed, before the
      // Int mask and the marker, or getDeclaredConstructor throws.
      val localConstructor: Constructor<CollectionMerchant> = this.constructorRef ?:
          CollectionMerchant::class.java.getDeclaredConstructor(String::class.java,
          CollectionImage::class.java, Boolean::class.javaObjectType, String::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          id,
          image,
          routeVerified,
          storeDescription,
          storeName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CollectionMerchant?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("image")
    nullableCollectionImageAdapter.toJson(writer, value.image)
    writer.name("route_verified")
    nullableBooleanAdapter.toJson(writer, value.routeVerified)
    writer.name("store_description")
    nullableStringAdapter.toJson(writer, value.storeDescription)
    writer.name("store_name")
    nullableStringAdapter.toJson(writer, value.storeName)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CollectionMerchant").append(')') }
}
