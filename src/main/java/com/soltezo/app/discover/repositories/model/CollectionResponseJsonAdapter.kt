/*
 * Converts CollectionResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object's keys, matches each one to an index in the options table and hands the value
 * to one of three delegate adapters, all built once from the Moshi instance passed to the
 * constructor. toJson writes all nine names in one fixed order.
 */
package com.soltezo.app.discover.repositories.model

import com.soltezo.app.database.model.CollectionProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CollectionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CollectionResponse>() {
  /**
   * Each name's position here is its branch number in fromJson's when, so reordering this list
   * without renumbering the branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cover_image_url",
      "description", "id", "owner_id", "owner_type", "products", "title", "visibility",
      "updated_time")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "coverImageUrl")

  /**
   * Used only for id; unlike the nullable adapter, a JSON null read through it is rejected in
   * fromJson instead of being stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String?>(String::class.java, emptySet(),
      "id")

  /**
   * The list is built as a parameterized type so that Moshi can find an adapter for the
   * CollectionProduct elements.
   */
  private val nullableListOfCollectionProductAdapter: JsonAdapter<List<CollectionProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CollectionProduct::class.java),
      emptySet(), "products")

  override fun fromJson(reader: JsonReader): CollectionResponse {
    var coverImageUrl: String? = null
    var description: String? = null
    var id: String? = null
    var ownerId: String? = null
    var ownerType: String? = null
    var products: List<CollectionProduct>? = null
    var title: String? = null
    var visibility: String? = null
    var updatedTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed; for example
      // "title" gives 6 and is read as a nullable string.
      when (reader.selectName(options)) {
        0 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        // An explicit "id": null throws here, while a missing id key is allowed and gets its
        // default when the object is built.
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> ownerId = nullableStringAdapter.fromJson(reader)
        4 -> ownerType = nullableStringAdapter.fromJson(reader)
        5 -> products = nullableListOfCollectionProductAdapter.fromJson(reader)
        6 -> title = nullableStringAdapter.fromJson(reader)
        7 -> visibility = nullableStringAdapter.fromJson(reader)
        8 -> updatedTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both skipped so that the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen in the JSON leave their fields null, and id falls back to an empty string.
    return CollectionResponse(
        coverImageUrl = coverImageUrl,
        description = description,
        id = id ?: "",
        ownerId = ownerId,
        ownerType = ownerType,
        products = products,
        title = title,
        visibility = visibility,
        updatedTime = updatedTime,
    )
  }

  override fun toJson(writer: JsonWriter, value: CollectionResponse?) {
    // This adapter does not accept a null value itself; wrapping it with nullSafe() handles that
    // case before it is called.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cover_image_url")
    nullableStringAdapter.toJson(writer, value.coverImageUrl)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("owner_id")
    nullableStringAdapter.toJson(writer, value.ownerId)
    writer.name("owner_type")
    nullableStringAdapter.toJson(writer, value.ownerType)
    writer.name("products")
    nullableListOfCollectionProductAdapter.toJson(writer, value.products)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("visibility")
    nullableStringAdapter.toJson(writer, value.visibility)
    writer.name("updated_time")
    nullableStringAdapter.toJson(writer, value.updatedTime)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CollectionResponse)"
}
