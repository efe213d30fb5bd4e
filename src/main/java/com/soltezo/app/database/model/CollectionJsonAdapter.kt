/*
 * Converts Collection to and from a JSON object of ten keys, mixing snake_case names such as
 * "cover_image_url" with camelCase ones such as "productIDs". fromJson matches each name against
 * options by index and keeps the value in a local. It fails on a missing or null "id", while any
 * other key may be absent or null. Only products, productIDs and updatedTime are tracked in mask0,
 * which decides between the plain constructor and the cached reflective defaults constructor. A
 * renamed key must change in options, toJson and the matching when branch together.
 */
package com.soltezo.app.database.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CollectionJsonAdapter(moshi: Moshi) : JsonAdapter<Collection>() {
  /**
   * Each name's position is the index selectName returns, so reordering this list shifts every
   * when branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "cover_image_url", "owner_id", "owner_type", "visibility", "products", "productIDs",
      "updatedTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * List elements decode with whatever adapter moshi supplies for CollectionProduct.
   */
  private val nullableListOfCollectionProductAdapter:
      JsonAdapter<List<CollectionProduct>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CollectionProduct::class.java), emptySet(), "products")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "productIDs")

  @Volatile
  private var constructorRef: Constructor<Collection>? = null

  override fun fromJson(reader: JsonReader): Collection? {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var coverImageUrl: String? = null
    var ownerId: String? = null
    var ownerType: String? = null
    var visibility: String? = null
    var products: List<CollectionProduct>? = null
    var productIDs: List<String>? = null
    var updatedTime: String? = null
    // Bits 7, 8 and 9 match the zero-based constructor positions of products, productIDs and
    // updatedTime; reading one of those clears its bit, and no other key touches mask0.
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
          id = stringAdapter.fromJson(reader)
          // A present but null "id" throws unexpectedNull here, while an absent "id" is caught
          // later by missingProperty at construction.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          coverImageUrl = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          ownerId = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          ownerType = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          visibility = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          products = nullableListOfCollectionProductAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          productIDs = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          updatedTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffc7f is -1 with bits 7 to 9 cleared. For a body holding only id and products, mask0
    // ends as 0xffffff7f, so the reflective branch runs and productIDs and updatedTime take their
    // defaults.
    return if (mask0 == 0xfffffc7f.toInt()) {
      Collection(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title,
          description = description,
          coverImageUrl = coverImageUrl,
          ownerId = ownerId,
          ownerType = ownerType,
          visibility = visibility,
          products = products,
          productIDs = productIDs,
          updatedTime = updatedTime
      )
    } else {
      // Cached after the first lookup. The signature lists the ten properties in declaration
      // order, then the Int mask and the marker, so adding a property means extending it in step.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Collection> = this.constructorRef ?:
          Collection::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, List::class.java, String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The marker argument is always null; it only makes the defaults constructor's signature
      // distinct.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title,
          description,
          coverImageUrl,
          ownerId,
          ownerType,
          visibility,
          products,
          productIDs,
          updatedTime,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Collection?) {
    // Only a null top-level value is rejected; null fields go through the nullable adapters.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("cover_image_url")
    nullableStringAdapter.toJson(writer, value.coverImageUrl)
    writer.name("owner_id")
    nullableStringAdapter.toJson(writer, value.ownerId)
    writer.name("owner_type")
    nullableStringAdapter.toJson(writer, value.ownerType)
    writer.name("visibility")
    nullableStringAdapter.toJson(writer, value.visibility)
    writer.name("products")
    nullableListOfCollectionProductAdapter.toJson(writer, value.products)
    writer.name("productIDs")
    nullableListOfStringAdapter.toJson(writer, value.productIDs)
    writer.name("updatedTime")
    nullableStringAdapter.toJson(writer, value.updatedTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Collection").append(')') }
}
